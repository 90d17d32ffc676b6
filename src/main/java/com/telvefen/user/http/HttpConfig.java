package com.telvefen.user.http;

import com.telvefen.user.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import rxhttp.RxHttp;

/**
 * The one place where the HTTP client is built and the server chosen: BuildConfig.HOST_URL,
 * unless the system property "telvefen.host" names another base URL (e.g. a local server).
 */
public class HttpConfig {

    public static final String HOST_PROPERTY = "telvefen.host";

    private HttpConfig() {
    }

    public static String baseUrl() {
        return System.getProperty(HOST_PROPERTY, BuildConfig.HOST_URL);
    }

    /**
     * Builds the client with the given interceptor (common headers, login check) and hands it
     * with the base URL to RxHttp.
     */
    public static void init(Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        RxHttp.init(client, baseUrl());
    }
}
