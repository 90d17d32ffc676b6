/*
 * Loads the notification settings list with one parameterless form POST. It parses the reply into
 * MessageNoticeBean and delivers it, or the error, to the callback on the Android main thread;
 * with a null callback the outcome is ignored.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MessageNoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class NoticeModel extends BaseModel {

    /**
     * 通知设置列表
     */
    public static void getNoticeInfoData(OnHttpParseResponse<MessageNoticeBean> responseCallback) {
        // No fields are posted, so the endpoint receives an empty form.
        RxHttp.postForm("/user/noticeInfo")
                .asResponse(MessageNoticeBean.class)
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
