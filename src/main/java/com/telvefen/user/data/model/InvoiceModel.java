/*
 * Wraps the invoice endpoints as static calls: submitting an invoice request, listing invoices,
 * reading one invoice, listing orders, listing the orders under one id and sending an invoice by
 * email. Every method posts a JSON body with RxHttp, parses the reply on the way in and delivers
 * it on the Android main thread to an optional callback. Each call is independent and shares no
 * state with the others. The only ordering comes from ids the caller takes from earlier replies,
 * such as the id passed to the detail and order list calls.
 */
package com.telvefen.user.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.user.data.base.BaseModel;
import com.telvefen.user.http.OnError;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.InvoiceDetailBean;
import com.telvefen.user.model.InvoiceListBean;
import com.telvefen.user.model.InvoiceOrderBean;
import com.telvefen.user.model.InvoiceOrderListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class InvoiceModel extends BaseModel {

    /**
     * Sends the invoice form fields as one flat JSON object. order_ids is a single String, not a
     * list, so callers pass the ids already combined into one value. The Java parameter bankNumber
     * goes out under the lowercase key "banknumber", while every other key matches its parameter
     * name. typedata and postaid go out as JSON numbers.
     */
    public static void getInvoiceData(String order_ids, int typedata, String headname, String taxnumber, String regaddress,
                                      String regtel, String bank, String bankNumber, int postaid, OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postJson("/index/invoice")
                .add("order_ids",order_ids)
                .add("typedata",typedata)
                .add("headname",headname)
                .add("taxnumber",taxnumber)
                .add("regaddress",regaddress)
                .add("regtel",regtel)
                .add("bank",bank)
                .add("banknumber",bankNumber)
                .add("postaid",postaid)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    // The errorInfo value from the OnError lambda is passed through unchanged. The
                    // cast to OnError lets a lambda of that interface stand in where subscribe
                    // expects an error consumer.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    /**
     * A paged invoice list; page 2 with limit 10 posts {"page":2,"limit":10}.
     */
    public static void getInvoiceListData(int page, int limit, OnHttpParseResponse<InvoiceListBean> onHttpParseResponse){
        RxHttp.postJson("/index/invoiceList")
                .add("page",page)
                .add("limit",limit)
                .asResponse(InvoiceListBean.class)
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

    /**
     * Fetches one invoice by its numeric id and parses the reply into an InvoiceDetailBean.
     */
    public static void getInvoiceDetailData(int id, OnHttpParseResponse<InvoiceDetailBean> onHttpParseResponse){
        RxHttp.postJson("/index/invoiceDetail")
                .add("id",id)
                .asResponse(InvoiceDetailBean.class)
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

    /**
     * A paged order list with the same page and limit handling as getInvoiceListData.
     */
    public static void getInvoiceOrderData(int page, int limit, OnHttpParseResponse<InvoiceOrderBean> onHttpParseResponse){
        RxHttp.postJson("/index/invoiceOrder")
                .add("page",page)
                .add("limit",limit)
                .asResponse(InvoiceOrderBean.class)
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

    /**
     * Uses asResponseList instead of asResponse, so the reply is parsed into a List of
     * InvoiceOrderListBean rather than one bean. The callback type matches that list.
     */
    public static void getInvoiceOrderListData(int id, OnHttpParseResponse<List<InvoiceOrderListBean>> onHttpParseResponse){
        RxHttp.postJson("/index/invoiceOrderList")
                .add("id",id)
                .asResponseList(InvoiceOrderListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oData -> {
                    // isEmpty tests the callback here, not oData, so an empty list still reaches
                    // onSuccessResponse.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(oData);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    /**
     * Posts the invoice id and the target email address, and returns the server's reply as a
     * String.
     */
    public static void getInvoiceEmailData(int id, String email, OnHttpParseResponse<String> onHttpParseResponse){
        RxHttp.postJson("/index/invoiceEmail")
                .add("id",id)
                .add("email",email)
                .asResponse(String.class)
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
