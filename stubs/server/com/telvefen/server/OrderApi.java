/* Stand-in for the app's backend (not available): service descriptions, consultation orders and
 * their pay strings, case orders, evaluations and the user's meeting records. */
package com.telvefen.server;

import static com.telvefen.server.Store.money;
import static com.telvefen.server.Store.number;
import static com.telvefen.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Service descriptions live in table "services" (id = service type: 1 text, 2 phone, 3 private
 * lawyer, 4 video, 5 document, 6 offline; name, image, content, contentrec, price, tip, tip2);
 * "free" 1 on service 1 makes the fast text consultation free. Orders are in "orders", case
 * orders in "cases", both with id, uid, lid (0 until a lawyer takes a system-matched order),
 * service_type, order_no, question_type, question_content, pay_type, total_price, coupon_id,
 * coupon_money, pay_price, order_status ("10" waiting, "20" in service, "30" complete, "40"
 * cancelled), comment_status ("10", "20" evaluated), star, comment, and the times createtime,
 * expiretime (0 = none) and comment_time in epoch seconds. Lawyers come from "lawyers" (price
 * keys text_price/tel_price/private_price/video_price), question types from "goodat", coupons
 * from "coupons" (MoneyApi's; a coupon is spent when its order is paid, which the backend learns
 * from the pay service: with none here it stays unspent) and meeting requests from
 * "offline_meetings" (DocumentApi's: uid, status, createtime, meettime, desc, reason, area).
 */
class OrderApi {

    static final String WAITING = "10";
    static final String CANCELLED = "40";
    static final String COMPLETE = "30";
    static final String EVALUATED = "20";

    /** Lawyer price keys by service type 1–4. */
    private static final String[] PRICE_KEYS = {"text_price", "tel_price", "private_price", "video_price"};
    private static final String[] STATUS_TEXTS = {"待服务", "服务中", "已完成", "已取消"};

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/index/serviceInfo", request -> DocumentApi.withKinds(store, service(store, request.require("id"))));
        // The fast consultation offers text (free when service 1 says so) or phone.
        server.on("POST", "/order/speedinfo", request -> {
            JsonObject text = service(store, "1");
            JsonObject speed = new JsonObject();
            speed.addProperty("free", number(text, "free"));
            speed.add("service_info_text", text);
            speed.add("service_info_tel", service(store, "2"));
            return speed;
        });
        server.on("POST", "/order/orderConfirm", request -> confirm(store, request, request.user()));
        server.on("POST", "/order/newOrder", request -> DocumentApi.DOCUMENT_SERVICE.equals(request.param("service_type"))
                ? DocumentApi.newPaper(store, request) : newOrder(store, request));
        server.on("POST", "/order/orderList", request -> page(store, request, "orders"));
        server.on("POST", "/order/orderDetail", request -> {
            JsonObject order = own(store, "orders", request.user(), request.require("id"));
            JsonObject detail = listRow(store, order);
            detail.add("serviceinfo", store.findBy("services", "id", order.get("service_type").getAsString()));
            return detail;
        });
        server.on("POST", "/order/cancel", request -> cancel(own(store, "orders", request.user(), request.require("id"))));
        server.on("POST", "/order/comment", request -> comment(store, "orders", request));
        server.on("POST", "/order/caseList", request -> page(store, request, "cases"));
        server.on("POST", "/order/caseDetail", request ->
                listRow(store, own(store, "cases", request.user(), request.require("id"))));
        server.on("POST", "/order/caseCancel", request -> cancel(own(store, "cases", request.user(), request.require("id"))));
        server.on("POST", "/order/caseComment", request -> comment(store, "cases", request));
        // The meeting requests the user made (newest first), with their review state.
        server.on("POST", "/order/offlineList", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject meeting : store.table("offline_meetings")) {
                if (sameId(meeting.get("uid"), user.get("id"))) {
                    rows.add(0, meeting);
                }
            }
            return MineApi.paged(rows, request);
        });
    }

    /** The service description of a service type. */
    static JsonObject service(Store store, String id) {
        JsonObject service = store.findBy("services", "id", id);
        if (service == null) {
            throw new StandInServer.Fail("0", "服务不存在");
        }
        return service;
    }

    /**
     * Price and usable coupons of a consultation: the lawyer's own price when one is chosen
     * (lid), else the service price of a system match, with lawyers good at the question type
     * recommended.
     */
    private static JsonObject confirm(Store store, StandInServer.Request request, JsonObject user) {
        int type = Integer.parseInt(request.require("service_type"));
        if (type < 1 || type > 4) {
            throw new StandInServer.Fail("0", "服务不存在");
        }
        JsonObject service = service(store, String.valueOf(type));
        JsonObject lawyer = lawyer(store, request.param("lid"));
        String questionType = request.param("question_type");
        JsonObject goodat = store.findBy("goodat", "id", questionType);
        boolean free = type == 1 && "1".equals(request.param("speed")) && number(service, "free") == 1;
        BigDecimal price = free ? BigDecimal.ZERO : new BigDecimal(price(service, lawyer, type));

        JsonObject config = new JsonObject();
        config.addProperty("free", free ? 1 : 0);
        config.addProperty("service_title", text(service, "name"));
        config.addProperty("service_text", text(service, "contentrec"));
        config.addProperty("service_image", text(service, "image"));
        config.addProperty("match_price", new BigDecimal(text(service, "price")));
        config.addProperty("pay_price", price);
        config.addProperty("lawyer_name", lawyer == null ? "系统匹配" : text(lawyer, "nickname"));
        config.addProperty("match_tip", "系统将为您匹配擅长" + (goodat == null ? "该类" : text(goodat, "name"))
                + "问题的律师，律师接单后即可开始咨询");
        JsonArray recommended = new JsonArray();
        if (lawyer == null) {
            for (JsonObject row : store.table("lawyers")) {
                if (goodat == null || contains(row.get("goodat"), text(goodat, "name"))) {
                    recommended.add(recommended(store, row, type, questionType));
                }
            }
        }
        config.add("rec_lawyer", recommended);
        JsonArray coupons = new JsonArray();
        usable(store, user, price).forEach(coupons::add);
        config.add("can_coupon", coupons);
        return config;
    }

    /** A recommended lawyer: price for the service and cases of the question type he completed. */
    private static JsonObject recommended(Store store, JsonObject lawyer, int type, String questionType) {
        int cases = 0;
        for (JsonObject order : store.table("orders")) {
            if (sameId(order.get("lid"), lawyer.get("id")) && COMPLETE.equals(text(order, "order_status"))
                    && text(order, "question_type").equals(questionType)) {
                cases++;
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", lawyer.get("id"));
        row.addProperty("nickname", text(lawyer, "nickname"));
        row.addProperty("avatar", text(lawyer, "avatar"));
        row.addProperty("favorable_rate", number(lawyer, "favorable_rate"));
        row.addProperty("order_num", number(lawyer, "recent_ask"));
        row.addProperty("favor_num", number(lawyer, "recent_zan"));
        row.addProperty("case_num", cases);
        row.addProperty("price", price(store.findBy("services", "id", String.valueOf(type)), lawyer, type));
        return row;
    }

    /**
     * Places a consultation order (status waiting) at the confirmed price less the coupon;
     * answers the pay string of the pay type (none for a free order).
     */
    private static JsonObject newOrder(Store store, StandInServer.Request request) {
        JsonObject user = request.user();
        String payType = request.require("pay_type");
        JsonObject config = confirm(store, request, user);
        BigDecimal total = config.get("pay_price").getAsBigDecimal();
        boolean free = config.get("free").getAsInt() == 1;
        if (free != "30".equals(payType) || !free && !"10".equals(payType) && !"20".equals(payType)) {
            throw new StandInServer.Fail("0", "支付方式不正确");
        }
        JsonObject coupon = null;
        String couponId = request.param("coupon_id");
        if (couponId != null) {
            for (JsonObject usable : usable(store, user, total)) {
                coupon = couponId.equals(text(usable, "id")) ? usable : coupon;
            }
            if (coupon == null) {
                throw new StandInServer.Fail("0", "优惠券不可用");
            }
        }
        BigDecimal couponMoney = coupon == null ? BigDecimal.ZERO : new BigDecimal(text(coupon, "money"));
        long now = System.currentTimeMillis() / 1000;
        int id = nextId(store.table("orders"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("uid", user.get("id"));
        order.addProperty("lid", request.param("lid") == null ? 0 : Integer.parseInt(request.param("lid")));
        order.addProperty("service_type", Integer.parseInt(request.require("service_type")));
        order.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now * 1000))
                + String.format("%04d", id));
        order.addProperty("question_type", request.param("question_type") == null ? 0
                : Integer.parseInt(request.param("question_type")));
        order.addProperty("question_content", request.param("question_content"));
        order.addProperty("pay_type", payType);
        order.addProperty("total_price", money(total));
        order.addProperty("coupon_id", coupon == null ? 0 : coupon.get("id").getAsInt());
        order.addProperty("coupon_money", money(couponMoney));
        order.addProperty("pay_price", money(total.subtract(couponMoney)));
        order.addProperty("order_status", WAITING);
        order.addProperty("comment_status", "10");
        order.addProperty("createtime", now);
        order.addProperty("expiretime", 0);
        store.table("orders").add(order);

        JsonObject pay = new JsonObject();
        pay.addProperty("paystr", free ? "" : MineApi.payString(payType, text(order, "order_no")));
        return pay;
    }

    /** The user's rows of a table with order_status (all when status is null or "0"), newest first. */
    private static List<JsonObject> ownRows(Store store, String table, JsonObject user, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (sameId(row.get("uid"), user.get("id"))
                    && (status == null || "0".equals(status) || status.equals(text(row, "order_status")))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createtime").getAsLong()).reversed());
        return rows;
    }

    /** One page of the user's orders or cases of the asked status, as list rows. */
    private static JsonObject page(Store store, StandInServer.Request request, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ownRows(store, table, request.user(), request.param("order_status"))) {
            rows.add(listRow(store, row));
        }
        return MineApi.paged(rows, request);
    }

    /** The order with its lawyer (a waiting system match has none yet) and display texts. */
    private static JsonObject listRow(Store store, JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject lawyer = store.findBy("lawyers", "id", text(order, "lid"));
        JsonObject shown = new JsonObject();
        shown.addProperty("id", lawyer == null ? 0 : lawyer.get("id").getAsInt());
        shown.addProperty("nickname", lawyer == null ? "等待律师接单" : text(lawyer, "nickname"));
        shown.addProperty("avatar", lawyer == null ? "" : text(lawyer, "avatar"));
        shown.addProperty("txuserid", lawyer == null ? "" : text(lawyer, "txuserid"));
        row.add("lawyer", shown);
        JsonObject service = store.findBy("services", "id", text(order, "service_type"));
        row.addProperty("service_type_text", service == null ? "" : text(service, "name"));
        JsonObject goodat = store.findBy("goodat", "id", text(order, "question_type"));
        row.addProperty("question_type_text", goodat == null ? "" : text(goodat, "name"));
        int status = Integer.parseInt(text(order, "order_status")) / 10;
        row.addProperty("order_status_text", status >= 1 && status <= 4 ? STATUS_TEXTS[status - 1] : "");
        row.addProperty("createtime_text", time(order.get("createtime").getAsLong()));
        long expire = order.get("expiretime").getAsLong();
        row.addProperty("expiretime_text", expire == 0 ? "" : time(expire));
        return row;
    }

    /** Only a waiting order can be cancelled. */
    private static String cancel(JsonObject order) {
        if (!WAITING.equals(text(order, "order_status"))) {
            throw new StandInServer.Fail("0", "当前订单状态不可取消");
        }
        order.addProperty("order_status", CANCELLED);
        return "取消成功";
    }

    /** Evaluates a completed order once: 1–5 stars and a text. */
    private static String comment(Store store, String table, StandInServer.Request request) {
        JsonObject order = own(store, table, request.user(), request.require("order_id"));
        String content = request.require("content");
        int star = Integer.parseInt(request.require("star"));
        if (!COMPLETE.equals(text(order, "order_status"))) {
            throw new StandInServer.Fail("0", "订单完成后才能评价");
        }
        if (EVALUATED.equals(text(order, "comment_status"))) {
            throw new StandInServer.Fail("0", "订单已评价");
        }
        if (star < 1 || star > 5) {
            throw new StandInServer.Fail("0", "请选择评分");
        }
        order.addProperty("star", star);
        order.addProperty("comment", content);
        order.addProperty("comment_time", System.currentTimeMillis() / 1000);
        order.addProperty("comment_status", EVALUATED);
        return "评价成功";
    }

    /** The user's own row of a table by id. */
    private static JsonObject own(Store store, String table, JsonObject user, String id) {
        JsonObject row = store.findBy(table, "id", id);
        if (row == null || !sameId(row.get("uid"), user.get("id"))) {
            throw new StandInServer.Fail("0", "订单不存在");
        }
        return row;
    }

    private static JsonObject lawyer(Store store, String lid) {
        if (lid == null || Integer.parseInt(lid) <= 0) {
            return null;
        }
        JsonObject lawyer = store.findBy("lawyers", "id", lid);
        if (lawyer == null) {
            throw new StandInServer.Fail("0", "律师不存在");
        }
        return lawyer;
    }

    /** The lawyer's price for the service type, or the service's own when he sets none. */
    private static String price(JsonObject service, JsonObject lawyer, int type) {
        String price = lawyer == null ? "" : text(lawyer, PRICE_KEYS[type - 1]);
        return price.isEmpty() ? text(service, "price") : price;
    }

    /** The user's unused coupons (MoneyApi's tag 1) worth no more than the price. */
    private static List<JsonObject> usable(Store store, JsonObject user, BigDecimal price) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject coupon : MoneyApi.coupons(store, user.get("id").getAsInt(), 1)) {
            if (new BigDecimal(text(coupon, "money")).compareTo(price) <= 0) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    private static boolean contains(JsonElement list, String value) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                if (item.isJsonPrimitive() && value.equals(item.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean sameId(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && a.getAsString().equals(b.getAsString());
    }




    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
