/*
 * Drives the order screens reached from the Mine tab through their user flows against the server's
 * stored rows. It checks what each status tab lists, what the details screens show, and how
 * cancelling and evaluating change both the stored rows and the lists. Each test calls loggedIn()
 * first. Then fromMine opens the main shell, switches to Mine and taps an entry, and tab picks a
 * ViewPager page and waits for its RecyclerView to fill. Store changes are polled with waitFor,
 * and settle() runs before list rows are read again, so the refreshed adapters have been drawn.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.activity.CaseEvaluateActivity;
import com.telvefen.user.ui.activity.CaseOrderActivity;
import com.telvefen.user.ui.activity.CaseOrderDetailsActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.MeetingRecordActivity;
import com.telvefen.user.ui.activity.ServiceOrderActivity;
import com.telvefen.user.ui.activity.ServiceOrderDetailsActivity;
import com.telvefen.user.ui.activity.SubmitEvaluateActivity;
import com.telvefen.user.ui.adapter.ViewPagerAdapter;
import com.telvefen.user.ui.fragment.ServiceOrderDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** F1–F10: service orders, case orders, evaluations and meeting records, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest extends AppTestBase {

    @Test
    public void serviceOrdersAreListedByStatusTab() {
        loggedIn();
        Activity orders = fromMine(R.id.tvServiceOrder, ServiceOrderActivity.class);
        RecyclerView all = tab(orders, 0);
        // Position 0 is the All tab, which lists five service orders here. Its first row is the
        // order still waiting for a lawyer.
        assertEquals(5, all.getAdapter().getItemCount());
        String first = visibleText(all.getChildAt(0));
        // Each part is asserted separately with the whole row text as the failure message, so a
        // failure shows what the row did contain: type, status, order number and price.
        for (String part : new String[]{"文字咨询", "等待律师接单", "202405021000000004", "¥19.90"}) {
            assertTrue(first, first.contains(part));
        }

        // Position 2 is the in-service tab, and exactly one order is in service. The details and
        // consult tests open that same order.
        RecyclerView inService = tab(orders, 2);
        assertEquals(1, inService.getAdapter().getItemCount());
        assertTrue(visibleText(inService.getChildAt(0)).contains("202405010930000001"));
    }

    @Test
    public void inServiceOrdersAndCasesConsultTheirLawyerInChat() {
        loggedIn();
        // The chat screen is expected to receive the lawyer's txuserid rather than the lawyer row
        // id, so the expected value is read from the store's lawyers table.
        String lawyer = server.store().findBy("lawyers", "id", "1").get("txuserid").getAsString();
        // One helper covers both service and case orders, because both list screens and both
        // details screens expose btnToConsult and lead to the same chat.
        consultInService(lawyer, R.id.tvServiceOrder, ServiceOrderActivity.class,
                ServiceOrderDetailsActivity.class, "202405010930000001");
        consultInService(lawyer, R.id.tvCaseOrder, CaseOrderActivity.class,
                CaseOrderDetailsActivity.class, "202404101400000002");
    }

    @Test
    public void orderDetailsShowTheOrderOfItsStatus() {
        loggedIn();
        RecyclerView inService = tab(fromMine(R.id.tvServiceOrder, ServiceOrderActivity.class), 2);
        click(inService.getChildAt(0));
        ServiceOrderDetailsActivity details = next(ServiceOrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();

        // The order number appears only once the details have loaded, so the text is read after it
        // shows up.
        waitFor(() -> visibleText(root).contains("202405010930000001"));
        String shown = visibleText(root);
        // Besides status, type, description, category and question, the last two parts are the
        // price and a zero amount shown with a minus sign.
        for (String part : new String[]{"服务中", "张律师", "文字咨询", "图文咨询，24小时内不限次追问", "劳动纠纷",
                "公司拖欠工资三个月，如何申请劳动仲裁？", "¥19.90", "-¥0.00"}) {
            assertTrue(part, shown.contains(part));
        }

        // Back, as the fragment handles it, only closes the details.
        ((ServiceOrderDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.flContainer))
                .onViewClicked(details.findViewById(R.id.flContainer).findViewById(R.id.ivBack));
        assertTrue(details.isFinishing());
        // A null next started activity confirms the back tap launched nothing and only finished
        // the details screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancellingAWaitingOrderMarksItCancelledInEveryTab() {
        loggedIn();
        Activity orders = fromMine(R.id.tvServiceOrder, ServiceOrderActivity.class);
        // Both tabs are fetched before the cancel so their lists exist; afterwards each is checked
        // for the changed row.
        RecyclerView all = tab(orders, 0);
        RecyclerView waiting = tab(orders, 1);
        click(waiting.getChildAt(0));
        ServiceOrderDetailsActivity details = next(ServiceOrderDetailsActivity.class);
        // Back as bound before the details load (loaded, ivBack gets its own listener).
        ((ServiceOrderDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.flContainer))
                .onViewClicked(details.findViewById(R.id.flContainer).findViewById(R.id.ivBack));
        assertTrue(details.isFinishing());
        // No dialog may be showing here, because the cancel confirmation below is found simply as
        // the latest dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The cancel button sits on the waiting tab's first row, which is the stored order with id
        // 4.
        click(waiting.getChildAt(0).findViewById(R.id.btnCancelOrder));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleText(confirm.getWindow().getDecorView()).contains("确认取消订单吗？"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject order = server.store().findBy("orders", "id", "4");
        // Here order_status 40 is the stored value for a cancelled order. The row is polled
        // because the update arrives after the click returns.
        waitFor(() -> "40".equals(order.get("order_status").getAsString()));
        settle();
        // Both tabs show view type 4 at position 0, the cancelled layout. The cancelled order
        // stays in the waiting tab's data and is redrawn in place rather than removed.
        assertEquals(4, waiting.getAdapter().getItemViewType(0));
        assertEquals(4, all.getAdapter().getItemViewType(0));
    }

    @Test
    public void evaluatingAFinishedOrderHidesItsEvaluateButton() {
        loggedIn();
        // Position 3 is the completed tab; its first row is the stored order with id 2.
        RecyclerView complete = tab(fromMine(R.id.tvServiceOrder, ServiceOrderActivity.class), 3);
        View evaluate = complete.getChildAt(0).findViewById(R.id.btnToEvaluate);
        assertTrue(evaluate.isShown());
        click(evaluate);
        SubmitEvaluateActivity submit = next(SubmitEvaluateActivity.class);
        assertTrue(visibleText(submit.getWindow().getDecorView()).contains("张律师"));
        // The rating bar starts at four stars. The test never changes it, so four is what gets
        // stored.
        assertEquals(4f, ((RatingBar) submit.findViewById(R.id.mRatingBar)).getRating(), 0f);

        click(submit.findViewById(R.id.btnSubmit));
        // Submitting with empty content is refused with a toast, and the screen stays open for the
        // text.
        assertEquals("请输入评价内容", toast());
        ((EditText) submit.findViewById(R.id.etContent)).setText("回复及时，建议很实用。");
        click(submit.findViewById(R.id.btnSubmit));
        waitFor(submit::isFinishing);

        JsonObject order = server.store().findBy("orders", "id", "2");
        // comment_status 20 marks the order as evaluated, and star 4 is the rating bar's untouched
        // default.
        assertEquals("20", order.get("comment_status").getAsString());
        assertEquals(4, order.get("star").getAsInt());
        // The success dialog remains on screen after the submit screen has finished.
        assertTrue(visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单评价成功"));
        settle();
        // After settle the refreshed first row no longer shows the evaluate button.
        assertFalse(complete.getChildAt(0).findViewById(R.id.btnToEvaluate).isShown());
    }

    @Test
    public void caseOrdersAreListedAndOpenTheirDetails() {
        loggedIn();
        RecyclerView all = tab(fromMine(R.id.tvCaseOrder, CaseOrderActivity.class), 0);
        // The case All tab lists three cases. Its first row shows the private-lawyer service type,
        // its number and its price.
        assertEquals(3, all.getAdapter().getItemCount());
        String first = visibleText(all.getChildAt(0));
        assertTrue(first, first.contains("私人律师") && first.contains("202405031400000001") && first.contains("¥3000.00"));

        click(all.getChildAt(0));
        View root = next(CaseOrderDetailsActivity.class).getWindow().getDecorView();
        // The details text is read only after the case number appears, that is, after loading.
        waitFor(() -> visibleText(root).contains("202405031400000001"));
        String shown = visibleText(root);
        for (String part : new String[]{"待服务", "张律师", "劳动纠纷", "劳动仲裁案件委托代理。", "¥3000.00"}) {
            assertTrue(part, shown.contains(part));
        }
    }

    @Test
    public void cancellingACaseRemovesItsRow() {
        loggedIn();
        // Position 1 is the waiting tab. Unlike a service order, a cancelled case leaves this
        // tab's data entirely, so emptiness is the check.
        RecyclerView waiting = tab(fromMine(R.id.tvCaseOrder, CaseOrderActivity.class), 1);
        click(waiting.getChildAt(0).findViewById(R.id.btnCancelOrder));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject order = server.store().findBy("cases", "id", "1");
        // This is the same status 40 as a cancelled service order, but read from the cases table.
        waitFor(() -> "40".equals(order.get("order_status").getAsString()));
        settle();
        assertTrue(((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().isEmpty());
    }

    @Test
    public void evaluatingACaseNeedsATextAndIsStored() {
        loggedIn();
        // Position 3 is the completed case tab; its first row is the case with id 3.
        RecyclerView complete = tab(fromMine(R.id.tvCaseOrder, CaseOrderActivity.class), 3);
        click(complete.getChildAt(0).findViewById(R.id.btnToEvaluate));
        CaseEvaluateActivity evaluate = next(CaseEvaluateActivity.class);

        click(evaluate.findViewById(R.id.btnSubmit));
        // As with service orders, an empty text is refused with a toast before anything is
        // submitted.
        assertEquals("请输入评价内容", toast());
        ((EditText) evaluate.findViewById(R.id.etContent)).setText("律师办案认真负责。");
        click(evaluate.findViewById(R.id.btnSubmit));
        waitFor(evaluate::isFinishing);

        JsonObject order = server.store().findBy("cases", "id", "3");
        assertEquals("20", order.get("comment_status").getAsString());
        // The case evaluation's text is stored in the comment field and compared verbatim.
        assertEquals("律师办案认真负责。", order.get("comment").getAsString());
    }

    @Test
    public void meetingRecordsShowEachRequestByReviewState() {
        loggedIn();
        Activity records = fromMine(R.id.tvMeetingRecord, MeetingRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        // Meeting records are one list without tabs, so the tab helper is not used and the list's
        // data is awaited directly.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);

        String refused = visibleText(list.getChildAt(0));
        // The first row is a refused request, showing its region and the refusal reason.
        assertTrue(refused, refused.contains("广东省,广州市,天河区") && refused.contains("律师该时段已有安排，请另选时间。"));
        list.scrollToPosition(1);
        // Only the rows on screen are laid out, so the list is scrolled and the test waits for
        // position 1's holder to be bound before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        String approved = visibleText(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(approved, approved.contains("2024-05-06 14:00") && approved.contains("合同纠纷需当面沟通材料。"));
    }

    /** Taps the in-service tab's first row's 继续咨询, then its details' 去咨询: both chat with the lawyer. */
    private static void consultInService(String lawyer, int entry, Class<? extends Activity> list,
            Class<? extends Activity> screen, String orderNo) {
        // Each call builds a fresh main shell and list screen, so the case-order call does not
        // depend on the screens left by the service-order call.
        RecyclerView inService = tab(fromMine(entry, list), 2);
        click(inService.getChildAt(0).findViewById(R.id.btnToConsult));
        assertEquals(lawyer, next(ChatActivity.class).getIntent().getStringExtra("id"));
        // The list screen stays under the chat, so its first row can be tapped again to open the
        // details.
        click(inService.getChildAt(0));
        Activity details = next(screen);
        waitFor(() -> visibleText(details.getWindow().getDecorView()).contains(orderNo));
        // The details screen's own btnToConsult must reach the same lawyer as the list row's
        // button.
        click(details.findViewById(R.id.btnToConsult));
        assertEquals(lawyer, next(ChatActivity.class).getIntent().getStringExtra("id"));
    }

    /** Opens the Mine tab of the tab shell, taps one of its entries and returns the screen. */
    private static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        // A new MainActivity is built on every call rather than reusing an earlier one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child holds one view per tab. The Mine tab is found by its shown
        // label rather than by a fixed index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (visibleText(tabs.getChildAt(i)).equals("我的")) {
                tabs.getChildAt(i).performClick();
            }
        }
        // The entry is tapped inside the main shell once Mine is showing, and the started screen
        // is taken with next.
        click(main.findViewById(entry));
        return next(screen);
    }

    /** Shows a status tab of the orders screen and returns its list once loaded. */
    private static RecyclerView tab(Activity orders, int position) {
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        // Switching without smooth scrolling changes the page at once, so the page's fragment view
        // exists when it is read below.
        pager.setCurrentItem(position, false);
        RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.mRecyclerView);
        // Both laid-out children and adapter data are required, since data can arrive before rows
        // are drawn and callers read getChildAt(0) right away.
        waitFor(() -> list.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return list;
    }
}
