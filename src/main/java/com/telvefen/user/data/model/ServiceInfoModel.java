/*
 * Loads one service's details and a page of its comments, each through a form POST whose reply is
 * parsed into a bean and delivered on the Android main thread. The two methods share no state, so
 * a screen can call them in either order or together. Each reports back only through its own
 * OnHttpParseResponse.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CommentListBean;
import com.telvefen.user.model.ServiceInfoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.RxHttp;

public class ServiceInfoModel extends BaseModel {

    public static void serviceInfo(int id, OnHttpParseResponse<ServiceInfoBean.OfflineTypeBean> responseInfo) {
        // The reply is parsed straight into the nested ServiceInfoBean.OfflineTypeBean, not the
        // outer ServiceInfoBean, so the listener receives only that type.
        RxHttp.postForm("/index/serviceInfo")
                .add("id", id)
                .asResponse(ServiceInfoBean.OfflineTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ServiceInfoBean.OfflineTypeBean>() {
                               @Override
                               public void accept(ServiceInfoBean.OfflineTypeBean o) throws Throwable {
                                   // isEmpty is true for a null listener, in which case the parsed
                                   // bean is dropped.
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           });
    }

    //评论
    public static void commentList(int id, int page, int limit, OnHttpParseResponse<CommentListBean> responseInfo) {
        // id, page and limit are passed through unchanged, so the caller owns the paging steps,
        // such as moving from page 1 to page 2 while limit stays at 10.
        RxHttp.postForm("/index/commentList")
                .add("id", id)
                .add("page", page)
                .add("limit", limit)
                .asResponse(CommentListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentListBean>() {
                               @Override
                               public void accept(CommentListBean o) throws Throwable {
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onSuccessResponse(o);
                               }
                           }, new OnError() {
                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                                   // Errors reach the listener as ErrorInfo on the main thread;
                                   // with a null listener they are silently discarded.
                                   if (!ObjectUtils.isEmpty(responseInfo))
                                       responseInfo.onErrorResponse(error);
                               }
                           });
    }

}
