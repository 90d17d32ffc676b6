/* Stand-in for the app's backend (not available): the home tab, lawyers and their evaluations, and
 * messages left for lawyers. */
package com.telvefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tables: "site" (one row: logo, title), "banners" (image, url = article id), "goodat" (id, name),
 * "lawyers" (id, nickname, avatar, area_text, license, favorable_rate, service_num, favor_num,
 * recent_ask, recent_zan, goodat = specialty names, text/tel/private/video_price, featured) and
 * "services" (id 1–4 text/phone/private/video: name, content). Read from OrderApi's "orders":
 * uid, lid, order_status, createtime (epoch seconds) and the evaluation (comment_status "20",
 * star, comment, comment_time when set). /index/newMessage adds a "messages" row (id, uid,
 * lawyer_id, content, createtime) that MineApi lists.
 */
class HomeApi {

    /** Orders that are not over yet: "10" waiting, "20" in service. */
    private static final List<String> OPEN_ORDERS = Arrays.asList("10", "20");

    /** The lawyer's price of the services 1–4 in order. */
    private static final String[] PRICE_KEYS = {"text_price", "tel_price", "private_price", "video_price"};

    static void register(StandInServer server) {
        Store store = server.store();
        // The home tab shows without login; my lawyers are only there for a logged-in user.
        server.on("GET", "/index/index", request -> {
            JsonObject site = store.table("site").get(0);
            JsonObject home = new JsonObject();
            home.add("logo", site.get("logo"));
            home.add("title", site.get("title"));
            home.add("banner", array(store.table("banners")));
            JsonObject user = optionalUser(request);
            home.add("mylawyer", array(user == null ? new ArrayList<>() : myLawyers(store, user)));
            return home;
        });
        // Tab 1 (热门) pages the lawyers most asked lately; tab 2 (精选) is the plain list of the
        // featured ones.
        server.on("POST", "/index/hotlawyer", request -> {
            if ("2".equals(request.require("tab"))) {
                List<JsonObject> featured = new ArrayList<>();
                for (JsonObject lawyer : store.table("lawyers")) {
                    if (lawyer.get("featured").getAsBoolean()) {
                        featured.add(lawyer);
                    }
                }
                return array(featured);
            }
            List<JsonObject> hot = new ArrayList<>(store.table("lawyers"));
            hot.sort(Comparator.comparingInt((JsonObject lawyer) -> lawyer.get("recent_ask").getAsInt()).reversed());
            return MineApi.paged(hot, request);
        });
        // goodat 0 (全部) is every lawyer, otherwise those with that specialty.
        server.on("POST", "/index/featuredLawyer", request -> {
            JsonObject goodat = store.findBy("goodat", "id", request.require("goodat"));
            List<JsonObject> lawyers = new ArrayList<>();
            for (JsonObject lawyer : store.table("lawyers")) {
                if (goodat == null || lawyer.getAsJsonArray("goodat").contains(goodat.get("name"))) {
                    lawyers.add(lawyer);
                }
            }
            return MineApi.paged(lawyers, request);
        });
        server.on("POST", "/common/goodat", request -> array(store.table("goodat")));
        // The homepage: the lawyer, the four services at the lawyer's prices, the latest
        // evaluations.
        server.on("POST", "/index/lawyer", request -> {
            JsonObject lawyer = lawyer(store, request.require("id"));
            JsonObject page = lawyer.deepCopy();
            JsonArray services = new JsonArray();
            for (int id = 1; id <= PRICE_KEYS.length; id++) {
                JsonObject service = store.findBy("services", "id", String.valueOf(id));
                JsonObject info = new JsonObject();
                info.addProperty("id", id);
                info.add("name", service.get("name"));
                // The homepage shows the description as plain text.
                info.addProperty("content", service.get("content").getAsString().replaceAll("<[^>]*>", ""));
                info.add("price", lawyer.get(PRICE_KEYS[id - 1]));
                services.add(info);
            }
            page.add("service_info", services);
            List<JsonObject> comments = comments(store, lawyer.get("id").getAsString());
            page.add("comment_list", array(comments.subList(0, Math.min(2, comments.size()))));
            return page;
        });
        server.on("POST", "/index/mylawyer", request -> MineApi.paged(myLawyers(store, request.user()), request));
        server.on("POST", "/index/commentList", request -> {
            lawyer(store, request.require("id"));
            return MineApi.paged(comments(store, request.require("id")), request);
        });
        server.on("POST", "/index/newMessage", request -> {
            JsonObject user = request.user();
            JsonObject lawyer = lawyer(store, request.require("lid"));
            String content = request.param("content") == null ? "" : request.param("content").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Fail("0", "留言不能为空");
            }
            List<JsonObject> messages = store.table("messages");
            int id = 0;
            for (JsonObject row : messages) {
                id = Math.max(id, row.get("id").getAsInt());
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", id + 1);
            message.add("uid", user.get("id"));
            message.add("lawyer_id", lawyer.get("id"));
            message.addProperty("content", content);
            message.addProperty("createtime", MineApi.now());
            messages.add(message);
            return null;
        });
        // State 1 while the user has an order that is not over; a guest has none (the home tab
        // asks on every show, logged in or not).
        server.on("GET", "index/orderwait", request -> {
            JsonObject user = optionalUser(request);
            int state = 0;
            for (JsonObject order : store.table("orders")) {
                if (user != null && sameId(order, "uid", user.get("id").getAsString())
                        && OPEN_ORDERS.contains(order.get("order_status").getAsString())) {
                    state = 1;
                }
            }
            JsonObject wait = new JsonObject();
            wait.addProperty("state", state);
            return wait;
        });
    }

