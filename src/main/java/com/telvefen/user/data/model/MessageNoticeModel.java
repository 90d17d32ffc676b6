/*
 * Fetches one page of notices as a form-encoded POST, parses the reply into a ListNoticeBean and
 * delivers it on the Android main thread. The class has no state and does not extend BaseModel.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ListNoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MessageNoticeModel {

    /**
     * type, page and limit go out as integer form fields. For example, type 1, page 2 and limit 15
     * post type=1&page=2&limit=15. A null callback still sends the request.
     */
    public static void noticeList(int type, int page, int limit, OnHttpParseResponse<ListNoticeBean> onHttpParseResponse){
        RxHttp.postForm("/user/notice")
                .add("type",type)
                .add("page",page)
                .add("limit",limit)
                .asResponse(ListNoticeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

}
