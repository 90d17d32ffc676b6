/*
 * Lists a user's case orders for one status as pages in a BaseListFragment: getData asks the
 * server for ten orders per page and hands them, with the page number and an end-of-data flag, to
 * setData. Row buttons cancel an order after a confirmation dialog, open the evaluation screen, or
 * start a chat with the lawyer. A successful cancel removes the row and posts an event with sender
 * id 1, which any instance registered on the bus uses to drop the same order from its own list.
 */
package com.telvefen.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CaseListModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CaseListBean;
import com.telvefen.user.ui.activity.CaseEvaluateActivity;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.adapter.CaseOrderAdapter;
import com.telvefen.user.ui.base.BaseListFragment;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 案件订单
 */
@BindEvenBus
public class CaseOrderFragment extends BaseListFragment implements OnItemChildClickListener {

    private int status;

    public static CaseOrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        CaseOrderFragment fragment = new CaseOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Read once here and reused for every page request; newInstance must have supplied it.
        status = getArguments().getInt("status");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        CaseOrderAdapter adapter = new CaseOrderAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        getCaseOrderList(status, page);
    }

    /**
     * 获取案件列表
     *
     * @param status
     * @param page
     */
    private void getCaseOrderList(int status, int page) {
        // 10 is the page size, and page comes straight from the base class's paging.
        CaseListModel.getCaseListData(status, page, 10, new OnHttpParseResponse<CaseListBean>() {
            @Override
            public void onSuccessResponse(CaseListBean result) {
                hideLoading();
                setData(result.getList(), page, result.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row's bean is read before the switch, so every button acts on the order at the
        // clicked position.
        CaseListBean.ListBean listBean = (CaseListBean.ListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btnCancelOrder:
                // Only the confirm button triggers the cancel request; the dialog's other button
                // starts nothing further.
                MessageDialog.show((AppCompatActivity) getContext(), "提示", "确认取消订单吗？", "确认", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            orderCancle(listBean.getId());

                            return false;
                        });

                break;
            case R.id.btnToEvaluate:
                Intent intent = new Intent(getContext(), CaseEvaluateActivity.class);
                // The whole row bean is passed under the extra key orderid, not just its id.
                intent.putExtra("orderid", listBean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btnToConsult:
                ChatActivity.start(getContext(), listBean.getLawyer().getTxuserid(), listBean.getLawyer().getNickname());
                break;
        }
    }

    /**
     * Removes only the first row whose id matches; an empty or null list, or an unknown id, leaves
     * the adapter unchanged.
     */
    private void removeOrder(int orderId) {

        List<CaseListBean.ListBean> orderList = mAdapter.getData();
        if (orderList == null || orderList.size() <= 0) {
            return;
        }
        for (CaseListBean.ListBean orderBean : orderList) {
            if (orderId == orderBean.getId()) {
                mAdapter.remove(orderBean);
                break;
            }
        }
    }

    /**
     * 服务取消
     *
     * @param orderId
     */
    private void orderCancle(int orderId) {

        CaseListModel.getCaseCancelData(orderId, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String result) {
                hideLoading();
                removeOrder(orderId);
                // Posted after the local removal. If this instance is subscribed, it then finds
                // the id gone and does nothing, while other instances showing the order drop it.
                EventBus.getDefault().post(new AnyEvent(1, orderId));
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    /**
     * Linear scan over the adapter's rows; null or empty data counts as not found.
     */
    private boolean contaisId(int id) {
        List<CaseListBean.ListBean> orderList = mAdapter.getData();
        if (orderList == null || orderList.size() <= 0) {
            return false;
        }
        for (CaseListBean.ListBean orderBean : orderList) {
            if (id == orderBean.getId()) {

                return true;
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent visitEvent) {
        // Only events from sender 1, the cancel broadcast above, are acted on, and the payload is
        // cast to an int order id. For example, AnyEvent(1, 42) removes order 42 if it is listed.
        if (visitEvent.getFromID() == 1) {
            int orderId = (int) visitEvent.getDiscribe();
            if (contaisId(orderId)) {
                removeOrder(orderId);

            }
        }
    }

}
