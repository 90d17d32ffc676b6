/*
 * Covers the offline-meeting calls: loading offline consultation data, paging the offline order
 * list, and submitting a meeting request. The first two send JSON bodies and the last sends a
 * form. Each call is independent and keeps no state; it parses the reply into its bean type and
 * invokes the callback on the main thread, and a null callback silently drops the result.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MeetingRecordBean;
import com.telvefen.user.model.OfflineInfoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class OfflineInfoModel extends BaseModel {

    /**
     * 咨询律师数据
     */
    public static void getOfflineInfoData(OnHttpParseResponse<OfflineInfoBean> responseCallback) {
        // The request has an empty JSON body, and the reply is parsed into OfflineInfoBean.
        RxHttp.postJson("/order/offlineInfo")
                .asResponse(OfflineInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onSuccessResponse(data);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onErrorResponse(error);
                    }
                });
    }


    /**
     * 线下订单列表
     */
    public static void getOfflineListData(int page, int limit,OnHttpParseResponse<MeetingRecordBean> responseCallback) {
        // page and limit travel as JSON fields, unlike the form-encoded paging in MyCouponModel
        // and MyMessageModel, and each page is parsed into MeetingRecordBean.
        RxHttp.postJson("/order/offlineList")
                .add("page", page)
                .add("limit", limit)
                .asResponse(MeetingRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onSuccessResponse(data);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onErrorResponse(error);
                    }
                });
    }

    /**
     * 线下见面
     */
    public static void getOffline(int type,int areaid,String meettime,String desc,OnHttpParseResponse<String> responseCallback) {
        // All four fields are added without conditions, unlike newOrder in OrderModel, which drops
        // empty or out-of-range values. meettime is forwarded exactly as the caller formatted it,
        // and the reply is handed back as a plain String.
        RxHttp.postForm("/order/offline")
                .add("type",type)
                .add("areaid",areaid)
                .add("meettime",meettime)
                .add("desc",desc)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onSuccessResponse(data);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(responseCallback)) {
                        responseCallback.onErrorResponse(error);
                    }
                });
    }


}
