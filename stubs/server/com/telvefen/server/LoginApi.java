/* Stand-in for the app's backend (not available): SMS codes, login, logout and the IM signature. */
package com.telvefen.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Users live in table "users" (id, token, mobile, nickname, headimage, txuserid). A code sent
 * by /sms/sendsms is kept in table "sms" (mobile, event, code) until it is used, as the phone
 * would receive it; /user/mobilelogin takes the code of event "mobilelogin". Each login gives
 * the user a fresh token; logout clears it, so the old token gets "401" afterwards.
 */
class LoginApi {

    static final String LOGIN_EVENT = "mobilelogin";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/sms/sendsms", request -> {
            String mobile = request.require("mobile");
            String event = request.require("event");
            if (!mobile.matches("1\\d{10}")) {
                throw new StandInServer.Fail("0", "手机号格式不正确");
            }
            JsonObject sms = code(store, mobile, event);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                sms.addProperty("event", event);
                store.table("sms").add(sms);
            }
            sms.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            return null;
        });
        server.on("POST", "/user/mobilelogin", request -> {
            String mobile = request.require("mobile");
            String captcha = request.param("captcha");
            if (captcha == null || captcha.isEmpty()) {
                throw new StandInServer.Fail("0", "请输入验证码");
            }
            JsonObject sms = code(store, mobile, LOGIN_EVENT);
            if (sms == null || !captcha.equals(sms.get("code").getAsString())) {
                throw new StandInServer.Fail("0", "验证码错误");
            }
            store.table("sms").remove(sms);
            JsonObject user = store.findBy("users", "mobile", mobile);
            if (user == null) {
                user = newUser(store, mobile);
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return userData(user);
        });
        // The carrier check of a one-tap login token can't be made here (no verification service).
        server.on("POST", "/user/fastlogin", request -> {
            request.require("loginToken");
            throw new StandInServer.Fail("0", "一键登录认证失败，请使用验证码登录");
        });
        server.on("POST", "/user/logout", request -> {
            request.user().addProperty("token", "");
            return null;
        });
        // The user's IM id and signature; the app asks without a lawyer (lid), so only the user's.
        server.on("GET", "index/getsig", request -> {
            JsonObject user = request.user();
            JsonObject sig = new JsonObject();
            sig.addProperty("user_txuserid", txUserId(user));
            sig.addProperty("user_sig", UUID.randomUUID().toString());
            return sig;
        });
    }

    /** The unused code sent to mobile for event, or null. */
    static JsonObject code(Store store, String mobile, String event) {
        for (JsonObject row : store.table("sms")) {
            if (mobile.equals(row.get("mobile").getAsString()) && event.equals(row.get("event").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject newUser(Store store, String mobile) {
        int id = 0;
        for (JsonObject row : store.table("users")) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("headimage", "");
        store.table("users").add(user);
        return user;
    }

    /** The user's IM id, given on first use. */
    static String txUserId(JsonObject user) {
        if (!user.has("txuserid")) {
            user.addProperty("txuserid", "user_" + user.get("id").getAsInt());
        }
        return user.get("txuserid").getAsString();
    }

    /** UserDataBean: {userinfo: UserInfoBean}. */
    private static JsonObject userData(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.get("id").getAsInt());
        info.addProperty("token", user.get("token").getAsString());
        info.addProperty("mobile", user.get("mobile").getAsString());
        info.add("nickname", user.get("nickname"));
        info.add("headimage", user.get("headimage"));
        info.addProperty("txIsLogin", false);
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        return data;
    }
}
