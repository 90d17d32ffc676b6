/*
 * Wraps the login, SMS code, logout and login agreement endpoints as static form-encoded POSTs.
 * Each reply is parsed into a UserDataBean, LoginAgreementBean or String and delivered on the
 * Android main thread. The calls share no state, and nothing here links sendsms to mobilelogin or
 * stores the returned user data. Any ordering between them, and what happens after a successful
 * login or logout, is left to the caller.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LoginAgreementBean;
import com.telvefen.user.model.UserDataBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LoginModel extends BaseModel {

    /**
     * Posts loginToken as a single form field and parses the reply into a UserDataBean, the same
     * result type as mobilelogin.
     */
    public static void fastLogin(String loginToken, OnHttpParseResponse<UserDataBean> onHttpParseResponse){
        RxHttp.postForm("/user/fastlogin")
                .add("loginToken",loginToken)
                .asResponse(UserDataBean.class)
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
     * Passes mobile and event through unchanged, so any choice of event value is made by the
     * caller. The reply is read as a String.
     */
    public static void sendsms(String mobile, String event, OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postForm("/sms/sendsms")
                .add("mobile",mobile)
                .add("event",event)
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
     * Posts the phone number with the captcha the user entered and parses the reply into a
     * UserDataBean.
     */
    public static void mobilelogin(String mobile, String captcha, OnHttpParseResponse<UserDataBean> onHttpParseResponse){
        RxHttp.postForm("/user/mobilelogin")
                .add("mobile",mobile)
                .add("captcha",captcha)
                .asResponse(UserDataBean.class)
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
     * Posts no fields and clears no local data itself. Anything the app holds about the session
     * stays until the callback handles it.
     */
    public static void logout(OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postForm("/user/logout")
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
     * Posts no fields and parses the reply into a LoginAgreementBean.
     */
    public static void loginAgreement(OnHttpParseResponse<LoginAgreementBean> onHttpParseResponse){
        RxHttp.postForm("/user/loginAgreement")
                .asResponse(LoginAgreementBean.class)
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
