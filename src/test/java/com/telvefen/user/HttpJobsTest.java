/*
 * Checks the screens that load server text, such as the consent dialog's links, the about page and
 * articles, and the response parser's outcomes. ResponseParser.parse returns the data when the
 * response code is 1; for other codes it throws a ParseException, which the failure helper turns
 * into an ErrorInfo carrying the code and message. The network test points the HTTP setup at a
 * closed local port, then restores the host property in a finally block so later tests reach the
 * usual server again.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvefen.user.data.api.CommonInterceptor;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.HttpConfig;
import com.telvefen.user.http.ParseException;
import com.telvefen.user.http.ResponseParser;
import com.telvefen.user.model.AgreementBean;
import com.telvefen.user.ui.activity.ActicleDetailActivity;
import com.telvefen.user.ui.activity.AgreementActivity;
import com.telvefen.user.ui.activity.SplashActivity;
import com.telvefen.user.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import rxhttp.RxHttp;

/** R1, R2, C2 and the response parser's branches, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest extends AppTestBase {

    @Test
    public void consentDialogLinkShowsTheUserAgreement() {
        tapConsentLink("《用户协议》");

        AgreementActivity agreement = next(AgreementActivity.class);
        // The agreement text arrives from the server, so the check waits for it to appear.
        waitFor(() -> visibleText(agreement.getWindow().getDecorView()).contains("欢迎使用本应用"));
    }

    @Test
    public void consentDialogLinkShowsThePrivacyPolicy() {
        tapConsentLink("《隐私政策》");

        WebActivity web = next(WebActivity.class);
        WebView page = web.findViewById(R.id.web);
        // The privacy link opens a WebView, and the check is on the URL it last loaded, not on
        // page content.
        assertEquals("https://lawyer.example/index/index/article/id/22", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutPageShowsTheServersText() {
        consentGiven();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("type", 1).putExtra("title", "关于");
        AgreementActivity about = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        waitFor(() -> visibleText(about.getWindow().getDecorView()).contains("在线法律咨询"));
    }

    @Test
    public void articleShowsItsContentAndAMissingOneSaysSo() {
        consentGiven();
        ActicleDetailActivity article = openArticle("2");
        waitFor(() -> visibleText(article.getWindow().getDecorView()).contains("押金"));

        // Article 9 is not in the data, so opening it shows the not-found toast.
        openArticle("9");
        waitFor(() -> "文章不存在".equals(toast()));
    }

    @Test
    public void parserGivesDataOnSuccessAndTheCodeAndMessageOtherwise() throws ParseException {
        AgreementBean bean = ResponseParser.parse(
                "{\"respCode\":\"1\",\"respMsg\":\"ok\",\"data\":{\"name\":\"关于\",\"content\":\"c\"}}",
                AgreementBean.class);
        assertEquals("关于", bean.getName());

        // A code of 0 fails with the server's message, here a wrong verification code.
        ErrorInfo refused = failure("{\"respCode\":\"0\",\"respMsg\":\"验证码错误\",\"data\":null}");
        assertEquals(0, refused.getErrorCode());
        assertEquals("验证码错误", refused.getErrorMsg());

        // Code 2 also fails, even though the response has no data field.
        ErrorInfo done = failure("{\"respCode\":\"2\",\"respMsg\":\"已提交\"}");
        assertEquals(2, done.getErrorCode());
        assertEquals("已提交", done.getErrorMsg());
    }

    @Test
    public void unreachableServerIsANetworkFailure() throws IOException {
        int closedPort;
        // Binding port 0 lets the system choose a free loopback port; the socket is closed when
        // the try block ends, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String host = System.getProperty(HttpConfig.HOST_PROPERTY);
        System.setProperty(HttpConfig.HOST_PROPERTY, "http://127.0.0.1:" + closedPort + "/api/");
        try {
            // init runs again after the property changes, so the request below goes to the closed
            // port.
            HttpConfig.init(new CommonInterceptor());
            ErrorInfo[] error = new ErrorInfo[1];
            RxHttp.postForm("/index/about").asResponse(AgreementBean.class)
                    .subscribe(bean -> { }, throwable -> error[0] = new ErrorInfo(throwable));
            waitFor(() -> error[0] != null);
            assertEquals("网络连接失败，请检查网络", error[0].getErrorMsg());
        } finally {
            System.setProperty(HttpConfig.HOST_PROPERTY, host);
        }
    }

    private static ErrorInfo failure(String body) {
        try {
            ResponseParser.parse(body, AgreementBean.class);
            // The AssertionError is not a ParseException, so the catch below does not swallow it.
            throw new AssertionError("expected a failure");
        } catch (ParseException e) {
            return new ErrorInfo(e);
        }
    }

    private static ActicleDetailActivity openArticle(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActicleDetailActivity.class)
                .putExtra("art", id);
        return Robolectric.buildActivity(ActicleDetailActivity.class, intent).setup().get();
    }

    /** First launch: taps a link in the consent dialog's text. */
    private static void tapConsentLink(String link) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // The link is found by its text, and the first ClickableSpan covering its first character
        // is clicked.
        int at = text.toString().indexOf(link);
        assertTrue(at >= 0);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
    }
}
