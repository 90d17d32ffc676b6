/*
 * Loads data for the home screen: the index payload, hot lawyer lists, a service description and
 * speedinfo data. getHomeData uses a GET and the rest use form POSTs. Each hands its parsed reply
 * or error to the callback on the Android main thread, skipping a null callback. lawyerList and
 * lawyerListFeatured call the same /index/hotlawyer path but send different fields and parse the
 * reply differently.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.FastConsultBean;
import com.telvefen.user.model.HomeBean;
import com.telvefen.user.model.LawyerBean;
import com.telvefen.user.model.LawyerFeatured;
import com.telvefen.user.model.ServiceDescriptionBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class HomeModel extends BaseModel {

    /**
     * Integer codes for service kinds, distinct from 1 to 6; none of the requests in this class
     * send them.
     */
    public static final int TEXT_SERVER = 1;
    public static final int PHONE_SERVER = 2;
    public static final int PRIVATE_LAWYER_SERVER = 3;
    public static final int VIDEO_SERVER = 4;
    public static final int WRITE_SERVER = 5;
    public static final int OFF_LINE_SERVER = 6;

    /**
     * A GET with no query parameters; the whole reply is parsed into one HomeBean.
     */
    public static void getHomeData(OnHttpParseResponse<HomeBean> onResponseResult) {
        RxHttp.get("/index/index")
                .asResponse(HomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });
    }

    /**
     * The paged form: tab, page and limit are sent as given, with no range check, and the reply is
     * parsed as one LawyerBean object rather than a list.
     */
    public static void lawyerList(int tab, int page, int limit, OnHttpParseResponse<LawyerBean> onResponseResult) {
        RxHttp.postForm("/index/hotlawyer")
                .add("tab", tab)
                .add("page", page)
                .add("limit", limit)
                .asResponse(LawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });
    }

    /**
     * Sends only tab, with no page or limit, and parses the reply as a list of LawyerFeatured, so
     * the reply for this request must be a JSON array.
     */
    public static void lawyerListFeatured(int tab, OnHttpParseResponse<List<LawyerFeatured>> onResponseResult) {
        RxHttp.postForm("/index/hotlawyer")
                .add("tab", tab)
                .asResponseList(LawyerFeatured.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });

    }

    /**
     * id is sent as the form field "id" to choose the service; the reply is parsed into a
     * ServiceDescriptionBean.
     */
    public static void serviceInfo(int id,OnHttpParseResponse<ServiceDescriptionBean> onResponseResult){
        RxHttp.postForm("/index/serviceInfo")
                .add("id",id)
                .asResponse(ServiceDescriptionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });
    }

    /**
     * Posts to /order/speedinfo with no fields and parses the reply into a FastConsultBean.
     */
    public static void speedinfo(OnHttpParseResponse<FastConsultBean> onResponseResult) {
        RxHttp.postForm("/order/speedinfo")
                .asResponse(FastConsultBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });
    }
}
