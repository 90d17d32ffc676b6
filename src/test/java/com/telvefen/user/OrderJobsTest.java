/*
 * Walks a signed-in user from the home shortcuts through consultation, lawyer choice, the order
 * screen and payment, checking each screen's text and the orders the test server stores.
 * openFromHome builds the main screen and taps a shortcut, askQuestion fills the question and
 * lands on the lawyer choice, and submitOrder goes on to the order screen with the system match.
 * Payment gateways are static fields that tests replace with instant-success stubs and restore in
 * finally blocks; without a stub, WeChat payment fails with a toast. newestOrder reads the last
 * row of the store's orders table to check what a tap placed.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jpay.alipay.Alipay;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.model.LaywterMsgBean;
import com.telvefen.user.ui.activity.BuyServiceActivity;
import com.telvefen.user.ui.activity.ChooseLawyerActivity;
import com.telvefen.user.ui.activity.FastConsultActivity;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.PhoneConsultActivity;
import com.telvefen.user.ui.activity.PlaceOrderSuccessActivity;
import com.telvefen.user.ui.activity.SubmitOrderActivity;
import com.telvefen.user.ui.utils.RxTimerUtil;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** E1–E6, E11, D6, P1 and L3: consulting, choosing a lawyer, the order screen and payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTestBase {

    /**
     * At 19 characters this question lies inside the 10 to 100 character range the consult screens
     * accept.
     */
    private static final String QUESTION = "公司拖欠三个月工资，怎样申请劳动仲裁？";

    @Test
    public void fastConsultationTakesTenToHundredCharacters() {
        loggedIn();
        Activity consult = openFromHome(R.id.ivFastConsult, FastConsultActivity.class);
        // Fast consultation starts at 19.90 before the phone option is ticked.
        waitFor(() -> "¥19.90".equals(text(consult, R.id.tvConsultPrice)));
        assertEquals("律师将在15分钟内回电", text(consult, R.id.tv_tip));
        RecyclerView questions = consult.findViewById(R.id.mRecyclerView);
        waitFor(() -> questions.getAdapter().getItemCount() > 0);

        ((EditText) consult.findViewById(R.id.etContent)).setText("工资被拖欠怎么办");
        click(consult.findViewById(R.id.btNextStep));
        assertEquals("请输入10到100字之间的问题描述", toast());
        // The too-short text opens no screen, so nothing is queued to start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(consult.findViewById(R.id.cbPhoneConsult));
        // Ticking phone consultation raises the price to 49.00 and changes the service type sent
        // on.
        assertEquals("¥49.00", text(consult, R.id.tvConsultPrice));
        ((EditText) consult.findViewById(R.id.etContent)).setText(QUESTION);
        click(consult.findViewById(R.id.btNextStep));
        Intent choose = next(ChooseLawyerActivity.class).getIntent();
        assertEquals(2, choose.getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0));
        // The fast route is marked by SPEED, with service type 2 from the phone option.
        assertTrue(choose.getBooleanExtra(ChooseLawyerActivity.SPEED, false));
        assertEquals(QUESTION, choose.getStringExtra(ChooseLawyerActivity.CONTENT));
    }

    @Test
    public void phoneConsultationShowsItsPriceAndGoesOnToChooseALawyer() {
        loggedIn();
        Activity consult = openFromHome(R.id.tvPhoneConsult, PhoneConsultActivity.class);
        assertTrue(visibleText(consult.getWindow().getDecorView()).contains("电话咨询"));
        waitFor(() -> "¥49.00".equals(text(consult, R.id.tvConsultPrice)));
        // The phone screen states a 30-minute call length.
        assertEquals("通话时长30分钟", text(consult, R.id.tvTimeLength));

        ChooseLawyerActivity choose = askQuestion(consult);
        assertEquals(2, choose.getIntent().getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0));
        // The price on the consult screen is carried on to the lawyer choice as a per-call price.
        assertEquals("¥49.00/次", text(choose, R.id.tvMatchPrice));
    }

    @Test
    public void videoConsultationIsTheSameFlowAtTheVideoPrice() {
        loggedIn();
        Activity consult = openFromHome(R.id.tvVideoConsult, PhoneConsultActivity.class);
        assertTrue(visibleText(consult.getWindow().getDecorView()).contains("视频咨询"));
        waitFor(() -> "¥99.00".equals(text(consult, R.id.tvConsultPrice)));

        ChooseLawyerActivity choose = askQuestion(consult);
        // Video uses the same screen class as phone but sends service type 4 at 99.00.
        assertEquals(4, choose.getIntent().getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0));
        assertEquals("¥99.00/次", text(choose, R.id.tvMatchPrice));
    }

    @Test
    public void choosingARecommendedLawyerOrdersAtHisPrice() {
        loggedIn();
        ChooseLawyerActivity choose = askQuestion(openFromHome(R.id.tvPhoneConsult, PhoneConsultActivity.class));
        assertEquals("案件类型《劳动纠纷》", text(choose, R.id.tv_type));
        RecyclerView lawyers = choose.findViewById(R.id.mRecyclerView);
        // The first row joins the recommended lawyer's name, price, monthly stats, rating and
        // solved cases.
        assertEquals("张律师\n¥59.00\n近30天: 接单42人 | 赞35人\n好评率98%\n累计解决1劳动纠纷类案件",
                visibleText(lawyers.getChildAt(0)));

        click(lawyers.getChildAt(0));
        // Picking a lawyer replaces the matched price with that lawyer's own 59.00.
        assertEquals("¥59.00", text(choose, R.id.tvConsultPrice));
        click(choose.findViewById(R.id.btnSubmit));
        SubmitOrderActivity submit = next(SubmitOrderActivity.class);
        // The chosen lawyer's id, 1, travels to the order screen.
        assertEquals(1, submit.getIntent().getIntExtra(ChooseLawyerActivity.LID, 0));
        waitFor(() -> "张律师".equals(text(submit, R.id.tvLawyerName)));
        assertEquals("¥59.00/次", text(submit, R.id.tvUnitPrice));
    }

    @Test
    public void submittingPlacesAWaitingOrderThatStaysUnpaid() {
        loggedIn();
        SubmitOrderActivity submit = submitOrder();
        assertEquals("电话咨询", text(submit, R.id.tvGiftName));
        // No lawyer was picked, so the order goes to the system match at the category price.
        assertEquals("系统匹配", text(submit, R.id.tvLawyerName));
        assertEquals("¥49.00", text(submit, R.id.tvConsultPrice));

        click(submit.findViewById(R.id.btnPay));
        waitFor(() -> "WeChat Pay is unavailable".equals(toast()));

        // A failed payment leaves the order screen open for a retry.
        assertFalse(submit.isFinishing());
        JsonObject order = newestOrder();
        // The order is stored before payment, as a waiting order with status 10 and the phone
        // service type.
        assertEquals("10", order.get("order_status").getAsString());
        assertEquals(2, order.get("service_type").getAsInt());
        assertEquals(1, order.get("question_type").getAsInt());
        assertEquals(QUESTION, order.get("question_content").getAsString());
        assertEquals("49.00", order.get("pay_price").getAsString());
    }

    @Test
    public void paidOrderOpensTheWaitForALawyer() {
        loggedIn();
        SubmitOrderActivity submit = submitOrder();
        // Choosing Alipay routes the payment through Alipay.gateway instead of WeChat.
        click(submit.findViewById(R.id.rbAlipay));
        String[] paid = new String[1];
        Alipay.Gateway unpaid = Alipay.gateway;
        // The stub records the order string it was given and reports success at once.
        Alipay.gateway = (context, payInfo, listener) -> {
            paid[0] = payInfo;
            listener.onPaySuccess();
        };
        try {
            click(submit.findViewById(R.id.btnPay));
            waitFor(() -> paid[0] != null);
        } finally {
            Alipay.gateway = unpaid;
        }
        // The Alipay order string begins with the stored order number, showing the payment belongs
        // to that order.
        assertTrue(paid[0].startsWith("out_trade_no=" + newestOrder().get("order_no").getAsString()));
        // The paid order records Alipay as pay type 20.
        assertEquals("20", newestOrder().get("pay_type").getAsString());
        assertTrue(submit.isFinishing());

        PlaceOrderSuccessActivity wait = next(PlaceOrderSuccessActivity.class);
        TextView seconds = wait.findViewById(R.id.tvCountdown);
        // The countdown showing a positive number shows the wait screen's timer has started.
        waitFor(() -> Double.parseDouble(seconds.getText().toString()) > 0);
        LaywterMsgBean notice = new Gson().fromJson("{\"msg\":\"已通知3位律师\"}", LaywterMsgBean.class);
        // A sticky event of type 8 stands for the server telling the user how many lawyers were
        // notified; posting it sticky lets the open screen receive it.
        EventBus.getDefault().postSticky(new AnyEvent(8, notice));
        assertEquals("已通知3位律师", text(wait, R.id.tvNoticeNumber));
        // The countdown timer is stopped so it does not keep running after the test.
        RxTimerUtil.cancel();
    }

    @Test
    public void couponLowersThePriceAndStaysForAPaymentRetry() {
        loggedIn();
        SubmitOrderActivity submit = submitOrder();
        assertEquals("1张优惠券可用", text(submit, R.id.tvCoupon));

        click(submit.findViewById(R.id.tvCoupon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.rvCouponList);
        assertTrue(visibleText(coupons.getChildAt(0)).contains("¥20.00"));
        click(coupons.getChildAt(0).findViewById(R.id.tvUse));
        assertEquals("¥20.00", text(submit, R.id.tvCoupon));
        // The 20.00 coupon takes the 49.00 price down to 29.00.
        assertEquals("¥29.00", text(submit, R.id.tvConsultPrice));

        // Unpaid, 立即支付 again places another order with the same coupon.
        int placed = server.store().table("orders").size();
        click(submit.findViewById(R.id.btnPay));
        waitFor(() -> "WeChat Pay is unavailable".equals(toast()));
        click(submit.findViewById(R.id.btnPay));
        waitFor(() -> server.store().table("orders").size() == placed + 2);
        assertEquals("29.00", newestOrder().get("pay_price").getAsString());
    }

    @Test
    public void lawyerHomepageOrdersTheSelectedService() {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyerHomepageActivity.class);
        intent.putExtra("id", 1);
        // The homepage is built directly with lawyer id 1 rather than reached through a list.
        LawyerHomepageActivity homepage = Robolectric.buildActivity(LawyerHomepageActivity.class, intent).setup().get();
        waitFor(() -> "张律师".equals(text(homepage, R.id.tvLawyerUserName)));

        click(homepage.findViewById(R.id.rbPrivacyLawyerConsult));
        click(homepage.findViewById(R.id.btConsult));
        // The order screen opens only after the server answers, so the helper waits for the start.
        SubmitOrderActivity submit = nextAfterAnswer(SubmitOrderActivity.class);
        // The privacy lawyer option is service type 3, priced at 999.00 for this lawyer.
        assertEquals(3, submit.getIntent().getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0));
        assertEquals("张律师", text(submit, R.id.tvLawyerName));
        assertEquals("¥999.00/次", text(submit, R.id.tvUnitPrice));
    }

    @Test
    public void buyingAServiceFromChatClosesOnceItIsPaid() {
        loggedIn();
        // The chat entry point passes lawyer 1 and service type 4 into the buying screen.
        BuyServiceActivity.start(RuntimeEnvironment.getApplication(), 1, 4);
        BuyServiceActivity buy = next(BuyServiceActivity.class);
        waitFor(() -> "张律师".equals(text(buy, R.id.tvLawyerName)));

        click(buy.findViewById(R.id.btnPay));
        SubmitOrderActivity submit = nextAfterAnswer(SubmitOrderActivity.class);
        assertEquals("¥99.00/次", text(submit, R.id.tvUnitPrice));
        WeiXinPay.Gateway unpaid = WeiXinPay.gateway;
        WeiXinPay.gateway = (context, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener) ->
                listener.onPaySuccess();
        try {
            click(submit.findViewById(R.id.btnPay));
            // Paying on the order screen closes the buying screen behind it.
            waitFor(buy::isFinishing);
        } finally {
            WeiXinPay.gateway = unpaid;
        }
        assertEquals(4, newestOrder().get("service_type").getAsInt());
        assertEquals(1, newestOrder().get("lid").getAsInt());
        next(PlaceOrderSuccessActivity.class);
        RxTimerUtil.cancel();
    }

    /** Taps a Home shortcut of the tab shell and returns the screen it opens. */
    private static <T extends Activity> T openFromHome(int shortcut, Class<T> screen) {
        // A fresh main screen is built for each call, so earlier shells do not interfere.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(shortcut));
        return next(screen);
    }

    /** Asks QUESTION in the first category and returns the lawyer choice, loaded. */
    private static ChooseLawyerActivity askQuestion(Activity consult) {
        RecyclerView categories = consult.findViewById(R.id.mRecyclerView);
        waitFor(() -> categories.getAdapter().getItemCount() > 0);
        // An empty question is refused first, and nothing opens until QUESTION is entered.
        click(consult.findViewById(R.id.btNextStep));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) consult.findViewById(R.id.etContent)).setText(QUESTION);
        click(consult.findViewById(R.id.btNextStep));
        ChooseLawyerActivity choose = next(ChooseLawyerActivity.class);
        RecyclerView lawyers = choose.findViewById(R.id.mRecyclerView);
        // The helper returns only once at least one lawyer row has been laid out.
        waitFor(() -> lawyers.getChildCount() > 0);
        return choose;
    }

    /** A phone consultation with the system match, on the order screen. */
    private static SubmitOrderActivity submitOrder() {
        ChooseLawyerActivity choose = askQuestion(openFromHome(R.id.tvPhoneConsult, PhoneConsultActivity.class));
        click(choose.findViewById(R.id.btnSubmit));
        return next(SubmitOrderActivity.class);
    }

    /** The screen the app opens once the server has answered. */
    private static <T extends Activity> T nextAfterAnswer(Class<T> screen) {
        // peekNextStartedActivity leaves the intent queued for next to consume.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    private static JsonObject newestOrder() {
        List<JsonObject> orders = server.store().table("orders");
        // Rows are appended as orders are placed, so the last one is the newest; an empty table
        // makes get(-1) throw.
        return orders.get(orders.size() - 1);
    }

}
