/*
 * Sends the two user agreement requests as form POSTs through RxHttp. Each delivers its parsed
 * reply or its error to the caller's callback on the Android main thread and skips the callback
 * when it is null.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ContractBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class ContractModel  extends BaseModel {

    /**
     * The keyword argument is sent under the form field "data", and the reply is parsed into a
     * ContractBean.
     */
    public static void agreementData(String keyword, OnHttpParseResponse<ContractBean> onResponseResult) {
        RxHttp.postForm("/user/agreement")
                .add("data",keyword)
                .asResponse(ContractBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null callback is skipped, so the request still runs but its result is
                    // dropped.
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
     * agreeSign goes out as the field "agreesign", and the reply is handed over as a raw String.
     */
    public static void getAgentSignData(String agreeSign, OnHttpParseResponse<String> onResponseResult) {
        RxHttp.postForm("/user/agreesign")
                .add("agreesign",agreeSign)
                .asResponse(String.class)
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
