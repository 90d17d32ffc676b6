/*
 * Fetches one page of the user's coupons, filtered by tag. It posts tag, page and limit as form
 * fields, then hands the parsed CouponListBean, or the error, to the callback on the main thread;
 * a null callback drops either result.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CouponListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MyCouponModel extends BaseModel {

    /**
     * These are int status codes. getMyCouponData takes tag as an int and posts it unchanged, with
     * no check that it is one of these three.
     */
    public final static int NOT_USED =1; //未使用
    public final static int USED =2; //已使用
    public final static int OVERDUE =3; //已过期

    /**
     * 我的卡券
     */
    public static void getMyCouponData( int tag, int page, int limit, OnHttpParseResponse<CouponListBean> responseCallback) {
        RxHttp.postForm("/index/mycoupon")
                .add("tag", tag)
                .add("page", page)
                .add("limit", limit)
                .asResponse(CouponListBean.class)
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
