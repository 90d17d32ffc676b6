/*
 * Runs the login, login-check and logout flows on the screens where a user performs them. Each
 * test starts from consent given and a logged-out app and IM session. smsLogin types the phone
 * number, requests a code, reads that code from the server's sms table, ticks the agreement box
 * and taps login; the tests then check the login state and token held by AppUtils and the users
 * table. Logout goes through the settings screen's confirmation dialog.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telvefen.user.ui.activity.AgreementActivity;
import com.telvefen.user.ui.activity.FastConsultActivity;
import com.telvefen.user.ui.activity.LoginActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.SettingActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B1–B5, R3 and O4: logging in and out, from the screens a user does it on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    @Before
    public void loggedOut() {
        consentGiven();
        // Both the app's login state and the IM session are cleared, so no test inherits a user
        // from an earlier one.
        AppUtils.setLogin(false, null);
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void oneClickLoginSaysVerificationIsUnavailable() {
        // With the phone permissions granted, the one-click flow goes on to the check that shows
        // the unavailable toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login.findViewById(R.id.tvOneClick));

        assertEquals("当前网络环境不支持认证", toast());
        assertFalse(AppUtils.isLogin());
    }

    @Test
    public void smsLoginWithTheRightCodeLogsInAndCloses() {
        LoginActivity login = smsLogin("13900000002");

        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLogin());
        // The token kept by AppUtils must match the one the server stored for that user.
        assertEquals(user("13900000002").get("token").getAsString(), AppUtils.getToken());
    }

    @Test
    public void smsLoginWithAWrongCodeShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterPhoneAndGetCode(login, "13900000003");
        // The wrong code is the right one plus 1, kept to four digits: 0412 becomes 0413 and 9999
        // wraps to 0000, so it always differs from the sent code.
        String wrong = String.format("%04d", (Integer.parseInt(smsCode("13900000003")) + 1) % 10000);
        ((EditText) login.findViewById(R.id.etCode)).setText(wrong);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);

        click(login.findViewById(R.id.btnLogin));
        waitFor(() -> "验证码错误".equals(toast()));

        // A failed login leaves the screen open and the user logged out.
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLogin());
    }

    @Test
    public void loginSignsInToIm() {
        smsLogin("13900000004");
        // IM sign-in finishes after the login screen closes, so it is waited for separately.
        waitFor(AppUtils::isTxLogin);

        String imUser = user("13900000004").get("txuserid").getAsString();
        assertEquals(imUser, V2TIMManager.getInstance().getLoginUser());
        assertEquals(imUser, AppUtils.getTxUserId());
    }

    @Test
    public void protectedActionSendsALoggedOutUserToLogin() {
        FastConsultActivity consult = Robolectric.buildActivity(FastConsultActivity.class).setup().get();
        ((EditText) consult.findViewById(R.id.etContent)).setText("公司拖欠三个月工资怎么办");
        click(consult.findViewById(R.id.btNextStep));

        // A logged-out user who taps the next step is sent to login.
        next(LoginActivity.class);
    }

    @Test
    public void expiredTokenEndsOnTheLoginScreen() {
        smsLogin("13900000005");
        waitFor(AppUtils::isTxLogin);
        // Blanking the stored token makes the server reject the session's old token on the next
        // request, here the logout.
        user("13900000005").addProperty("token", "");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        confirmLogout(setting);
        waitFor(setting::isFinishing);

        assertEquals("您尚未登录或登录已过期", toast());
        next(LoginActivity.class);
    }

    @Test
    public void loginScreenShowsTheLoginAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvAgreement));
        AgreementActivity agreement = next(AgreementActivity.class);
        View root = agreement.getWindow().getDecorView();

        waitFor(() -> visibleText(root).contains("登录即表示您已阅读并同意"));
        assertTrue(visibleText(root).contains("登录协议"));
    }

    @Test
    public void logoutFromSettingsClearsTheUserAndOpensMainAnew() {
        smsLogin("13900000006");
        waitFor(AppUtils::isTxLogin);
        // The token is saved before logout so the check below can show that its user row was
        // deleted.
        String token = AppUtils.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        confirmLogout(setting);
        waitFor(() -> !AppUtils.isLogin());

        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertNull(server.store().findBy("users", "token", token));
        next(MainActivity.class);
    }

    /** Logs in on the login screen with the code the server sent to mobile. */
    private LoginActivity smsLogin(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterPhoneAndGetCode(login, mobile);
        ((EditText) login.findViewById(R.id.etCode)).setText(smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        waitFor(login::isFinishing);
        return login;
    }

    private void enterPhoneAndGetCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        click(login.findViewById(R.id.tvGetCode));
        // Waiting for the code-sent toast ensures the sms row exists before smsCode reads it.
        waitFor(() -> "验证码已发送".equals(toast()));
    }

    /** The code as the phone would receive it by SMS. */
    private static String smsCode(String mobile) {
        JsonObject sms = server.store().findBy("sms", "mobile", mobile);
        // A missing sms row fails here, not as a null pointer later.
        assertNotNull(sms);
        return sms.get("code").getAsString();
    }

    private static JsonObject user(String mobile) {
        return server.store().findBy("users", "mobile", mobile);
    }

    private static void confirmLogout(SettingActivity setting) {
        click(setting.findViewById(R.id.tvLogout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleText(confirm.getWindow().getDecorView()).contains("确定要退出登录吗?"));
        // The dialog's text is checked first, then the positive button confirms the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
