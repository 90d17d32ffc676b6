/*
 * Shows one case order's details. A factory picks the screen subclass from the order status and
 * packs status, order id and a status label into the arguments; initView reads them back, shows
 * the label, then fetches the detail over HTTP and fills the lawyer, question and order fields.
 * Subclasses change only the layout and which buttons they handle. Actions the fragment cannot
 * take itself go to a CaseOrderListener that the host sets, and once details arrive the back
 * button is rerouted to that listener.
 */
package com.telvefen.user.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CaseListModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CaseDetailBean;
import com.telvefen.user.ui.base.BaseFragment;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;
import com.lihang.ShadowLayout;

/**
 * 服务详情
 */
public class CaseOrderDetailsFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.flTitle)
    FrameLayout flTitle;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.tvText)
    DrawableTextView tvText;
    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.slDescribe)
    ShadowLayout slDescribe;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvConsultQuestion)
    TextView tvConsultQuestion;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.tvConsultContent)
    TextView tvConsultContent;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvText4)
    TextView tvText4;
    @BindView(R.id.mevOrderNo)
    MyEditView mevOrderNo;
    @BindView(R.id.mevOrderTime)
    MyEditView mevOrderTime;
    @BindView(R.id.mevOrderPrice)
    MyEditView mevOrderPrice;
    @BindView(R.id.mevOrderCoupon)
    MyEditView mevOrderCoupon;
    @BindView(R.id.mevOrderOverdueTime)
    MyEditView mevOrderOverdueTime;
    private int orderId;
    /**
     * Status 1, 2 and 3 map to the wait, in-service and complete subclasses; 4 and any other value
     * use this base class. For example, newInstance(3, 57) returns a
     * CaseOrderCompleteDetailsFragment whose arguments hold status 3, orderId 57 and the status-3
     * label.
     */
    public static CaseOrderDetailsFragment newInstance(int status, int orderId) {
        CaseOrderDetailsFragment fragment = null;

        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("orderId", orderId);
        switch (status) {
            case 1:

                bundle.putString("statusText", "待服务");
                fragment = new CaseOrderWaitDetailsFragment();
                break;
            case 2:

                bundle.putString("statusText", "服务中");
                fragment = new CaseOrderInServiceDetailsFragment();
                break;
            case 3:

                bundle.putString("statusText", "已完成");
                fragment = new CaseOrderCompleteDetailsFragment();
                break;
            case 4:

                bundle.putString("statusText", "已取消");
                fragment = new CaseOrderDetailsFragment();
                break;
            // No statusText is stored here, so initView leaves tvStatus as the layout sets it
            // until the detail request succeeds.
            default:
                fragment = new CaseOrderDetailsFragment();
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_details;
    }

    /**
     * Set by the host through setCaseOrderListener and may stay null, so every use checks it
     * first.
     */
    protected CaseOrderListener mListener;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setCaseOrderListener(CaseOrderListener caseOrderListener) {
        mListener = caseOrderListener;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Arguments must have been set, as newInstance does; otherwise getArguments() returns null
        // and this line throws.
        String statusText =  getArguments().getString("statusText");

        orderId =  getArguments().getInt("orderId");

        if (statusText != null) {
            tvStatus.setText(statusText);
        }
        getCaseDetail(orderId);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
        }
    }


    /**
     * 获取订单详情
     *
     * @param orderId
     */
    private void getCaseDetail(int orderId) {
        // Both outcomes end with hideLoading. Only success updates the screen, and an error
        // changes nothing else here.
        CaseListModel.getCaseDetailData(orderId, new OnHttpParseResponse<CaseDetailBean>() {
            @Override
            public void onSuccessResponse(CaseDetailBean bean) {
                hideLoading();
                setUiData(bean);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
            }
        });
    }

    /**
     * A null bean skips every field but still reaches the back-button rewiring below, and a null
     * lawyer leaves the avatar and name untouched. The server's status text overwrites the label
     * set from the arguments.
     */
    private void setUiData(CaseDetailBean bean) {
        if (bean != null) {
            CaseDetailBean.LawyerBean lawyerBean = bean.getLawyer();
            tvStatus.setText(bean.getOrder_status_text());
            if (lawyerBean != null) {
                GlideUtils.loadCircleImage(getContext(), lawyerBean.getAvatar(),ivAvatar);
                tvLawyerName.setText(lawyerBean.getNickname());
            }
            tvConsultQuestion.setText(bean.getQuestion_type_text());
            tvConsultContent.setText(bean.getQuestion_content());
            mevOrderNo.setText(bean.getOrder_no());
            mevOrderTime.setText(bean.getCreatetime_text());
            // Amounts are shown as returned with a currency sign prepended: a total price of 99.00
            // shows as ¥99.00, and a coupon of 10 as -¥10.
            mevOrderPrice.setText("¥"+ bean.getTotal_price());

            mevOrderCoupon.setText("-¥"+bean.getCoupon_money());
            mevOrderOverdueTime.setText(bean.getExpiretime_text());
        }
        // Replaces whichever click listener the binding put on the back button. After a load, back
        // goes to the host's finishActivity instead of onViewClicked, and with no listener set it
        // does nothing.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.finishActivity();
                }
            }
        });
    }

    /**
     * Callbacks for actions the host performs: each detail subclass forwards its one action button
     * here, and the back button uses finishActivity once details are loaded.
     */
    public interface CaseOrderListener {
        void onClickConsult();

        void onClickCancel();

        void onClickEvaluate();

        void finishActivity();

    }

}
