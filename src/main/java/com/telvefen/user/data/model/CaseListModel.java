/*
 * Form POSTs for case orders: a paged list filtered by status, the detail of one case, cancelling
 * a case and rating it. The methods share no state. Each takes the order's identifiers as
 * arguments, runs its own request and reports to the caller's callback on the main thread. The
 * outcome is dropped when the callback is null.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CaseDetailBean;
import com.telvefen.user.model.CaseListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class CaseListModel extends BaseModel {
    /**
     * orderStatus, page and limit are sent as order_status, page and limit exactly as given, with
     * no range checks, so page numbering follows whatever the server expects.
     */
    public static void getCaseListData(int orderStatus, int page, int limit, OnHttpParseResponse<CaseListBean> response){
        RxHttp.postForm("/order/caseList")
                .add("order_status",orderStatus)
                .add("page",page)
                .add("limit",limit)
                .asResponse(CaseListBean.class)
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

    /**
     * Loads one case by id and parses the reply into CaseDetailBean.
     */
    public static void getCaseDetailData(int id, OnHttpParseResponse<CaseDetailBean> response){
        RxHttp.postForm("/order/caseDetail")
                .add("id",id)
                .asResponse(CaseDetailBean.class)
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

    /**
     * Cancels the case with this id, and on success the reply is returned as a String.
     */
    public static void getCaseCancelData(int id,OnHttpParseResponse<String> response){
        RxHttp.postForm("/order/caseCancel")
                .add("id",id)
                .asResponse(String.class)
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

    /**
     * Posts a rating: order_id identifies the case, star is the score and content is the text. All
     * three are sent without checks on range or length.
     */
    public static void getCaseCommentData(int order_id,int star,String content,OnHttpParseResponse<String> response){
        RxHttp.postForm("/order/caseComment")
                .add("order_id",order_id)
                .add("star",star)
                .add("content",content)
                .asResponse(String.class)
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
