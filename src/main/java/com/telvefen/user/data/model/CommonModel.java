/*
 * Issues the app's shared server requests as static calls: the kftel value, version info, area
 * lists, article detail and image upload. Every method builds a form POST with RxHttp, parses the
 * reply into the requested type, moves delivery to the Android main thread so callbacks may touch
 * views, and forwards success or failure to the caller's callback, skipping it when it is null.
 * The only state kept between calls is the "city" entry in SPUtils storage, which getAreapick both
 * reads and writes.
 */
package com.telvefen.user.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseProgress;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AllCityPickBean;
import com.telvefen.user.model.ArticleDetailBean;
import com.telvefen.user.model.CommonAreaPickBean;
import com.telvefen.user.model.CommonVersion;
import com.telvefen.user.ui.view.PickCityView.AddressBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.cahce.CacheMode;

public class CommonModel {

    /**
     * The request starts as soon as this is called; the reply body is parsed as a plain String and
     * passed to the callback unchanged.
     */
    public static void getCommonKftel(OnHttpParseResponse<String> onResponseResult) {
        RxHttp.postForm("/common/kftel")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // For a callback object ObjectUtils.isEmpty amounts to a null check, so a null
                    // callback still lets the request run but drops its result.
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
     * Uploads every path in list as its own request and collects the string each upload returns.
     * progress is called once per finished upload with the count so far: for example, 2 of 3 files
     * done gives progress(2, 0L, 0L), and the two long fields stay 0. Success fires once, after
     * all uploads complete. An empty list completes at once with an empty result.
     */
    public static void uploadImg(List<String> list, OnHttpParseProgress<List<String>> onResponseResult) {
        // Filled in arrival order, which can differ from list order because merge subscribes to
        // all uploads and emits whichever finishes first.
        List<String> resultList = new ArrayList<>();
        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String filePath = list.get(i);
            // Each request sends one file under form field "file", with connect, read and write
            // timeouts of 60 * 1000 ms (60 seconds each); nothing is sent until merge subscribes.
            Observable<String> stringObservable = RxHttp.postForm("/upload/uploadImg")
                    .connectTimeout(60 * 1000)
                    .readTimeout(60 * 1000)
                    .writeTimeout(60 * 1000)
                    .addFile("file", filePath)
                    .asResponse(String.class)
                    .observeOn(AndroidSchedulers.mainThread());
            observables.add(stringObservable);
        }
        Observable.merge(observables).subscribe(url -> {
            resultList.add(url);
            if (!ObjectUtils.isEmpty(onResponseResult))
                onResponseResult.progress(resultList.size(), 0L, 0L);
        }, (OnError) error -> {
            if (!ObjectUtils.isEmpty(onResponseResult)) {
                onResponseResult.onErrorResponse(error);
            }
        }, () -> {
            if (!ObjectUtils.isEmpty(onResponseResult)) {
                onResponseResult.onSuccessResponse(resultList);
            }
        });
    }


    /**
     * Follows the same pattern as getCommonKftel, but the reply is parsed into a CommonVersion
     * object.
     */
    public static void getCommonVersion(OnHttpParseResponse<CommonVersion> onResponseResult) {
        RxHttp.postForm("/common/version")
                .asResponse(CommonVersion.class)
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
     * pid names the parent area whose children are requested; asResponseList parses the reply as a
     * list of CommonAreaPickBean.
     */
    public static void getAreapick2(int pid, OnHttpParseResponse<List<CommonAreaPickBean>> onResponseResult) {
        RxHttp.postForm("/common/areapick2")
                .add("pid",pid)
                .asResponseList(CommonAreaPickBean.class)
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
     * Returns the tree of provinces, cities and areas. The reply may come from RxHttp's cache
     * under READ_CACHE_FAILED_REQUEST_NETWORK, which goes to the network only when reading the
     * cache fails.
     */
    public static void getAreapick(OnHttpParseResponse<List<AddressBean>> onResponseResult) {
        Gson gson = new Gson();
        RxHttp.postForm("/common/areapick")
                .setCacheMode(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
                .asResponse(AllCityPickBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {

                        // The built province/city/area tree is cached as JSON under "city"
                        String city = SPUtils.getInstance().getString("city");
                        // Once any text is stored under "city", that stored tree is used: the
                        // fresh response is ignored, so changes to the area lists are not picked
                        // up by this method while the entry is present.
                        if (TextUtils.isEmpty(city)) {
                            List<AddressBean> addressBeans = new ArrayList<>();
                            if (result != null) {
                                // The reply holds three flat levels linked by pid: a lv2 entry
                                // belongs to the lv1 entry whose id equals its pid, and a lv3
                                // entry belongs to the lv2 entry with that id. Example: province
                                // id 11, a city with id 1101 and pid 11, and an area with pid 1101
                                // end up nested as province 11, then city 1101, then that area.
                                List<CommonAreaPickBean> lv1Data = result.getLv1();
                                for (CommonAreaPickBean province : lv1Data) {
                                    AddressBean provinceBean = new AddressBean();
                                    provinceBean.setCommonAreaPickBean(province);
                                    int provinceId = province.getId();
                                    List<AddressBean.CityBean> cityBeans = new ArrayList<>();
                                    // Each province scans all of lv2 and each matching city scans
                                    // all of lv3. Entries whose pid matches no parent are left out
                                    // of the tree.
                                    for (CommonAreaPickBean cityArea : result.getLv2()) {
                                        if (provinceId == cityArea.getPid()) {
                                            AddressBean.CityBean cityBean = new AddressBean.CityBean();
                                            cityBean.setCommonAreaPickBean(cityArea);
                                            int cityId = cityArea.getId();
                                            List<AddressBean.CityBean.Area> areaList = new ArrayList<>();
                                            for (CommonAreaPickBean area : result.getLv3()) {
                                                if (cityId == area.getPid()) {
                                                    AddressBean.CityBean.Area areaBean = new AddressBean.CityBean.Area();
                                                    areaBean.setCommonAreaPickBean(area);
                                                    areaList.add(areaBean);
                                                }
                                            }
                                            cityBean.setChild(areaList);
                                            cityBeans.add(cityBean);
                                        }
                                    }
                                    provinceBean.setChild(cityBeans);
                                    addressBeans.add(provinceBean);
                                }
                            }
                            // Written before the callback so the next call takes the stored
                            // branch; when result is null, the JSON of an empty list is stored.
                            String json = gson.toJson(addressBeans);
                            SPUtils.getInstance().put("city", json);
                            onResponseResult.onSuccessResponse(addressBeans);
                        } else {
                            // The TypeToken carries the generic List<AddressBean> type so Gson
                            // rebuilds the nested beans instead of generic maps.
                            Type types = new TypeToken<List<AddressBean>>() {
                            }.getType();
                            List<AddressBean> storedBeans = gson.fromJson(city, types);
                            onResponseResult.onSuccessResponse(storedBeans);
                        }
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(onResponseResult)) {
                        onResponseResult.onErrorResponse(error);
                    }
                });

    }

    /**
     * id is added only when it is non-empty, so a null or empty id sends the request without that
     * field.
     */
    public static void articleDetail(String id,OnHttpParseResponse<ArticleDetailBean> onResponseResult) {
        RxHttp.postForm("/common/articleDetail")
                .add("id",id,!TextUtils.isEmpty(id))
                .asResponse(ArticleDetailBean.class)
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
