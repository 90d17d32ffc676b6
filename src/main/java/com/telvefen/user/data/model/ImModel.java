/*
 * Fetches getsig data as an ImSignBean with a GET, and delivers the result or the error to the
 * callback on the Android main thread, skipping a null callback.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ImSignBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class ImModel {
    public static void getsig(int lid, OnHttpParseResponse<ImSignBean> onResponseResult){
        // lid is added as a query parameter only when it is greater than 0, so 0 or a negative
        // value sends the request with no lid at all.
        RxHttp.get("index/getsig")
                .add("lid",lid,lid>0)
                .asResponse(ImSignBean.class)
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
