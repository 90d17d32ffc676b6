/*
 * Holds form-encoded lawyer list calls that parse into LawyerBean and return on the Android main
 * thread. Unlike the other model classes shown here, it does not extend BaseModel. Each method is
 * a standalone request with an optional callback.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LawyerModel {

    /**
     * goodat is sent as an integer form field next to page and limit, for example
     * goodat=3&page=1&limit=10.
     */
    public static void featuredLawyer(int goodat, int page, int limit, OnHttpParseResponse<LawyerBean> onHttpParseResponse) {
        RxHttp.postForm("/index/featuredLawyer")
                .add("goodat",goodat)
                .add("page",page)
                .add("limit",limit)
                .asResponse(LawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)) {
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    /**
     * The limit is fixed at 10, so page 3 posts page=3&limit=10. Callers cannot change the page
     * size.
     */
    public static void myLawyerList(int page, OnHttpParseResponse<LawyerBean> onHttpParseResponse){
        RxHttp.postForm("/index/mylawyer")
                .add("page",page)
                .add("limit",10)
                .asResponse(LawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

}
