/*
 * Provides two form-POST lookups for messages: a paged list filtered by reply, and a single item
 * fetched by id. The class does not extend BaseModel, but both calls follow the same shape: parse
 * into a bean, switch to the Android main thread, and pass success or error to the callback only
 * when it is non-null.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.HelpDetailBean;
import com.telvefen.user.model.MyMessageBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MyMessageModel {

    /**
     * 消息列表
     *
     * @param reply            是否回复
     */
    public static void getMyMessageData(int reply, int page, int limit, OnHttpParseResponse<MyMessageBean> responseCallback) {
        // reply, page and limit are all posted as given, with no range check, so paging bounds are
        // left to the caller and the server.
        RxHttp.postForm("/index/messageList")
                .add("reply", reply)
                .add("page", page)
                .add("limit", limit)
                .asResponse(MyMessageBean.class)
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
     * 消息详情
     * @param id  消息id
     */
    public static void helpdetail(int id,OnHttpParseResponse<HelpDetailBean> responseCallback) {
        // The id is posted as the form field id to the helpdetail endpoint, and the reply is
        // parsed into HelpDetailBean rather than a message bean.
        RxHttp.postForm("/index/helpdetail")
                .add("id",id)
                .asResponse(HelpDetailBean.class)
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
