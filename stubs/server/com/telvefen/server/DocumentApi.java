/* Stand-in for the app's backend (not available): uploads, document orders, areas and offline
 * meetings. */
package com.telvefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Rows of a user carry "uid". The document service (id 5 of "services") offers the kinds of
 * "paper_services" (id, name), the offline service (id 6) those of "offline_types" (id, name);
 * {@link #withKinds} adds them to /index/serviceInfo and {@link #newPaper} takes the document
 * orders of /order/newOrder (both registered by OrderApi). A document order is a row of "papers":
 * the user's request (paper_type, question_content, finishdate, images) and, once a lawyer has
 * quoted it, lawyer_id, name, workhours, total and total_price; pay_type stays "40" (unpaid)
 * until a payment is confirmed, which only the pay services could do. Areas are "areas" (id, pid,
 * level 1-3, shortname, mergename; the whole tree is MoneyApi's /common/areapick); meeting
 * requests are "offline_meetings" in the keys the meeting records read (status "0" pending, "1"
 * approved, "2" refused). Uploaded files are kept by the server and listed in "uploads".
 */
class DocumentApi {

    static final String DOCUMENT_SERVICE = "5";
    static final String OFFLINE_SERVICE = "6";
    static final String UNPAID = "40";

    private static final String TIME = "yyyy-MM-dd HH:mm";

    static void register(StandInServer server) {
        Store store = server.store();
        // Keeps the file (served back by the stand-in) and answers its URL.
        server.on("POST", "/upload/uploadImg", request -> {
            JsonObject user = request.user();
            StandInServer.Upload file = request.file("file");
            if (file == null || file.bytes.length == 0) {
                throw new StandInServer.Fail("0", "请选择上传的文件");
            }
            String extension = file.filename.replaceFirst("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            String url = server.keepFile(UUID.randomUUID() + extension, file.bytes);
            JsonObject upload = new JsonObject();
            upload.addProperty("uid", user.get("id").getAsInt());
            upload.addProperty("url", url);
            store.table("uploads").add(upload);
            return url;
        });
        server.on("POST", "/order/paperDetail", request -> {
            JsonObject paper = paper(store, request, request.require("id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("service_type_text", paperServiceName(store, paper));
            JsonObject shown = new JsonObject();
            for (String key : new String[]{"name", "total", "finishdate", "email", "workhours"}) {
                shown.add(key, paper.get(key));
            }
            detail.add("paper", shown);
            detail.add("total_price", paper.get("total_price"));
            detail.add("pay_type", paper.get("pay_type"));
            return detail;
        });
        server.on("POST", "/order/paperConfirm", request -> {
            JsonObject paper = payable(store, request, request.require("order_id"));
            JsonObject confirm = new JsonObject();
            confirm.addProperty("service_image", store.findBy("services", "id", DOCUMENT_SERVICE).get("image").getAsString());
            confirm.addProperty("service_text", paperServiceName(store, paper));
            confirm.add("pay_price", paper.get("total_price"));
            confirm.addProperty("lawyer_name", lawyerName(store, paper));
            confirm.addProperty("free", 0);
            confirm.add("can_coupon", usableCoupons(store, request.user()));
            return confirm;
        });
        // Prepares the payment; the paper stays unpaid until the pay service confirms it.
        server.on("POST", "/order/paperpay", request -> {
            JsonObject paper = payable(store, request, request.require("id"));
            String email = request.require("email");
            String payType = request.require("pay_type");
            BigDecimal price = new BigDecimal(paper.get("total_price").getAsString());
            String couponId = request.param("coupon_id");
            if (couponId != null) {
                JsonObject coupon = null;
                for (JsonElement usable : usableCoupons(store, request.user())) {
                    if (couponId.equals(usable.getAsJsonObject().get("id").getAsString())) {
                        coupon = usable.getAsJsonObject();
                    }
                }
                if (coupon == null) {
                    throw new StandInServer.Fail("0", "优惠券不可用");
                }
                price = price.subtract(new BigDecimal(coupon.get("money").getAsString())).max(BigDecimal.ZERO);
            }
            String outTradeNo = "P" + paper.get("id").getAsString() + "-" + System.currentTimeMillis();
            String paystr;
            if ("10".equals(payType)) {
                JsonObject wx = new JsonObject();
                wx.addProperty("partnerid", "stand-in");
                wx.addProperty("prepayid", outTradeNo);
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "");
                paystr = wx.toString();
            } else if ("20".equals(payType)) {
                paystr = "out_trade_no=" + outTradeNo + "&total_amount=" + price.toPlainString() + "&subject=文书服务";
            } else {
                throw new StandInServer.Fail("0", "请选择支付方式");
            }
            paper.addProperty("email", email);
            paper.addProperty("coupon_id", couponId == null ? 0 : Integer.parseInt(couponId));
            paper.addProperty("pay_price", price.toPlainString());
            paper.addProperty("out_trade_no", outTradeNo);
            JsonObject pay = new JsonObject();
            pay.addProperty("paystr", paystr);
            return pay;
        });
        server.on("POST", "/common/areapick2", request -> {
            String pid = request.require("pid");
            JsonArray rows = new JsonArray();
            for (JsonObject area : store.table("areas")) {
                if (pid.equals(area.get("pid").getAsString())) {
                    rows.add(area);
                }
            }
            return rows;
        });
        // The meeting explanation, a text page.
        server.on("POST", "/order/offlineInfo", request -> {
            JsonObject page = store.findBy("pages", "key", "offlineInfo");
            if (page == null) {
                throw new StandInServer.Fail("0", "内容不存在");
            }
            return page;
        });
        server.on("POST", "/order/offline", request -> {
            JsonObject user = request.user();
            if (store.findBy("offline_types", "id", request.require("type")) == null) {
                throw new StandInServer.Fail("0", "请选择服务内容");
            }
            JsonObject area = store.findBy("areas", "id", request.require("areaid"));
            if (area == null || area.get("level").getAsInt() != 3) {
                throw new StandInServer.Fail("0", "请选择会面地点");
            }
            String meettime = time(request.require("meettime"), "请选择期望日期");
            JsonObject meeting = new JsonObject();
            meeting.addProperty("id", nextId(store.table("offline_meetings")));
            meeting.addProperty("uid", user.get("id").getAsInt());
            meeting.addProperty("type", Integer.parseInt(request.require("type")));
            meeting.addProperty("areaid", area.get("id").getAsInt());
            JsonObject place = new JsonObject();
            place.add("mergename", area.get("mergename"));
            meeting.add("area", place);
            meeting.addProperty("meettime", meettime);
            meeting.addProperty("desc", request.require("desc"));
            meeting.addProperty("createtime", new SimpleDateFormat(TIME).format(new Date()));
            meeting.addProperty("status", "0");
            meeting.addProperty("reason", "");
            store.table("offline_meetings").add(meeting);
            return null;
        });
    }

    /**
     * The service's page (a row of "services") with the kinds the document and offline services
     * offer; /index/serviceInfo answers this.
     */
    static JsonObject withKinds(Store store, JsonObject service) {
        JsonObject info = service.deepCopy();
        String id = service.get("id").getAsString();
        if (DOCUMENT_SERVICE.equals(id)) {
            info.add("paper_type", rows(store, "paper_services"));
        } else if (OFFLINE_SERVICE.equals(id)) {
            info.add("offline_type", rows(store, "offline_types"));
        }
        return info;
    }

    /**
     * Stores the user's document request (/order/newOrder with service type 5); code 2 tells the
     * app it is placed.
     */
    static Object newPaper(Store store, StandInServer.Request request) {
        JsonObject user = request.user();
        if (store.findBy("paper_services", "id", request.require("paper_type")) == null) {
            throw new StandInServer.Fail("0", "请选择服务内容");
        }
        String finishdate = time(request.require("finishdate"), "请选择交付日期");
        JsonObject paper = new JsonObject();
        paper.addProperty("id", nextId(store.table("papers")));
        paper.addProperty("uid", user.get("id").getAsInt());
        paper.addProperty("paper_type", Integer.parseInt(request.require("paper_type")));
        paper.addProperty("question_content", request.require("question_content"));
        paper.addProperty("finishdate", finishdate);
        JsonArray images = new JsonArray();
        String sent = request.param("images");
        if (sent != null && !sent.isEmpty()) {
            for (String url : sent.split(",\\s*")) {
                images.add(url);
            }
        }
        paper.add("images", images);
        // Filled in by the lawyer's quote.
        paper.addProperty("name", "");
        paper.addProperty("email", "");
        paper.add("workhours", new JsonArray());
        paper.addProperty("total", "");
        paper.addProperty("pay_type", Integer.parseInt(request.require("pay_type")));
        paper.addProperty("createtime", new SimpleDateFormat(TIME).format(new Date()));
        store.table("papers").add(paper);
        throw new StandInServer.Fail("2", "提交成功，请等待律师报价");
    }

    /** The user's own paper, or a failure. */
    private static JsonObject paper(Store store, StandInServer.Request request, String id) {
        JsonObject user = request.user();
        JsonObject paper = store.findBy("papers", "id", id);
        if (paper == null || paper.get("uid").getAsInt() != user.get("id").getAsInt()) {
            throw new StandInServer.Fail("0", "订单不存在");
        }
        return paper;
    }

    /** The user's paper when it is quoted and not paid yet. */
    private static JsonObject payable(Store store, StandInServer.Request request, String id) {
        JsonObject paper = paper(store, request, id);
        if (!paper.has("total_price")) {
            throw new StandInServer.Fail("0", "律师尚未报价");
        }
        if (!UNPAID.equals(paper.get("pay_type").getAsString())) {
            throw new StandInServer.Fail("0", "订单已支付");
        }
        return paper;
    }

    private static String paperServiceName(Store store, JsonObject paper) {
        JsonObject kind = store.findBy("paper_services", "id", paper.get("paper_type").getAsString());
        return kind == null ? "" : kind.get("name").getAsString();
    }

    private static String lawyerName(Store store, JsonObject paper) {
        JsonObject lawyer = paper.has("lawyer_id")
                ? store.findBy("lawyers", "id", paper.get("lawyer_id").getAsString()) : null;
        return lawyer == null ? "" : lawyer.get("nickname").getAsString();
    }

    /** The user's unused coupons that have not expired. */
    private static JsonArray usableCoupons(Store store, JsonObject user) {
        JsonArray coupons = new JsonArray();
        MoneyApi.coupons(store, user.get("id").getAsInt(), 1).forEach(coupons::add);
        return coupons;
    }

    /** The time as sent when it reads "yyyy-MM-dd HH:mm", else the failure message. */
    private static String time(String value, String message) {
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        format.setLenient(false);
        try {
            format.parse(value);
        } catch (ParseException e) {
            throw new StandInServer.Fail("0", message);
        }
        return value;
    }

    private static JsonArray rows(Store store, String table) {
        JsonArray rows = new JsonArray();
        store.table(table).forEach(rows::add);
        return rows;
    }

    private static int nextId(List<JsonObject> table) {
        int max = 0;
        for (JsonObject row : table) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }
}
