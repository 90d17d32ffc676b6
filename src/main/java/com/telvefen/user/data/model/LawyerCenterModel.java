/*
 * Wraps the lawyer detail, message sending and "my lawyers" endpoints as static calls. Unlike the
 * income and invoice calls, these use RxHttp.postForm, so the fields go out form-encoded rather
 * than as JSON. Each reply is parsed into a bean or String and delivered on the Android main
 * thread to a callback that may be null. The methods share no state.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerCenterBean;
import com.telvefen.user.model.MyLawyerBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LawyerCenterModel extends BaseModel {

    /**
     * Fetches one lawyer by id, sent as the form field id=5 for id 5, and parses the reply into a
     * LawyerCenterBean.
     */
    public static void getLawyerCenterData(int id, OnHttpParseResponse<LawyerCenterBean> onHttpParseResponse){
        RxHttp.postForm("/index/lawyer")
                .add("id",id)
                .asResponse(LawyerCenterBean.class)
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

    /**
     * The lawyer id goes out as "lid" and the text mtxt under the key "content". A maintainer
     * searching the server side for "mtxt" will not find it.
     */
    public static void getNewMessageData(int lid, String mtxt, OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postForm("/index/newMessage")
                .add("lid",lid)
                .add("content",mtxt)
                .asResponse(String.class)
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

    /**
     * Posts page and limit to /index/mylawyer and parses the reply as MyLawyerBean.
     * LawyerModel.myLawyerList hits the same path but parses the reply as LawyerBean, so both
     * beans must fit that one reply.
     */
    public static void getMyLawyerData(int page, int limit, OnHttpParseResponse<MyLawyerBean> onHttpParseResponse){
        RxHttp.postForm("/index/mylawyer")
                .add("page",page)
                .add("limit",limit)
                .asResponse(MyLawyerBean.class)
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
