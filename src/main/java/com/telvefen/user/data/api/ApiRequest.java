/*
 * Retrofit service definition for the backend, with its base address taken from the build
 * configuration.
 */
package com.telvefen.user.data.api;

import com.telvefen.user.BuildConfig;
import com.telvefen.user.model.HomeBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 统一处理请求接口
 */
public interface ApiRequest {

    /**
     * HOST is a compile-time constant copied from BuildConfig, so the base URL changes only with a
     * new build.
     */
    String HOST = BuildConfig.HOST_URL;

    //----------------------   接口管理器  -------------------------

    /**
     * 首页
     *
     * @param params map
     */
    @GET("index/index")
    Flowable<ApiResponse<HomeBean>> homeIndex(@QueryMap Map<String, String> params);
}
