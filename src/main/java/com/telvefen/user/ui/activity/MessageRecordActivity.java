/*
 * Lists notices of one kind and opens the related order when a notice is tapped. The kind comes
 * from the int "type" extra that start puts into the Intent. onCreate reads it to pick the title,
 * and getData sends it with every page request to MessageNoticeModel.noticeList, 10 items per
 * page. Tapping a row shows a loading indicator and fetches the order detail for that notice's
 * data_id. On success it opens ServiceOrderDetailsActivity with the order's item type and data.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.MessageNoticeModel;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ListNoticeBean;
import com.telvefen.user.model.NoticeBean;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.adapter.MessageRecordAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class MessageRecordActivity extends BaseListActivity {

    /**
     * Notice kind read from the Intent. It is also sent as-is in each list request.
     */
    private int type;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which selects the first title. Any nonzero value, for example
        // 1 or 5, selects the second title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setActivityTitle("系统信息");
        } else {
            setActivityTitle("订单消息");
        }
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);


        // The listener casts each adapter item to NoticeBean, so every row the list receives must
        // be a NoticeBean.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The indicator stays up until one of the two callbacks below hides it.
                showLoading("");
                // The notice's data_id is used as the order id for the detail request.
                OrderModel.getOrderDetailDataInOrderInfoBean(((NoticeBean) mAdapter.getItem(position)).getData_id(), new OnHttpParseResponse<OrderInfoBean>() {
                    @Override
                    public void onSuccessResponse(OrderInfoBean orderInfoBean) {
                        hideLoading();
                        // Both the item type and the whole bean are forwarded, so the detail
                        // screen does not fetch the order again.
                        ServiceOrderDetailsActivity.start(MessageRecordActivity.this, orderInfoBean.getItemType(), orderInfoBean);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo info) {
                        onFailed(info.getErrorMsg());
                        hideLoading();
                    }
                });
            }
        });
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageRecordAdapter();
    }

    @Override
    protected void getData(int page) {
        // Page size is fixed at 10. isNothing from the response is passed through to setData for
        // the paging state.
        MessageNoticeModel.noticeList(type, page, 10, new OnHttpParseResponse<ListNoticeBean>() {
            @Override
            public void onSuccessResponse(ListNoticeBean data) {
                hideLoading();
                setData(data.getList(), page, data.isNothing());

            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                onFailed(info.getErrorMsg());
            }
        });
    }

    /**
     * The context only builds the Intent. ActivityUtils.startActivity performs the launch. Callers
     * choose the list through type.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MessageRecordActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }
}
