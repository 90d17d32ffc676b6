/*
 * Lets the user rate and comment on a service order passed in under the "orderid" extra: onCreate
 * shows the order's lawyer, rating changes update star, and the submit tap checks the text and
 * sends order id, star and comment to OrderModel.orderCommon. On success an event is posted and
 * the screen closes; on failure the server's message is shown and the form stays open.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交评价（服务订单）
 */
public class SubmitEvaluateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Null when the extra is missing, in which case nothing can be submitted.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Starts at 4 so a submit with an untouched rating bar still sends a score.
     */
    private int star = 4;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评价");

        // The extra named orderid holds the whole service order, not just an id.
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderid");
        // Without a lawyer the name and avatar stay blank, but submitting still works since only
        // the order id is sent.
        if (null != orderInfoBean && null != orderInfoBean.getLawyer()) {
            tvLawyerName.setText(orderInfoBean.getLawyer().getNickname());
            GlideUtils.loadImage(this, orderInfoBean.getLawyer().getAvatar(), ivAvatar);
        }
        // Registered after the views are bound, so every later rating change reaches
        // onRatingChanged.
        mRatingBar.setOnRatingBarChangeListener(this);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked() {
        String content = etContent.getText().toString();
        // Empty text is rejected before any request; whitespace only still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入评价内容");
            return;
        }
        // With no order the tap does nothing, with no message to the user.
        if (orderInfoBean != null) {
            // The current value of star is sent: 4 if untouched, otherwise the last whole-number
            // rating.
            submitEvaluate(orderInfoBean.getId(), star, content);
        }
    }

    /**
     * 提交评价；成功后通知订单列表（事件 6，携带订单id）并关闭
     */
    private void submitEvaluate(int orderId, int star, String comment) {
        showLoading("");
        OrderModel.orderCommon(orderId, star, comment, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String str) {
                hideLoading();
                EventBus.getDefault().post(new AnyEvent(6, orderId));
                // Closes only on success; on failure the form stays with the text typed, so the
                // user can retry.
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    /**
     * fromUser is not checked, so a rating set from code would update star as well.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Casting truncates, so a half star rating such as 3.5 is sent as 3.
        star = (int) rating;
    }
}
