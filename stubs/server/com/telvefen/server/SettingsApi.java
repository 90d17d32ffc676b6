/* Stand-in for the app's backend (not available): the help centre and the notice centre. */
package com.telvefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Help sections are "help_sections" rows (id, name), their articles "help_articles" rows (id,
 * section_id, name, content). Notices are "notices" rows (id, type 0 system / 1 order, uid of an
 * order notice, data_id = the order's id, title, content, createtime); system notices are for
 * everyone. Order notices come from the store's rows. A notice's "read_by" holds the ids of the
 * users who have listed it; /user/sysnotice counts the others.
 */
class SettingsApi {

    static final int SYSTEM = 0;
    static final int ORDER = 1;

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/index/helpcenter", request -> {
            JsonArray sections = new JsonArray();
            for (JsonObject section : store.table("help_sections")) {
                JsonArray articles = new JsonArray();
                for (JsonObject article : store.table("help_articles")) {
                    if (article.get("section_id").getAsString().equals(section.get("id").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.add("id", article.get("id"));
                        row.add("name", article.get("name"));
                        articles.add(row);
                    }
                }
                JsonObject row = new JsonObject();
                row.add("name", section.get("name"));
                row.add("article_list", articles);
                sections.add(row);
            }
            return sections;
        });
        server.on("POST", "/index/helpdetail", request -> {
            JsonObject article = store.findBy("help_articles", "id", request.require("id"));
            if (article == null) {
                throw new StandInServer.Fail("0", "文章不存在");
            }
            return article;
        });
        // The latest notice of each kind; an empty one when there is none yet.
        server.on("POST", "/user/noticeInfo", request -> {
            JsonObject user = request.user();
            JsonObject data = new JsonObject();
            data.add("system", latest(notices(store, user, SYSTEM)));
            data.add("order", latest(notices(store, user, ORDER)));
            return data;
        });
        server.on("POST", "/user/notice", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = notices(store, user, Integer.parseInt(request.require("type")));
            List<JsonObject> newestFirst = new ArrayList<>();
            rows.forEach(row -> newestFirst.add(0, row));
            JsonObject page = MineApi.paged(newestFirst, request);
            for (JsonElement listed : page.getAsJsonArray("list")) {
                JsonArray readBy = readBy(listed.getAsJsonObject());
                if (!readBy.contains(user.get("id"))) {
                    readBy.add(user.get("id"));
                }
            }
            return page;
        });
        server.on("POST", "/user/sysnotice", request -> {
            JsonObject user = request.user();
            int unread = 0;
            for (int type : new int[]{SYSTEM, ORDER}) {
                for (JsonObject notice : notices(store, user, type)) {
                    unread += readBy(notice).contains(user.get("id")) ? 0 : 1;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("notice", unread);
            return data;
        });
    }

    /** The ids of the users who have listed the notice. */
    private static JsonArray readBy(JsonObject notice) {
        if (!notice.has("read_by")) {
            notice.add("read_by", new JsonArray());
        }
        return notice.getAsJsonArray("read_by");
    }

    /** The notices of a kind the user sees, oldest first. */
    private static List<JsonObject> notices(Store store, JsonObject user, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : store.table("notices")) {
            if (notice.get("type").getAsInt() == type
                    && (type == SYSTEM || notice.get("uid").getAsString().equals(user.get("id").getAsString()))) {
                rows.add(notice);
            }
        }
        return rows;
    }

    private static JsonObject latest(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("content", "");
            none.addProperty("createtime", "");
            return none;
        }
        return rows.get(rows.size() - 1);
    }
}
