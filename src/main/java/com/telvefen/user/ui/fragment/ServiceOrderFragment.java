/*
 * Lists service orders of one status page by page and handles the buttons on each row. The base
 * list fragment calls getData with a page number, which requests ten orders filtered by the status
 * from the arguments and hands them to setData. Cancelling asks for confirmation, calls the cancel
 * API, marks the row locally and posts an event carrying the order id. The event handler marks
 * cancelled or evaluated orders in the list, so other screens can update this one in the same way.
 */
package com.telvefen.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.model.OrderListBean;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.activity.SubmitEvaluateActivity;
import com.telvefen.user.ui.adapter.ServiceOrderAdapter;
import com.telvefen.user.ui.base.BaseListFragment;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEvenBus
public class ServiceOrderFragment extends BaseListFragment implements OnItemChildClickListener {
    /**
     * Filter sent with every page request; read once in initView from the arguments set by
     * newInstance.
     */
    private int status;

    public static ServiceOrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        status = getArguments().getInt("status");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        ServiceOrderAdapter adapter = new ServiceOrderAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        getServiceOrderList(status, page);
    }

    private void getServiceOrderList(int status, int page) {
        // Page size is fixed at 10, and the server's isNothing flag is passed to setData along
        // with the page number.
        OrderModel.getOrderListData(status, page, 10, new OnHttpParseResponse<OrderListBean>() {
            @Override
            public void onSuccessResponse(OrderListBean orderListBean) {
                hideLoading();
                setData(orderListBean.getList(), page, orderListBean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
                hideLoading();
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each adapter item is cast to OrderInfoBean, so the adapter must hold only that type.
        OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
        Intent intent;
        switch (view.getId()) {
            case R.id.btnCancelOrder:
              // The cast requires the host to be an AppCompatActivity. The cancel request is sent
              // only from the confirm button's callback.
              MessageDialog.show((AppCompatActivity) getContext(), "提示", "确认取消订单吗？",
                    "确认", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        orderCancle(orderInfoBean.getId());
                        return false;
                    });
                break;
            case R.id.btnToEvaluate:
                intent = new Intent(getContext(), SubmitEvaluateActivity.class);
                // The whole bean is passed under the key "orderid".
                intent.putExtra("orderid", orderInfoBean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btnToConsult:
                // Requires the order to carry a lawyer; if getLawyer() returns null, this line
                // throws.
                ChatActivity.start(getContext(), orderInfoBean.getLawyer().getTxuserid(), orderInfoBean.getLawyer().getNickname());
                break;
        }
    }

    /**
     * Keeps the row and only changes it: the first order with a matching id gets status "40" and
     * the whole list is redrawn. An empty list or an unknown id changes nothing, and repeating the
     * call leaves the same state.
     */
    private void removeOrder(int id) {
        List<OrderInfoBean> list = mAdapter.getData();
        if (list != null && list.size() > 0) {
            for (OrderInfoBean bean : list) {
                if (id == bean.getId()) {
                    // mark the order as cancelled
                    bean.setOrder_status("40");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void orderCancle(int id) {
        OrderModel.getOrderCancelData(id, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String data) {
                hideLoading();
                removeOrder(id);
                // Event type 1 carries the cancelled order id. receiveVisitEvent handles that type
                // by calling removeOrder again, which leaves the already marked row unchanged.
                EventBus.getDefault().post(new AnyEvent(1, id));
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                ToastUtils.showLong(errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * Marks the first matching order with comment status "20" and redraws only that row, found by
     * its index in the adapter data.
     */
    private void updateOrderEvaluate(int id) {
        List<OrderInfoBean> list = mAdapter.getData();
        if (list != null && list.size() > 0) {
            for (OrderInfoBean bean : list) {
                if (id == bean.getId()) {
                    // mark the order as evaluated
                    bean.setComment_status("20");
                    mAdapter.notifyItemChanged(list.indexOf(bean));
                    break;
                }
            }
        }
    }

    /**
     * Returns false whether or not the id is found. On a match it also marks that order with
     * status "40" and redraws the list.
     */
    private boolean contaisId(int id){
        List<OrderInfoBean> list = mAdapter.getData();
        if (list != null && list.size() > 0) {
            for (OrderInfoBean bean : list) {
                if (id == bean.getId()) {
                    bean.setOrder_status("40");
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Runs on the main thread so the adapter and dialog can be touched; events with any other type
     * number are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent anyEvent) {
        int fromId = anyEvent.getFromID();
        switch (fromId) {
            case 1:
                // For both handled types, the event's payload is read as the order id.
                removeOrder((int) anyEvent.getDiscribe());
                break;
            case 6:
                // requireActivity throws if the fragment is not attached when the event arrives.
                TipDialog.show((AppCompatActivity) requireActivity(),
                        "订单评价成功，审核后显示\n评价内容",
                        TipDialog.TYPE.SUCCESS);
                updateOrderEvaluate((int) anyEvent.getDiscribe());
                break;
        }
    }
}
