/*
 * Shows one service order's details inside a fragment and carries out the actions that fragment
 * reports back. start() puts the order bean and a status into the launch intent, and onCreate
 * reads them. On every resume a new ServiceOrderDetailsFragment built from them replaces the
 * container's content and registers this activity as its listener. The callbacks open the lawyer
 * chat, confirm and send a cancellation, open the evaluation screen, or close the page.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.fragment.ServiceOrderDetailsFragment;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderDetailsActivity extends BaseActivity implements ServiceOrderDetailsFragment.ServiceOrderListener {
    /**
     * Status code from the intent, 0 when absent; it is passed to the fragment unchanged.
     */
    private int mStatus;
    /**
     * The whole order bean, sent as a Serializable under the key "orderId" and read once in
     * onCreate. Every action below takes its ids and lawyer from it.
     */
    private OrderInfoBean orderInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        ImmersionBar.with(this).
                statusBarDarkFont(false).
                flymeOSStatusBarFontColor(R.color.white).
                init();
        mStatus = getIntent().getIntExtra("status", 0);
        orderInfoBean =  (OrderInfoBean) getIntent().getSerializableExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on each resume, coming back from chat or evaluation rebuilds the
        // fragment. It is still built from the bean read in onCreate, not from fresh server data.
        ServiceOrderDetailsFragment serviceOrderDetailsFragment = ServiceOrderDetailsFragment.newInstance(mStatus,orderInfoBean);
        serviceOrderDetailsFragment.setServiceOrderListener(this);
        FragmentUtils.replace(getSupportFragmentManager(),
                serviceOrderDetailsFragment,
                R.id.flContainer);
    }

    @Override
    public void onClickConsult() {
        // 去咨询: the chat with the order's lawyer.
        ChatActivity.start(this, orderInfoBean.getLawyer().getTxuserid(), orderInfoBean.getLawyer().getNickname());
    }

    @Override
    public void onClickCancel() {
        MessageDialog.show(this,
                "提示",
                "确认取消订单吗？",
                "确认",
                "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            //确认
            orderCancle(orderInfoBean.getId());
            return false;
        });
    }

    @Override
    public void onClickEvaluate() {
        Intent intent = new Intent(this, SubmitEvaluateActivity.class);
        // The whole bean travels under the lower-case key "orderid", unlike the "orderId" key that
        // start() uses.
        intent.putExtra("orderid", orderInfoBean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
      return null;
    }

    /**
     * 启动方法
     */
    public static void start(Context context, int status, OrderInfoBean orderInfoBean) {
        Intent starter = new Intent(context, ServiceOrderDetailsActivity.class);
        starter.putExtra("status", status);
        starter.putExtra("orderId", orderInfoBean);
        ActivityUtils.startActivity(starter);
    }

    private void getOrderDetailsData(int orderId) {
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void orderCancle(final int orderId) {
        OrderModel.getOrderCancelData(orderId, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String s) {
                hideLoading();
                // Posts event code 1 with the cancelled id so subscribers elsewhere can react
                // before this page closes.
                EventBus.getDefault().post(new AnyEvent(1,orderId));
                onBackPressed();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                // On failure the page stays open and only the server's message is shown.
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }


}