    /**
     * The lawyers of the user's orders, the latest order first, each once, with the time of the
     * latest order with them as "lastchat".
     */
    private static List<JsonObject> myLawyers(Store store, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.table("orders")) {
            if (sameId(order, "uid", user.get("id").getAsString())) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingLong((JsonObject order) -> order.get("createtime").getAsLong()).reversed());
        Map<String, JsonObject> lawyers = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            String lid = order.get("lid").getAsString();
            JsonObject lawyer = store.findBy("lawyers", "id", lid);
            if (lawyer != null && !lawyers.containsKey(lid)) {
                JsonObject mine = lawyer.deepCopy();
                mine.addProperty("lastchat", time(order.get("createtime").getAsLong()));
                lawyers.put(lid, mine);
            }
        }
        return new ArrayList<>(lawyers.values());
    }

    /**
     * The evaluations of a lawyer's orders, newest first: the user's avatar and mobile, star,
     * content and time.
     */
    private static List<JsonObject> comments(Store store, String lid) {
        List<JsonObject> evaluated = new ArrayList<>();
        for (JsonObject order : store.table("orders")) {
            if (sameId(order, "lid", lid) && "20".equals(order.get("comment_status").getAsString())) {
                evaluated.add(order);
            }
        }
        evaluated.sort(Comparator.comparingLong(HomeApi::commentTime).reversed());
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject order : evaluated) {
            JsonObject user = store.findBy("users", "id", order.get("uid").getAsString());
            JsonObject shown = new JsonObject();
            shown.add("headimage", user.get("headimage"));
            shown.add("mobile", user.get("mobile"));
            JsonObject comment = new JsonObject();
            comment.add("user", shown);
            comment.add("star", order.get("star"));
            comment.add("content", order.get("comment"));
            comment.addProperty("createtime_text", time(commentTime(order)));
            comments.add(comment);
        }
        return comments;
    }

    /** When the order was evaluated (epoch seconds); its creation time if that is not kept. */
    private static long commentTime(JsonObject order) {
        return order.has("comment_time") ? order.get("comment_time").getAsLong() : order.get("createtime").getAsLong();
    }

    private static JsonObject lawyer(Store store, String id) {
        JsonObject lawyer = store.findBy("lawyers", "id", id);
        if (lawyer == null) {
            throw new StandInServer.Fail("0", "律师不存在");
        }
        return lawyer;
    }

    /** The logged-in user, or null for a guest (the request is not refused). */
    private static JsonObject optionalUser(StandInServer.Request request) {
        try {
            return request.user();
        } catch (StandInServer.Fail guest) {
            return null;
        }
    }

    private static boolean sameId(JsonObject row, String key, String id) {
        return row.has(key) && !row.get(key).isJsonNull() && id.equals(row.get(key).getAsString());
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
