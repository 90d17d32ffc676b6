/*
 * Wraps the order endpoints: listing and viewing orders, cancelling, confirming a selection,
 * creating an order and rating it. orderConfirm yields an OrderConfigBean for the chosen options,
 * and newOrder creates the order and yields an OrderPayBean. Nothing here enforces an order
 * between those two calls, so the sequence is up to callers. Every method parses into its bean,
 * moves to the main thread, and forwards success or error to a non-null callback.
 */
package com.telvefen.user.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.model.OrderDetailBean;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.model.OrderListBean;
import com.telvefen.user.model.OrderPayBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class OrderModel extends BaseModel {
    /**
     * These are kept as strings because newOrder's pay_type parameter is a String and is posted
     * unchanged; for example, ALI_PAY goes out as pay_type=20.
     */
    public static final String WX_PAY = "10";
    public static final String ALI_PAY = "20";
    public static final String FREE_PAY = "30"; //免费

    /**
     * NO_PAY is another pay_type value beside the payment methods, and nothing in this class
     * checks which constant a caller passes.
     */
    public static final String NO_PAY = "40"; //未支付

    /**
     * 订单列表
     *
     * @param orderStatus 订单状态
     */
    public static void getOrderListData(int orderStatus, int page, int limit, OnHttpParseResponse<OrderListBean> responseCallback) {
        // order_status, page and limit are all sent as JSON fields without filtering, so any
        // status value the caller gives is posted as is.
        RxHttp.postJson("/order/orderList")
                .add("order_status", orderStatus)
                .add("page", page)
                .add("limit", limit)
                .asResponse(OrderListBean.class)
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
     * 订单详情
     */
    public static void getOrderDetaileData(int id, OnHttpParseResponse<OrderDetailBean> responseCallback) {
        // This uses the same endpoint and JSON payload as getOrderDetailDataInOrderInfoBean; only
        // the bean the reply is parsed into differs.
        RxHttp.postJson("/order/orderDetail")
                .add("id", id)
                .asResponse(OrderDetailBean.class)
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
     * 订单详情
     */
    public static void getOrderDetailDataInOrderInfoBean(int id, OnHttpParseResponse<OrderInfoBean> responseCallback) {
        // It sends the identical orderDetail request but parses the reply into OrderInfoBean
        // instead of OrderDetailBean.
        RxHttp.postJson("/order/orderDetail")
                .add("id", id)
                .asResponse(OrderInfoBean.class)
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
     * 取消订单
     */
    public static void getOrderCancelData(int id, OnHttpParseResponse<String> responseCallback) {
        // The order is cancelled by id through a JSON body, and the server's reply is passed back
        // as a plain String.
        RxHttp.postJson("/order/cancel")
                .add("id", id)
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
     * 提交订单，用户确认选择
     *
     * @param service_type 服务类型
     * @param speed        时效
     * @param lid          律师ID，大于0时才提交
     * @param question_type 问题类型ID
     */
    public static void orderConfirm(int service_type,int speed,int lid,int question_type,OnHttpParseResponse<OrderConfigBean> responseCallback) {
        // service_type, speed and question_type are always posted, even at zero, and only lid is
        // optional. In newOrder, by contrast, question_type is also dropped when it is zero or
        // below.
        RxHttp.postForm("/order/orderConfirm")
                .add("service_type",service_type)
                .add("speed",speed)
                .add("lid",lid,lid>0)
                .add("question_type",question_type)
                .asResponse(OrderConfigBean.class)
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
     * 新建订单，可选参数为空或不在有效范围时不提交
     *
     * @param  service_type 服务类型
     * @param  pay_type      支付方式（见 WX_PAY、ALI_PAY、FREE_PAY、NO_PAY）
     * @param  speed         是否选择时效，选中时提交 1
     * @param  coupon_id     优惠券ID
     * @param  lid            律师id
     * @param  question_type 问题类型
     * @param questionContent 前置解析问题内容（选填）
     * @param  paper_type   文件类型（选填）
     * @param  finishdate    问题截至时间（选填）
     * @param  desc           留言（选填）
     * @param images        图片
     * @param  areaid         律师地址id，小于0时不提交
     */
    public static void newOrder(int service_type,String pay_type,boolean speed,int coupon_id,int lid,int question_type,String questionContent,int paper_type,String finishdate,
                                String desc,String images,int areaid,OnHttpParseResponse<OrderPayBean> responseCallback) {
        // Only service_type and pay_type are unconditional. speed is posted as 1 when true and
        // omitted when false, so 0 is never sent. lid, question_type, coupon_id and paper_type
        // must be above 0, areaid must be above -1 so 0 is kept, and the four strings must be
        // non-empty. For example, newOrder(2, ALI_PAY, false, 0, 12, 3, null, 0, "", "hi", null,
        // 0, cb) posts service_type=2, pay_type=20, lid=12, question_type=3, desc=hi and areaid=0.
        RxHttp.postForm("/order/newOrder")
                .add("service_type",service_type)
                .add("pay_type",pay_type)
                .add("speed",speed?1:0,speed)
                .add("lid",lid,lid>0)
                .add("question_type",question_type,question_type>0)
                .add("question_content",questionContent,!TextUtils.isEmpty(questionContent))
                .add("finishdate",finishdate,!TextUtils.isEmpty(finishdate))
                .add("coupon_id",coupon_id,coupon_id>0)
                .add("desc",desc,!TextUtils.isEmpty(desc))
                .add("images",images,!TextUtils.isEmpty(images))
                .add("paper_type",paper_type,paper_type>0)
                .add("areaid",areaid,areaid>-1)
                .asResponse(OrderPayBean.class)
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
     * 律师评价
     *
     * @param order_id 订单id
     * @param   star 星级
     * @param      content  评价内容
     */
    public static void orderCommon(int order_id,int star,String content,OnHttpParseResponse<String> responseCallback) {
        // order_id, star and content are posted unconditionally; star is not range-checked here,
        // and an empty content string is still sent.
        RxHttp.postForm("/order/comment")
                .add("order_id",order_id)
                .add("star",star)
                .add("content",content)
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





}
