/*
 * Runs the payment flow for sending a gift. onCreate reads the GiftItemBean stored under "gift"
 * and asks GiftModel for the confirmation data that fills the price and lawyer name. The pay
 * button creates a gift order for the chosen pay type and hands the returned paystr to Alipay or
 * WeChat. A successful payment, or an order error with code 2, closes the screen and posts an
 * EventBus event carrying the gift price.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.jpay.alipay.Alipay;
import com.jpay.alipay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.GiftModel;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.model.GiftSureBean;
import com.telvefen.user.model.OrderPayBean;
import com.telvefen.user.model.WxPayParamBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

public class PayGiftActivity extends BaseActivity {
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.rbWechatPay)
    RadioButton rbWechatPay;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.rgPayType)
    RadioGroup rgPayType;

    /**
     * Changes only through the RadioGroup listener in selePayType, so it stays WX_PAY until the
     * user checks Alipay.
     */
    private String pay_type = OrderModel.WX_PAY;
    /**
     * Read once in onCreate and used for both the confirmation request and the order request, and
     * for the price posted by sendGift.
     */
    private GiftItemBean giftItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("支付费用");
        // The key matches the one written by PayDocumentActivity.start.
        giftItemBean = (GiftItemBean) getIntent().getSerializableExtra("gift");
        // The gift's lawyer id is passed as the user_id argument. The price views stay empty until
        // this asynchronous request succeeds.
        getGiftSureData(giftItemBean.getLawyerId(), giftItemBean.getId());
        selePayType();

    }

    private void selePayType() {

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

    @OnClick({R.id.tvLawyerName, R.id.rbWechatPay, R.id.btnPay})
    public void onViewClicked(View view) {
        // Clicks on tvLawyerName and rbWechatPay also arrive here but match no case, so only
        // btnPay does anything.
        switch (view.getId()) {
            case R.id.btnPay:
                // Each press creates a new order with the pay_type checked at that moment.
                getGiftCreateData(giftItemBean.getLawyerId(), giftItemBean.getId(), pay_type);
                break;
        }
    }

    public void getGiftSureData(int user_id, int gift_id) {
        GiftModel.getGiftSureData(user_id, gift_id, new OnHttpParseResponse<GiftSureBean>() {
            @Override
            public void onSuccessResponse(GiftSureBean data) {
                setUiDate(data);
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    private void setUiDate(GiftSureBean data) {
        // There is no coupon on this screen, so the unit price and the total both show pay_price
        // unchanged.
        tvUnitPrice.setText(String.format("¥%s", data.getPay_price()));
        tvLawyerName.setText(data.getLawyer().getNickname());
        tvConsultPrice.setText(String.format("¥%s", data.getPay_price()));
    }

    public void getGiftCreateData(int user_id, int gift_id, String pay_type) {
        GiftModel.getGiftCreateData(user_id, gift_id, pay_type, new OnHttpParseResponse<OrderPayBean>() {
            @Override
            public void onSuccessResponse(OrderPayBean data) {
                // The pay_type parameter, not the field, is forwarded, so the SDK matches the type
                // the order was created with.
                pay(pay_type, data.getPaystr());
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                // Error code 2 is handled exactly like a completed payment, and any other code
                // only shows its message.
                if (errorInfo.getErrorCode()==2) {
                    // Finishing the activity does not stop this method, so sendGift still runs and
                    // posts the event.
                    ActivityUtils.finishActivity(PayGiftActivity.this);
                    sendGift();
                } else {
                    onFailed(errorInfo.getErrorMsg());
                }
            }
        });
    }

    /**
     * Alipay takes paystr as it is, while WeChat needs paystr as JSON payment parameters. Only
     * success callbacks finish the screen and notify listeners; error and cancel leave it open for
     * another try.
     */
    private void pay(String pay_type, String paystr) {
        switch (pay_type) {
            case OrderModel.ALI_PAY:
                Alipay.getInstance(this).startAliPay(paystr, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        //支付宝支付成功
                        ActivityUtils.finishActivity(PayGiftActivity.this);
                        sendGift();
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
                // An empty paystr means no WeChat payment is started and nothing is shown to the
                // user.
                if (!TextUtils.isEmpty(paystr)) {
                    // Gson fills WxPayParamBean from the JSON, and its fields become the
                    // startWXPay arguments in order.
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
                                            ActivityUtils.finishActivity(PayGiftActivity.this);
                                            sendGift();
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
     * Posts an AnyEvent with code 12 and the gift price to the default EventBus, then finishes the
     * activity. If giftItemBean is null, it neither posts nor finishes.
     */
    private void sendGift() {
        if (giftItemBean != null) {
            EventBus.getDefault().post(new AnyEvent(12, giftItemBean.getPrice()));
            finish();
        }
    }

}
