/*
 * Shows one case order by hosting a CaseOrderDetailsFragment and acting on that fragment's
 * callbacks: cancel, consult, evaluate and finish. The status and the order's list item arrive as
 * intent extras written by start, and every callback works from that stored list item. Cancelling
 * asks for confirmation in a dialog, sends the cancel request, and on success posts an AnyEvent
 * with id 1 and the order id before closing the screen.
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
import com.telvefen.user.data.model.CaseListModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CaseListBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.fragment.CaseOrderDetailsFragment;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

public class CaseOrderDetailsActivity extends BaseActivity implements CaseOrderDetailsFragment.CaseOrderListener {

    private int mStatus;
    private CaseListBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        mStatus = getIntent().getIntExtra("status", 0);
        // The extra under "orderId" is the whole serialized list item, not just an id; onResume
        // and the callbacks dereference it, so start must be given a non-null bean.
        listBean = (CaseListBean.ListBean) getIntent().getSerializableExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fragment instance replaces the container's content on every resume, including when
        // the user comes back from the chat or the evaluate screen, and the listener is set on
        // each new instance.
        CaseOrderDetailsFragment caseOrderDetailsFragment = CaseOrderDetailsFragment.newInstance(mStatus, listBean.getId());
        caseOrderDetailsFragment.setCaseOrderListener(this);
        FragmentUtils.replace(getSupportFragmentManager(), caseOrderDetailsFragment, R.id.flContainer);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_order_details;
    }

    @Override
    public void onClickCancel() {
        MessageDialog.show(this, "提示", "确认取消订单吗？", "确认", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            orderCancle(listBean.getId());
            return false;
        });
    }

    @Override
    public void finishActivity() {
        onBackPressed();
    }

    @Override
    public void onClickConsult() {
        // 去咨询: the chat with the case's lawyer.
        ChatActivity.start(this, listBean.getLawyer().getTxuserid(), listBean.getLawyer().getNickname());
    }

    @Override
    public void onClickEvaluate() {
        Intent intent = new Intent(this, CaseEvaluateActivity.class);
        // The evaluate screen receives the whole list item under "orderid", the same bean this
        // screen was started with.
        intent.putExtra("orderid", listBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Writes the status and the list item under the keys that onCreate reads back.
     */
    public static void start(Context context, int status, CaseListBean.ListBean listBean){
        Intent intent = new Intent(context, CaseOrderDetailsActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("orderId", listBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The order id sent to the cancel request is the one taken from the list item in the dialog
     * callback.
     */
    private void orderCancle(int id) {
        CaseListModel.getCaseCancelData(id, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String s) {
                hideLoading();
                // EventBus subscribers learn which order was cancelled, from event id 1 carrying
                // the order id, before the screen goes back.
                EventBus.getDefault().post(new AnyEvent(1, id));
                onBackPressed();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                // On failure the screen stays open and only the server's error message is shown.
                ToastUtils.showLong(errorInfo.getErrorMsg());
            }
        });
    }
}
