package com.telvefen.user.ui.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stx.xhb.androidx.XBanner;
import com.telvefen.user.R;
import com.telvefen.user.model.GiftGroupBean;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.ui.utils.GlideUtils;

/**
 * Fills one page of the gift banner: the page's gifts (a GiftGroupBean) in a grid of four
 * columns in the page's rvGift (item_gift_banner). A tapped gift goes to the OnGiftClick
 * with its position on the page.
 */
public class GiftBannerAdapter implements XBanner.XBannerAdapter {

    private static final int SPAN_COUNT = 4;

    private final OnGiftClick onGiftClick;

    public GiftBannerAdapter(OnGiftClick onGiftClick) {
        this.onGiftClick = onGiftClick;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        GiftGroupBean groupBean = (GiftGroupBean) model;
        RecyclerView recyclerView = view.findViewById(R.id.rvGift);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), SPAN_COUNT));
        GiftAdapter adapter = new GiftAdapter();
        adapter.setOnItemClickListener((giftAdapter, itemView, itemPosition) ->
                onGiftClick.onGiftClick(adapter.getItem(itemPosition), itemPosition));
        recyclerView.setAdapter(adapter);
        adapter.setList(groupBean.getList());
    }

    public interface OnGiftClick {
        void onGiftClick(GiftItemBean bean, int position);
    }

    /**
     * One gift: its image, name and price, built in code.
     */
    private static class GiftAdapter extends BaseQuickAdapter<GiftItemBean, BaseViewHolder> {

        GiftAdapter() {
            super(0);
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = ConvertUtils.dp2px(8);
            cell.setPadding(0, padding, 0, padding);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int size = ConvertUtils.dp2px(48);
            cell.addView(image, new LinearLayout.LayoutParams(size, size));

            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_333333));
            name.setSingleLine();
            name.setPadding(0, ConvertUtils.dp2px(4), 0, 0);
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView price = new TextView(parent.getContext());
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            price.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_ffaf00));
            price.setSingleLine();
            cell.addView(price, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(cell);
        }

        @Override
        protected void convert(BaseViewHolder holder, GiftItemBean item) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            GlideUtils.loadImage(getContext(), item.getImage(), (ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(item.getName());
            ((TextView) cell.getChildAt(2)).setText("\u00A5" + item.getPrice());
        }
    }
}
