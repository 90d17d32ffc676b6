/*
 * Shows a fixed two-row summary of the latest system notice and the latest order notice. getData
 * makes one NoticeModel request that does not depend on the page. From the response it builds one
 * NoticeListBean per section, each with its own icon, content, creation time and label. It passes
 * the two rows to setData. The loading indicator is hidden after success and after failure alike.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.NoticeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MessageNoticeBean;
import com.telvefen.user.model.NoticeListBean;
import com.telvefen.user.ui.adapter.MessageNoticeAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseListActivity {

    /**
     * No presenter: the screen talks to NoticeModel directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("消息通知");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageNoticeAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page argument is not sent, so every refresh returns the same summary.
        NoticeModel.getNoticeInfoData(new OnHttpParseResponse<MessageNoticeBean>() {
            @Override
            public void onSuccessResponse(MessageNoticeBean messageNoticeBean) {
                // Rows are added in a fixed order, system first and order second, and the adapter
                // shows them in that order.
                List<NoticeListBean> data = new ArrayList<>();
                data.add(new NoticeListBean(R.drawable.ic_system_message, messageNoticeBean.getSystem().getContent(), messageNoticeBean.getSystem().getCreatetime(), "系统信息"));
                data.add(new NoticeListBean(R.drawable.ic_order_message, messageNoticeBean.getOrder().getContent(), messageNoticeBean.getOrder().getCreatetime(), "订单消息"));
                // The paged screens fill this third argument with the response's isNothing. Here
                // it is always true because the summary is exactly these two rows.
                setData(data, page, true);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
                // hideLoading runs after onFailed in the error path, the reverse of the success
                // path where it follows setData.
                hideLoading();
            }
        });

    }
}
