package mzkserver;

import static mzkserver.Store.text;
import static mzkserver.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the order area — ordering a number, the pay page's info, paying
 * (from the balance for real; Alipay, WeChat Pay and UnionPay only as pending payments, since no billing can be had
 * here), the top-up products and records (话费/流量/热点), delivery addresses and the SIM card types.
 */
final class OrderRoutes {

    /** How long an order or a top-up record waits for its payment: 30 minutes. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    /** The MD5 of "": the app's mark of a pay password never set. */
    private static final String EMPTY_MD5 = "d41d8cd98f00b204e9800998ecf8427e";
    private static final String[] CARRIERS = {"中国移动", "中国联通", "中国电信"};
    private static final String[] TOP_UPS = {"话费充值", "流量充值", "热点充值"};

    private final Store store;

    private OrderRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        OrderRoutes o = new OrderRoutes(s.store);
        s.route("/mobile/after/order/submit/numberorder", o::submitNumberOrder);
        s.route("/mobile/after/order/getpaychoosepageinfo", o::payInfo);
        s.route("/mobile/view/pay/order/payment", o::payment);
        s.route("/wx/after/wxpay/app-pay-execute", o::wxPayment);
        s.route("/wx/after/wxpay/unionpay-pay-execute", o::unionPayment);
        s.route("/mobile/after/telfeecharge/list", r -> products("telFeeList", s.store));
        s.route("/mobile/after/flowcharge/list", r -> products("flowList", s.store));
        s.route("/mobile/after/hotspotcharge/list", r -> products("hotspotList", s.store));
        s.route("/mobile/after/tariffeRecord/addRecord", o::telFeeRecord);
        s.route("/mobile/after/flowRecord/addRecord", o::flowRecord);
        s.route("/mobile/after/wifiRecord/addRecord", o::hotspotRecord);
        s.route("/mobile/after/receiveaddress/getlistpage", o::addresses);
        s.route("/mobile/after/receiveaddress/saveandmodify", o::saveAddress);
        s.route("/mobile/after/receiveaddress/setdefault", o::setDefault);
        s.route("/mobile/after/receiveaddress/delete", o::deleteAddress);
        s.route("/mobile/after/receiveaddress/getdefaultaddress", o::defaultAddress);
        s.route("/mobile/after/cardtype/list", r -> {
            JsonObject c = new JsonObject();
            c.add("cartTypeList", s.store.list("cardTypes"));
            return c;
        });
    }

    private static boolean owns(JsonObject account, JsonObject row) {
        return row != null && id(account).equals(text(row, "accountId"));
    }

    private static BigDecimal money(String value) {
        return new BigDecimal(value.isEmpty() ? "0" : value);
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- orders ------------------------------------------------------------------------------------------

    /** An unpaid order past its deadline is closed (交易关闭, 超时未付款). */
    private void expire(JsonObject order) {
        if (order.get("orderStatus").getAsInt() == 0 && order.get("endTime").getAsLong() < store.now()) {
            order.addProperty("orderStatus", 5);
            order.addProperty("orderStatusTitle", "交易关闭");
            order.addProperty("cancelOrderType", 0);
            order.addProperty("isCanDelete", "1");
            order.addProperty("endTime", 0);
        }
    }

    /** The caller's order (not deleted), closed first when its deadline passed. */
    private JsonObject myOrder(JsonObject account, String orderId) {
        JsonObject order = store.find("orders", "orderId", orderId);
        if (!owns(account, order) || order.get("deleted").getAsInt() == 1) {
            throw new Fail(0, "订单不存在");
        }
        expire(order);
        return order;
    }

    /** Refuses an order that can't be paid now. */
    private static void unpaid(JsonObject order) {
        switch (order.get("orderStatus").getAsInt()) {
            case 0:
                return;
            case 5:
            case 7:
                throw new Fail(0, "订单已关闭");
            default:
                throw new Fail(0, "订单已支付，请勿重复付款");
        }
    }

    /** What the pay page reads (RechargeRecordEntity): amounts, deadline, the server's clock, the balance. */
    private JsonObject payInfo(JsonObject account, JsonObject row, String idKey) {
        JsonObject c = new JsonObject();
        c.addProperty(idKey, text(row, idKey));
        c.addProperty("price", text(row, "price"));
        c.addProperty("realPay", text(row, idKey.equals("orderId") ? "realPay" : "price"));
        c.addProperty("balance", text(account, "balance"));
        c.addProperty("endTime", row.get("endTime").getAsLong());
        c.addProperty("nowTime", store.now());
        c.addProperty("systemTime", store.now());
        return c;
    }

    // a number on sale, not the caller's own, not held by another unpaid order
    private Object submitNumberOrder(Req r) {
        JsonObject a = r.login();
        JsonObject address = store.find("addresses", "addressId", r.need("addressId", "请选择收货地址"));
        if (!owns(a, address)) {
            throw new Fail(0, "收货地址不存在");
        }
        JsonObject cardType = store.find("cardTypes", "cartTypeId", r.str("cardTypeId"));
        if (cardType == null) {
            throw new Fail(0, "请选择卡类型");
        }
        JsonObject number = store.get("numbers", "numberManagerId", r.need("numberId", "号码不存在"), "号码不存在");
        if (number.get("status").getAsInt() != 1) {
            throw new Fail(0, "该号码已下架");
        }
        if (owns(a, number)) {
            throw new Fail(0, "不能购买自己发布的号码");
        }
        String combo = "";
        JsonArray meals = number.getAsJsonArray("numberSetMealList");
        if (meals != null && meals.size() > 0) {
            String mealId = r.need("numberSetMealId", "请选择套餐");
            for (JsonElement e : meals) {
                if (text(e.getAsJsonObject(), "numberSetMealId").equals(mealId)) {
                    combo = text(e.getAsJsonObject(), "setMealName");
                }
            }
            if (combo.isEmpty()) {
                throw new Fail(0, "套餐不存在");
            }
        }
        String numberId = text(number, "numberManagerId");
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderType").getAsInt() == 1 && text(o, "goodsId").equals(numberId)) {
                expire(o);
                if (o.get("orderStatus").getAsInt() == 0) {
                    throw new Fail(0, owns(a, o) ? "您已下单该号码，请到我的订单中付款" : "该号码已被他人预订");
                }
            }
        }
        String price = text(number, number.get("isPrice").getAsInt() == 1 ? "price" : "salePrice");
        String earnest = text(number, "earnestMoney");
        long now = store.now();
        String orderId = String.valueOf(store.nextId());
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNumber", "MZK" + now / 1000 + orderId);
        o.add("accountId", a.get("accountId"));
        o.addProperty("orderType", 1);
        o.addProperty("orderStatus", 0);
        o.addProperty("orderStatusTitle", "待付款");
        o.addProperty("title", "号码");
        o.addProperty("goodsName", text(number, "number"));
        o.addProperty("goodsImage", "/img/goods.png");
        o.addProperty("imageUrl", "/img/goods.png");
        o.addProperty("goodsId", numberId);
        o.addProperty("combo", combo);
        o.addProperty("price", price);
        o.addProperty("num", "1");
        o.addProperty("realPay", earnest.isEmpty() ? price : earnest);
        o.addProperty("isFrontMoney", earnest.isEmpty() ? "0" : "1");
        o.addProperty("minExpense", text(number, "minimumConsume"));
        o.addProperty("number", text(number, "number"));
        o.addProperty("operator", text(number, "operator"));
        o.addProperty("speciValue", "");
        o.addProperty("cardTypeId", text(cardType, "cartTypeId"));
        o.addProperty("cardTypeName", text(cardType, "cartTypeName"));
        o.addProperty("deliveryWay", "快递配送");
        o.addProperty("leaveWord", r.str("leaveWord"));
        o.addProperty("logisticsCompany", "");
        o.addProperty("logisticsNum", "");
        o.add("logisticsList", new JsonArray());
        for (String k : new String[] {"cancelOrderType", "isRemind", "isDelayReceiveTime", "isAfterSale"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("afterSaleStatus", "");
        o.addProperty("afterSaleType", 0);
        o.addProperty("isCanAfterSale", 0);
        o.addProperty("isCanDelete", "0");
        o.addProperty("createdTime", now);
        for (String k : new String[] {"payTime", "sendTime", "receiveTime", "applyAfterSaleTime",
                "automaticReceiveTime"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("endTime", now + PAY_WINDOW_MS);
        o.addProperty("deleted", 0);
        o.addProperty("receiver", text(address, "receiverName"));
        o.addProperty("mobile", text(address, "mobile"));
        o.addProperty("address", text(address, "location").replace(",", "") + text(address, "address"));
        store.list("orders").add(o);
        r.msg = "下单成功";
        return payInfo(a, o, "orderId");
    }

    // the pay page's info of an unpaid order (type 0)
    private Object payInfo(Req r) {
        JsonObject a = r.login();
        if (r.integer("type", -1) != 0) {
            throw new Fail(0, "支付类型不正确");
        }
        JsonObject order = myOrder(a, r.need("targetId", "订单不存在"));
        unpaid(order);
        return payInfo(a, order, "orderId");
    }

    // ---- payment -----------------------------------------------------------------------------------------

    /** A thing to pay: its row (null for a balance top-up), the amount due and a name for it. */
    private static final class Target {
        JsonObject row;
        BigDecimal due;
        String subject;
    }

    /**
     * What type/targetId name, checked payable: 0 the caller's unpaid order (its realPay), 1–3 the caller's unpaid
     * 话费/流量/热点 record (its price), 4 a balance top-up of money. The client's money counts only for type 4.
     */
    private Target target(Req r, JsonObject a) {
        Target t = new Target();
        int type = r.integer("type", -1);
        if (type == 0) {
            t.row = myOrder(a, r.need("targetId", "订单不存在"));
            unpaid(t.row);
            t.due = money(text(t.row, "realPay"));
            t.subject = text(t.row, "goodsName");
        } else if (type >= 1 && type <= 3) {
            t.row = store.find("rechargeRecords", "rechargeRecordId", r.need("targetId", "充值记录不存在"));
            if (!owns(a, t.row) || t.row.get("rechargeType").getAsInt() != type - 1) {
                throw new Fail(0, "充值记录不存在");
            }
            if (t.row.get("paid").getAsInt() != 0) {
                throw new Fail(0, "该充值已支付，请勿重复付款");
            }
            if (t.row.get("endTime").getAsLong() < store.now()) {
                throw new Fail(0, "充值订单已超时，请重新下单");
            }
            t.due = money(text(t.row, "price"));
            t.subject = text(t.row, "title");
        } else if (type == 4) {
            BigDecimal m;
            try {
                m = money(r.str("money"));
            } catch (NumberFormatException e) {
                m = BigDecimal.ZERO;
            }
            if (m.signum() <= 0 || m.scale() > 2) {
                throw new Fail(0, "请输入正确的充值金额");
            }
            t.due = m;
            t.subject = "余额充值";
        } else {
            throw new Fail(0, "支付类型不正确");
        }
        return t;
    }

    // payType 0 balance (pay password, enough money; paid at once), 1 Alipay (a pending payment and the
    // order-info string the SDK takes); content is always a string
    private Object payment(Req r) {
        JsonObject a = r.login();
        int payType = r.integer("payType", -1);
        if (payType == 1) {
            return pending(r, a, 1).get("orderInfo").getAsString();
        }
        if (payType != 0) {
            throw new Fail(0, "支付方式不正确");
        }
        int type = r.integer("type", -1);
        if (type == 4) {
            throw new Fail(0, "余额充值请选择其他支付方式");
        }
        Target t = target(r, a);
        String stored = text(a, "payPassword");
        if (stored.isEmpty() || stored.equals(EMPTY_MD5)) {
            throw new Fail(0, "请先设置支付密码");
        }
        String given = r.need("payPassword", "请输入支付密码");
        if (!Store.hash(given).equals(stored.toLowerCase())) {
            throw new Fail(0, "支付密码错误");
        }
        BigDecimal balance = money(text(a, "balance"));
        if (balance.compareTo(t.due) < 0) {
            throw new Fail(0, "余额不足");
        }
        balance = balance.subtract(t.due);
        a.addProperty("balance", format(balance));
        if (money(text(a, "availableMoney")).compareTo(balance) > 0) {
            a.addProperty("availableMoney", format(balance));
        }
        long now = store.now();
        if (type == 0) {
            payOrder(a, t.row, now);
        } else {
            t.row.addProperty("paid", 1);
            t.row.addProperty("tradeState", 0);
            t.row.addProperty("date", now);
            ledger(a, 0, t.due, TOP_UPS[type - 1], text(t.row, "rechargeRecordId"), text(t.row, "tel"), now);
        }
        r.msg = "支付成功";
        return "";
    }

    /** A paid order: 待发货 (or 已付定金), its ledger row and message; a number is sold; numbers and IoT cards get
     *  an activation record. */
    private void payOrder(JsonObject a, JsonObject order, long now) {
        boolean deposit = !"0".equals(text(order, "isFrontMoney"));
        int orderType = order.get("orderType").getAsInt();
        order.addProperty("orderStatus", deposit ? 6 : 1);
        order.addProperty("orderStatusTitle", deposit ? "已付定金" : "待发货");
        order.addProperty("isCanAfterSale", deposit ? 0 : 1);
        order.addProperty("payTime", now);
        order.addProperty("endTime", 0);
        String typeName = orderType == 1 ? (deposit ? "号码定金" : "购买号码")
                : orderType == 2 ? "物联网卡定金" : "购买商品";
        ledger(a, 2, money(text(order, "realPay")), typeName, text(order, "orderId"), text(order, "number"), now);
        if (orderType == 1) {
            JsonObject number = store.find("numbers", "numberManagerId", text(order, "goodsId"));
            if (number != null) {
                number.addProperty("status", 3);
            }
        }
        ActivationRoutes.forPaidOrder(store, order);
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(store.nextId()));
        m.add("accountId", a.get("accountId"));
        m.addProperty("type", 1);
        m.addProperty("title", "付款成功");
        m.addProperty("content", "您的订单" + text(order, "orderNumber") + "（" + text(order, "goodsName")
                + "）已付款成功" + (orderType == 1 ? "，请尽快完成实名激活。" : "，我们将尽快为您发货。"));
        m.addProperty("time", now);
        m.addProperty("isRead", "0");
        m.addProperty("pushKey", text(order, "orderId"));
        store.list("messages").add(m);
    }

    /** A balance detail row as the seed's ledger holds them. */
    private void ledger(JsonObject a, int type, BigDecimal money, String typeName, String allKey, String mobile,
            long now) {
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(store.nextId()));
        l.add("accountId", a.get("accountId"));
        l.addProperty("type", type);
        l.addProperty("money", format(money));
        l.addProperty("date", now);
        l.addProperty("typeName", typeName);
        l.addProperty("allKey", allKey);
        l.addProperty("mobile", mobile);
        l.addProperty("status", "交易成功");
        store.list("ledger").add(l);
    }

    /**
     * A third-party payment can't be settled here: it is kept pending (payments) with what it would pay for; the
     * target stays unpaid.
     */
    private JsonObject pending(Req r, JsonObject a, int payType) {
        Target t = target(r, a);
        String paymentId = "P" + store.nextId();
        JsonObject p = new JsonObject();
        p.addProperty("paymentId", paymentId);
        p.add("accountId", a.get("accountId"));
        p.addProperty("payType", payType);
        p.addProperty("type", r.integer("type", -1));
        p.addProperty("targetId", r.str("targetId"));
        p.addProperty("money", format(t.due));
        p.addProperty("status", "pending");
        p.addProperty("time", store.now());
        // The order string carries only out_trade_no, subject and total_fee, with no partner,
        // seller, sign or sign_type. The Alipay SDK needs an order string signed by the merchant's
        // server, so it cannot start a real payment from this one.
        p.addProperty("orderInfo", "out_trade_no=\"" + paymentId + "\"&subject=\"" + t.subject + "\"&total_fee=\""
                + format(t.due) + "\"");
        store.list("payments").add(p);
        return p;
    }

    // WeChat Pay — the parameters the WeChat SDK takes for the pending payment
    private Object wxPayment(Req r) {
        JsonObject a = r.login();
        if (r.integer("payType", -1) != 2) {
            throw new Fail(0, "支付方式不正确");
        }
        JsonObject p = pending(r, a, 2);
        String timestamp = String.valueOf(store.now() / 1000);
        JsonObject c = new JsonObject();
        // The appid and partnerid are fixed strings, and the sign is only a hash of the payment id
        // and timestamp. WeChat Pay needs the app's registered ids and a sign computed over all of
        // these parameters with the merchant key. The WeChat SDK therefore cannot complete a
        // payment from this reply.
        c.addProperty("appid", "stub-wx-app");
        c.addProperty("partnerid", "stub-partner");
        c.addProperty("prepayid", "wx" + text(p, "paymentId"));
        c.addProperty("noncestr", Store.hash(text(p, "paymentId")).substring(0, 16));
        c.addProperty("timestamp", timestamp);
        c.addProperty("package", "Sign=WXPay");
        c.addProperty("sign", Store.hash(text(p, "paymentId") + timestamp).toUpperCase());
        r.msg = "成功";
        return c;
    }

    // UnionPay — the reply's msg is the transaction number (tn) the plugin takes
    private Object unionPayment(Req r) {
        JsonObject a = r.login();
        if (r.integer("payType", -1) != 3) {
            throw new Fail(0, "支付方式不正确");
        }
        JsonObject p = pending(r, a, 3);
        // This tn is built here from the payment id. The UnionPay plugin only accepts a tn issued
        // by UnionPay's backend for a real order, so no payment can go through with it.
        r.msg = "2" + text(p, "paymentId").substring(1);
        return null;
    }

    // ---- top-ups -----------------------------------------------------------------------------------------

    // one product list; the other two lists empty
    private static Object products(String key, Store store) {
        JsonObject c = new JsonObject();
        for (String k : new String[] {"telFeeList", "flowList", "hotspotList"}) {
            c.add(k, k.equals(key) ? store.list(k) : new JsonArray());
        }
        return c;
    }

    /** The carrier or virtual operator of a phone number from its segment (7 digits, else 3), as NumberRoutes.belong finds it. */
    private String carrier(String mobile) {
        JsonObject segment = store.find("segments", "segment", mobile.substring(0, 7));
        if (segment == null) {
            segment = store.find("segments", "segment", mobile.substring(0, 3));
        }
        if (segment == null) {
            throw new Fail(0, "未查询到该号码的归属地");
        }
        return text(segment, "cardType");
    }

    private static String phone(Req r) {
        String mobile = r.need("mobile", "请输入充值号码");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        return mobile;
    }

    /** The carrier name for a 话费/流量 top-up: type 1 a number of the three carriers, 0 of the virtual operator
     *  chosen (operator = virtualId). */
    private String checkCarrier(Req r, String mobile) {
        String carrier = carrier(mobile);
        boolean direct = false;
        for (String c : CARRIERS) {
            direct |= c.equals(carrier);
        }
        int type = r.integer("type", -1);
        if (type == 1) {
            if (!direct) {
                throw new Fail(0, "您充值的号码为虚商号码，请选择虚商充值");
            }
        } else if (type == 0) {
            JsonObject virtual = store.find("virtualOperators", "virtualId", r.str("operator"));
            if (virtual == null) {
                throw new Fail(0, "请选择虚商");
            }
            if (!text(virtual, "virtual").equals(carrier)) {
                throw new Fail(0, "您充值的号码为" + carrier + "，与所选择虚商不一致");
            }
        } else {
            throw new Fail(0, "充值方式不正确");
        }
        return carrier;
    }

    /** An unpaid record (paid 0; listed only once paid) and the pay page's info for it. */
    private Object record(Req r, JsonObject a, int rechargeType, String mobile, String carrier, String price,
            String title, String value, String flux) {
        long now = store.now();
        JsonObject c = new JsonObject();
        c.addProperty("rechargeRecordId", String.valueOf(store.nextId()));
        c.add("accountId", a.get("accountId"));
        c.addProperty("rechargeType", rechargeType);
        c.addProperty("price", price);
        c.addProperty("title", title);
        c.addProperty("tradeState", 1);
        c.addProperty("date", now);
        c.addProperty("tel", mobile);
        c.addProperty("phoneNum", mobile);
        c.addProperty("name", carrier);
        c.addProperty("value", value);
        c.addProperty("flux", flux);
        c.addProperty("endTime", now + PAY_WINDOW_MS);
        c.addProperty("paid", 0);
        store.list("rechargeRecords").add(c);
        r.msg = "下单成功";
        return payInfo(a, c, "rechargeRecordId");
    }

    private Object telFeeRecord(Req r) {
        JsonObject a = r.login();
        String mobile = phone(r);
        JsonObject product = store.get("telFeeList", "moneyId", r.str("moneyId"), "请选择充值面额");
        String carrier = checkCarrier(r, mobile);
        return record(r, a, 0, mobile, carrier, text(product, "price"), "话费充值", text(product, "money") + "元", "");
    }

    private Object flowRecord(Req r) {
        JsonObject a = r.login();
        String mobile = phone(r);
        JsonObject product = store.get("flowList", "flowId", r.str("flowId"), "请选择充值流量");
        String carrier = checkCarrier(r, mobile);
        String flow = text(product, "flow") + text(product, "unit");
        return record(r, a, 1, mobile, carrier, text(product, "money"), flow + "充值-" + text(product, "scope"),
                flow, flow);
    }

    private Object hotspotRecord(Req r) {
        JsonObject a = r.login();
        String mobile = phone(r);
        JsonObject product = store.get("hotspotList", "hotspotId", r.str("hotspotId"), "请选择充值时长");
        String carrier = carrier(mobile);
        String minutes = text(product, "hotspot") + "分钟";
        return record(r, a, 2, mobile, carrier, text(product, "money"), minutes + "充值-全国", minutes, minutes);
    }

    // ---- addresses ---------------------------------------------------------------------------------------

    /** The caller's addresses: the default first, then the newest first. */
    private List<JsonObject> addressesOf(JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        JsonArray all = store.list("addresses");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject ad = all.get(i).getAsJsonObject();
            if (owns(a, ad)) {
                (ad.get("isDefault").getAsInt() == 1 ? out : rest).add(ad);
            }
        }
        out.addAll(rest);
        return out;
    }

    private JsonObject myAddress(JsonObject a, Req r) {
        JsonObject ad = store.find("addresses", "addressId", r.need("addressId", "收货地址不存在"));
        if (!owns(a, ad)) {
            throw new Fail(0, "收货地址不存在");
        }
        return ad;
    }

    /** An address as the app reads it (AddressDetail). */
    private static JsonObject shown(JsonObject ad) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"addressId", "receiverName", "mobile", "location", "address", "isDefault"}) {
            o.add(k, ad.get(k));
        }
        return o;
    }

    /** Makes ad the caller's one default address. */
    private void makeDefault(JsonObject a, JsonObject ad) {
        for (JsonObject other : addressesOf(a)) {
            other.addProperty("isDefault", 0);
        }
        ad.addProperty("isDefault", 1);
    }

    // 1-based pages
    private Object addresses(Req r) {
        JsonObject a = r.login();
        JsonArray all = new JsonArray();
        for (JsonObject ad : addressesOf(a)) {
            all.add(shown(ad));
        }
        int rows = r.integer("rows", 10);
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", StubServer.pages(all, rows));
        c.add("list", StubServer.page(all, r.integer("page", 1), rows, 1));
        return c;
    }

    // add (no addressId) or edit; isDefault 1 makes it the default, and an account's only address is its default
    private Object saveAddress(Req r) {
        JsonObject a = r.login();
        JsonObject ad = r.has("addressId") ? myAddress(a, r) : null;
        String name = r.need("name", "请输入收货人姓名");
        if (name.length() < 2) {
            throw new Fail(0, "请输入正确的收货人姓名");
        }
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        String location = r.need("location", "请选择所在地区");
        String address = r.need("address", "请输入详细地址");
        if (ad == null) {
            ad = new JsonObject();
            ad.addProperty("addressId", String.valueOf(store.nextId()));
            ad.add("accountId", a.get("accountId"));
            ad.addProperty("isDefault", 0);
            store.list("addresses").add(ad);
            r.msg = "添加成功";
        } else {
            r.msg = "修改成功";
        }
        ad.addProperty("receiverName", name);
        ad.addProperty("mobile", mobile);
        ad.addProperty("location", location);
        ad.addProperty("address", address);
        boolean hasDefault = false;
        for (JsonObject other : addressesOf(a)) {
            hasDefault |= other != ad && other.get("isDefault").getAsInt() == 1;
        }
        if (r.integer("isDefault", 0) == 1 || !hasDefault) {
            makeDefault(a, ad);
        }
        return null;
    }

    private Object setDefault(Req r) {
        JsonObject a = r.login();
        makeDefault(a, myAddress(a, r));
        r.msg = "设置成功";
        return null;
    }

    // the default's place goes to the newest address left
    private Object deleteAddress(Req r) {
        JsonObject a = r.login();
        JsonObject ad = myAddress(a, r);
        store.list("addresses").remove(ad);
        List<JsonObject> left = addressesOf(a);
        if (ad.get("isDefault").getAsInt() == 1 && !left.isEmpty()) {
            left.get(0).addProperty("isDefault", 1);
        }
        r.msg = "删除成功";
        return null;
    }

    // {map: the default address or null}
    private Object defaultAddress(Req r) {
        JsonObject a = r.login();
        JsonObject c = new JsonObject();
        c.add("map", null);
        for (JsonObject ad : addressesOf(a)) {
            if (ad.get("isDefault").getAsInt() == 1) {
                c.add("map", shown(ad));
            }
        }
        return c;
    }
}
