/*
 * Requests one page of team data from /user/team with page and limit as form fields. The parsed
 * TeamBean, or an ErrorInfo on failure, is delivered to the listener on the Android main thread.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.TeamBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.RxHttp;

public class TeamModel extends BaseModel {

    public static void getTeamData(int page, int limit, OnHttpParseResponse<TeamBean> responseInfo) {
        // page and limit go out unchanged, so a caller loading more keeps limit fixed and raises
        // page, for example from page 2 to page 3 with limit 20.
        RxHttp.postForm("/user/team")
                .add("page", page)
                .add("limit", limit)
                .asResponse(TeamBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>() {
                               @Override
                               public void accept(TeamBean o) throws Throwable {
                                   // The null check lets a caller pass no listener, in which case
                                   // the response is consumed and discarded.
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
