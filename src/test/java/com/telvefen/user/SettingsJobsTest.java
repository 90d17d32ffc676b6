/*
 * Checks the settings, help, notice and agreement screens reached from the Mine tab, with every
 * test logged in by the @Before method. Each screen is opened by tapping an entry on
 * MineJobsTest.mineTab() and taking the started activity with next, then waiting for loaded text.
 * Version checks are steered in two ways: by adding a release row to the store's versions table
 * for one check, or by answering the version POST directly. The download test reads the queued
 * request back from DownloadManager.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvefen.user.ui.activity.AgreementActivity;
import com.telvefen.user.ui.activity.ContactActivity;
import com.telvefen.user.ui.activity.HelpCentreActivity;
import com.telvefen.user.ui.activity.MessageNoticeActivity;
import com.telvefen.user.ui.activity.MessageRecordActivity;
import com.telvefen.user.ui.activity.ServiceOrderDetailsActivity;
import com.telvefen.user.ui.activity.SettingActivity;
import com.telvefen.user.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** O1–O3, Q1–Q2, N1–N3, R1–R2: settings, help, notices and the agreements, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestBase {

    @Before
    public void user() {
        loggedIn();
    }

    @Test
    public void switchesToggle() {
        SettingActivity setting = settings();
        View receive = setting.findViewById(R.id.mevReceiveMessage);
        View voice = setting.findViewById(R.id.mevVoicePrompt);
        View shake = setting.findViewById(R.id.mevShakePrompt);
        // Receive messages starts on while voice and shake start off, so one click each flips all
        // three states.
        assertTrue(receive.isSelected());

        click(receive);
        click(voice);
        click(shake);

        assertFalse(receive.isSelected());
        assertTrue(voice.isSelected());
        assertTrue(shake.isSelected());
    }

    @Test
    public void sameVersionIsTheLatest() {
        SettingActivity setting = settings();

        // With no release added to the store, checking only shows the latest-version toast.
        click(setting.findViewById(R.id.mevCheckVersion));

        waitFor(() -> "已是最新版本！".equals(toast()));
    }

    @Test
    public void newerVersionDownloadsTheApk() {
        // Storage permissions are granted up front, so the permission check passes without a
        // prompt and the download can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String apk = server.baseUrl() + "app-1.0.1.apk";
        // Force flag 0 leaves the cancel button visible, and versionInfo from the release shows in
        // the dialog.
        Dialog update = updateDialog(release("1.0.1", apk, "0"));
        assertTrue(visibleText(update.getWindow().getDecorView()).contains("修复已知问题"));
        assertTrue(update.findViewById(R.id.btnCancel).isShown());

        click(update.findViewById(R.id.btnUpdate));

        // AndPermission checks the grant on a task of its own before the download starts.
        waitFor(() -> "开始下载，下拉通知栏可查看下载进度".equals(toast()));
        DownloadManager downloads = (DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is confirmed through DownloadManager's own query: the first queued entry's
        // URI must equal the release's apkurl.
        Cursor started = downloads.query(new DownloadManager.Query());
        assertTrue(started.moveToFirst());
        assertEquals(apk, started.getString(started.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void versionsCompareByEachPartsDigits() {
        // 0.9.10 is older than the installed 1.0.0, though its digits run together are more.
        answering("POST", "/common/version", request -> release("0.9.10", "", "0"), () -> {
            click(settings().findViewById(R.id.mevCheckVersion));
            waitFor(() -> "已是最新版本！".equals(toast()));
        });
        // A higher last part with a suffix still counts as newer, so 1.0.1-beta brings up the
        // update dialog.
        answering("POST", "/common/version", request -> release("1.0.1-beta", server.baseUrl() + "app.apk", "0"), () -> {
            click(settings().findViewById(R.id.mevCheckVersion));
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) != null);
        });
    }

    @Test
    public void forcedUpdateHidesCancel() {
        // Force flag 1 hides cancel, so the update can only be accepted.
        Dialog update = updateDialog(release("2.0.0", server.baseUrl() + "app-2.0.0.apk", "1"));

        assertFalse(update.findViewById(R.id.btnCancel).isShown());
        assertTrue(update.findViewById(R.id.btnUpdate).isShown());
    }

    @Test
    public void aboutThePlatform() {
        click(settings().findViewById(R.id.mevAboutPlatform));

        assertPage(next(AgreementActivity.class), "本应用为用户提供在线法律咨询");
    }

    @Test
    public void helpCentreListsSectionsAndArticles() {
        View root = helpCentre().getWindow().getDecorView();

        String text = visibleText(root);
        // The newlines in the expected text fix the order: a section heading, then its articles,
        // then the next section.
        assertTrue(text.contains("咨询服务\n如何向律师咨询？\n律师多久会回复？\n账户与支付\n如何申请退款？"));
    }

    @Test
    public void helpArticleShowsItsText() {
        HelpCentreActivity help = helpCentre();

        clickRow(help, "如何申请退款？");
        ContactActivity article = next(ContactActivity.class);

        assertPage(article, "费用原路退回");
        // The article screen shows both its text and its title.
        assertTrue(visibleText(article.getWindow().getDecorView()).contains("如何申请退款？"));
    }

    @Test
    public void noticeCentreShowsTheLatestOfEachKind() {
        String text = visibleText(noticeCentre().getWindow().getDecorView());

        // Each notice kind shows its title, time and latest message as consecutive lines.
        assertTrue(text.contains("系统信息\n2024-04-03 08:00\n文书服务现已上线，欢迎使用。"));
        assertTrue(text.contains("订单消息\n2024-05-01 09:35\n律师已接单，正在为您服务"));
    }

    @Test
    public void systemNoticesAreListedNewestFirst() {
        clickRow(noticeCentre(), "系统信息");
        MessageRecordActivity record = next(MessageRecordActivity.class);
        View root = record.getWindow().getDecorView();

        waitFor(() -> visibleText(root).contains("系统升级通知"));
        String text = visibleText(root);
        // Newest first means the later notice comes before the older one, and order notices are
        // absent from the system list.
        assertTrue(text.indexOf("新功能上线") < text.indexOf("系统升级通知"));
        assertFalse(text.contains("律师已接单"));
    }

    @Test
    public void orderNoticeOpensItsOrder() {
        clickRow(noticeCentre(), "订单消息");
        MessageRecordActivity record = next(MessageRecordActivity.class);
        View root = record.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("您的电话咨询订单已完成，欢迎评价"));

        clickRow(record, "您的电话咨询订单已完成，欢迎评价");
        // The tap starts the details after a delay, so the test waits for an activity to be queued
        // before next reads it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ServiceOrderDetailsActivity details = next(ServiceOrderDetailsActivity.class);

        View detailRoot = details.getWindow().getDecorView();
        // The details count as opened only once the notice's order number is shown.
        waitFor(() -> visibleText(detailRoot).contains("202404250800000002"));
    }

    @Test
    public void memberAgreementFromMine() {
        click(MineJobsTest.mineTab().findViewById(R.id.tvAgreement));

        AgreementActivity agreement = next(AgreementActivity.class);
        assertPage(agreement, "律师提供的咨询意见仅供参考");
    }

    @Test
    public void privacyPolicyFromMineOpensTheWebPage() {
        click(MineJobsTest.mineTab().findViewById(R.id.tvPrivacyAgreement));

        WebActivity web = next(WebActivity.class);
        assertTrue(visibleText(web.getWindow().getDecorView()).contains("隐私政策"));
        // The privacy entry opens the web screen with a fixed URL loaded in its web view.
        assertEquals("https://docs.example/index/index/article/id/22",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /** A release as the versions table holds it. */
    private static JsonObject release(String version, String apk, String force) {
        // The fields are named as the version reply carries them, and versionInfo is fixed so
        // tests can find it in the dialog.
        JsonObject release = new JsonObject();
        release.addProperty("androidVersion", version);
        release.addProperty("apkurl", apk);
        release.addProperty("versionInfo", "修复已知问题");
        release.addProperty("forceUpdate", force);
        return release;
    }

    /** Checks the version while the server offers release; answers the update dialog shown. */
    private Dialog updateDialog(JsonObject release) {
        // The row is added only for this check and removed in finally, so later checks see only
        // the store's own releases even when waiting fails.
        server.store().table("versions").add(release);
        try {
            SettingActivity setting = settings();
            click(setting.findViewById(R.id.mevCheckVersion));
            // The update dialog is recognised by its btnUpdate view, since the latest dialog could
            // be another one.
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) != null);
            return ShadowDialog.getLatestDialog();
        } finally {
            server.store().table("versions").remove(release);
        }
    }

    private static SettingActivity settings() {
        click(MineJobsTest.mineTab().findViewById(R.id.ivSetting));
        return next(SettingActivity.class);
    }

    private static HelpCentreActivity helpCentre() {
        click(MineJobsTest.mineTab().findViewById(R.id.tvHelpCenter));
        HelpCentreActivity help = next(HelpCentreActivity.class);
        // Waits for an article title, so callers can tap rows without waiting again.
        waitFor(() -> visibleText(help.getWindow().getDecorView()).contains("如何申请退款？"));
        return help;
    }

    private static MessageNoticeActivity noticeCentre() {
        click(MineJobsTest.mineTab().findViewById(R.id.ivMessageNotice));
        MessageNoticeActivity notices = next(MessageNoticeActivity.class);
        // Waits for the order notice text, so callers can tap rows without waiting again.
        waitFor(() -> visibleText(notices.getWindow().getDecorView()).contains("律师已接单"));
        return notices;
    }

    private static void assertPage(android.app.Activity page, String content) {
        View root = page.getWindow().getDecorView();
        // The page counts as shown once its text contains the given content.
        waitFor(() -> visibleText(root).contains(content));
    }

    /** Taps the list row showing text. */
    private static void clickRow(android.app.Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Only rows currently laid out are searched, so a row scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleText(row).contains(text)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
