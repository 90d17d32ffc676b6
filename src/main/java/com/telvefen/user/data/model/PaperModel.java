/*
 * Wraps the server's paper-order endpoints in static calls that keep no state. Each method builds
 * an RxHttp POST, parses the reply into a bean, switches to the Android main thread, and hands
 * either the bean or an ErrorInfo to the caller's OnHttpParseResponse. The detail, pay-detail and
 * confirm calls send a JSON body, while paperpay sends a form. Each call returns at once and
 * reports later through its callback, so callers may issue them in any order.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderPayBean;
import com.telvefen.user.model.PaperConfimBean;
import com.telvefen.user.model.PaperDetailBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.RxHttp;

public class PaperModel extends BaseModel {


    public static void getPaperDetailData(String id, OnHttpParseResponse<PaperDetailBean> responseInfo) {
        // Sends id as the only JSON field and expects the reply to map onto PaperDetailBean; any
        // failure arrives as an ErrorInfo in the second subscriber instead.
        RxHttp.postJson("/order/paperDetail")
                .add("id", id)
                .asResponse(PaperDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaperDetailBean>() {
                               @Override
                               public void accept(PaperDetailBean o) throws Throwable {
                                   // ObjectUtils.isEmpty is true for a null listener, so a caller
                                   // may pass null to fire the request and ignore its outcome.
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   // The error path uses the same null guard, so with a null
                                   // listener the ErrorInfo is dropped rather than rethrown.
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           }
                );
    }

    //支付详情
    public static void getPaperPayData(int orderId, String email, int pay_type, OnHttpParseResponse<PaperDetailBean> responseInfo) {
        // Posts to the same path as getPaperDetailData but adds email and pay_type next to the
        // order id, and parses the reply into the same PaperDetailBean type.
        RxHttp.postJson("/order/paperDetail")
                .add("id", orderId)
                .add("email", email)
                .add("pay_type", pay_type)
                .asResponse(PaperDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaperDetailBean>() {
                               @Override
                               public void accept(PaperDetailBean o) throws Throwable {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           }
                );
    }

    //支付论文确认

    public static void paperConfirm(String order_id, OnHttpParseResponse<PaperConfimBean> responseInfo) {
        // Sends order_id as a JSON field and parses the reply into PaperConfimBean; the id is a
        // String here, unlike the int id that getPaperPayData takes.
        RxHttp.postJson("/order/paperConfirm")
                .add("order_id",order_id)
                .asResponse(PaperConfimBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaperConfimBean>() {
                               @Override
                               public void accept(PaperConfimBean o) throws Throwable {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           }
                );
    }

    //论文支付

    public static void paperpay(int coupon_id,  String email, String id, String pay_type, OnHttpParseResponse<OrderPayBean> responseInfo) {
        // Uses a form body rather than JSON, and pay_type is a String here rather than the int
        // used by getPaperPayData. The third argument of add decides whether coupon_id is sent at
        // all: with coupon_id 0 or below the field is left out, while with 12 the form carries
        // coupon_id=12.
        RxHttp.postForm("/order/paperpay")
                .add("email", email)
                .add("pay_type",pay_type)
                .add("id", id)
                .add("coupon_id",coupon_id, coupon_id > 0)
                .asResponse(OrderPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderPayBean>() {
                               @Override
                               public void accept(OrderPayBean o) throws Throwable {
                                   // Because observeOn ran before subscribe, the OrderPayBean
                                   // reaches the listener on the main thread, where it can touch
                                   // views directly.
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           }
                );
    }

}
