/*
 * Fetches the order-waiting data with one parameterless request. It parses the reply into
 * OrderWaitBean and gives it, or the error, to the callback on the Android main thread; a null
 * callback discards the result.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderWaitBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class OrderWaitModel extends BaseModel {
    public static void orderwait(OnHttpParseResponse<OrderWaitBean> responseCallback){
        // Unlike every other call in these models, this one is a GET, and it sends no query
        // parameters.
        RxHttp.get("index/orderwait")
                .asResponse(OrderWaitBean.class)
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
