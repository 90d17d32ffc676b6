/* Stand-in for the app's backend (not available): what a chat with a lawyer allows, and gifts. */
package com.telvefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStandIn;

import java.util.UUID;

/**
 * A lawyer (table "lawyers") is known in IM by its "txuserid", or "lawyer_&lt;id&gt;" when the row
 * has none, as users are "user_&lt;id&gt;". /index/chatFunctions reads the user's rows of "orders"
 * with that lawyer (uid, lid, service_type 1 text / 2 phone / 3 private / 4 video, order_status
 * "20" = in service, chat_expire in epoch seconds, comment_status "20" = evaluated): the chat is
 * valid while an order is in service and before its chat_expire; calls need such an order for the
 * phone or video service. Gifts are the rows of "gifts" (id, name, image, show_price, price);
 * /order/giftCreate adds an unpaid row to "gift_orders" (id, order_no, uid, lid, gift_id,
 * pay_price, pay_type, pay_status "0", createtime) and answers the pay string of that order.
 * /common/unread answers how many IM messages of that txuserid are unread.
 */
class ChatApi {

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/index/chatFunctions", request -> {
            JsonObject user = request.user();
            JsonObject lawyer = lawyerByTxUserId(store, request.require("lawyer_id"));
            return chatFunctions(store, user.get("id").getAsInt(), lawyer, System.currentTimeMillis() / 1000);
        });
        // The real backend asks the IM service; here the IM stand-in answers.
        server.on("POST", "/common/unread", request -> {
            request.user();
            return IMStandIn.unreadCount(request.param("txuserid"));
        });
        server.on("POST", "/order/gifts", request -> store.table("gifts"));
        server.on("POST", "/order/giftSure", request -> {
            JsonObject gift = gift(store, request.require("gift_id"));
            JsonObject sure = new JsonObject();
            sure.add("pay_price", gift.get("price"));
            sure.add("gift", gift);
            sure.add("lawyer", lawyerInfo(lawyer(store, request.require("lawyer_id"))));
            return sure;
        });
        server.on("POST", "/order/giftCreate", request -> {
            JsonObject user = request.user();
            JsonObject gift = gift(store, request.require("gift_id"));
            JsonObject lawyer = lawyer(store, request.require("lawyer_id"));
            String payType = request.require("pay_type");
            if (!"10".equals(payType) && !"20".equals(payType)) {
                throw new StandInServer.Fail("0", "请选择支付方式");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", store.table("gift_orders").size() + 1);
            order.addProperty("order_no", "G" + System.currentTimeMillis() + order.get("id").getAsInt());
            order.add("uid", user.get("id"));
            order.add("lid", lawyer.get("id"));
            order.add("gift_id", gift.get("id"));
            order.add("pay_price", gift.get("price"));
            order.addProperty("pay_type", payType);
            order.addProperty("pay_status", "0");
            order.addProperty("createtime", System.currentTimeMillis() / 1000);
            store.table("gift_orders").add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("paystr", payString(order, gift));
            return pay;
        });
    }

    /**
     * ChatFunctionBean: {lawyer, order, functions}. Without a known lawyer (a chat with someone
     * else) lawyer and order are null and nothing is on.
     */
    static JsonObject chatFunctions(Store store, int uid, JsonObject lawyer, long now) {
        JsonObject order = null;
        boolean tel = false;
        boolean video = false;
        if (lawyer != null) {
            int lid = lawyer.get("id").getAsInt();
            for (JsonObject row : store.table("orders")) {
                if (row.get("uid").getAsInt() != uid || row.get("lid").getAsInt() != lid
                        || !"20".equals(text(row, "order_status")) || !row.has("chat_expire")
                        || row.get("chat_expire").getAsLong() <= now) {
                    continue;
                }
                // The order that runs longest sets the countdown.
                if (order == null || row.get("chat_expire").getAsLong() > order.get("chat_expire").getAsLong()) {
                    order = row;
                }
                int serviceType = row.get("service_type").getAsInt();
                tel |= serviceType == 2;
                video |= serviceType == 4;
            }
        }
        boolean valid = order != null;
        JsonObject functions = new JsonObject();
        functions.addProperty("valid", valid ? 1 : 0);
        functions.addProperty("text", valid ? 1 : 0);
        functions.addProperty("image", valid ? 1 : 0);
        functions.addProperty("photo", valid ? 1 : 0);
        functions.addProperty("tel", tel ? 1 : 0);
        functions.addProperty("video", video ? 1 : 0);
        functions.addProperty("comment", valid && !"20".equals(text(order, "comment_status")) ? 1 : 0);
        // A gift can be sent to any lawyer, also after the service ended.
        functions.addProperty("favor", lawyer != null ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("lawyer", lawyer == null ? null : lawyerInfo(lawyer));
        JsonObject orderInfo = null;
        if (order != null) {
            orderInfo = new JsonObject();
            for (String key : new String[]{"id", "order_no", "service_type", "order_status", "chat_expire"}) {
                orderInfo.add(key, order.get(key));
            }
        }
        data.add("order", orderInfo);
        data.add("functions", functions);
        return data;
    }

    /** The lawyer's IM user id. */
    static String txUserId(JsonObject lawyer) {
        JsonElement txUserId = lawyer.get("txuserid");
        return txUserId != null && !txUserId.isJsonNull() ? txUserId.getAsString() : "lawyer_" + lawyer.get("id").getAsInt();
    }

    private static JsonObject lawyerByTxUserId(Store store, String txUserId) {
        for (JsonObject lawyer : store.table("lawyers")) {
            if (txUserId.equals(txUserId(lawyer))) {
                return lawyer;
            }
        }
        return null;
    }

    private static JsonObject lawyer(Store store, String id) {
        JsonObject lawyer = store.findBy("lawyers", "id", id);
        if (lawyer == null) {
            throw new StandInServer.Fail("0", "律师不存在");
        }
        return lawyer;
    }

    private static JsonObject gift(Store store, String id) {
        JsonObject gift = store.findBy("gifts", "id", id);
        if (gift == null) {
            throw new StandInServer.Fail("0", "礼物不存在");
        }
        return gift;
    }

    /** The lawyer fields the chat and the gift payment show. */
    private static JsonObject lawyerInfo(JsonObject lawyer) {
        JsonObject info = new JsonObject();
        info.add("id", lawyer.get("id"));
        info.add("nickname", lawyer.get("nickname"));
        info.add("avatar", lawyer.get("avatar"));
        info.addProperty("txuserid", txUserId(lawyer));
        return info;
    }

    /**
     * What the pay SDK is handed for the order: WeChat's parameters as JSON (pay_type "10"),
     * else an Alipay order string.
     */
    private static String payString(JsonObject order, JsonObject gift) {
        String orderNo = order.get("order_no").getAsString();
        if ("10".equals(order.get("pay_type").getAsString())) {
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", orderNo);
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(order.get("createtime").getAsLong()));
            wx.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
            return wx.toString();
        }
        return "out_trade_no=" + orderNo + "&total_amount=" + gift.get("price").getAsString()
                + "&subject=" + gift.get("name").getAsString();
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
