/*
 * Turns an OrderConfigBean into a checkout screen with the price, lawyer, coupon line and pay
 * method. It then places the order and passes the returned pay string to Alipay or WeChat.
 * onCreate reads the intent extras into fields that newOrder later sends unchanged. setUiData is
 * the one place where a config becomes screen state, and it resets the coupon and pay type each
 * time. It runs again when orderConfirm brings a new config for a picked lawyer. Each success path
 * ends in onPaySuccess: a free order, error code 2, or an SDK payment success.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jpay.alipay.Alipay;
import com.jpay.alipay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CouponBean;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.model.OrderPayBean;
import com.telvefen.user.model.WxPayParamBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.SelectCouponDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Checkout screen for a consultation order. IntentUtil.startSubmitOrderActivity passes the
 * OrderConfigBean under ChooseLawyerActivity.ORDER_CONFIG plus the order parameters; the order is
 * placed with /order/newOrder and paid by WeChat or Alipay (or not at all when it is free).
 */
public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.rbWechatPay)
    RadioButton rbWechatPay;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.tvCoupon)
    DrawableTextView tvCoupon;
    @BindView(R.id.rgPayType)
    RadioGroup rgPayType;

    //优惠券列表
    private List<CouponBean> CouponBeans;
    //默认支付方式，微信
    private String pay_type = OrderModel.WX_PAY;

    /**
     * Two-decimal text from numberToString, such as "30.00". calculatePrice parses it back with
     * BigDecimal. It stays null until a non-null config is shown.
     */
    private String mConsultPrice;//价格
    private SelectCouponDialog mCouponDialog;//优惠券
    /**
     * The size of can_coupon, or 0 when that list is null. It is shown in the coupon line only
     * while no coupon is picked.
     */
    private int mCouponNumber;//可用优惠券数量
    /**
     * Coupon picked in the dialog; null means no coupon, and newOrder then sends coupon id 0.
     */
    private CouponBean mCouponBean;

    /**
     * Replaced by each successful orderConfirm. While it is null, btnPay does nothing.
     */
    private OrderConfigBean orderConfigBean;
    /**
     * Index of the recommended lawyer picked on the choose-lawyer screen; -1 means system match
     * or a lawyer chosen elsewhere (lid is then already part of the config).
     */
    private int checkIndex;
    /**
     * These order parameters are read once from the intent and passed unchanged to orderConfirm
     * and newOrder.
     */
    private int service_type;
    private boolean speed;
    private int lid;
    private int question_type;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("支付费用");

        // When the extra is absent, the config is null, and setUiData below fills no views and
        // only sets the pay listener.
        orderConfigBean = (OrderConfigBean) getIntent().getSerializableExtra(ChooseLawyerActivity.ORDER_CONFIG);
        checkIndex = getIntent().getIntExtra(ChooseLawyerActivity.CHECK_LAWTER, -1);
        service_type = getIntent().getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0);
        speed = getIntent().getBooleanExtra(ChooseLawyerActivity.SPEED, false);
        // 0 means no lawyer was chosen. The value also picks how PlaceOrderSuccessActivity opens.
        lid = getIntent().getIntExtra(ChooseLawyerActivity.LID, 0);
        question_type = getIntent().getIntExtra(ChooseLawyerActivity.QUESTION_TYPE, 0);
        content = getIntent().getStringExtra(ChooseLawyerActivity.CONTENT);

        tvServiceDesc.setVisibility(View.VISIBLE);
        setUiData(orderConfigBean);

        // The config was confirmed for the system match; a lawyer picked from the recommended
        // list has his own price and usable coupons, so the order is confirmed again with his id.
        if (checkIndex >= 0 && lid > 0) {
            // The API takes speed as an int, so the flag is sent as 1 or 0.
            orderConfirm(service_type, speed ? 1 : 0, lid, question_type);
        }
    }

    /**
     * Always gives two decimals with at least one integer digit, using DecimalFormat's default
     * half-even rounding: 30f gives "30.00" and 0.5f gives "0.50".
     */
    private String numberToString(float d) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    private void setUiData(OrderConfigBean item) {
        if (item != null) {
            GlideUtils.loadImage(this, item.getService_image(), ivGift);
            tvGiftName.setText(item.getService_title());
            tvServiceDesc.setText(item.getService_text());
            mConsultPrice = numberToString(item.getPay_price());
            CouponBeans = item.getCan_coupon();
            mCouponNumber = CouponBeans != null ? CouponBeans.size() : 0;
            // A coupon chosen against an earlier config may no longer apply.
            mCouponBean = null;
            tvUnitPrice.setText(String.format("¥%s", mConsultPrice) + "/次");
            tvLawyerName.setText(item.getLawyer_name());
            // A free order (e.g. a free fast text consultation) is placed without payment.
            if (item.getFree() == 1) {
                pay_type = OrderModel.FREE_PAY;
                rgPayType.setVisibility(View.GONE);
            } else {
                // Reads the radio button that is already checked, so a re-confirmed config keeps
                // the user's choice. It also restores a paid type when a free config is followed
                // by a paid one.
                pay_type = rgPayType.getCheckedRadioButtonId() == R.id.rbAlipay ? OrderModel.ALI_PAY : OrderModel.WX_PAY;
                rgPayType.setVisibility(View.VISIBLE);
            }

            // Recomputes the price so the coupon line shows the count for this config's coupons.
            calculatePrice();
        }

        // setUiData sets a new listener on each call, replacing the previous one. While the group
        // is hidden for a free order, the user cannot fire it.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbWechatPay) {
                    pay_type = OrderModel.WX_PAY;
                } else if (checkedId == R.id.rbAlipay) {
                    pay_type = OrderModel.ALI_PAY;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_gift;
    }

    @OnClick({R.id.tvLawyerName, R.id.rbWechatPay, R.id.btnPay, R.id.tvCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // Nothing to order without a confirmed config.
                if (orderConfigBean != null) {
                    // Coupon id 0 tells newOrder that no coupon is used.
                    newOrder(pay_type, mCouponBean == null ? 0 : mCouponBean.getId());
                }
                break;
            case R.id.tvCoupon:
                // With no usable coupons, tapping the coupon line does nothing.
                if (CouponBeans != null && CouponBeans.size() > 0) {
                    selectCoupon();
                }
                break;
        }
    }

    /**
     * Shows either the coupon count with the full price, or the picked coupon's value with the
     * reduced price. It must run after mConsultPrice and mCouponBean are set.
     */
    private void calculatePrice() {
        if (mCouponBean == null) {
            SpanUtils.with(tvCoupon)
                    .append(mCouponNumber + "")
                    .append("张优惠券可用")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.c_666666))
                    .create();
            tvConsultPrice.setText(String.format("¥%s", mConsultPrice));
            return;
        }
        // The coupon line now shows the coupon's value in place of the count.
        tvCoupon.setText(String.format("¥%s", mCouponBean.getMoney()));
        // Example: mConsultPrice "30.00" and a coupon worth 10 give 30.00 minus 10, which is
        // 20.00, shown as "¥20.00". BigDecimal keeps the larger scale, so two decimals remain.
        BigDecimal resultPrice = new BigDecimal(mConsultPrice).subtract(new BigDecimal(mCouponBean.getMoney()));
        tvConsultPrice.setText(String.format("¥%s", resultPrice));
    }

    /**
     * 优惠券
     */
    private void selectCoupon() {
        // A new dialog is built on each tap. Its callback stores the picked coupon and refreshes
        // both price lines.
        mCouponDialog = new SelectCouponDialog(this, CouponBeans, couponBean -> {
            mCouponBean = couponBean;
            calculatePrice();
        });
        mCouponDialog.show();
    }

    /**
     * 确认订单：价格与可用优惠券
     */
    private void orderConfirm(int service_type, int speed, int lid, int question_type) {
        showLoading("");
        // On success with a non-null bean, the new config replaces the old one and setUiData runs
        // again, which drops any picked coupon. On error, the config from the intent stays in use.
        OrderModel.orderConfirm(service_type, speed, lid, question_type, new OnHttpParseResponse<OrderConfigBean>() {
            @Override
            public void onSuccessResponse(OrderConfigBean bean) {
                hideLoading();
                if (bean != null) {
                    orderConfigBean = bean;
                    setUiData(bean);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    /**
     * 下单
     */
    private void newOrder(String pay_type, int coupon_id) {
        showLoading("");
        // The pay_type used in the callback is this method's parameter, fixed when pay was
        // pressed, so changing the radio group later does not change how this call ends.
        OrderModel.newOrder(service_type, pay_type, speed, coupon_id, lid, question_type, content,
                0, null, null, null, -1, new OnHttpParseResponse<OrderPayBean>() {
                    @Override
                    public void onSuccessResponse(OrderPayBean data) {
                        hideLoading();
                        // A free order returns no pay string to use, so it goes straight to the
                        // success path.
                        if (OrderModel.FREE_PAY.equals(pay_type)) {
                            onPaySuccess();
                        } else {
                            pay(pay_type, data.getPaystr());
                        }
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo errorInfo) {
                        hideLoading();
                        // Error code 2 means the order needs no payment: it counts as placed.
                        if (errorInfo.getErrorCode() == 2) {
                            onPaySuccess();
                        } else {
                            ToastUtils.showLong(errorInfo.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Only the Alipay and WeChat types start a payment. Any other type ends with no action.
     */
    private void pay(String pay_type, String paystr) {
        switch (pay_type) {
            case OrderModel.ALI_PAY:
                // A failed payment shows the SDK's message, and a cancel does nothing. In both
                // cases the screen stays open, and pressing pay again calls newOrder again.
                Alipay.getInstance(this).startAliPay(paystr, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        //支付宝支付成功
                        SubmitOrderActivity.this.onPaySuccess();
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        //支付宝支付失败
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onPayCancel() {
                        //支付宝支付取消
                    }
                });
                break;
            case OrderModel.WX_PAY:
                // With an empty pay string, no WeChat payment starts and no message is shown.
                if (!TextUtils.isEmpty(paystr)) {
                    // For WeChat, paystr holds a JSON object. Gson maps it to WxPayParamBean,
                    // whose fields are the arguments of startWXPay.
                    WxPayParamBean wxPayParam = new Gson().fromJson(paystr, WxPayParamBean.class);
                    WeiXinPay.getInstance(this)
                            .startWXPay(
                                    "YOUR_WECHAT_APP_ID",
                                    wxPayParam.getPartnerid(),
                                    wxPayParam.getPrepayid(),
                                    wxPayParam.getNoncestr(),
                                    wxPayParam.getTimestamp(),
                                    wxPayParam.getSign(),
                                    new com.jpay.wxpay.JPay.WxPayListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            //微信支付成功
                                            SubmitOrderActivity.this.onPaySuccess();
                                        }

                                        @Override
                                        public void onPayError(int code, String msg) {
                                            //微信支付失败
                                            ToastUtils.showLong(msg);
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            //微信支付取消
                                        }
                                    });
                }
                break;
        }
    }

    /**
     * Order placed: event 5 lets the home page reload, the chat refresh its functions and the
     * buy-service screen close; then the waiting screen opens. A lawyer chosen by the user needs
     * no "lawyers notified" line there.
     */
    private void onPaySuccess() {
        EventBus.getDefault().post(new AnyEvent(5, null));
        PlaceOrderSuccessActivity.start(this, lid > 0);
        // Closing the checkout means going back from the waiting screen does not return to this
        // paid order.
        finish();
    }
}
