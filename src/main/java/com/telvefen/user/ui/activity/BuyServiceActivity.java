/*
 * Lets the user pick one of a lawyer's services and start paying for it. The lawyer id and an
 * optional preselected service type arrive as intent extras set by start. getData ignores its page
 * number and loads the lawyer's data, which fills the adapter with the service list, shows the
 * avatar and name, and preselects the given type. Checking an item copies its price into
 * tvConsultPrice. The pay button sends a logged-out user to login, or confirms the order and opens
 * the order submission screen. The screen finishes when an AnyEvent with from-id 5 is received
 * through EventBus.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.LawyerCenterModel;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerCenterBean;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.ui.adapter.BuyServiceAdapter;
import com.telvefen.user.ui.base.BaseListActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEvenBus
public class BuyServiceActivity extends BaseListActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    /**
     * One instance serves as the list's adapter (returned by getAdapter) and as the source of the
     * checked item for price display and payment.
     */
    private BuyServiceAdapter buyServiceAdapter = new BuyServiceAdapter();
    /**
     * Holds the last result of orderConfirm. Only its null check decides whether the submission
     * screen opens.
     */
    private OrderConfigBean orderConfigBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("购买服务");
        // The whole service list comes from one request that ignores the page, so pull-to-refresh
        // and load-more are turned off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        buyServiceAdapter.setCheckListener(new BuyServiceAdapter.CheckListener() {
            @Override
            public void onItemChecked(int position) {
                // The price is read from the adapter item at the checked position; for example,
                // checking the second item shows getItem(1)'s price.
                tvConsultPrice.setText(buyServiceAdapter.getItem(position).getPrice());
            }
        });
    }

    /**
     * 律师首页
     */
    private void getLawyerHomePageModel(int lawyerId) {
        showLoading("加载中");
        LawyerCenterModel.getLawyerCenterData(lawyerId, new OnHttpParseResponse<LawyerCenterBean>() {
            @Override
            public void onSuccessResponse(LawyerCenterBean lawyerCenterBean) {
                // The list is filled before validateLawyerInfo runs, so the preselection happens
                // after the items are in place.
                mAdapter.setList(lawyerCenterBean.getService_info());
                validateLawyerInfo(lawyerCenterBean);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo e) {
               onFailed(e.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * A null model leaves the header empty and nothing preselected. A chosen type of 0 also skips
     * preselection; 0 is what getChosenType returns when the extra is missing.
     */
    private void validateLawyerInfo(LawyerCenterBean model) {
        if (model != null) {
            GlideUtils.loadCircleImage(this, model.getAvatar(), ivAvatar);
            tvLawyerName.setText(model.getNickname());
            int chosenType = getChosenType();
            if (chosenType != 0) {
                buyServiceAdapter.setChosenId(chosenType);
            }
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return buyServiceAdapter;
    }

    @Override
    protected void getData(int page) {
        getLawyerHomePageModel(getLawyerId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(AnyEvent event) {
        // Only from-id 5 closes this screen; every other AnyEvent is ignored. The MAIN thread mode
        // means finish is called on the main thread.
        if (event.getFromID() == 5) {
            finish();
        }
    }

    @OnClick({R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                if (AppUtils.isLogin()) {
                    // The selected item's id is sent as the service type, together with the lawyer
                    // id from the intent and 0 for both payMode and source.
                    orderConfirm(buyServiceAdapter.getSelectedItem().getId(), 0, getLawyerId(), 0);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 确认订单 购买服务
     *
     * @param lid          律师id
     */
    private void orderConfirm(int service_type, int payMode, int lid, int source) {
        showLoading("");
        OrderModel.orderConfirm(service_type, payMode, lid, source, new OnHttpParseResponse<OrderConfigBean>() {
            @Override
            public void onSuccessResponse(OrderConfigBean orderConfigBean) {
                hideLoading();
                // Assigned through the outer-class reference because the callback parameter has
                // the same name and would otherwise shadow the field.
                BuyServiceActivity.this.orderConfigBean = orderConfigBean;
                if (BuyServiceActivity.this.orderConfigBean != null) {
                    // Forwards the service type and lawyer id used for the confirmation, together
                    // with the returned bean.
                    IntentUtil.startSubmitOrderActivity(BuyServiceActivity.this, -1, service_type, false, lid, 0, orderConfigBean, null);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo e) {
                hideLoading();
                ToastUtils.showLong(e.getErrorMsg());
            }
        });
    }

    /**
     * Entry point. The two extras set here are the only inputs that getLawyerId and getChosenType
     * read, and each defaults to 0 when absent.
     */
    public static void start(Context context, int id, int type) {
        Intent starter = new Intent(context, BuyServiceActivity.class);
        starter.putExtra("lawyerId", id);
        starter.putExtra("type", type);
        ActivityUtils.startActivity(starter);
    }

    private int getLawyerId() {
        return getIntent().getIntExtra("lawyerId", 0);
    }

    private int getChosenType() {
        return getIntent().getIntExtra("type", 0);
    }
}
