/*
 * Wraps three gift order requests as independent static calls: the gift list, giftSure and
 * giftCreate. Each is a form POST through RxHttp whose parsed reply or error reaches the callback
 * on the Android main thread, skipped when the callback is null. The calls share no state.
 * getGiftSureData and getGiftCreateData both send the lawyer id and gift id as lawyer_id and
 * gift_id, so a caller passes the same pair to both for one gift.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.model.GiftSureBean;
import com.telvefen.user.model.OrderPayBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class GiftModel extends BaseModel {
    /**
     * Takes no parameters; the reply is parsed as a list of GiftItemBean.
     */
    public static void getGiftsListData(OnHttpParseResponse<List<GiftItemBean>> onResponseResult) {
        RxHttp.postForm("/order/gifts")
                .asResponseList(GiftItemBean.class)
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
     * Sends lawyerId as lawyer_id and id as gift_id; the reply is parsed into a GiftSureBean.
     */
    public static void getGiftSureData(int lawyerId,int id, OnHttpParseResponse<GiftSureBean> onResponseResult) {
        RxHttp.postForm("/order/giftSure")
                .add("lawyer_id",lawyerId)
                .add("gift_id",id)
                .asResponse(GiftSureBean.class)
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
     * Sends the same two fields as getGiftSureData plus payType as pay_type, passed through
     * without checking; the reply is parsed into an OrderPayBean.
     */
    public static void getGiftCreateData(int lawyerId,int id,String payType, OnHttpParseResponse<OrderPayBean> onResponseResult) {
        RxHttp.postForm("/order/giftCreate")
                .add("lawyer_id",lawyerId)
                .add("gift_id",id)
                .add("pay_type",payType)
                .asResponse(OrderPayBean.class)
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
