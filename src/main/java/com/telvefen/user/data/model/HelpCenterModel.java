/*
 * Fetches help center content: the list of entries, and the detail for one id. Both are form POSTs
 * through RxHttp whose parsed reply or error goes to the callback on the Android main thread,
 * skipped when the callback is null.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.HelpCenterBean;
import com.telvefen.user.model.HelpDetailBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class HelpCenterModel {


    /**
     * Sends no fields; asResponseList parses the reply as a list of HelpCenterBean.
     */
    public static void helpCenter( OnHttpParseResponse<List<HelpCenterBean>> onResponseResult) {
        RxHttp.postForm("/index/helpcenter")
                .asResponseList(HelpCenterBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });

    }

    /**
     * Sends id as the form field "id" with no range check; the reply is parsed into a single
     * HelpDetailBean.
     */
    public static void helpdetail(int id, OnHttpParseResponse<HelpDetailBean> onResponseResult) {
        RxHttp.postForm("/index/helpdetail")
                .add("id", id)
                .asResponse(HelpDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });
    }
}
