package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.ui.activity.BuyServiceActivity;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.PayGiftActivity;
import com.telvefen.user.ui.activity.PlaceOrderSuccessActivity;
import com.telvefen.user.ui.activity.PreviewDocumentOrderActivity;
import com.telvefen.user.ui.activity.ReportActivity;
import com.telvefen.user.ui.fragment.SessionFragment;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.TXUtils;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** G1–G7, P3 and the end of E6: conversations and the chat with a lawyer. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestBase {

    private JsonObject lawyer;
    /**
     * The lawyer's IM user id: its txuserid, or "lawyer_" plus its id when that field is absent,
     * so id 3 gives "lawyer_3".
     */
    private String lawyerIm;
    /**
     * The order row this test added; it stays null in tests that add none.
     */
    private JsonObject order;

    /** User 1 is logged in to the app and, as after a login, to IM. */
    @Before
    public void loggedInToIm() {
        loggedIn();
        // IM sign-in completes off the main thread, so the test waits until the app reports it
        // logged in.
        TXUtils.getSignLoginIm();
        waitFor(AppUtils::isTxLogin);
        lawyer = server.store().table("lawyers").get(0);
        lawyerIm = lawyer.has("txuserid") ? lawyer.get("txuserid").getAsString() : "lawyer_" + lawyer.get("id").getAsInt();
    }

    @After
    public void cleanUp() {
        // Removing the row keeps a later test from finding a running service with this lawyer.
        server.store().table("orders").remove(order);
    }

    @Test
    public void sessionTabListsTheLawyersMessageAndOpensTheChat() {
        // The main screen exists before the message arrives, so its unread marker can react.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A lawyer no open chat of the other tests talks with, so the message stays unread.
        IMStandIn.receiveText("lawyer_g1", "李律师", "您好，请问有什么可以帮您？");
        // Running the looper delivers the received message to the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.viewRemind).isShown());

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // Only one tab is visible after the tap, so the fragments are searched by type and the
        // last SessionFragment found is kept.
        SessionFragment session = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            session = tab instanceof SessionFragment ? (SessionFragment) tab : session;
        }
        RecyclerView list = find(session.getView(), RecyclerView.class);
        // The list fills asynchronously, so the test waits for its first row.
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The row's first line is the sender's name, followed by the message text.
        assertTrue(visibleText(row).startsWith("李律师\n"));
        assertTrue(visibleText(row).contains("您好，请问有什么可以帮您？"));
        assertTrue(row.findViewById(R.id.viewRemind).isShown());

        click(row);
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(visibleText(chat.getWindow().getDecorView()).contains("您好，请问有什么可以帮您？"));
    }

    @Test
    public void chatWithinTheServicePeriodCountsDownAndSends() {
        // An order of service type 1 that expires an hour from now, so the chat shows a countdown.
        order = inServiceOrder(1);
        ChatActivity chat = openChat();
        assertTrue(notice(chat).startsWith("服务到期时间："));
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_layout).getVisibility());

        find(chat.findViewById(R.id.mChatLayout), EditText.class).setText("合同纠纷怎么处理？");
        click(withText(chat, "发送"));

        assertTrue(visibleText(chat.findViewById(R.id.mChatLayout)).contains("合同纠纷怎么处理？"));
        // The last message stored for the lawyer's IM id must be the one this user just sent.
        List<V2TIMMessage> messages = IMStandIn.getMessages(lawyerIm);
        V2TIMMessage sent = messages.get(messages.size() - 1);
        assertTrue(sent.isSelf());
        assertEquals("合同纠纷怎么处理？", sent.getTextElem().getText());
    }

    @Test
    public void expiredChatHidesTheInputAndOpensTheLawyersHomepage() {
        // No order is added, so the chat finds the service expired.
        ChatActivity chat = openChat();

        assertEquals("服务已到期", notice(chat));
        assertFalse(withText(chat, "发送").isShown());
        click(chat.findViewById(R.id.tv_right));

        Intent homepage = started(LawyerHomepageActivity.class);
        // The homepage is opened for the chat's lawyer, passed as the "id" extra.
        assertEquals(lawyer.get("id").getAsInt(), homepage.getIntExtra("id", 0));
    }

    @Test
    public void refreshedServiceStateShowsTheInputAddsItsActionsOnceAndStopsAnExpiredCountdown() {
        ChatActivity chat = openChat();
        assertFalse(withText(chat, "发送").isShown());

        // Bought elsewhere: event 5 fetches the chat's functions again, twice here.
        order = inServiceOrder(1);
        // The first refresh must turn the notice into a countdown.
        EventBus.getDefault().post(new AnyEvent(5, null));
        waitFor(() -> notice(chat).startsWith("服务到期时间："));
        EventBus.getDefault().post(new AnyEvent(5, null));
        // After the second refresh, finishRequests lets its answer arrive, so both answers have
        // been applied.
        finishRequests();
        assertTrue(withText(chat, "发送").isShown());
        click(withText(chat, "+"));
        String panel = visibleText(chat.findViewById(R.id.mChatLayout));
        // "评价" must appear exactly once in the panel, even though the actions were fetched twice.
        assertEquals(1, Collections.frequency(Arrays.asList(panel.split("\n")), "评价"));

        // With the order gone, the next refresh reports the service as expired.
        server.store().table("orders").remove(order);
        EventBus.getDefault().post(new AnyEvent(5, null));
        waitFor(() -> "服务已到期".equals(notice(chat)));
        // Three seconds of fake time pass; a countdown still ticking would overwrite the expired
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("服务已到期", notice(chat));
    }

    @Test
    public void boughtPhoneServiceEnablesAudioCallsOnlyAndOffersTheVideoService() {
        order = inServiceOrder(2);
        ChatActivity chat = openChat();
        click(withText(chat, "+"));

        click(withText(chat, "语音通话"));
        // An audio call raises no dialog offering to buy a service.
        assertNull(ShadowDialog.getLatestDialog());
        click(withText(chat, "视频通话"));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleText(offer.getWindow().getDecorView()).contains("您暂未购买视频服务，是否去开通？"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent buy = started(BuyServiceActivity.class);
        assertEquals(lawyer.get("id").getAsInt(), buy.getIntExtra("lawyerId", 0));
        // The test expects the buy screen to be opened with type 4.
        assertEquals(4, buy.getIntExtra("type", 0));
    }

    @Test
    public void paidGiftIsSentAsAGiftCard() {
        ChatActivity chat = openChat();
        click(chat.findViewById(R.id.tv_left));
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView grid = find(gifts.findViewById(R.id.mBanner), RecyclerView.class);
        waitFor(() -> grid.getChildCount() > 0);
        assertTrue(visibleText(grid).contains("鲜花\n¥1.00"));
        click(grid.getChildAt(0));
        PayGiftActivity pay = next(PayGiftActivity.class);
        View payScreen = pay.getWindow().getDecorView();
        // The pay screen has loaded once it shows the lawyer's nickname.
        waitFor(() -> visibleText(payScreen).contains(nickname()));
        // The gift_orders count before paying locates the rows this test adds.
        int before = server.store().table("gift_orders").size();

        click(pay.findViewById(R.id.btnPay));
        settle();
        // The default gateway does not report success, so the pay screen stays open.
        assertFalse("unpaid: the screen stays", pay.isFinishing());

        WeiXinPay.Gateway unpaid = WeiXinPay.gateway;
        // This gateway reports success at once; the finally block restores the default for later
        // tests.
        WeiXinPay.gateway = (context, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener) -> listener.onPaySuccess();
        try {
            click(pay.findViewById(R.id.btnPay));
            waitFor(pay::isFinishing);
        } finally {
            WeiXinPay.gateway = unpaid;
        }
        assertFalse(visibleText(chat.findViewById(R.id.mChatLayout)).contains("1.00元"));
        // The gift card appears only when a result is delivered to the chat, here RESULT_CANCELED.
        shadowOf(chat).receiveResult(new Intent(chat, PayGiftActivity.class), Activity.RESULT_CANCELED, null);

        assertTrue(visibleText(chat.findViewById(R.id.mChatLayout)).contains("1.00元"));
        // Both taps on btnPay added a row, so the paid one is the second; with 5 rows before, rows
        // 5 and 6 are added and row 6 is read.
        JsonObject giftOrder = server.store().table("gift_orders").get(before + 1);
        assertEquals(1, giftOrder.get("uid").getAsInt());
        assertEquals("1.00", giftOrder.get("pay_price").getAsString());
    }

    @Test
    public void reportRefusesAnEmptyTextThenReports() {
        ChatActivity chat = openChat();
        click(withText(chat, "举报"));
        ReportActivity report = next(ReportActivity.class);

        // An empty report is refused with a toast and the screen stays.
        click(report.findViewById(R.id.btReport));
        assertEquals("举报内容不能为空", toast());
        ((EditText) report.findViewById(R.id.etContent)).setText("律师态度恶劣");
        click(report.findViewById(R.id.btReport));
        // Two seconds of fake time let the delayed close after success run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("举报成功", toast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void documentQuoteCardOpensThePreview() {
        ChatActivity chat = openChat();
        // A custom message whose text field carries the paper id and whose link field is the shown
        // label.
        IMStandIn.receiveCustom(lawyerIm, nickname(), "{\"businessID\":\"text_link\",\"text\":\"12\",\"link\":\"劳动合同 ¥300\"}");
        shadowOf(Looper.getMainLooper()).idle();

        View card = withText(chat, "劳动合同 ¥300");
        // The label itself is not clickable, so the loop climbs to the enclosing card.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        click(card);

        assertEquals("12", started(PreviewDocumentOrderActivity.class).getStringExtra(PreviewDocumentOrderActivity.PAPER_ID));
    }

    @Test
    public void orderTakenMessageOpensTheChatFromTheWaitingScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderSuccessActivity.class);
        // This message arrives before the waiting screen exists; the screen must still show it.
        IMStandIn.receiveCustom(lawyerIm, nickname(), "{\"businessID\":\"lawyer_msg\",\"msg\":\"已为您通知3位律师\"}");
        shadowOf(Looper.getMainLooper()).idle();
        PlaceOrderSuccessActivity waiting = Robolectric.buildActivity(PlaceOrderSuccessActivity.class, intent).setup().get();
        assertEquals("已为您通知3位律师", ((TextView) waiting.findViewById(R.id.tvNoticeNumber)).getText().toString());
        // An order-taken message naming the lawyer must close the waiting screen and open the chat
        // with that lawyer.
        IMStandIn.receiveCustom(lawyerIm, nickname(), "{\"businessID\":\"lawyer_order\",\"data\":{\"lawyer_txuserid\":\""
                + lawyerIm + "\",\"lawyer_id\":" + lawyer.get("id").getAsInt() + "}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(waiting.isFinishing());
        ChatActivity chat = next(ChatActivity.class);
        assertEquals(lawyerIm, chat.getIntent().getStringExtra("id"));
        waitFor(() -> visibleText(chat.getWindow().getDecorView()).contains(nickname()));

        // The next order's waiting screen waits for its own lawyer.
        PlaceOrderSuccessActivity next = Robolectric.buildActivity(PlaceOrderSuccessActivity.class, intent).setup().get();
        // The earlier order-taken message must not be replayed to a new waiting screen.
        assertFalse(next.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private String nickname() {
        return lawyer.get("nickname").getAsString();
    }

    /** The user's order of serviceType with the lawyer, taken and running for another hour. */
    private JsonObject inServiceOrder(int serviceType) {
        JsonObject row = new JsonObject();
        // The id and order_no come from the service type, so type 1 gives id 9001 and "T1".
        row.addProperty("id", 9000 + serviceType);
        row.addProperty("order_no", "T" + serviceType);
        row.addProperty("uid", 1);
        row.add("lid", lawyer.get("id"));
        row.addProperty("service_type", serviceType);
        row.addProperty("order_status", "20");
        row.addProperty("comment_status", "10");
        // Expiry in epoch seconds, one hour from now.
        row.addProperty("chat_expire", System.currentTimeMillis() / 1000 + 3600);
        server.store().table("orders").add(row);
        return row;
    }

    /** The chat with the lawyer as the conversation list opens it, once its service state is in. */
    private ChatActivity openChat() {
        ChatActivity.start(RuntimeEnvironment.getApplication(), lawyerIm, nickname());
        ChatActivity chat = next(ChatActivity.class);
        // The notice stays empty until the service state is in; settle then lets the chat's other
        // loads arrive.
        waitFor(() -> !notice(chat).isEmpty());
        settle();
        return chat;
    }

    private static String notice(ChatActivity chat) {
        return ((ChatLayout) chat.findViewById(R.id.mChatLayout)).getNoticeLayout().getContent().getText().toString();
    }

    /**
     * Unlike next(), this only reads the started intent and creates no activity.
     */
    private static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View withText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // A missing view fails with the text it looked for, rather than a NullPointerException at
        // the caller.
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

}
