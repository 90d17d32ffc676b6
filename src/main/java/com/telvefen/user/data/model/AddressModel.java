/*
 * Static wrappers for the address endpoints: list, delete, edit, add and detail. Each method
 * builds a JSON POST with RxHttp, parses the reply into the given bean type, switches to the
 * Android main thread and passes the result or error to the caller's OnHttpParseResponse. No state
 * is kept between calls, and each call starts its own request. With a null callback the request
 * still runs, but its outcome is dropped.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AddressDetailBean;
import com.telvefen.user.model.AddressEditDeleteAddBean;
import com.telvefen.user.model.AddressListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class AddressModel extends BaseModel {
    /**
     * This call takes no parameters, and asResponseList yields a List of AddressListBean rather
     * than a single bean.
     */
    public static void getAddressListData(OnHttpParseResponse<List<AddressListBean>> response){
       RxHttp.postJson("/index/addressList")
               .asResponseList(AddressListBean.class)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(rb->{
                   // ObjectUtils.isEmpty is true for a null callback, so delivery is skipped
                   // instead of throwing.
                   if (!ObjectUtils.isEmpty(response)){
                       response.onSuccessResponse(rb);
                   }

               }, (OnError) info->{
                   // Errors get the same null check and reach onErrorResponse on the main thread.
                   if (!ObjectUtils.isEmpty(response)){
                       response.onErrorResponse(info);
                   }
               });

    }

    /**
     * The id goes into the JSON body under the key id, and the reply is passed back as a plain
     * String.
     */
    public static void getAddressDeleteData(int id,OnHttpParseResponse<String> response){
        RxHttp.postJson("/index/addressDel")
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
     * Updates the address identified by addressId. All eight fields go into one JSON body under
     * the keys shown, with is_default sent as a JSON boolean.
     */
    public static void getAddressEditData(int addressId, String name, String phone,
                                          int province_id, int city_id, int region_id,
                                          String detail, boolean is_default,
                                          OnHttpParseResponse<AddressEditDeleteAddBean> response){
        RxHttp.postJson("/index/addressEdit")
                .add("addressId",addressId)
                .add("phone",phone)
                .add("name",name)
                .add("province_id",province_id)
                .add("city_id",city_id)
                .add("region_id",region_id)
                .add("detail",detail)
                .add("is_default",is_default)
                .asResponse(AddressEditDeleteAddBean.class)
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
     * The body matches the edit call without addressId. It is posted to addressNew, and the reply
     * is parsed into the same AddressEditDeleteAddBean type.
     */
    public static void getAddressAddData(String name,String phone,
                                         int province_id, int city_id, int region_id,
                                         String detail, boolean is_default,
                                          OnHttpParseResponse<AddressEditDeleteAddBean> response){
        RxHttp.postJson("/index/addressNew")
                .add("name",name)
                .add("phone",phone)
                .add("province_id",province_id)
                .add("city_id",city_id)
                .add("region_id",region_id)
                .add("detail",detail)
                .add("is_default",is_default)
                .asResponse(AddressEditDeleteAddBean.class)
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
     * Looks up one address by addressId and parses the reply into AddressDetailBean.
     */
    public static void getAddressDetailData(int addressId, OnHttpParseResponse<AddressDetailBean> response){
        RxHttp.postJson("/index/address")
                .add("addressId",addressId)
                .asResponse(AddressDetailBean.class)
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
