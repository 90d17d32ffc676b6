/*
 * Wraps three form POSTs under the user path: loading agent information, paying for an agent
 * grade, and setting ratio and fee values. Each method builds the form, parses the reply and
 * observes on the main thread. It then forwards the outcome to a callback that may be null, in
 * which case nothing is delivered.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AllianceExplainBean;
import com.telvefen.user.model.AlliancePayBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class AllianceModel extends BaseModel {
    /**
     * There are no parameters, and the reply is parsed into AllianceExplainBean.
     */
    public static void getAgentData(OnHttpParseResponse<AllianceExplainBean> response){
        RxHttp.postForm("/user/agent")
                .asResponse(AllianceExplainBean.class)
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
     * grade_id, pay_type, city and district are sent as form fields, and the reply is parsed into
     * AlliancePayBean.
     */
    public static void getAgentPayData(int grade_id,String pay_type,int city,int district,OnHttpParseResponse<AlliancePayBean> response){
        RxHttp.postForm("/user/agentpay")
                .add("grade_id",grade_id)
                .add("pay_type",pay_type)
                .add("city",city)
                .add("district",district)
                .asResponse(AlliancePayBean.class)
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
     * ratioY, ratioZ and underFee are sent as strings without checks, so any number formatting is
     * up to the caller. underFee goes out under the key under_fee.
     */
    public static void getAgentSetratioData(String ratioY,String ratioZ,String underFee, OnHttpParseResponse<String> response){
        RxHttp.postForm("/user/setratio")
                .add("ratioY",ratioY)
                .add("ratioZ",ratioZ)
                .add("under_fee",underFee)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rb->{
                    // The reply comes back as a String and is passed through unchanged.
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
