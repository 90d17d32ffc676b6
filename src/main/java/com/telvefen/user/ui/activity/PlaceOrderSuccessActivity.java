/*
 * Shows a waiting screen after an order is placed, with a spinning image and a running time
 * counter, until an event arrives. The static start method passes whether a lawyer is already
 * assigned, which hides or shows the notice text. A sticky, main-thread EventBus subscriber reacts
 * to two event ids: one puts a message into the notice text, the other closes this screen and
 * opens a chat with the lawyer from the event's order data. onDestroy stops the animation and the
 * timer that onCreate started.
 */
package com.telvefen.user.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.model.LaywterMsgBean;
import com.telvefen.user.model.LaywterOrderBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.ArithUtil;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.RxTimerUtil;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单成功
 */

@BindEvenBus
public class PlaceOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.tvNoticeNumber)
    TextView tvNoticeNumber;

    @BindView(R.id.tvCountdown)
    TextView tvCountdown;

    private ObjectAnimator mAnimator;
    private LaywterMsgBean laywterMsgBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_place_order_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // The key must match the one put by start; a missing extra counts as false, so the notice
        // text is shown.
        boolean hasAssignedLawyer = getIntent().getBooleanExtra("hasAssignedLawyer", false);
        tvNoticeNumber.setVisibility(hasAssignedLawyer ? View.GONE : View.VISIBLE);

        // One full turn every 5000 ms, repeated without end; the linear interpolator keeps the
        // speed constant.
        mAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0, 360);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();

        Typeface typeface = AppUtils.getImpactFonts(this);
        tvCountdown.setTypeface(typeface);

        // Each tick sets n*100 divided by 1000.0 with the one-decimal format, so the shown value
        // grows with n; for n = 25 it is 2500 / 1000.0 = 2.5, shown as "2.5".
        RxTimerUtil.interval(0, 100, n -> {
            double time = ArithUtil.div(n * 100, 1000.0, 2);
            tvCountdown.setText(new DecimalFormat("0.0").format(time));
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the infinite animation and calls RxTimerUtil.cancel so the interval stops updating
        // the view after the screen is gone.
        mAnimator.cancel();
        RxTimerUtil.cancel();
    }

    /**
     * As a sticky subscriber it also receives the latest AnyEvent posted before it was registered,
     * on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent event) {
        int fromID = event.getFromID();
        if (fromID == 8) {
            laywterMsgBean = (LaywterMsgBean) event.getDiscribe();
            // Removing the sticky event stops it from being delivered again to a later subscriber.
            EventBus.getDefault().removeStickyEvent(event);
            // The view is null once the binding's unbind has cleared the fields.
            if (tvNoticeNumber != null) {
                tvNoticeNumber.setText(laywterMsgBean.getMsg());
            }
        } else if (fromID == 7) {
            LaywterOrderBean orderBean = (LaywterOrderBean) event.getDiscribe();
            EventBus.getDefault().removeStickyEvent(event);
            // Finishes this screen before opening the chat; both ids are turned into strings by
            // concatenating them with an empty string.
            ActivityUtils.finishActivity(PlaceOrderSuccessActivity.class);
            ChatActivity.start(this, "" + orderBean.getData().getLawyer_txuserid(), "" + orderBean.getData().getLawyer_id());
        }
    }

    /**
     * Builds the intent with the flag onCreate reads and starts it through ActivityUtils, which
     * does not need the given context.
     */
    public static void start(Context context, boolean hasAssignedLawyer) {
        Intent intent = new Intent(context, PlaceOrderSuccessActivity.class);
        intent.putExtra("hasAssignedLawyer", hasAssignedLawyer);
        ActivityUtils.startActivity(intent);
    }
}
