/*
 * Fetches the list from /common/goodat with a parameterless form POST and delivers it on the
 * Android main thread to the caller's listener, or an ErrorInfo on failure.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerGoodatBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import rxhttp.RxHttp;

public class PublicModel {


    public static void lawyerList(OnHttpParseResponse<List<LawyerGoodatBean>> responseInfo) {
        // asResponseList parses the reply into a List of LawyerGoodatBean instead of a single
        // bean, so the listener's type parameter is a List.
        RxHttp.postForm("/common/goodat")
                .asResponseList(LawyerGoodatBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LawyerGoodatBean>>() {
                               @Override
                               public void accept(List<LawyerGoodatBean> o) throws Throwable {
                                   // A null listener is skipped, so the request can be fired
                                   // without anyone waiting for the result.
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

}
