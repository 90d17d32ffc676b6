/*
 * OkHttp interceptor that adds common headers to each outgoing request and checks each successful
 * reply for an expired login. On the way out it replaces User-Agent with an escaped default agent,
 * adds a JSON Content-Type and sets the current token. On the way back it reads a copy of the
 * body, takes respCode from the JSON, and on "401" sends the user to the login screen on the main
 * thread. The response itself is returned unchanged in every case handled here.
 */
package com.telvefen.user.data.api;

import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.telvefen.user.ui.activity.LoginActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.base.MyApplication;
import com.telvefen.user.ui.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截器的使用  通用参数部分
 */

public class CommonInterceptor implements Interceptor {


    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = rebuildRequest(oldRequest);
        Response response = chain.proceed(newRequest);
        return rebuildResponse(response);
    }

    /**
     * token is set with header(), which replaces any token header already present, while
     * Content-Type is added with addHeader alongside any existing one.
     */
    private Request rebuildRequest(Request request) throws IOException {
        //加入公共头部
        return request.newBuilder()
                .removeHeader("User-Agent")//移除旧的
                .addHeader("User-Agent", getUserAgent())//添加真正的头部
                .addHeader("Content-Type","application/json")
                .header("token", AppUtils.getToken())
                .build();
    }

    /**
     * 获取 User-Agent
     */
    private static String getUserAgent() {
        String userAgent;
        // If the WebView default agent cannot be read, the http.agent system property is used
        // instead.
        try {
            userAgent = WebSettings.getDefaultUserAgent(MyApplication.instance());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Only responses with a successful HTTP status are checked, so an expired login is detected
     * from respCode in the JSON body, not from the HTTP status code.
     */
    private Response rebuildResponse(Response oldResponse) {
        try {
            //判断登录态是否过期
            if (oldResponse.isSuccessful()) {
                BufferedSource source;

                //获取 response 数据
                ResponseBody responseBody = oldResponse.body();
                if (responseBody != null) {
                    source = responseBody.source();
                    // Requesting Long.MAX_VALUE bytes loads the whole body into the source's
                    // buffer without consuming it.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    // Only a clone of this buffer is read below, so the body stays unread for
                    // whatever consumes the response afterwards.
                    Buffer bu = source.buffer();
                    Charset charset = Charset.defaultCharset();

                    MediaType contentType = responseBody.contentType();
                    // The charset comes from Content-Type when it declares one, otherwise from the
                    // platform default.
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    //检查登录态是否过期
                    String resBuffer = bu.clone().readString(charset);
                    // optString yields an empty string when respCode is missing; a body that is
                    // not a JSON object throws JSONException, which is printed and otherwise
                    // ignored.
                    String respCode = new JSONObject(resBuffer).optString("respCode");
                    checkToken(respCode);
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return oldResponse;
    }

    /**
     * 检查 token
     */
    private void checkToken(String respCode) {
        // The result is moved to the Android main thread because the steps below show a toast and
        // start activities.
        Observable.just("401".equals(respCode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenExpire -> {
                    if (tokenExpire) {
                        //token过期，弹提示
                        ToastUtils.showShort("您尚未登录或登录已过期");
                        //移除之前的界面
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        // All screens except MainActivity are closed before LoginActivity starts,
                        // and then message 1000 is sent through UiMessageUtils to any listener for
                        // it.
                        ActivityUtils.startActivity(LoginActivity.class);
                        UiMessageUtils.getInstance().send(1000);
                    }
                });
    }

}
