/*
 * Fetches three text pages, the service agreement, the login agreement and the about page, and
 * parses each into AgreementBean. Each method sends a form POST with no fields, moves the result
 * onto the main thread and passes it to the callback. Delivery is skipped when the callback is
 * null.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AgreementBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class AgreementModel extends BaseModel {
    /**
     * Service agreement, requested from the index path.
     */
    public static void getAgreementData(OnHttpParseResponse<AgreementBean> response){
        RxHttp.postForm("/index/serviceAgreement")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rb->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onSuccessResponse(rb);
                    }
                }, (OnError) info->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onErrorResponse(info);
                    }
                });
    }

    /**
     * The login agreement comes from the user path rather than the index path, but the reply is
     * parsed into the same bean.
     */
    public static void getLoginAgreement(OnHttpParseResponse<AgreementBean> response){
        RxHttp.postForm("/user/loginAgreement")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rb->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onSuccessResponse(rb);
                    }
                }, (OnError) info->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onErrorResponse(info);
                    }
                });
    }

    /**
     * About page, which also reuses AgreementBean for its content.
     */
    public static void getAbout(OnHttpParseResponse<AgreementBean> response){
        RxHttp.postForm("/index/about")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rb->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onSuccessResponse(rb);
                    }
                }, (OnError) info->{
                    if (!ObjectUtils.isEmpty(response)){
                        response.onErrorResponse(info);
                    }
                });
    }
}
