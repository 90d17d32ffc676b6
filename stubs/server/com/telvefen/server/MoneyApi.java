/* Stand-in for the app's backend (not available): addresses, the area tables, invoices, coupons,
 * commissions and withdrawals. */
package com.telvefen.server;

import static com.telvefen.server.Store.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Rows of a user carry "uid". Tables:
 * <ul>
 * <li>"areas" (id, pid, level 1–3, shortname, name, mergename): the province/city/district tree;</li>
 * <li>"addresses" (id, uid, name, phone, province_id, city_id, region_id, detail, is_default 1/0,
 * area{province, city, region, text}): the user's mailing addresses;</li>
 * <li>"orders" (OrderApi's; read here: id, uid, order_no, pay_price, createtime in epoch seconds,
 * pay_status {@link #PAID} once paid, invoiced 1 once on an invoice);</li>
 * <li>"invoices" (id, uid, typedata, headdata, headname, taxnumber, regaddress, regtel, bank,
 * banknumber, postaid, order_ids[], money, createtime, checktime, status "0"/"1"/"2", email);</li>
 * <li>"coupons" (id, uid, money, end_time "yyyy-MM-dd", type_text, used 1/0): expired is unused
 * past its end date;</li>
 * <li>"gains" (id, uid, title, money, createtime_text, status "1" settled / "0" frozen,
 * status_text) and "withdrawals" (id, uid, title, account, name, money, createtime_text,
 * status "0" pending / "1" paid out, status_text): the balance is the settled gains less the
 * withdrawals.</li>
 * </ul>
 */
class MoneyApi {

    /** The pay_status of a paid order. */
    static final String PAID = "20";

    static void register(StandInServer server) {
        Store store = server.store();
        server.on("POST", "/common/areapick", request -> areaTree(store));

        // Addresses.
        server.on("POST", "/index/addressList", request -> mine(store, "addresses", uid(request)));
        server.on("POST", "/index/address", request -> address(store, request, request.require("addressId")));
        server.on("POST", "/index/addressNew", request -> {
            int uid = uid(request);
            JsonObject address = new JsonObject();
            address.addProperty("id", nextId(store, "addresses"));
            address.addProperty("uid", uid);
            fillAddress(store, uid, address, request);
            store.table("addresses").add(address);
            return address;
        });
        server.on("POST", "/index/addressEdit", request -> {
            JsonObject address = address(store, request, request.require("addressId"));
            fillAddress(store, uid(request), address, request);
            return address;
        });
        server.on("POST", "/index/addressDel", request -> {
            store.table("addresses").remove(address(store, request, request.require("id")));
            return "删除成功";
        });

        // Invoices.
        server.on("POST", "/index/invoiceOrder", request -> page(invoiceable(store, uid(request)), request));
        server.on("POST", "/index/invoice", request -> invoice(store, request));
        server.on("POST", "/index/invoiceList", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject invoice : newestFirst(mine(store, "invoices", uid(request)))) {
                list.add(invoiceRow(store, invoice));
            }
            return page(list, request);
        });
        server.on("POST", "/index/invoiceDetail", request -> {
            JsonObject invoice = invoiceOf(store, request);
            JsonObject detail = invoiceRow(store, invoice);
            List<JsonObject> orders = invoiceOrders(store, invoice);
            detail.addProperty("order_num", orders.size());
            detail.addProperty("order_range", orderRange(orders));
            return detail;
        });
        server.on("POST", "/index/invoiceOrderList", request -> invoiceOrders(store, invoiceOf(store, request)));
        server.on("POST", "/index/invoiceEmail", request -> {
            JsonObject invoice = invoiceOf(store, request);
            String email = request.require("email");
            invoice.addProperty("email", email);
            return "发票已发送至" + email;
        });

        // Coupons: tag 1 unused, 2 used, 3 expired.
        server.on("POST", "/index/mycoupon", request ->
                page(coupons(store, uid(request), Integer.parseInt(request.require("tag"))), request));

        // Commissions and withdrawals.
        server.on("POST", "/user/gain", request -> page(newestFirst(mine(store, "gains", uid(request))), request));
        server.on("POST", "/user/withdraw", request ->
                page(newestFirst(mine(store, "withdrawals", uid(request))), request));
        server.on("POST", "/user/monthly", request -> page(monthly(store, uid(request)), request));
        server.on("POST", "/user/withdrawInfo", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("max", money(balance(store, uid(request))));
            info.addProperty("info", "提现申请将在1-3个工作日内审核到账");
            return info;
        });
        server.on("POST", "/user/withdrawApply", request -> {
            int uid = uid(request);
            String account = request.require("account");
            String name = request.require("name");
            BigDecimal amount = new BigDecimal(request.require("money")).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() <= 0) {
                throw new StandInServer.Fail("0", "提现金额须大于0");
            }
            if (amount.compareTo(balance(store, uid)) > 0) {
                throw new StandInServer.Fail("0", "提现金额超出可提现余额");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", nextId(store, "withdrawals"));
            withdrawal.addProperty("uid", uid);
            withdrawal.addProperty("title", "提现到支付宝");
            withdrawal.addProperty("account", account);
            withdrawal.addProperty("name", name);
            withdrawal.addProperty("money", money(amount));
            withdrawal.addProperty("createtime_text", now());
            withdrawal.addProperty("status", "0");
            withdrawal.addProperty("status_text", "审核中");
            store.table("withdrawals").add(withdrawal);
            return "提现申请已提交";
        });
    }

    /**
     * Adds the user's commission figures and unused coupon count to the profile (MineBean):
     * total_commission, can_commission, dong_commission, coupon_num.
     */
    static void putMoney(Store store, int uid, JsonObject mine) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonObject gain : mine(store, "gains", uid)) {
            BigDecimal money = new BigDecimal(gain.get("money").getAsString());
            total = total.add(money);
            if (!"1".equals(gain.get("status").getAsString())) {
                frozen = frozen.add(money);
            }
        }
        mine.addProperty("total_commission", money(total));
        mine.addProperty("can_commission", money(balance(store, uid)));
        mine.addProperty("dong_commission", money(frozen));
        mine.addProperty("coupon_num", coupons(store, uid, 1).size());
    }

    /**
     * The user's coupons in one state: 1 unused and not past the end date, 2 used, 3 unused and
     * past the end date.
     */
    static List<JsonObject> coupons(Store store, int uid, int tag) {
        String today = LocalDate.now().toString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : mine(store, "coupons", uid)) {
            boolean used = coupon.get("used").getAsInt() == 1;
            boolean expired = coupon.get("end_time").getAsString().compareTo(today) < 0;
            int state = used ? 2 : expired ? 3 : 1;
            if (state == tag) {
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * AllCityPickBean: the "areas" rows by level, {lv1, lv2, lv3}.
     */
    private static JsonObject areaTree(Store store) {
        JsonObject tree = new JsonObject();
        for (int level = 1; level <= 3; level++) {
            JsonArray rows = new JsonArray();
            for (JsonObject area : store.table("areas")) {
                if (area.get("level").getAsInt() == level) {
                    rows.add(area);
                }
            }
            tree.add("lv" + level, rows);
        }
        return tree;
    }

    /**
     * {"list": the rows of page `page` (from 1) of `limit` rows, "nothing": no later page}.
     */
    private static JsonObject page(List<JsonObject> rows, StandInServer.Request request) {
        int page = Math.max(1, (int) Double.parseDouble(request.require("page")));
        int limit = Math.max(1, (int) Double.parseDouble(request.require("limit")));
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nothing", to >= rows.size());
        return data;
    }

    private static int uid(StandInServer.Request request) {
        return request.user().get("id").getAsInt();
    }

    /** The rows of table whose uid is the user's. */
    private static List<JsonObject> mine(Store store, String table, int uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (row.get("uid").getAsInt() == uid) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Rows last added (highest id) first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return rows;
    }

    private static int nextId(Store store, String table) {
        int id = 0;
        for (JsonObject row : store.table(table)) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        return id + 1;
    }

    /** The user's address of that id; fails when there is none. */
    private static JsonObject address(Store store, StandInServer.Request request, String id) {
        JsonObject address = store.findBy("addresses", "id", id);
        if (address == null || address.get("uid").getAsInt() != uid(request)) {
            throw new StandInServer.Fail("0", "地址不存在");
        }
        return address;
    }

    /**
     * Sets an address's fields from the request; the area ids must name a province, one of its
     * cities and, when not 0, one of that city's districts. A default address takes the default
     * from the user's others.
     */
    private static void fillAddress(Store store, int uid, JsonObject address, StandInServer.Request request) {
        String name = request.require("name");
        String phone = request.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.Fail("0", "手机号格式不正确");
        }
        String detail = request.require("detail");
        JsonObject province = area(store, request.require("province_id"), 1, 0);
        JsonObject city = area(store, request.require("city_id"), 2, province.get("id").getAsInt());
        String regionId = request.param("region_id");
        JsonObject region = regionId == null || Double.parseDouble(regionId) == 0 ? null
                : area(store, regionId, 3, city.get("id").getAsInt());
        boolean isDefault = "true".equals(request.param("is_default"));
        if (isDefault) {
            for (JsonObject other : mine(store, "addresses", uid)) {
                other.addProperty("is_default", 0);
            }
        }
        address.addProperty("name", name);
        address.addProperty("phone", phone);
        address.addProperty("province_id", province.get("id").getAsInt());
        address.addProperty("city_id", city.get("id").getAsInt());
        address.addProperty("region_id", region == null ? 0 : region.get("id").getAsInt());
        address.addProperty("detail", detail);
        address.addProperty("is_default", isDefault ? 1 : 0);
        JsonObject area = new JsonObject();
        area.addProperty("province", province.get("shortname").getAsString());
        area.addProperty("city", city.get("shortname").getAsString());
        area.addProperty("region", region == null ? "" : region.get("shortname").getAsString());
        // mergename reads "广东省,深圳市,南山区"; the text is "广东省深圳市南山区 科技园路1号".
        String place = (region == null ? city : region).get("mergename").getAsString().replace(",", "");
        area.addProperty("text", place + " " + detail);
        address.add("area", area);
    }

    /** The area of that id on that level under parent pid; fails when there is none. */
    private static JsonObject area(Store store, String id, int level, int pid) {
        JsonObject area = store.findBy("areas", "id", String.valueOf((int) Double.parseDouble(id)));
        if (area == null || area.get("level").getAsInt() != level || area.get("pid").getAsInt() != pid) {
            throw new StandInServer.Fail("0", "请选择正确的地区");
        }
        return area;
    }

    /** The user's paid orders not yet on an invoice. */
    private static List<JsonObject> invoiceable(Store store, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : newestFirst(mine(store, "orders", uid))) {
            if (isPaid(order) && !isInvoiced(order)) {
                list.add(orderRow(order));
            }
        }
        return list;
    }

    private static boolean isPaid(JsonObject order) {
        JsonElement status = order.get("pay_status");
        return status != null && !status.isJsonNull() && PAID.equals(status.getAsString());
    }

    private static boolean isInvoiced(JsonObject order) {
        JsonElement invoiced = order.get("invoiced");
        return invoiced != null && !invoiced.isJsonNull() && invoiced.getAsInt() == 1;
    }

    /**
     * Makes a pending invoice of the chosen orders (each the user's, paid and not yet invoiced),
     * for the amount they were paid, and marks them invoiced.
     */
    private static String invoice(Store store, StandInServer.Request request) {
        int uid = uid(request);
        Set<JsonObject> orders = new LinkedHashSet<>();
        for (String id : request.require("order_ids").split(",")) {
            JsonObject order = store.findBy("orders", "id", id.trim());
            if (order == null || order.get("uid").getAsInt() != uid || !isPaid(order) || isInvoiced(order)) {
                throw new StandInServer.Fail("0", "订单不可开票");
            }
            orders.add(order);
        }
        String typedata = request.require("typedata");
        String[] company = {"regaddress", "regtel", "bank", "banknumber"};
        if ("2".equals(typedata)) {
            for (String key : company) {
                request.require(key);
            }
        }
        JsonObject address = address(store, request, request.require("postaid"));
        BigDecimal money = BigDecimal.ZERO;
        JsonArray orderIds = new JsonArray();
        for (JsonObject order : orders) {
            money = money.add(new BigDecimal(order.get("pay_price").getAsString()));
            orderIds.add(order.get("id").getAsInt());
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", nextId(store, "invoices"));
        invoice.addProperty("uid", uid);
        invoice.addProperty("typedata", typedata);
        invoice.addProperty("headdata", "2");
        invoice.addProperty("headname", request.require("headname"));
        invoice.addProperty("taxnumber", request.param("taxnumber"));
        for (String key : company) {
            invoice.addProperty(key, request.param(key));
        }
        invoice.addProperty("postaid", address.get("id").getAsInt());
        invoice.add("order_ids", orderIds);
        invoice.addProperty("money", money(money));
        invoice.addProperty("createtime", now());
        invoice.add("checktime", null);
        invoice.addProperty("status", "0");
        store.table("invoices").add(invoice);
        for (JsonObject order : orders) {
            order.addProperty("invoiced", 1);
        }
        return "提交成功";
    }

    /** The user's invoice named by the request's id; fails when there is none. */
    private static JsonObject invoiceOf(Store store, StandInServer.Request request) {
        JsonObject invoice = store.findBy("invoices", "id", request.require("id"));
        if (invoice == null || invoice.get("uid").getAsInt() != uid(request)) {
            throw new StandInServer.Fail("0", "发票不存在");
        }
        return invoice;
    }

    /** An invoice as the list shows it, with its mailing address (null once deleted). */
    private static JsonObject invoiceRow(Store store, JsonObject invoice) {
        JsonObject row = invoice.deepCopy();
        row.add("postaddress", store.findBy("addresses", "id", invoice.get("postaid").getAsString()));
        return row;
    }

    private static List<JsonObject> invoiceOrders(Store store, JsonObject invoice) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement id : invoice.getAsJsonArray("order_ids")) {
            JsonObject order = store.findBy("orders", "id", id.getAsString());
            if (order != null) {
                orders.add(orderRow(order));
            }
        }
        return orders;
    }

    /** An order as the invoice screens show it: {id, order_no, pay_price, createtime_text}. */
    private static JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.add("order_no", order.get("order_no"));
        row.add("pay_price", order.get("pay_price"));
        row.addProperty("createtime_text", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(order.get("createtime").getAsLong() * 1000)));
        return row;
    }

    /** "first day 至 last day" of the orders' times, e.g. "2024-03-01 至 2024-04-12". */
    private static String orderRange(List<JsonObject> orders) {
        String first = null;
        String last = null;
        for (JsonObject order : orders) {
            String day = order.get("createtime_text").getAsString().substring(0, 10);
            first = first == null || day.compareTo(first) < 0 ? day : first;
            last = last == null || day.compareTo(last) > 0 ? day : last;
        }
        return first == null ? "" : first + " 至 " + last;
    }

    /** Settled gains less withdrawals. */
    private static BigDecimal balance(Store store, int uid) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject gain : mine(store, "gains", uid)) {
            if ("1".equals(gain.get("status").getAsString())) {
                balance = balance.add(new BigDecimal(gain.get("money").getAsString()));
            }
        }
        for (JsonObject withdrawal : mine(store, "withdrawals", uid)) {
            balance = balance.subtract(new BigDecimal(withdrawal.get("money").getAsString()));
        }
        return balance;
    }

    /** Per month, newest first: {date "yyyy年MM月", gain, apply} summed from gains and withdrawals. */
    private static List<JsonObject> monthly(Store store, int uid) {
        List<JsonObject> gains = mine(store, "gains", uid);
        List<JsonObject> withdrawals = mine(store, "withdrawals", uid);
        Set<String> months = new TreeSet<>(Collections.reverseOrder());
        for (JsonObject row : gains) {
            months.add(month(row));
        }
        for (JsonObject row : withdrawals) {
            months.add(month(row));
        }
        List<JsonObject> list = new ArrayList<>();
        for (String month : months) {
            JsonObject row = new JsonObject();
            row.addProperty("date", month.substring(0, 4) + "年" + month.substring(5, 7) + "月");
            row.addProperty("gain", money(sum(gains, month)));
            row.addProperty("apply", money(sum(withdrawals, month)));
            list.add(row);
        }
        return list;
    }

    private static String month(JsonObject row) {
        return row.get("createtime_text").getAsString().substring(0, 7);
    }

    private static BigDecimal sum(List<JsonObject> rows, String month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            if (month.equals(month(row))) {
                sum = sum.add(new BigDecimal(row.get("money").getAsString()));
            }
        }
        return sum;
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
