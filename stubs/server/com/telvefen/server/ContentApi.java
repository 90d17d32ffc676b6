/* Stand-in for the app's backend (not available): agreements, about, articles, app version. */
package com.telvefen.server;

import com.google.gson.JsonObject;

/**
 * Text pages live in table "pages" (key, name, content), articles in "articles" (id, name,
 * content), released app versions in "versions" (CommonVersion's fields).
 */
class ContentApi {

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/index/serviceAgreement", request -> page(store, "serviceAgreement"));
        server.on("POST", "/index/about", request -> page(store, "about"));
        server.on("POST", "/user/loginAgreement", request -> page(store, "loginAgreement"));
        server.on("POST", "/common/articleDetail", request -> {
            JsonObject article = store.findBy("articles", "id", request.require("id"));
            if (article == null) {
                throw new StandInServer.Fail("0", "文章不存在");
            }
            return article;
        });
        // The newest release, by its dotted version number.
        server.on("POST", "/common/version", request -> {
            JsonObject newest = null;
            for (JsonObject version : store.table("versions")) {
                if (newest == null || compare(version.get("androidVersion").getAsString(),
                        newest.get("androidVersion").getAsString()) > 0) {
                    newest = version;
                }
            }
            if (newest == null) {
                throw new StandInServer.Fail("0", "暂无版本信息");
            }
            return newest;
        });
    }

    private static JsonObject page(Store store, String key) {
        JsonObject page = store.findBy("pages", "key", key);
        if (page == null) {
            throw new StandInServer.Fail("0", "内容不存在");
        }
        return page;
    }

    /** Compares "1.2.10" and "1.2.9" part by part, as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0,
                    i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
