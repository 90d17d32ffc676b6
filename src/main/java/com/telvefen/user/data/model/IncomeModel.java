/*
 * Wraps the income endpoints as static calls: three paged lists, a withdrawal request and a
 * withdrawal info fetch. Each method builds a JSON POST with RxHttp, parses the reply into the
 * given bean type and hands the result to the caller's callback on the Android main thread.
 * Nothing here keeps the subscription, so a caller hears back only through onSuccessResponse or
 * onErrorResponse. No state is shared between calls, and they can run in any order or at the same
 * time.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.GainBean;
import com.telvefen.user.model.IncomeBean;
import com.telvefen.user.model.MonthlyBean;
import com.telvefen.user.model.WithdrawInfoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

/**
 * Has only static methods and no fields, so callers never create an instance.
 */
public class IncomeModel extends BaseModel {

    /**
     * Sends page and limit as a JSON body and parses the reply into an IncomeBean. For example,
     * page 1 and limit 20 send {"page":1,"limit":20}.
     */
    public static void getWithdrawData(int page, int limit, OnHttpParseResponse<IncomeBean> onHttpParseResponse){
        RxHttp.postJson("/user/withdraw")
                .add("page",page)
                .add("limit",limit)
                .asResponse(IncomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    // For a callback object, ObjectUtils.isEmpty only tests for null. With a null
                    // callback the request is still sent, but its result is dropped.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    // RxJava sends an exception thrown by onSuccessResponse to this error handler.
                    // So one request can reach both callback methods.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    /**
     * The same paged request as getWithdrawData, against a different path and parsed as a
     * GainBean.
     */
    public static void getGainData(int page, int limit, OnHttpParseResponse<GainBean> onHttpParseResponse){
        RxHttp.postJson("/user/gain")
                .add("page",page)
                .add("limit",limit)
                .asResponse(GainBean.class)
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
     * The same paged request again, parsed as a MonthlyBean.
     */
    public static void getMonthlyData(int page, int limit, OnHttpParseResponse<MonthlyBean> onHttpParseResponse){
        RxHttp.postJson("/user/monthly")
                .add("page",page)
                .add("limit",limit)
                .asResponse(MonthlyBean.class)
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
     * Posts the payout account, name and amount. money is a double, so it goes into the JSON as a
     * number such as 100.5. The reply is read as a plain String.
     */
    public static void getWithdrawApplyData(String account, String name, double money,
                                            OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postJson("/user/withdrawApply")
                .add("account",account)
                .add("name",name)
                .add("money", money)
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
     * Adds no fields, so the JSON body carries no parameters of its own. The reply is parsed as a
     * WithdrawInfoBean.
     */
    public static void getWithdrawInfoData(OnHttpParseResponse<WithdrawInfoBean> onHttpParseResponse){
        RxHttp.postJson("/user/withdrawInfo")
                .asResponse(WithdrawInfoBean.class)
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
