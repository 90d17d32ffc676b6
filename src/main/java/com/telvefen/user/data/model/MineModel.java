/*
 * Wraps six personal-centre endpoints as static calls. Each call builds an RxHttp request, parses
 * the reply with asResponse into the bean type its callback expects, and uses observeOn to deliver
 * the result on the Android main thread. Nothing is returned and no state is kept between calls,
 * so the caller learns the outcome only through the OnHttpParseResponse it passes in. Methods
 * using postJson send a JSON body and those using postForm send form fields, and they can be
 * called in any order.
 */
package com.telvefen.user.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.model.ShareBean;
import com.telvefen.user.model.SysnoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MineModel extends BaseModel {

    /**
     * 获取个人中心数据
     */
    public static void getMineData(OnHttpParseResponse<MineBean> responseCallback) {
        // No fields are added by this method, so the request goes out with an empty JSON body, and
        // the reply is parsed into MineBean.
        RxHttp.postJson("/user/index")
                .asResponse(MineBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // ObjectUtils.isEmpty is true for null, so with a null callback the request is
                    // still sent but its result is dropped; every success and error handler in
                    // this file uses the same guard.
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
     * 获取未读消息总数
     */
    public static void getUnreadTotal(String txUserId, OnHttpParseResponse<Integer> responseCallback) {
        // txUserId is posted as the form field txuserid with no emptiness check, unlike the
        // optional fields in editUser, and the reply is parsed as a bare Integer count.
        RxHttp.postForm("/common/unread")
                .add("txuserid", txUserId)
                .asResponse(Integer.class)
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
     * 编辑个人信息
     */
    public static void editUser(String nickName, String head_image, OnHttpParseResponse<String> responseCallback) {
        // Each field is added only when its string is non-empty, so passing just a nickname posts
        // only nickname. With both values null or empty, the request is still posted, carrying no
        // fields at all.
        RxHttp.postForm("/user/editUser")
                .add("nickname", nickName, !TextUtils.isEmpty(nickName))
                .add("headimage", head_image, !TextUtils.isEmpty(head_image))
                .asResponse(String.class)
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
     * 绑定推荐码
     */
    public static void editUserCode(String sharecode, OnHttpParseResponse<MineBean> responseCallback) {
        // postJson with add puts sharecode into a JSON body rather than a form, and the reply is
        // parsed as MineBean, the same type getMineData returns.
        RxHttp.postJson("/user/codebind")
                .add("sharecode", sharecode)
                .asResponse(MineBean.class)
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
     * 分享
     * @param lid  律师id，大于0时才提交
     * @param type 分享的文字或其他内容标识，拿到后自己去调起第三方
     */
    public static void share(int lid, int type, OnHttpParseResponse<ShareBean> responseCallback) {
        // A lid of zero or below leaves only type in the form, so share(0, 2, cb) posts type=2
        // alone. share(5, 2, cb) posts lid=5 and type=2.
        RxHttp.postForm("/index/share")
                .add("lid", lid, lid > 0)
                .add("type", type)
                .asResponse(ShareBean.class)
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
     * 系统消息
     */
    public static void sysnotice(OnHttpParseResponse<SysnoticeBean> responseCallback) {
        // This is a form POST with no fields, and its reply is parsed into SysnoticeBean.
        RxHttp.postForm("/user/sysnotice")
                .asResponse(SysnoticeBean.class)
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
