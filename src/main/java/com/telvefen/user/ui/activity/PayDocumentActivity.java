/*
 * Shows the payment screen for a document service and starts an Alipay or WeChat payment for it.
 * onCreate reads a PaperConfimBean from the intent and setUiData fills the views, price and coupon
 * list. calculatePrice recomputes the shown total whenever the selected coupon changes. The pay
 * button sends the coupon id, email, order id and current pay_type to PaperModel.paperpay, and
 * pay() hands the returned paystr to the matching SDK. A successful payment closes the screen.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.jpay.alipay.Alipay;
import com.jpay.alipay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.data.model.PaperModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CouponBean;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.model.OrderPayBean;
import com.telvefen.user.model.PaperConfimBean;
import com.telvefen.user.model.WxPayParamBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.SelectCouponDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PayDocumentActivity extends BaseActivity {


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

    private String mConsultPrice;//价格
    private SelectCouponDialog mCouponDialog;//优惠券
    private int mCouponNumber;//可用优惠券数量
    /**
     * The coupon picked in SelectCouponDialog. It stays null until the user picks one; while null,
     * no discount is applied and coupon id 0 is sent when paying.
     */
    private CouponBean mCouponBean;

    /**
     * Comes from the intent in onCreate and supplies the email and id sent with the payment
     * request.
     */
    private PaperConfimBean orderConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("支付费用");

        // Read under ChooseLawyerActivity.ORDER_CONFIG. If the extra is absent this is null, and
        // setUiData then leaves the views unfilled.
        orderConfigBean = (PaperConfimBean) getIntent().getSerializableExtra(ChooseLawyerActivity.ORDER_CONFIG);

        // The layout is shared with the gift payment page, so the service description view is made
        // visible here.
        tvServiceDesc.setVisibility(View.VISIBLE);
        setUiData(orderConfigBean);
    }

    private String numberToString(float d){
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(d);
    }

    private void setUiData(PaperConfimBean item) {
        if (item != null) {
            GlideUtils.loadImage(this, item.getService_image(), ivGift);
            tvGiftName.setText("文书服务");
            tvServiceDesc.setText(item.getService_text());
            // The price is kept as text because calculatePrice both displays it and parses it into
            // a BigDecimal for subtraction.
            mConsultPrice = String.valueOf(item.getPay_price());
            CouponBeans = item.getCan_coupon();
            if(CouponBeans != null){
                // When can_coupon is null, mCouponNumber keeps its default of 0 and the coupon
                // label reads "0张优惠券可用".
                mCouponNumber = CouponBeans.size();
            }
            // For a price string "99.0" this shows "¥99.0/次".
            tvUnitPrice.setText(String.format("¥%s", mConsultPrice)+"/次");
            tvLawyerName.setText(item.getLawyer_name());

            // No coupon has been chosen yet at this point, so this call takes the no-coupon branch
            // and shows the available count and the undiscounted price.
            calculatePrice();
        }

        // The listener is registered even when item is null. pay_type changes only when the
        // checked button changes, so it stays at its WX_PAY default until the user picks Alipay.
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
        // Reuses the gift payment layout, the same one PayGiftActivity inflates.
        return R.layout.activity_pay_gift;
    }

    @OnClick({R.id.tvLawyerName, R.id.rbWechatPay, R.id.btnPay, R.id.tvCoupon})
    public void onViewClicked(View view) {
        // Clicks on tvLawyerName and rbWechatPay also reach this method but match no case, so they
        // do nothing here; the RadioGroup listener tracks the pay type instead.
        switch (view.getId()) {
            case R.id.btnPay:
                // pay_type is read at click time, so the request uses whichever radio button is
                // checked when the button is pressed.
                payDocument(
                        mCouponBean == null ? 0 : mCouponBean.getId(),
                        orderConfigBean.getEmail(),
                        orderConfigBean.getId(),
                        pay_type);
                break;
            case R.id.tvCoupon:
                // The dialog opens only when at least one usable coupon exists; otherwise tapping
                // the coupon row does nothing.
                if(CouponBeans != null && CouponBeans.size() > 0){
                    selectCoupon();
                }
                break;
        }
    }

    /**
     * With no coupon, shows the usable-coupon count and the full price. With a coupon, shows the
     * coupon amount and subtracts it exactly with BigDecimal. For example, "99.0" minus a coupon
     * worth 10 gives 89.0, shown as "¥89.0".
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
        tvCoupon.setText(String.format("¥%s", mCouponBean.getMoney()));
        BigDecimal resultPrice = new BigDecimal(mConsultPrice).subtract(new BigDecimal(mCouponBean.getMoney()));
        tvConsultPrice.setText(String.format("¥%s", resultPrice));
    }

    /**
     * 优惠券
     */
    private void selectCoupon() {
        // The dialog callback stores the chosen coupon and recomputes the total at once. Each call
        // builds a new dialog from the current coupon list.
        mCouponDialog = new SelectCouponDialog(this, CouponBeans, couponBean -> {
            mCouponBean = couponBean;
            calculatePrice();
        });
        mCouponDialog.show();
    }

    /**
     * The server replies with a paystr whose format depends on pay_type. That value is passed to
     * pay() together with the same pay_type, so the SDK call matches the order that was created. A
     * failed request only reports its message through onFailed.
     */
    private void payDocument(int coupnId,String email, String id, String pay_type) {
        PaperModel.paperpay(coupnId, email,id, pay_type, new OnHttpParseResponse<OrderPayBean>() {
            @Override
            public void onSuccessResponse(OrderPayBean data) {
                pay(pay_type, data.getPaystr());
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * For Alipay, paystr goes straight to the SDK. For WeChat, it must be a JSON object holding
     * the payment parameters. Only a success callback closes the screen; error and cancel leave it
     * open so the user can retry.
     */
    private void pay(String pay_type, String paystr) {
        switch (pay_type) {
            case OrderModel.ALI_PAY:
                Alipay.getInstance(this).startAliPay(paystr, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        //支付宝支付成功
                        ActivityUtils.finishActivity(PayDocumentActivity.this);
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        //支付宝支付失败
                    }

                    @Override
                    public void onPayCancel() {
                        //支付宝支付取消
                    }
                });
                break;
            case OrderModel.WX_PAY:
                // An empty paystr skips the WeChat call entirely, and no feedback is shown.
                if (!TextUtils.isEmpty(paystr)) {
                    // Gson maps the JSON fields onto WxPayParamBean, whose partner id, prepay id,
                    // nonce, timestamp and sign are passed in that order to startWXPay.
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
                                            ActivityUtils.finishActivity(PayDocumentActivity.this);
                                        }

                                        @Override
                                        public void onPayError(int code, String msg) {
                                        //微信支付失败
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
     * Stores the gift under "gift" and opens PayGiftActivity, which reads that key.
     */
    public static void start(Context mContext, GiftItemBean giftItemBean) {
        Intent starter = new Intent(mContext, PayGiftActivity.class);
        starter.putExtra("gift", giftItemBean);
        ActivityUtils.startActivity(starter);
    }


}
