// Orders of the replacement server: bookings of visit times and consults, service combo orders, coin balances and bills; a payment counts only once a test marks it paid.
package server;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Orders {
    private final Store store;
    private final Accounts accounts;
    private final Catalogue catalogue;

    Orders(AppServer server, Accounts accounts, Catalogue catalogue) {
        store = server.store;
        this.accounts = accounts;
        this.catalogue = catalogue;
        Rpc rpc = server.rpc;
        rpc.on("/app/subscribeorder", "saveX", this::book);
        rpc.on("/app/departmentvip", "purchaseVipSet", this::orderCombo);
        rpc.on("/app/departmentvip", "myVipSetListByUid", this::comboOrders);
        rpc.on("/app/order", "createOrder", this::createOrder);
        rpc.on("/app/order", "getOrderStatus", this::orderStatus);
        rpc.on("/app/order", "listOrders", args -> Store.ok(Store.page(matching("orders", args.map(0)), args.n(1, 1), args.n(2, 10))));
        rpc.on("/app/order", "searchOrders", this::searchOrders);
        rpc.on("/app/order", "listDiagnoses", args -> Store.ok(Store.page(matching("diagnoses", args.map(0)), args.n(1, 1), args.n(2, 10))));
        rpc.on("/app/bill", "listBills", args -> Store.ok(Store.page(matching("bills", Store.row("userId", args.s(0))), args.n(2, 1), args.n(3, 10))));
        rpc.on("/app/vip", "buyVip", this::buyVip);
    }

    /**
     * Rows matching every key of a filter, newest (last made) first. The app's filter names stand for the
     * orders' own keys; a blank or -1 value filters nothing, and is_orderstatus 0 means every status.
     */
    private List<Map<String, Object>> matching(String table, Map<String, Object> filter) {
        Map<String, String> keys = Map.of("orderId", "id", "p_u_id", "reserveUid", "is_orderstatus", "orderStatus");
        List<Map<String, Object>> rows = store.select(table, row -> {
            for (Map.Entry<String, Object> condition : filter.entrySet()) {
                String value = Store.str(condition.getValue());
                String key = keys.getOrDefault(condition.getKey(), condition.getKey());
                boolean any = value.isEmpty() || "-1".equals(value) || "orderStatus".equals(key) && "0".equals(value);
                if (!any && !value.equals(Store.str(row.get(key)))) {
                    return false;
                }
            }
            return true;
        });
        Collections.reverse(rows);
        return rows;
    }

    /**
     * createOrder(timePartId, doctorId, doctorCode, userPhone, userName, reservePhone, description): a call
     * consult in one of the doctor's visit times, paid with coins at the visit time's price. A new order's
     * status is 0 (open), 1 once it is served, 2 when it was missed.
     */
    private String createOrder(Rpc.Args args) {
        Map<String, Object> user = accounts.userByPhone(args.s(3));
        Map<String, Object> doctor = catalogue.doctor(args.s(1));
        if (user == null || doctor == null) {
            return Store.fail(Store.FAILED, user == null ? "用户不存在" : "医生不存在");
        }
        Map<String, Object> slot = catalogue.timepart(args.s(0));
        Date start = slot == null ? null : Store.date(Store.str(slot.get("vis_startdatetime")));
        if (start == null) {
            return Store.fail(Store.FAILED, "预约时间无效");
        }
        if (!store.select("orders", taken -> args.s(0).equals(taken.get("timepartId"))).isEmpty()) {
            return Store.fail(Store.FAILED, "该时段已被预约");
        }
        String orderId = store.nextId();
        double price = Store.amount(slot.get("paypoint"));
        if (!spend(user, price, "电话咨询", orderId)) {
            return Store.fail(201, "余额不足，请先充值");
        }
        Map<String, Object> order = Store.row("id", orderId, "timepartId", args.s(0), "doctorId", doctor.get("u_id"),
                "orderName", "电话咨询", "doctorName", doctor.get("m_doctorname"), "startTime", Store.format(start),
                "endTime", Store.format(Store.date(Store.str(slot.get("vis_enddatetime")))), "orderDesc", args.s(6),
                "orderType", "1", "orderStatus", "0", "price", Store.money(price), "payTime", Store.now(),
                "reserveUid", user.get("u_id"), "reserveUserName", Store.blank(args.s(4)) ? user.get("u_realname") : args.s(4),
                "reservePhone", args.s(5), "createDate", Store.now(), "hospitalName", doctor.get("m_hname"),
                "doctorPhone", doctor.get("m_mobilephone"));
        return Store.ok(store.insert("orders", order));
    }

    /** searchOrders(filter, values): the diagnosis the filter's orderId names takes the values (the user confirms the visit took place); otherwise the matching orders. */
    private String searchOrders(Rpc.Args args) {
        Map<String, Object> diagnosis = store.find("diagnoses", "order_id", Store.str(args.map(0).get("orderId")));
        if (diagnosis == null) {
            return Store.ok(matching("orders", args.map(0)));
        }
        for (Map.Entry<String, Object> value : args.map(1).entrySet()) {
            diagnosis.put(value.getKey(), Store.str(value.getValue()));
        }
        return Store.ok(List.of(diagnosis));
    }

    /** 603 before the order's time, 601 during it, 605 after it. */
    private String orderStatus(Rpc.Args args) {
        Map<String, Object> order = store.find("orders", "id", args.s(0));
        if (order == null) {
            return Store.fail(Store.FAILED, "订单不存在");
        }
        String now = Store.now();
        List<Map<String, Object>> data = List.of(Store.row("orderId", order.get("id"), "orderStatus", order.get("orderStatus"),
                "startTime", order.get("startTime"), "endTime", order.get("endTime"), "now", now));
        if (now.compareTo(Store.str(order.get("startTime"))) < 0) {
            return Store.result(603, "未到预约时间", data);
        }
        return now.compareTo(Store.str(order.get("endTime"))) <= 0 ? Store.result(Store.OK, "开始预约", data) : Store.result(605, "订单未完成", data);
    }

    /** buyVip(uid, priceId, ...): a VIP level bought with coins at the price the server lists. */
    private String buyVip(Rpc.Args args) {
        Map<String, Object> user = accounts.user(args.s(0));
        Map<String, Object> price = store.find("vipPrices", "price_id", args.s(1));
        if (user == null || price == null) {
            return Store.fail(Store.FAILED, user == null ? "用户不存在" : "会员类型不存在");
        }
        String orderId = store.nextId();
        if (!spend(user, Store.amount(price.get("price")), Store.str(price.get("service_name")), orderId)) {
            return Store.fail(201, "福币不足，请先充值");
        }
        Calendar until = Calendar.getInstance();
        Date current = Store.date(Store.str(user.get("vip_datetime")));
        if (current != null && current.after(until.getTime())) {
            until.setTime(current);
        }
        until.add(Calendar.MONTH, Store.number(price.get("months"), 1));
        user.put("u_level", Store.str(price.get("main_id")));
        user.put("vip_datetime", Store.format(until.getTime()));
        return Store.ok(null);
    }

    /** Takes coins from a user's balance and writes the bill; false when the balance is short. */
    boolean spend(Map<String, Object> user, double price, String product, String orderNumber) {
        double balance = Store.amount(user.get("u_paypoints"));
        if (price > balance) {
            return false;
        }
        if (price > 0) {
            user.put("u_paypoints", Store.money(balance - price));
            bill(user, -price, product, orderNumber, "coin");
        }
        return true;
    }

    /** A bill of the user: type 1 coins in, 0 coins out; pay class 30 is the coin balance, 100 any other source. */
    void bill(Map<String, Object> user, double amount, String product, String orderNumber, String fundingSource) {
        store.insert("bills", Store.row("id", store.nextId(), "userId", user.get("u_id"), "productName", product,
                "type", amount < 0 ? "0" : "1", "currency", Store.money(Math.abs(amount)), "createDate", Store.now(),
                "balance", user.get("u_paypoints"), "fundingSources", fundingSource, "orderNumber", orderNumber,
                "payClass", "coin".equals(fundingSource) ? "30" : "100"));
    }

    /** saveX(publishId, doctorId, uid, params): books a visit time or consult, paid with coins. */
    private String book(Rpc.Args args) {
        Map<String, Object> user = accounts.user(args.s(2));
        Map<String, Object> slot = catalogue.timepart(args.s(0));
        if (user == null || slot == null) {
            return Store.fail(Store.FAILED, user == null ? "用户不存在" : "该时段不存在");
        }
        // A doctor's visit time takes one booking; a consult takes each user once.
        boolean visitTime = store.find("consults", "dtp_id", args.s(0)) == null;
        if (!store.select("diagnoses", taken -> args.s(0).equals(taken.get("dtp_id"))
                && (visitTime || user.get("u_id").equals(taken.get("accout_id")))).isEmpty()) {
            return Store.fail(Store.FAILED, "该时段已被预约");
        }
        String orderId = store.nextId();
        double price = Store.amount(slot.get("paypoint"));
        if (!spend(user, price, "预约咨询", orderId)) {
            return Store.fail(201, "余额不足，请先充值");
        }
        Map<String, Object> diagnosis = Store.row("order_id", orderId, "u_id", args.s(1), "dtp_id", args.s(0),
                "accout_id", user.get("u_id"), "dtp_class", Store.blank(slot.get("dtp_class")) ? "1" : slot.get("dtp_class"),
                "vis_startdatetime", slot.get("vis_startdatetime"), "vis_enddatetime", slot.get("vis_enddatetime"),
                "paypoint", Store.money(price), "createdatetime", Store.now(), "u_check", "0", "d_check", "20", "a_check", "20");
        for (Map.Entry<String, Object> field : args.map(3).entrySet()) {
            diagnosis.putIfAbsent(field.getKey(), Store.str(field.getValue()));
        }
        store.insert("diagnoses", diagnosis);
        return Store.ok(List.of(diagnosis));
    }

    /** A combo order of a user; it stays unpaid until its payment is marked paid. */
    Map<String, Object> comboOrder(Map<String, Object> user, Map<String, Object> set, Map<String, Object> details) {
        String orderId = store.nextId();
        List<Map<String, Object>> items = store.select("vipSubItems", item -> set.get("Id").equals(item.get("vipset_id")));
        Map<String, Object> order = Store.row("orderId", orderId, "account_id", user.get("u_id"),
                "account_name", details.getOrDefault("name", user.get("u_realname")),
                "account_phone", details.getOrDefault("phone", user.get("u_mobile")),
                "account_city", details.getOrDefault("city", user.get("u_address")), "account_age", "",
                "order_num", "VS" + orderId, "order_paynum", "", "thumbnail_url", set.get("thumbnail_url"),
                "thumbnail_image", set.get("thumbnail_image"), "vipset_name", set.get("vipset_name"), "vipset_id", set.get("Id"),
                "vipset_phone", set.get("vipset_phone"), "order_price", set.get("member_price"), "pay_class", "",
                "vipset_json", Store.row("vipset_name", set.get("vipset_name"), "vipset_subitem", items),
                "hospital_name", set.get("hospital_name"), "department_name", set.get("department_name"),
                "creatdateime", Store.now(), "is_pay", "0",
                "baby_birthday", details.getOrDefault("b_birthday", user.get("baby_birthday")));
        return store.insert("vipOrders", order);
    }

    /** purchaseVipSet(values...): the order details as a map, or uid and combo id in that order. */
    private String orderCombo(Rpc.Args args) {
        Map<String, Object> details = args.firstMap();
        List<Object> values = args.flat(0, args.size());
        String uid = details.isEmpty() ? Store.str(values.isEmpty() ? "" : values.get(0)) : Store.str(details.get("uid"));
        String setId = details.isEmpty() ? Store.str(values.size() < 2 ? "" : values.get(1)) : Store.str(details.get("vsid"));
        Map<String, Object> user = accounts.user(uid);
        Map<String, Object> set = catalogue.vipSet(setId);
        if (user == null || set == null) {
            return Store.fail(Store.FAILED, user == null ? "用户不存在" : "套餐不存在");
        }
        if (Store.number(set.get("quota_surplus"), 1) <= 0) {
            return Store.fail(Store.FAILED, "套餐已售完");
        }
        return Store.ok(List.of(comboOrder(user, set, details)));
    }

    private String comboOrders(Rpc.Args args) {
        // The combos a user has bought: an order counts once its payment is marked paid.
        List<Map<String, Object>> rows = store.select("vipOrders", order -> args.s(0).equals(order.get("account_id"))
                && "1".equals(order.get("is_pay")));
        Collections.reverse(rows);
        return Store.ok(args.size() > 1 ? Store.page(rows, args.n(1, 1), args.n(2, 10)) : rows);
    }

    /**
     * What the payment's notification does once a test marks a trade paid: a combo payment (its
     * extra data names the combo) pays the user's combo order, any other tops up the user's coins.
     */
    void paid(Map<String, Object> extra, double amount, String tradeNo) {
        Map<String, Object> user = accounts.user(Store.str(extra.get("uid")));
        if (user == null) {
            return;
        }
        Map<String, Object> set = catalogue.vipSet(Store.str(extra.get("vsid")));
        if (set == null) {
            user.put("u_paypoints", Store.money(Store.amount(user.get("u_paypoints")) + amount));
            bill(user, amount, "充值", tradeNo, "wxpay");
            return;
        }
        if (amount < Store.amount(set.get("member_price"))) {
            System.out.println("[server] trade " + tradeNo + " pays " + amount + ", less than the combo's price: the order stays unpaid");
            return;
        }
        List<Map<String, Object>> unpaid = store.select("vipOrders", order -> user.get("u_id").equals(order.get("account_id"))
                && set.get("Id").equals(order.get("vipset_id")) && "0".equals(order.get("is_pay")));
        Map<String, Object> order = unpaid.isEmpty() ? comboOrder(user, set, extra) : unpaid.get(0);
        order.put("is_pay", "1");
        order.put("order_paynum", tradeNo);
        order.put("pay_class", "wxpay");
        set.put("quota_purchased", String.valueOf(Store.number(set.get("quota_purchased"), 0) + 1));
        set.put("quota_surplus", String.valueOf(Math.max(0, Store.number(set.get("quota_surplus"), 0) - 1)));
        bill(user, -amount, Store.str(set.get("vipset_name")), tradeNo, "wxpay");
    }
}
