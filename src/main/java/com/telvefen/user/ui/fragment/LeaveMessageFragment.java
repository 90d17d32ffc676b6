/*
 * Lists the user's messages, filtered by a reply value given at creation. newInstance stores the
 * value, and initView reads it and turns on the adapter's reply mode when it equals 1. getData
 * sends the same value as the request type to MyMessageModel, asking for 10 items per page. A
 * loading indicator shows for the length of each request, and an empty list shows the
 * empty_leave_message layout.
 */
package com.telvefen.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.MyMessageModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MyMessageBean;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.adapter.LeaveMessageAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

public class LeaveMessageFragment extends BaseListFragment implements OnItemChildClickListener {
    /**
     * Read once in initView; it sets the adapter mode and is also the type sent with every page
     * request.
     */
    private int reply;


    public static LeaveMessageFragment newInstance(int reply) {
        Bundle bundle = new Bundle();
        bundle.putInt("reply", reply);
        LeaveMessageFragment fragment = new LeaveMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView, which is expected to have set mAdapter before the cast on the
        // next line.
        reply = getArguments().getInt("reply");
        ((LeaveMessageAdapter) mAdapter).setReplay(reply == 1);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LeaveMessageAdapter();
    }

    @Override
    protected void getData(int page) {
        getMessageList(reply, page);
    }

    private void getMessageList(int type, int page) {
        showLoading("");
        // Page size is fixed at 10. The result's isNothing flag goes to setData as the end-of-list
        // signal.
        MyMessageModel.getMyMessageData(type, page, 10, new OnHttpParseResponse<MyMessageBean>() {
            @Override
            public void onSuccessResponse(MyMessageBean myMessageBean) {
                setData(myMessageBean.getList(), page, myMessageBean.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                // The indicator is hidden on both success and failure, so a failed request does
                // not leave it on screen.
                hideLoading();
            }
        });
    }

    @Override
    protected int getEmptyViewRes() {
        // Layout the base list shows in place of rows when there are no messages.
        return R.layout.empty_leave_message;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
        view.getId();
    }

}
