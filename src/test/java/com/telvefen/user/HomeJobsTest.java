/*
 * Drives the tab shell, the Home and Lawyer tabs, a lawyer's homepage and the screens reached from
 * them through Robolectric, reading what the views show and what the server's data store holds.
 * Tests that need extra rows add them to a store table and take them out again in a finally block,
 * so the tests after them see the same data. Each test sets the main field by building a
 * MainActivity before text, dots or the child lookups read it. The child overloads all end in one
 * lookup that finds the first fragment of a type in a fragment manager. The names helper reduces a
 * list to the names its rows show.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvefen.user.ui.activity.ActicleDetailActivity;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.activity.LoginActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.MyLawyerActivity;
import com.telvefen.user.ui.activity.ServiceEvaluationActivity;
import com.telvefen.user.ui.activity.ServiceOrderActivity;
import com.telvefen.user.ui.activity.SubmitOrderActivity;
import com.telvefen.user.ui.fragment.ChoiceLawyerFragment;
import com.telvefen.user.ui.fragment.HomeFragment;
import com.telvefen.user.ui.fragment.HotLawyerFragment;
import com.telvefen.user.ui.fragment.LawyerFragment;
import com.telvefen.user.ui.fragment.LawyerListFragment;
import com.telvefen.user.ui.fragment.MineFragment;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.TXUtils;
import com.telvefen.user.ui.widget.GlideRoundTransform;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * C1, C3–C8 and D1–D5: the Home and Lawyer tabs and a lawyer's homepage, from the tab shell. A
 * tall screen, so that the lists below the home header show several rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeJobsTest extends AppTestBase {

    /**
     * Holds the shell most recently built by openMain or by a test directly; text, dots and the
     * child(main, …) lookups all read it, so a test must set it first.
     */
    private MainActivity main;

    @Test
    public void homeShowsTitleBannersAndMyLatestLawyer() {
        loggedIn();
        openMain();

        waitFor(() -> "律师在线".equals(text(R.id.tvTitle)));
        // The banner widget's first child is the ViewPager, and its adapter count is the number of
        // banner pages loaded.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        waitFor(() -> main.findViewById(R.id.clMyLawyer).isShown());
        assertEquals("张律师", text(R.id.tvMyLawyerName));
        // Only the fixed prefix and the year and month of the last consult time are checked, so
        // the day and time may vary.
        assertTrue(text(R.id.tvLastConsultTime).startsWith("最近一次沟通时间:2024-05-"));
    }

    @Test
    public void bannerStillOpensItsArticleAfterAReloadWithoutBanners() {
        consentGiven();
        openMain();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mBanner)).getChildAt(0);
        // Waits for both the two pages and at least one page view, because the click below uses
        // child 0.
        waitFor(() -> banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0);
        // The rows are copied before the table is cleared, so the finally block can put them back
        // even if the reload fails.
        List<JsonObject> banners = new ArrayList<>(server.store().table("banners"));
        server.store().table("banners").clear();
        try {
            // Posts the event that this test uses to reload the home while the banners table is
            // empty.
            EventBus.getDefault().post(new AnyEvent(5, null));
            finishRequests();
        } finally {
            server.store().table("banners").addAll(banners);
        }

        // The page kept from before the reload is clicked; the assertion shows it still opens
        // ActicleDetailActivity after a reload that returned no banners.
        click(banner.getChildAt(0));
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActicleDetailActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void roundedPictureOfASquareIsCutFromInsideATallSource() {
        // The source is 100 wide and 200 tall, and the transform below is asked for 80 by 80.
        Bitmap tall = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        Bitmap cut = new GlideRoundTransform(RuntimeEnvironment.getApplication(), 5f).transform(
                RuntimeEnvironment.getApplication(), new BitmapResource(tall, new BitmapPoolAdapter()), 80, 80).get();

        // The expected output is 100 by 100: the source's shorter side, not the requested 80,
        // gives the square cut from inside the tall bitmap.
        assertEquals(100, cut.getWidth());
        assertEquals(100, cut.getHeight());
    }

    @Test
    public void guestSeesTheHomeWithoutMyLawyerNoticeOrLogin() {
        consentGiven();
        openMain();

        waitFor(() -> "律师在线".equals(text(R.id.tvTitle)));
        // Settling lets pending work finish first, so the negative checks below cannot pass just
        // because the views have not loaded yet.
        settle();
        assertFalse(main.findViewById(R.id.clMyLawyer).isShown());
        assertFalse(main.findViewById(R.id.tvMessage).isShown());
        // Null means no activity was started, so opening the shell does not send a guest to login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openOrderNoticeShowsAndOpensTheOrders() {
        loggedIn();
        openMain();

        waitFor(() -> main.findViewById(R.id.tvMessage).isShown());
        click(main.findViewById(R.id.tvMessage));
        next(ServiceOrderActivity.class);
    }

    @Test
    public void hotLawyersLoadTheNextPageAndOpenTheHomepage() {
        // Eight copies of lawyer 5 with ids 100 to 107 and recent_ask 1 make the hot list long
        // enough to need a second page.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            JsonObject lawyer = server.store().findBy("lawyers", "id", "5").deepCopy();
            lawyer.addProperty("id", 100 + i);
            lawyer.addProperty("recent_ask", 1);
            added.add(lawyer);
        }
        // The same objects are removed in the finally block, so removeAll takes out exactly these
        // copies.
        server.store().table("lawyers").addAll(added);
        try {
            consentGiven();
            openMain();
            HotLawyerFragment hot = child(child(main, HomeFragment.class), HotLawyerFragment.class);
            RecyclerView list = hot.getView().findViewById(R.id.mRecyclerView);
            // The first page is expected to hold 10 rows, and loading more brings the total to 13.
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            // visibleText joins the row's shown texts with newlines, so name, rating and the
            // counts appear one per line.
            assertTrue(visibleText(list.getChildAt(0)).startsWith("李律师\n好评率96%\n近30天: 咨询65人 | 赞51人"));

            ((SmartRefreshLayout) hot.getView().findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
            waitFor(() -> list.getAdapter().getItemCount() == 13);

            // The first row is the lawyer with id 2; its id and its specialties, as the goodat
            // list, travel to the homepage in the intent.
            click(list.getChildAt(0));
            Intent intent = next(LawyerHomepageActivity.class).getIntent();
            assertEquals(2, intent.getIntExtra("id", 0));
            assertEquals("[婚姻家庭, 房产纠纷]", String.valueOf(intent.getStringArrayListExtra("goodat")));
        } finally {
            server.store().table("lawyers").removeAll(added);
        }
    }

    @Test
    public void featuredTabListsTheFeaturedLawyers() {
        consentGiven();
        openMain();
        Fragment home = child(main, HomeFragment.class);
        // The SlidingTabLayout's first child holds the tab views, and index 1 is the featured tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        click(tabs.getChildAt(1));

        RecyclerView list = child(home, ChoiceLawyerFragment.class).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("张律师 李律师 陈律师", names(list));
        // The third row is expected to open the lawyer with id 5.
        click(list.getChildAt(2));
        assertEquals(5, next(LawyerHomepageActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void myLawyerCardOpensThatLawyersHomepage() {
        loggedIn();
        openMain();
        waitFor(() -> main.findViewById(R.id.clMyLawyer).isShown());

        // The card is clicked through its background view viewBg, which takes the tap.
        click(main.findViewById(R.id.viewBg));
        LawyerHomepageActivity homepage = next(LawyerHomepageActivity.class);
        waitFor(() -> visibleText(homepage.getWindow().getDecorView()).contains("张律师\n北京市朝阳区"));
    }

    @Test
    public void allMyLawyersListsTheLawyersOfMyOrdersLatestFirst() {
        // Order 900 belongs to user 1 and lawyer 3 and is completed; the expected list puts this
        // order's lawyer first as the latest.
        JsonObject order = new JsonObject();
        order.addProperty("id", 900);
        order.addProperty("uid", 1);
        order.addProperty("lid", 3);
        order.addProperty("order_status", "30");
        order.addProperty("comment_status", "10");
        order.addProperty("createtime", 1893456000L);
        server.store().table("orders").add(order);
        try {
            loggedIn();
            openMain();
            click(main.findViewById(R.id.tvAllLawyer));

            MyLawyerActivity mine = next(MyLawyerActivity.class);
            RecyclerView list = mine.findViewById(R.id.mRecyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("王律师 张律师", names(list));
        } finally {
            // Removing the added order keeps the orders table as the other tests expect it.
            server.store().table("orders").remove(order);
        }
    }

    @Test
    public void reminderDotOnHomeAndMineFollowsWhatIsUnread() {
        loggedIn();
        // IM login is started here and waited for before any shell exists, so the dots reflect IM
        // state from the start.
        TXUtils.getSignLoginIm();
        waitFor(AppUtils::isTxLogin);
        // Messages of earlier tests read.
        IMStandIn.getConversationList().forEach(conversation -> IMStandIn.markRead(conversation.getUserID()));
        // The shell is built through a controller so it can be paused and resumed below.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        main = shell.get();
        // dots is called before finishRequests, so the tab switches' own checks are the ones that
        // finish.
        View[] dots = dots();
        // The tab switches' checks answer before the message arrives, not after it.
        finishRequests();
        assertFalse(dots[0].isShown());

        IMStandIn.receiveText("lawyer_2", "李律师", "您的材料已收到。");
        // Home's dot is tested with isShown because dots leaves the Home tab selected; Mine's tab
        // is hidden then, so its dot is tested by visibility instead.
        waitFor(dots[0]::isShown);
        assertEquals(View.VISIBLE, dots[1].getVisibility());

        // The chat read and left: back on the shell the dots are off.
        ChatActivity.start(main, "lawyer_2", "李律师");
        next(ChatActivity.class).finish();
        // Pausing and resuming the shell mimics returning to it from the chat.
        shell.pause().resume();
        waitFor(() -> !dots[0].isShown());
        assertEquals(View.GONE, dots[1].getVisibility());

        // A new shell shows an unread message, then an unread notice, on both tabs.
        IMStandIn.receiveText("lawyer_3", "王律师", "请补充劳动合同。");
        openMain();
        View[] shown = dots();
        waitFor(() -> shown[0].isShown() && shown[1].getVisibility() == View.VISIBLE);
        // Once lawyer_3's message is read, only the notice added below can light the dots on the
        // next shell.
        IMStandIn.markRead("lawyer_3");
        JsonObject notice = new JsonObject();
        notice.addProperty("type", 0);
        server.store().table("notices").add(notice);
        try {
            openMain();
            View[] notified = dots();
            waitFor(() -> notified[0].isShown() && notified[1].getVisibility() == View.VISIBLE);
        } finally {
            server.store().table("notices").remove(notice);
        }
    }

    /** The reminder dots of main's Home and Mine tabs, Home shown last. */
    private View[] dots() {
        // The first child of the tabLayout holds the tab views, with Mine last.
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        // Mine is opened first so that MineFragment's view exists before its dot is looked up;
        // switching back to Home afterwards leaves Home's dot the shown one.
        click(tabViews.getChildAt(tabViews.getChildCount() - 1));
        View mineDot = child(main, MineFragment.class).getView().findViewById(R.id.viewRemind);
        click(tabViews.getChildAt(0));
        return new View[]{child(main, HomeFragment.class).getView().findViewById(R.id.viewRemind), mineDot};
    }

    @Test
    public void lawyerTabFiltersBySpecialtyAndOpensTheHomepage() {
        consentGiven();
        openMain();
        // Index 1 of the shell's tabs is the Lawyer tab.
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        click(tabViews.getChildAt(1));
        Fragment lawyers = child(main, LawyerFragment.class);
        // The specialty tabs are expected in this exact order, with the all tab first.
        waitFor(() -> visibleText(lawyers.getView().findViewById(R.id.mSlidingTabLayout))
                .equals("全部\n劳动纠纷\n房产纠纷\n交通事故\n婚姻家庭\n合同纠纷"));

        ViewGroup specialties = (ViewGroup) ((ViewGroup) lawyers.getView().findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        // Index 3 is the fourth specialty tab, counting the all tab as 0.
        click(specialties.getChildAt(3));
        // The list fragment is picked by its lawyer_list argument, 3 for this tab, because the
        // child fragment manager can hold the fragments of several tabs at once.
        LawyerListFragment traffic = (LawyerListFragment) lawyers.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LawyerListFragment && f.getArguments().getInt("lawyer_list") == 3).findFirst().get();
        RecyclerView list = traffic.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> "王律师".equals(names(list)));

        click(list.getChildAt(0));
        // The only traffic lawyer shown opens the homepage for id 3.
        assertEquals(3, next(LawyerHomepageActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void homepageShowsTheLawyerServicesAndEvaluations() {
        consentGiven();
        LawyerHomepageActivity homepage = openHomepage();

        String shown = visibleText(homepage.getWindow().getDecorView());
        // Passing shown as the message prints the whole page text when an assertion fails.
        assertTrue(shown, shown.startsWith("张律师\n北京市朝阳区\n所在律所:北京市朝阳区\n执业证号:11101201810000001\n98%"));
        assertTrue(shown, shown.contains("\n326\n服务次数\n58\n收到心意\n劳动纠纷\n合同纠纷\n"));
        assertTrue(shown, shown.contains("\n以图文方式向律师描述问题，律师在线解答，24小时内可不限次追问。\n"));
        assertTrue(shown, shown.endsWith("文字咨询：\n¥29.00\n立即咨询"));
        assertTrue(shown, shown.contains("13800000001") && shown.contains("解答很专业，思路清晰。"));

        click(homepage.findViewById(R.id.rbPhoneConsult));
        // Choosing phone consult changes the price line at the end of the page.
        assertTrue(visibleText(homepage.getWindow().getDecorView()).endsWith("电话咨询：\n¥59.00\n立即咨询"));
    }

    @Test
    public void allEvaluationsListsTheLawyersEvaluations() {
        consentGiven();
        click(openHomepage().findViewById(R.id.tvAllEvaluation));

        ServiceEvaluationActivity evaluations = next(ServiceEvaluationActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.mRecyclerView);
        waitFor(() -> visibleText(list).contains("解答很专业，思路清晰。"));
        assertTrue(visibleText(list).startsWith("13800000001\n"));
    }

    @Test
    public void leftMessageIsRefusedWhenEmptyAndStoredOtherwise() {
        loggedIn();
        click(openHomepage().findViewById(R.id.tvMessage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(R.id.et_message);

        // Text of spaces alone counts as empty: it is refused with a toast and the dialog stays
        // open.
        message.setText("   ");
        click(dialog.findViewById(R.id.tvSentMessage));
        assertEquals("留言不能为空", toast());
        assertTrue(dialog.isShowing());

        message.setText("想咨询劳动仲裁的流程");
        click(dialog.findViewById(R.id.tvSentMessage));
        waitFor(() -> "发送成功".equals(toast()));
        // The stored message is the last row of the messages table; uid 1 is the logged-in user
        // and lawyer_id 1 is the homepage that openHomepage opens.
        List<JsonObject> messages = server.store().table("messages");
        JsonObject stored = messages.get(messages.size() - 1);
        assertEquals("想咨询劳动仲裁的流程", stored.get("content").getAsString());
        assertEquals(1, stored.get("uid").getAsInt());
        assertEquals(1, stored.get("lawyer_id").getAsInt());
    }

    @Test
    public void sharingALawyerReachesTheWeChatStandIn() {
        consentGiven();
        click(openHomepage().findViewById(R.id.ivShare));
        // Without the prefetched share data the tap fetches it first and then opens the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWechat) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());

        click(share.findViewById(R.id.tvShareWechat));
        waitFor(() -> "WeChat share is unavailable".equals(toast()));
    }

    @Test
    public void homepageThatFailedToLoadOrdersNothingAndItsShareSaysWhy() {
        loggedIn();
        // Both the lawyer and the share requests fail for everything run inside the nested blocks.
        failing("POST", "/index/lawyer", () -> failing("POST", "/index/share", () -> {
            LawyerHomepageActivity homepage = Robolectric.buildActivity(LawyerHomepageActivity.class,
                    new Intent().putExtra("id", 1)).setup().get();
            finishRequests();
            click(homepage.findViewById(R.id.rbPhoneConsult));
            // With no lawyer loaded, the consult button starts no activity even with phone consult
            // chosen.
            click(homepage.findViewById(R.id.btConsult));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            click(homepage.findViewById(R.id.ivShare));
            finishRequests();
            // Two toasts in total are expected by then, and the share dialog is not left showing.
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }));
    }

    @Test
    public void orderButtonSendsAGuestToLoginAndAUserToTheOrder() {
        consentGiven();
        click(openHomepage().findViewById(R.id.btConsult));
        // A guest's tap on consult opens the login screen.
        next(LoginActivity.class);

        loggedIn();
        // After logging in, a fresh homepage's consult tap is expected to open
        // SubmitOrderActivity.
        click(openHomepage().findViewById(R.id.btConsult));
        // peekNextStartedActivity waits without taking the intent off the queue, so
        // getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubmitOrderActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home tab → hot lawyers → the first lawyer of seed.json, loaded. */
    private LawyerHomepageActivity openHomepage() {
        openMain();
        HotLawyerFragment hot = child(child(main, HomeFragment.class), HotLawyerFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.mRecyclerView);
        // Row 1 is clicked, so the wait needs more than one row shown.
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(1));
        LawyerHomepageActivity homepage = next(LawyerHomepageActivity.class);
        // The licence number line appears only once the lawyer's data has filled the page.
        waitFor(() -> visibleText(homepage.getWindow().getDecorView()).contains("执业证号:1"));
        return homepage;
    }

    private String text(int id) {
        // The view with that id must be a TextView, or the cast throws.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return child(parent.getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        return child(main.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of the type in the manager's getFragments order, and fails the
     * test with an AssertionError naming the type when none is found.
     */
    private static <T extends Fragment> T child(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The lawyer names of the list's rows, as shown (none while the empty view shows). */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a tvUserName view, such as an empty view, are skipped.
            View name = list.getChildAt(i).findViewById(R.id.tvUserName);
            if (name != null) {
                names.add(visibleText(name));
            }
        }
        // Names are joined with single spaces, so an empty list gives an empty string.
        return String.join(" ", names);
    }
}
