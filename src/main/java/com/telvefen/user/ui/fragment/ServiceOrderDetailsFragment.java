/*
 * Shows the details of one service order. The static factory picks the class to create from a
 * status number and stores the status, the order bean and, for known statuses, a fixed label in
 * the arguments. initView reads these back, shows the label and requests the order detail by the
 * bean's id. On success, setUiData fills the lawyer, service, question and price fields and hands
 * the back button over to the listener. Subclasses swap the layout and add buttons that forward to
 * the same listener.
 */
package com.telvefen.user.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderDetailBean;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.base.BaseFragment;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;
import com.lihang.ShadowLayout;

public class ServiceOrderDetailsFragment extends BaseFragment {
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
    protected OrderInfoBean orderInfoBean;
    protected ServiceOrderListener mListener;

    /**
     * Statuses 1, 2 and 3 select a subclass with its own layout and buttons. Status 4 and any
     * other value use this base class. Only the default case stores no label, so the layout's own
     * status text stays until the detail loads. For example, newInstance(2, bean) builds the
     * in-service variant with the second label.
     */
    public static ServiceOrderDetailsFragment newInstance(int status, OrderInfoBean orderInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        // The whole order bean is stored under the key "orderId", and initView reads it back under
        // the same key, so the two must change together.
        bundle.putSerializable("orderId", orderInfoBean);
        ServiceOrderDetailsFragment fragment;
        switch (status) {
            case 1:
                fragment = new ServiceOrderWaitDetailsFragment();
                bundle.putString("statusText", "待服务");
                break;
            case 2:
                fragment = new ServiceOrderInServiceDetailsFragment();
                bundle.putString("statusText", "服务中");
                break;
            case 3:
                fragment = new ServiceOrderCompleteDetailsFragment();
                bundle.putString("statusText", "已完成");
                break;
            case 4:
                fragment = new ServiceOrderDetailsFragment();
                bundle.putString("statusText", "已取消");
                break;
            default:
                fragment = new ServiceOrderDetailsFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without a listener, the cancel and consult buttons do nothing, and neither does back once
     * the detail has loaded.
     */
    public void setServiceOrderListener(ServiceOrderListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Assumes the fragment came from newInstance: getArguments() and the stored bean must be
        // non-null, or this method throws.
        String statusText = getArguments().getString("statusText");
        orderInfoBean = (OrderInfoBean) getArguments().getSerializable("orderId");
        if (statusText != null) {
            tvStatus.setText(statusText);
        }
        // The callback may run after this method returns, so the label set above stays on screen
        // until then, and remains if the request fails.
        getOrderDetail(orderInfoBean.getId());
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
        }
    }

    private void getOrderDetail(int id) {
        OrderModel.getOrderDetaileData(id, new OnHttpParseResponse<OrderDetailBean>() {
            @Override
            public void onSuccessResponse(OrderDetailBean orderDetailBean) {
                hideLoading();
                setUiData(orderDetailBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                onFailed(errorInfo.getErrorMsg());
            }

        });
    }

    private void setUiData(OrderDetailBean bean) {
        if (bean != null) {
            OrderDetailBean.LawyerBean lawyerBean = bean.getLawyer();
            // The server's status text replaces the label taken from the arguments.
            tvStatus.setText(bean.getOrder_status_text());
            if (lawyerBean != null) {
                GlideUtils.loadCircleImage(getContext(), lawyerBean.getAvatar(), ivAvatar);
                tvLawyerName.setText(lawyerBean.getNickname());
            }
            OrderDetailBean.ServiceinfoBean serviceinfoBean = bean.getServiceinfo();
            if (serviceinfoBean != null) {
                // The target asks for a 250 by 250 bitmap and shows the result as the left
                // drawable of tvText rather than in an ImageView.
                GlideUtils.loadBitmap(getContext(), serviceinfoBean.getImage(), new CustomTarget<Bitmap>(250, 250) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // this the icon would have zero size; here it is drawn at 30 by 30
                        // whatever the decoded size.
                        bitmapDrawable.setBounds(0, 0, 30, 30);
                        tvText.setCompoundDrawables(bitmapDrawable, null, null, null);
                    }

                    // Nothing is cleared here, so the drawable set above stays on tvText.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                tvText.setText(serviceinfoBean.getName());
                tvServiceDesc.setText(serviceinfoBean.getContentrec());
            }
            tvConsultQuestion.setText(bean.getQuestion_type_text());
            tvConsultContent.setText(bean.getQuestion_content());
            mevOrderNo.setText(bean.getOrder_no());
            mevOrderTime.setText(bean.getCreatetime_text());
            // Values get a currency prefix as text; for example, a total price of 99 and a coupon
            // of 10 show as ¥99 and -¥10.
            mevOrderPrice.setText("¥" + bean.getTotal_price());
            mevOrderCoupon.setText("-¥" + bean.getCoupon_money());
            mevOrderOverdueTime.setText(bean.getExpiretime_text());
        }
        // Once the details are loaded, the back button is handed over to the listener
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This replaces the ButterKnife click handler. After any successful response, even
                // one with a null bean, back no longer calls finish() itself and does nothing
                // without a listener. After a failed request the original handler stays in place.
                if (mListener != null) {
                    mListener.finishActivity();
                }
            }
        });
    }

    /**
     * Callbacks to the host. The wait variant calls onClickCancel, the in-service variant calls
     * onClickConsult, and the rebound back button calls finishActivity.
     */
    public interface ServiceOrderListener {
        void onClickCancel();

        void onClickConsult();

        void onClickEvaluate();

        void finishActivity();
    }

}
