/*
 * Shows the offline consultation explanation: onCreate fetches it once through OfflineInfoModel
 * and renders its rich-text content into tvContent. A failed fetch only shows the error message
 * and leaves the text empty; the layout's own back button acts like the system back.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OfflineInfoModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OfflineInfoBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * 线下约见说明：the explanation text comes from /order/offlineInfo and is rendered as rich text.
 * The layout carries its own back button, so the base toolbar is hidden.
 */
public class MeetingExplainActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_meeting_explain;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // The page is fetched on every creation of this screen; nothing is kept between visits.
        OfflineInfoModel.getOfflineInfoData(new OnHttpParseResponse<OfflineInfoBean>() {
            @Override
            public void onSuccessResponse(OfflineInfoBean offlineInfoBean) {
                // A null bean leaves tvContent unchanged.
                if (offlineInfoBean != null) {
                    RichText.from(offlineInfoBean.getContent()).into(tvContent);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // On error the content view keeps whatever the layout shows by default.
                onFailed(error.getErrorMsg());
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        // Same as the system back key, so any back handling in the base class still applies.
        onBackPressed();
    }
}
