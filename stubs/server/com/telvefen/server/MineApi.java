/* Stand-in for the app's backend (not available): the Mine tab — profile, referral code, alliance
 * (agent) grades and contract, commission ratios, team, the messages the user left, the app share. */
package com.telvefen.server;

import static com.telvefen.server.Store.number;
import static com.telvefen.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Profile fields live on the "users" rows (grade_id 1 user, 2–4 alliance grades; bind, sharecode,
 * parent_id, agent_state, agreesign, ratioY, ratioZ, under_fee); commissions and coupons are
 * counted by MoneyApi. A user's rows carry "uid". Alliance grades on sale are in "grades" (id,
 * name, price); a grade bought is an "agents" row (uid, grade_id, pay_type, city, district, status
 * "unpaid" until the payment service says otherwise). Binding someone's referral code adds a
 * "team" row (uid = the code's owner, member_id, create_time_text, gain). Messages left for
 * lawyers are "messages" rows (uid, lawyer_id, content, createtime, reply {content, createtime}
 * or absent), the lawyer taken from
 * "lawyers" (id, avatar, nickname). The service phone and hours are the one row of "kefu" (tel,
 * time); the alliance text and contract are "pages" rows "agentDesc" and "agentContract"; share
 * cards are "shares" rows by type.
 */
class MineApi {

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/user/index", request -> mine(store, request.user()));
        server.on("POST", "/common/kftel", request -> kefu(store).get("tel").getAsString());
        server.on("POST", "/user/editUser", request -> {
            JsonObject user = request.user();
            if (request.param("nickname") != null) {
                user.addProperty("nickname", request.require("nickname"));
            }
            if (request.param("headimage") != null) {
                user.addProperty("headimage", request.require("headimage"));
            }
            return null;
        });
        // Binds the user under the owner of the code: the owner's team gains the user.
        server.on("POST", "/user/codebind", request -> {
            JsonObject user = request.user();
            String code = request.require("sharecode");
            if (number(user, "bind") == 1) {
                throw new StandInServer.Fail("0", "您已绑定推荐码");
            }
            JsonObject owner = store.findBy("users", "sharecode", code);
            if (owner == null || owner == user) {
                throw new StandInServer.Fail("0", "推荐码无效");
            }
            user.addProperty("bind", 1);
            user.add("parent_id", owner.get("id"));
            JsonObject member = new JsonObject();
            member.add("uid", owner.get("id"));
            member.add("member_id", user.get("id"));
            member.addProperty("create_time_text", now());
            member.addProperty("gain", "0.00");
            store.table("team").add(member);
            return mine(store, user);
        });
        server.on("POST", "/user/agent", request -> {
            request.user();
            JsonArray grades = new JsonArray();
            store.table("grades").forEach(grades::add);
            JsonObject desc = new JsonObject();
            desc.add("content", page(store, "agentDesc").get("content"));
            JsonObject data = new JsonObject();
            data.add("grades", grades);
            data.add("desc", desc);
            return data;
        });
        // An alliance order; it stays unpaid until the payment service reports otherwise.
        server.on("POST", "/user/agentpay", request -> {
            JsonObject user = request.user();
            JsonObject grade = store.findBy("grades", "id", request.require("grade_id"));
            if (grade == null) {
                throw new StandInServer.Fail("0", "联营等级不存在");
            }
            String payType = request.require("pay_type");
            if (text(user, "agreesign").isEmpty()) {
                throw new StandInServer.Fail("0", "请签署合同");
            }
            JsonObject agent = new JsonObject();
            agent.addProperty("id", store.table("agents").size() + 1);
            agent.add("uid", user.get("id"));
            agent.add("grade_id", grade.get("id"));
            agent.addProperty("price", grade.get("price").getAsString());
            agent.addProperty("pay_type", payType);
            agent.addProperty("city", request.require("city"));
            agent.addProperty("district", request.require("district"));
            agent.addProperty("status", "unpaid");
            store.table("agents").add(agent);
            JsonObject pay = new JsonObject();
            pay.addProperty("paystr", payString(payType, "agent" + agent.get("id").getAsInt()));
            return pay;
        });
        server.on("POST", "/user/agreement", request -> {
            request.user();
            return page(store, "agentContract");
        });
        server.on("POST", "/user/agreesign", request -> {
            request.user().addProperty("agreesign", request.require("agreesign"));
            return null;
        });
        // Only first- and second-level alliance members have agents below them.
        server.on("POST", "/user/setratio", request -> {
            JsonObject user = request.user();
            int grade = number(user, "grade_id");
            if (grade != 2 && grade != 3) {
                throw new StandInServer.Fail("0", "您没有可管理的代理");
            }
            String ratioY = ratio(request.require("ratioY"));
            String ratioZ = ratio(request.require("ratioZ"));
            user.addProperty("ratioY", ratioY);
            user.addProperty("ratioZ", ratioZ);
            user.addProperty("under_fee", request.require("under_fee"));
            return null;
        });
        server.on("POST", "/user/team", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : mine(store, "team", user)) {
                JsonObject who = store.findBy("users", "id", member.get("member_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("headimage", who == null ? null : who.get("headimage"));
                row.add("nickname", who == null ? null : who.get("nickname"));
                row.add("create_time_text", member.get("create_time_text"));
                row.add("gain", member.get("gain"));
                rows.add(row);
            }
            return paged(rows, request);
        });
        // The user's messages, replied (reply=1) or not yet (reply=0), newest first.
        server.on("POST", "/index/messageList", request -> {
            JsonObject user = request.user();
            boolean replied = "1".equals(request.require("reply"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : mine(store, "messages", user)) {
                JsonElement reply = message.get("reply");
                boolean hasReply = reply != null && reply.isJsonObject();
                if (hasReply != replied) {
                    continue;
                }
                JsonObject lawyer = lawyer(store, message.get("lawyer_id"));
                JsonObject row = new JsonObject();
                row.add("createtime", message.get("createtime"));
                row.add("content", message.get("content"));
                row.add("lawyer", lawyer);
                if (hasReply) {
                    JsonObject answer = reply.getAsJsonObject().deepCopy();
                    answer.add("lawyer", lawyer);
                    row.add("reply", answer);
                }
                rows.add(0, row);
            }
            return paged(rows, request);
        });
        // Type 2 is the app's own card; type 1 is a lawyer's card (lid), titled with the name.
        server.on("POST", "/index/share", request -> {
            String type = request.require("type");
            JsonObject card = store.findBy("shares", "type", type);
            if (card == null) {
                throw new StandInServer.Fail("0", "暂无分享内容");
            }
            JsonObject data = card.deepCopy();
            data.remove("type");
            if ("1".equals(type)) {
                JsonObject lawyer = store.findBy("lawyers", "id", request.require("lid"));
                if (lawyer == null) {
                    throw new StandInServer.Fail("0", "律师不存在");
                }
                data.addProperty("title", lawyer.get("nickname").getAsString() + card.get("title").getAsString());
                data.addProperty("url", card.get("url").getAsString() + request.require("lid"));
                data.add("image", lawyer.get("avatar"));
            }
            return data;
        });
    }

    /** MineBean of the user: the profile fields and the counters computed from the tables. */
    static JsonObject mine(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", text(user, "mobile"));
        data.addProperty("nickname", text(user, "nickname"));
        data.addProperty("headimage", text(user, "headimage"));
        data.addProperty("bind", number(user, "bind"));
        data.addProperty("grade_id", Math.max(1, number(user, "grade_id")));
        data.addProperty("agent_state", text(user, "agent_state"));
        data.addProperty("agreesign", text(user, "agreesign"));
        for (String rate : new String[]{"ratioY", "ratioZ", "under_fee"}) {
            String value = text(user, rate);
            data.addProperty(rate, value.isEmpty() ? "0.00" : value);
        }
        data.addProperty("message_num", mine(store, "messages", user).size());
        data.addProperty("appointment_num", mine(store, "offline_meetings", user).size());
        data.addProperty("teamnum", mine(store, "team", user).size());
        MoneyApi.putMoney(store, user.get("id").getAsInt(), data);
        data.addProperty("kftime", kefu(store).get("time").getAsString());
        return data;
    }

    /** The rows of table whose uid is the user's id. */
    static List<JsonObject> mine(Store store, String table, JsonObject user) {
        String id = user.get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            JsonElement owner = row.get("uid");
            if (owner != null && !owner.isJsonNull() && id.equals(owner.getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** {"list": the rows of page `page` (from 1) of `limit` rows, "nothing": no rows after them}. */
    static JsonObject paged(List<JsonObject> rows, StandInServer.Request request) {
        int page = Math.max(1, Integer.parseInt(request.require("page")));
        int limit = Math.max(1, Integer.parseInt(request.require("limit")));
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nothing", to >= rows.size());
        return data;
    }

    /** The time as the app shows it, e.g. "2024-05-01 09:30". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * What the payment SDK is handed: for WeChat ("10") the order fields as JSON, for Alipay
     * ("20") an order string. No payment service checks them here.
     */
    static String payString(String payType, String order) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if ("10".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", order);
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", nonce.substring(0, 16));
            return wx.toString();
        }
        return "out_trade_no=" + order + "&nonce=" + nonce;
    }

    private static JsonObject kefu(Store store) {
        if (store.table("kefu").isEmpty()) {
            throw new StandInServer.Fail("0", "暂无客服信息");
        }
        return store.table("kefu").get(0);
    }

    private static JsonObject page(Store store, String key) {
        JsonObject page = store.findBy("pages", "key", key);
        if (page == null) {
            throw new StandInServer.Fail("0", "内容不存在");
        }
        return page;
    }

    /** {avatar, nickname} of the lawyer, or null when there is none. */
    private static JsonObject lawyer(Store store, JsonElement id) {
        JsonObject lawyer = id == null || id.isJsonNull() ? null : store.findBy("lawyers", "id", id.getAsString());
        if (lawyer == null) {
            return null;
        }
        JsonObject shown = new JsonObject();
        shown.add("avatar", lawyer.get("avatar"));
        shown.add("nickname", lawyer.get("nickname"));
        return shown;
    }

    /** A fraction from 0 to 1 as sent, e.g. "0.35". */
    private static String ratio(String value) {
        try {
            double ratio = Double.parseDouble(value);
            if (ratio >= 0 && ratio <= 1) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StandInServer.Fail("0", "分成比例须在0到100之间");
    }


}
