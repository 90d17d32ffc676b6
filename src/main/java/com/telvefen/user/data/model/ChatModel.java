/*
 * Loads the chat functions for one lawyer by sending lawyer_id as a form field. The reply is
 * parsed into ChatFunctionBean and passed to the callback on the main thread, unless the callback
 * is null. Unlike the other models, this class does not extend BaseModel.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ChatFunctionBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class ChatModel {
    public static void chatFunctions(String lawyer_id,OnHttpParseResponse<ChatFunctionBean> response){
        RxHttp.postForm("/index/chatFunctions")
                .add("lawyer_id",lawyer_id)
                .asResponse(ChatFunctionBean.class)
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
