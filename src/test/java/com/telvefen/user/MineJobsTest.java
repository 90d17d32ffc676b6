/*
 * Drives the Mine tab of the main screen and each screen opened from it through the real
 * activities, with a test server behind them, and checks the views, the toasts and the rows in the
 * server's store. Most tests start with newUser or login, which put a session in shared
 * preferences before any screen is built, so the next request carries that user's token. The
 * helpers chain: mineTab opens the tab and waits for the profile, editMine taps the avatar from
 * there, and alliance goes on from the edit screen. Payment tests swap the static WeiXinPay
 * gateway and put it back in a finally block so later tests see the unavailable gateway again.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.jpay.wxpay.WeiXinPay;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvefen.user.ui.activity.AgentActivity;
import com.telvefen.user.ui.activity.AllianceActivity;
import com.telvefen.user.ui.activity.ContractActivity;
import com.telvefen.user.ui.activity.EditMineActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.MyIncomeActivity;
import com.telvefen.user.ui.activity.MyLeaveMessageActivity;
import com.telvefen.user.ui.activity.MyTeamActivity;
import com.telvefen.user.ui.activity.WithdrawActivity;
import com.telvefen.user.ui.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** I1–I10 and P4: the Mine tab and the screens a user opens from it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppTestBase {

    @Test
    public void dashboardOfAUserHidesTheAllianceBlock() {
        loggedIn();
        View mine = mineTab();

        // These values come from the seeded logged-in user's profile, which mineTab has already
        // waited for.
        assertEquals("用户", text(mine, R.id.tvUser));
        assertEquals("13800000001", text(mine, R.id.tvUserMobile));
        assertEquals("2", text(mine, R.id.tvLeaveMessage));
        // GONE rather than merely hidden, so the alliance block takes no space for a plain user.
        assertEquals(View.GONE, mine.findViewById(R.id.clAgent).getVisibility());
    }

    @Test
    public void dashboardOfAnAllianceMemberShowsTeamAndCommissions() {
        // User 2 in the seeded store is the alliance member whose team and commissions are shown.
        login(server.store().findBy("users", "id", "2"));
        View mine = mineTab();

        assertEquals("联营", text(mine, R.id.tvUser));
        assertEquals("联营王先生", text(mine, R.id.tvUserName));
        assertTrue(mine.findViewById(R.id.clAgent).isShown());
        assertTrue(mine.findViewById(R.id.tvAgent).isShown());
        assertEquals("1", text(mine, R.id.tvTeamNumber));
        assertFalse(text(mine, R.id.tvTotalIncome).isEmpty());
    }

    @Test
    public void editingNicknameAndAvatarSavesBoth() throws IOException {
        // The assertions below read this same object from the store's users table, so the server's
        // updates to the row show up on it.
        JsonObject user = newUser(1);
        EditMineActivity edit = editMine();
        ((EditText) edit.findViewById(R.id.etNickName)).setText("新昵称");

        click(edit.findViewById(R.id.tvUpdateImg));
        // Tapping the upload button starts the image picker for a result; its intent is needed to
        // send the fake reply back.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(png("avatar").getAbsolutePath());
        // The reply carries one LocalMedia whose compress path points at a real 8×8 PNG, so the
        // upload has a file to send.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // The save must wait for the upload toast; saving earlier would send the profile before
        // the avatar URL is known.
        waitFor(() -> "上传完毕".equals(toast()));
        click(edit.findViewById(R.id.btnSaveUserInfo));
        waitFor(edit::isFinishing);

        assertEquals("修改成功", toast());
        assertEquals("新昵称", user.get("nickname").getAsString());
        // Only the URL's scheme is checked, since the server picks the stored file name.
        assertTrue(user.get("headimage").getAsString().startsWith("http://"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        JsonObject user = newUser(1);
        EditMineActivity edit = editMine();
        ((EditText) edit.findViewById(R.id.etNickName)).setText("");

        click(edit.findViewById(R.id.btnSaveUserInfo));

        assertEquals("请填写昵称", toast());
        assertFalse(edit.isFinishing());
        // The stored nickname is still the one newUser gave, so the refused save sent nothing.
        assertEquals("新用户", user.get("nickname").getAsString());
    }

    @Test
    public void bindingAReferralCodeJoinsTheOwnersTeam() {
        // The owner is created first; the second newUser call logs in last, so the session belongs
        // to the binding user.
        JsonObject owner = newUser(2);
        JsonObject user = newUser(1);
        EditMineActivity edit = editMine();

        click(edit.findViewById(R.id.tvRecommendCode));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(owner.get("sharecode").getAsString());
        click(dialog.findViewById(R.id.tvOk));
        waitFor(() -> "绑定成功".equals(toast()));

        // Binding both sets the flag to 1 and links the user to the owner whose share code was
        // typed.
        assertEquals(1, user.get("bind").getAsInt());
        assertEquals(owner.get("id"), user.get("parent_id"));
    }

    @Test
    public void allianceApplicationNeedsACityAndASignature() {
        newUser(1);
        AllianceActivity alliance = alliance();

        // With neither a city nor a signature, the city check is the one that answers first.
        click(alliance.findViewById(R.id.btConsult));
        assertEquals("请选择城市", toast());

        pickCity(alliance);
        click(alliance.findViewById(R.id.btConsult));
        assertEquals("请签署合同", toast());
    }

    @Test
    public void signingTheContractUploadsTheSignature() {
        JsonObject user = newUser(1);
        AllianceActivity alliance = alliance();
        // newUser leaves agreesign empty, which the screen shows as unsigned.
        assertEquals("未签署", text(alliance.findViewById(R.id.mevSign), R.id.et_content));

        click(alliance.findViewById(R.id.mevSign));
        ContractActivity contract = next(ContractActivity.class);
        View root = contract.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("联营合作协议"));
        click(contract.findViewById(R.id.imgSign));
        Dialog pad = ShadowDialog.getLatestDialog();
        View signature = pad.findViewById(R.id.view_signature);
        // The pad is laid out to 400×200 so every point of the stroke drawn next falls inside the
        // view.
        signature.layout(0, 0, 400, 200);
        draw(signature);
        click(pad.findViewById(R.id.btn_save));
        click(contract.findViewById(R.id.btSent));
        waitFor(contract::isFinishing);

        assertEquals("提交成功", toast());
        // The server stores the drawn signature as a PNG file and keeps its name in agreesign.
        assertTrue(user.get("agreesign").getAsString().endsWith(".png"));
    }

    @Test
    public void payingTheAllianceFeeBuysTheGrade() {
        JsonObject user = newUser(1);
        user.addProperty("agreesign", "http://127.0.0.1/files/sign.png");
        AllianceActivity alliance = alliance();
        pickCity(alliance);
        // The original gateway is kept so the finally block can restore it even if the wait fails.
        WeiXinPay.Gateway unpaid = WeiXinPay.gateway;
        // The stub reports success at once without any app or network, which lets the purchase go
        // on to the server.
        WeiXinPay.gateway = (context, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener) ->
                listener.onPaySuccess();
        try {
            click(alliance.findViewById(R.id.btConsult));
            waitFor(alliance::isFinishing);
        } finally {
            WeiXinPay.gateway = unpaid;
        }

        assertEquals("购买成功", toast());
        JsonObject agent = server.store().findBy("agents", "uid", user.get("id").getAsString());
        // The purchase writes an agents row keyed by the user's id, with grade 2 and the district
        // chosen by pickCity.
        assertEquals(2, agent.get("grade_id").getAsInt());
        assertEquals("3", agent.get("district").getAsString());
    }

    @Test
    public void unpaidAllianceFeeKeepsTheScreen() {
        newUser(1).addProperty("agreesign", "http://127.0.0.1/files/sign.png");
        AllianceActivity alliance = alliance();
        pickCity(alliance);

        click(alliance.findViewById(R.id.btConsult));
        // Without a stubbed gateway, payment fails with this toast and the screen must stay open.
        waitFor(() -> "WeChat Pay is unavailable".equals(toast()));

        assertFalse(alliance.isFinishing());
    }

    @Test
    public void agentRatiosAreSaved() {
        // Grade 2 gives the user the alliance block, where the agent settings link is shown.
        JsonObject user = newUser(2);
        click(mineTab().findViewById(R.id.tvAgent));
        AgentActivity agent = next(AgentActivity.class);
        ((EditText) agent.findViewById(R.id.tvTwoAgent)).setText("35");
        ((EditText) agent.findViewById(R.id.tvThreeAgent)).setText("15");

        click(agent.findViewById(R.id.btSent));
        waitFor(agent::isFinishing);

        assertEquals("保存成功", toast());
        // The fields take percentages and the server gets fractions: 35 is saved as 0.35 and 15 as
        // 0.15.
        assertEquals("0.35", user.get("ratioY").getAsString());
        assertEquals("0.15", user.get("ratioZ").getAsString());
    }

    @Test
    public void agentRatiosShowRoundedAndAnEmptiedFieldSavesNought() {
        JsonObject user = newUser(2);
        user.addProperty("ratioY", "0.29");
        user.addProperty("ratioZ", "0.00");
        click(mineTab().findViewById(R.id.tvAgent));
        AgentActivity agent = next(AgentActivity.class);
        // A stored 0.29 is shown as the whole percentage 29.
        assertEquals("29", text(agent, R.id.tvTwoAgent));
        // The third ratio's 0 is cleared; a number out of range pasted there is undone.
        EditText three = agent.findViewById(R.id.tvThreeAgent);
        three.setText("150");
        assertEquals("", three.getText().toString());

        click(agent.findViewById(R.id.btSent));
        waitFor(agent::isFinishing);

        assertEquals("0.29", user.get("ratioY").getAsString());
        // The emptied field is sent as zero, which the store keeps as 0.0.
        assertEquals("0.0", user.get("ratioZ").getAsString());
    }

    @Test
    public void myTeamListsTheMembers() {
        login(server.store().findBy("users", "id", "2"));
        // The team count opens the team list for the alliance member.
        click(mineTab().findViewById(R.id.tvTeamNumber));
        MyTeamActivity team = next(MyTeamActivity.class);
        View root = team.getWindow().getDecorView();

        waitFor(() -> visibleText(root).contains("团队成员李女士"));
        assertTrue(visibleText(root).contains("128.00"));
    }

    @Test
    public void myMessagesAreSplitByReply() {
        loggedIn();
        click(mineTab().findViewById(R.id.tvLeaveMessage));
        MyLeaveMessageActivity messages = next(MyLeaveMessageActivity.class);
        View root = messages.getWindow().getDecorView();

        // The first page shows the question that has a reply, with that reply, and leaves out the
        // unanswered one.
        waitFor(() -> visibleText(root).contains("可先向劳动监察部门投诉，或申请劳动仲裁。"));
        assertTrue(visibleText(root).contains("公司拖欠三个月工资，应该怎么维权？"));
        assertFalse(visibleText(root).contains("离婚时房产如何分割？"));

        ((androidx.viewpager.widget.ViewPager) messages.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        // Switching to the second page without animation brings up the unanswered question.
        waitFor(() -> visibleText(root).contains("离婚时房产如何分割？"));
    }

    @Test
    public void customServiceDialsTheServiceNumber() {
        loggedIn();
        View mine = mineTab();
        // The service number arrives by its own request; settling first lets it land before the
        // tap.
        settle();

        click(mine.findViewById(R.id.tvCustomService));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        // The first row of the menu is the one that dials.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialer, so no call permission is involved.
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void customServiceOffersNoMenuWithoutItsNumber() {
        loggedIn();
        // With the number request failing, the tap must not raise a menu.
        failing("POST", "/common/kftel", () -> {
            View mine = mineTab();
            finishRequests();
            click(mine.findViewById(R.id.tvCustomService));
        });

        Dialog menu = ShadowDialog.getLatestDialog();
        // No dialog at all in the test leaves getLatestDialog null, which also passes.
        assertTrue(menu == null || !menu.isShowing());
    }

    @Test
    public void profileArrivingAfterTheMainScreenClosedIsDropped() {
        loggedIn();
        // The shell is built by hand so its lifecycle can be driven step by step below.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        // The home tab's requests answer first: only the profile is held.
        finishRequests();
        CountDownLatch closed = new CountDownLatch(1);
        // The profile reply is held on the latch for up to ten seconds, so the screen can close
        // before it arrives.
        answering("POST", "/user/index", request -> {
            try {
                closed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return new JsonObject();
        }, () -> {
            // The tab strip's first child holds the tabs, and the last of them is the Mine tab.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) shell.get().findViewById(R.id.tabLayout)).getChildAt(0);
            click(tabs.getChildAt(tabs.getChildCount() - 1));
            // The activity is destroyed before the latch is released, so the reply reaches a
            // screen already gone.
            shell.pause().stop().destroy();
            closed.countDown();
            // finishRequests then delivers the held profile reply.
            finishRequests();
        });
        // Filling the released views would fail, and the failure would show as a toast.
        assertNull(toast());
    }

    @Test
    public void incomeOpenedBeforeTheProfileWithdrawsANoughtBalance() {
        loggedIn();
        failing("POST", "/user/index", () -> {
            // The profile request fails, so the balance has never been filled when the income
            // screen opens.
            View mine = openTab("我的");
            finishRequests();
            click(mine.findViewById(R.id.tvBalance));
            click(next(MyIncomeActivity.class).findViewById(R.id.btnWithdraw));
        });

        Intent withdraw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected zero balance.
        assertEquals(0, withdraw.getDoubleExtra("amount", -1), 0);
    }

    @Test
    public void sharingTheAppReachesWeChat() throws IOException {
        loggedIn();
        // A generated PNG is stored on the server and set as the image of the share row of type 2,
        // so sharing has a real picture to load.
        byte[] image = java.nio.file.Files.readAllBytes(png("share").toPath());
        server.store().findBy("shares", "type", "2").addProperty("image", server.keepFile("share.png", image));
        View mine = mineTab();

        click(mine.findViewById(R.id.ivShare));
        // The share sheet is reached only once its WeChat button exists, after the dialog has been
        // built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWechat) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWechat));

        // Without the WeChat SDK present, sharing ends in this toast.
        waitFor(() -> "WeChat share is unavailable".equals(toast()));
    }

    /** Main screen on the Mine tab, once the profile has arrived; returns the tab's view. */
    static View mineTab() {
        // The tab counts as ready once the mobile number shows, since that field is filled only
        // from the profile.
        View mine = openTab("我的");
        View shown = mine;
        waitFor(() -> !text(shown, R.id.tvUserMobile).isEmpty());
        return mine;
    }

    private static EditMineActivity editMine() {
        // The avatar edit button on the Mine tab opens the profile editor.
        click(mineTab().findViewById(R.id.ivEditAvatar));
        return next(EditMineActivity.class);
    }

    private static AllianceActivity alliance() {
        // The edit screen's agent entry leads to the alliance application.
        click(editMine().findViewById(R.id.tvAgent));
        AllianceActivity alliance = next(AllianceActivity.class);
        View root = alliance.getWindow().getDecorView();
        // The grade list text shows the alliance options have loaded.
        waitFor(() -> visibleText(root).contains("一级联营"));
        // The signature state comes with the user's profile, a request of its own.
        waitFor(() -> !text(alliance.findViewById(R.id.mevSign), R.id.et_content).isEmpty());
        return alliance;
    }

    /** 广东 → 深圳 → 南山 in the area picker. */
    private static void pickCity(AllianceActivity alliance) {
        // The condition taps the city field again on each check until a dialog is showing, since
        // the first taps can come before the area data has loaded.
        waitFor(() -> {
            click(alliance.findViewById(R.id.tvInput));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each pass taps the first row of the list then shown, going from province to city to
        // district.
        for (int level = 0; level < 3; level++) {
            ListView list = find(picker.getWindow().getDecorView(), ListView.class);
            list.performItemClick(null, 0, 0);
        }
        assertEquals("广东深圳南山", text(alliance.getWindow().getDecorView(), R.id.tvInput));
    }

    /** A new user of the grade, logged in. */
    private static JsonObject newUser(int grade) {
        // The id is the table size plus 100; with three rows it is 103, giving token
        // mine-test-103, mobile 13910000103 and share code TEST103.
        int id = server.store().table("users").size() + 100;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("token", "mine-test-" + id);
        user.addProperty("mobile", "139" + (10000000 + id));
        user.addProperty("nickname", "新用户");
        user.addProperty("headimage", "");
        user.addProperty("grade_id", grade);
        user.addProperty("bind", 0);
        user.addProperty("sharecode", "TEST" + id);
        user.addProperty("agreesign", "");
        // Adding the row to the store lets the server find the user by token once logged in.
        server.store().table("users").add(user);
        login(user);
        return user;
    }

    private static void login(JsonObject user) {
        // Consent is recorded before the session keys are written.
        consentGiven();
        AppUtils.getSP().put("isLogin", true);
        AppUtils.getSP().put("token", user.get("token").getAsString());
        AppUtils.getSP().put("user_id", user.get("id").getAsInt());
    }

    /** A finger stroke across the view. */
    private static void draw(View view) {
        // The stroke goes from (20,20) through (120,90) to (200,150) over 20 ms, all inside the
        // 400×200 pad.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 150, 0));
    }

    private static File png(String name) throws IOException {
        // Each call makes a new temp file, so the names given only prefix it.
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 ARGB bitmap compressed as PNG at quality 100 is enough to be a readable
            // image.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

}
