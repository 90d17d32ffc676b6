/*
 * Bottom sheet that pages gifts through a banner, eight to a page, and opens the gift payment
 * screen for the tapped gift. setLawyerId stores a lawyer id that the click handler writes into
 * the chosen gift. The handler reads the field at tap time, so the id can be set after
 * construction as long as it is before a tap. setData splits the list into pages and gives them to
 * the banner.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.R;
import com.telvefen.user.model.GiftGroupBean;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.activity.PayGiftActivity;
import com.telvefen.user.ui.adapter.GiftBannerAdapter;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class SendGiftDialog extends BaseBottomSheetDialog {
    @BindView(R.id.mBanner)
    XBanner mBanner;

    /**
     * Defaults to 0 until setLawyerId is called.
     */
    private int lawyerId;

    public int getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(int lawyerId) {
        this.lawyerId = lawyerId;
    }

    public SendGiftDialog(@NonNull Context context) {
        super(context);
        mBanner.setAutoPlayAble(false);
        mBanner.setHandLoop(false);
        mBanner.loadImage(new GiftBannerAdapter((bean, position) -> {
            bean.setLawyerId(lawyerId);
            Intent intent = new Intent(context, PayGiftActivity.class);
            intent.putExtra("gift", bean);
            // The context must be a ChatActivity or this cast throws, and the result comes back to
            // that activity with request code 100.
            ActivityUtils.startActivityForResult((ChatActivity) context, intent, 100);
            dismiss();
        }));
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_send_gift;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp244;
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        dismiss();
    }

    public void setData(List<GiftItemBean> list) {
        // A null or empty list returns early and leaves the banner's existing pages as they were.
        if (ObjectUtils.isEmpty(list)) return;
        List<GiftGroupBean> groupBeans = new ArrayList<>();
        // 页数向上取整
        int page = list.size() % 8 == 0 ? list.size() / 8 : list.size() / 8 + 1;
        // For 17 items, 17 % 8 is 1, so page = 2 + 1 = 3. The loops fill pages of 8, 8 and 1, and
        // the index check keeps the last page from reading past the end.
        for (int i = 0; i < page; i++) {
            List<GiftItemBean> beans = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                int index = i * 8 + j;
                if (index < list.size()) {
                    beans.add(list.get(index));
                }
            }
            groupBeans.add(new GiftGroupBean(beans));
        }
        mBanner.setBannerData(R.layout.item_gift_banner, groupBeans);
    }

}
