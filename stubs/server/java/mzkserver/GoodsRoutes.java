package mzkserver;

import static mzkserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the goods area — marketing phones (filter options, the list with
 * its filter, detail with SKU groups, contract plans, numbers to pick), MiFi and car goods (list, detail), IoT cards
 * (operators, detail, combos) — and the goods orders (IoT cards, marketing phones, MiFi, car), made from what was
 * sent with the server's own prices, the group's stock checked. A group's `repertory` in the data is its stock
 * before any order: what is left is that less the quantities of the orders that still hold it (not closed, and if
 * unpaid, within their pay window); a picked campaign number is held the same way. The marketing, number-pick, MiFi
 * and car lists count pages from 0.
 */
final class GoodsRoutes {

    private final Store store;

    private GoodsRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        GoodsRoutes g = new GoodsRoutes(s.store);
        s.route("/mobile/after/marketingGoods/parameter", g::marketingParam);
        s.route("/mobile/after/marketingGoods/list", g::marketingList);
        s.route("/mobile/after/marketingGoods/info", g::marketingInfo);
        s.route("/mobile/after/marketingGoods/setMeal", g::marketingMeal);
        s.route("/mobile/after/marketingGoods/telphone", g::marketingNumbers);
        s.route("/mobile/after/MfiGoods/list", r -> g.goodsList(r, "mifiGoods"));
        s.route("/mobile/after/MfiGoods/info", r -> g.goodsInfo(r, "mifiGoods", 4));
        s.route("/mobile/after/carGoods/list", r -> g.goodsList(r, "carGoods"));
        s.route("/mobile/after/carGoods/info", r -> g.goodsInfo(r, "carGoods", 5));
        s.route("/mobile/after/internetcardlist/list", g::iotList);
        s.route("/mobile/after/internetcardinfo/setinfo", g::iotDetail);
        s.route("/mobile/after/internetcardchoose/list", g::iotCombos);
        s.route("/mobile/after/order/submit/phynetcardorder", g::iotOrder);
        s.route("/mobile/after/marketingGoods/addOrder", g::marketingOrder);
        s.route("/mobile/after/MfiGoods/addOrder", r -> g.goodsOrder(r, "mifiGoods", 4));
        s.route("/mobile/after/carGoods/addOrder", r -> g.goodsOrder(r, "carGoods", 5));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A price bound of the filter: "" is no bound. */
    private static Double bound(Req r, String key) {
        return r.str(key).isEmpty() ? null : r.money(key);
    }

    /** The list rows of goods (activityId, name, price, imgUrl), a page of them (0-based) and pageNum (total pages). */
    private static JsonObject listPage(JsonArray goods, Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("activityId", g.get("activityId"));
            row.add("name", g.get("name"));
            row.add("price", g.get("price"));
            row.add("imgUrl", g.get("imgUrl"));
            all.add(row);
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("activityList", StubServer.page(all, r.integer("page", 0), rows, 0));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }

    private JsonObject goods(String key, String id) {
        return store.get(key, "activityId", id, "商品不存在");
    }

    /** Whether an order still holds what it took: not closed (5, 7), and if unpaid, not past its pay deadline. */
    private boolean holds(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status != 5 && status != 7 && (status != 0 || order.get("endTime").getAsLong() >= store.now());
    }

    /** What is left of a group: its stock less the quantities of the orders of this kind that hold it. */
    private int stock(int orderType, JsonObject group) {
        int left = group.get("repertory").getAsInt();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderType").getAsInt() == orderType && text(o, "groupId").equals(text(group, "groupId"))
                    && holds(o)) {
                left -= Integer.parseInt(text(o, "num"));
            }
        }
        return left;
    }

    /** The goods' groups with what is left of each as their repertory. */
    private JsonArray groups(JsonObject goods, int orderType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("groupList")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("repertory", stock(orderType, e.getAsJsonObject()));
            out.add(g);
        }
        return out;
    }

    /** Whether a campaign's number is held by an order. */
    private boolean taken(String activityId, String number) {
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderType").getAsInt() == 3 && text(o, "goodsId").equals(activityId)
                    && text(o, "number").equals(number) && holds(o)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject group(JsonObject goods, String groupId) {
        for (JsonElement e : goods.getAsJsonArray("groupList")) {
            if (text(e.getAsJsonObject(), "groupId").equals(groupId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "请选择规格");
    }

    // ---- marketing phones -------------------------------------------------------------------------------

    /** The value of one spec ("颜色", "容量", "运营商") in a marketing group, read in the goods' `value` order. */
    private static String spec(JsonObject goods, JsonObject group, String label) {
        String[] labels = text(goods, "value").split(",");
        String[] values = text(group, "groupValue").split(",");
        for (int i = 0; i < labels.length && i < values.length; i++) {
            if (labels[i].equals(label)) {
                return values[i];
            }
        }
        return "";
    }

    // the distinct operators, colours and capacities over all marketing phones
    private Object marketingParam(Req r) {
        Set<String> operators = new LinkedHashSet<>();
        Set<String> colors = new LinkedHashSet<>();
        Set<String> capacities = new LinkedHashSet<>();
        for (JsonElement e : store.list("marketingGoods")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement v : g.getAsJsonArray("opeList")) {
                operators.add(text(v.getAsJsonObject(), "value"));
            }
            for (JsonElement v : g.getAsJsonArray("colorList")) {
                colors.add(text(v.getAsJsonObject(), "value"));
            }
            for (JsonElement v : g.getAsJsonArray("capacityList")) {
                capacities.add(text(v.getAsJsonObject(), "value"));
            }
        }
        JsonObject content = new JsonObject();
        content.add("operatorList", values(operators));
        content.add("phoneColorList", values(colors));
        content.add("phoneCapacityList", values(capacities));
        return content;
    }

    private static JsonArray values(Set<String> set) {
        JsonArray out = new JsonArray();
        for (String s : set) {
            JsonObject v = new JsonObject();
            v.addProperty("value", s);
            out.add(v);
        }
        return out;
    }

    // type 0 all; type 1 the phones having a group of the chosen operator/colour/capacity ("" = any) whose price
    // lies in [lowestPrice, heightestPrice] (either "" = open)
    private Object marketingList(Req r) {
        JsonArray all = store.list("marketingGoods");
        if (r.integer("type", 0) != 1) {
            return listPage(all, r);
        }
        Double lowest = bound(r, "lowestPrice");
        Double highest = bound(r, "heightestPrice");
        if (lowest != null && highest != null && lowest > highest) {
            throw new Fail(0, "最低价不能高于最高价");
        }
        String operator = r.str("operator");
        String color = r.str("phoneColor");
        String capacity = r.str("phoneCapacity");
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement ge : g.getAsJsonArray("groupList")) {
                JsonObject group = ge.getAsJsonObject();
                double price = group.get("price").getAsDouble();
                if ((operator.isEmpty() || operator.equals(spec(g, group, "运营商")))
                        && (color.isEmpty() || color.equals(spec(g, group, "颜色")))
                        && (capacity.isEmpty() || capacity.equals(spec(g, group, "容量")))
                        && (lowest == null || price >= lowest) && (highest == null || price <= highest)) {
                    found.add(g);
                    break;
                }
            }
        }
        return listPage(found, r);
    }

    private Object marketingInfo(Req r) {
        JsonObject g = goods("marketingGoods", r.str("activityId"));
        JsonObject content = new JsonObject();
        for (String key : new String[] {"title", "price", "value", "headImageList", "detailImageList", "opeList",
                "colorList", "capacityList"}) {
            content.add(key, g.get(key).deepCopy());
        }
        content.add("groupList", groups(g, 3));
        return content;
    }

    private JsonObject meal(String activityId, String business) {
        for (JsonElement e : store.list("marketingMeals")) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "activityId").equals(activityId) && text(m, "business").equals(business)) {
                return m;
            }
        }
        throw new Fail(0, "该运营商暂无合约计划");
    }

    // the plans of the phone for the chosen operator
    private Object marketingMeal(Req r) {
        goods("marketingGoods", r.str("activityId"));
        return meal(r.str("activityId"), r.str("business")).deepCopy();
    }

    // the free numbers of the phone's operator in the chosen city, 0-based pages. pageNum is the index of the
    // last page (PurchaseListActivity pulls up while pageNum > 0 and stops once page >= pageNum).
    private Object marketingNumbers(Req r) {
        String activityId = r.str("activityId");
        goods("marketingGoods", activityId);
        JsonArray all = new JsonArray();
        for (JsonElement e : store.list("marketingNumbers")) {
            JsonObject n = e.getAsJsonObject();
            if (text(n, "activityId").equals(activityId) && text(n, "opeName").equals(r.str("opeName"))
                    && text(n, "areaName").equals(r.str("areaName")) && !taken(activityId, text(n, "number"))) {
                JsonObject row = new JsonObject();
                row.add("number", n.get("number"));
                row.add("numberPrice", n.get("numberPrice"));
                all.add(row);
            }
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("numberList", StubServer.page(all, r.integer("page", 0), rows, 0));
        content.addProperty("pageNum", Math.max(0, StubServer.pages(all, rows) - 1));
        return content;
    }

    // ---- MiFi and car goods -----------------------------------------------------------------------------

    private Object goodsList(Req r, String key) {
        return listPage(store.list(key), r);
    }

    private Object goodsInfo(Req r, String key, int orderType) {
        JsonObject g = goods(key, r.str("activityId"));
        JsonObject content = new JsonObject();
        for (String k : new String[] {"title", "price", "headImageList", "detailImageList", "specificationList",
                "specificationValueList"}) {
            content.add(k, g.get(k).deepCopy());
        }
        content.add("groupList", groups(g, orderType));
        return content;
    }

    // ---- IoT cards --------------------------------------------------------------------------------------

    // content is the array itself
    private Object iotList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("iotOffers")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("operatortypeId", o.get("operatortypeId"));
            row.add("name", o.get("name"));
            row.add("image", o.get("image"));
            out.add(row);
        }
        return out;
    }

    private JsonObject offer(Req r) {
        return store.get("iotOffers", "operatortypeId", r.str("operatorId"), "该物联网卡不存在");
    }

    // operatorId = the list's operatortypeId
    private Object iotDetail(Req r) {
        JsonObject o = offer(r);
        JsonObject content = new JsonObject();
        for (String key : new String[] {"operatorId", "operatorName", "deposit", "depositRemind", "quantity",
                "comboIntro", "distributionMode", "realNameMode", "unitPrice"}) {
            content.add(key, o.get(key));
        }
        return content;
    }

    private Object iotCombos(Req r) {
        JsonObject content = new JsonObject();
        content.add("comboList", offer(r).getAsJsonArray("comboList").deepCopy());
        return content;
    }

    // ---- orders -----------------------------------------------------------------------------------------

    /** A new unpaid order of the account, in the seed's order fields, sent to the user's chosen address. */
    private JsonObject newOrder(JsonObject account, Req r, int orderType, String goodsName, String goodsImage,
            String goodsId) {
        JsonObject address = store.find("addresses", "addressId", r.need("addressId", "请选择收货地址"));
        if (address == null || !text(address, "accountId").equals(text(account, "accountId"))) {
            throw new Fail(0, "收货地址不存在");
        }
        long now = store.now();
        String id = String.valueOf(store.nextId());
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("orderNumber", "MZK" + now / 1000 + id);
        o.add("accountId", account.get("accountId"));
        o.addProperty("orderType", orderType);
        o.addProperty("orderStatus", 0);
        o.addProperty("orderStatusTitle", "待付款");
        o.addProperty("title", goodsName);
        o.addProperty("goodsName", goodsName);
        o.addProperty("goodsImage", goodsImage);
        o.addProperty("imageUrl", goodsImage);
        o.addProperty("goodsId", goodsId);
        o.addProperty("combo", "");
        o.addProperty("price", "0.00");
        o.addProperty("num", "1");
        o.addProperty("realPay", "0.00");
        o.addProperty("isFrontMoney", "0");
        o.addProperty("minExpense", "");
        o.addProperty("number", "");
        o.addProperty("operator", "");
        o.addProperty("speciValue", "");
        o.addProperty("cardTypeId", "");
        o.addProperty("cardTypeName", "");
        o.addProperty("deliveryWay", "快递配送");
        o.addProperty("leaveWord", r.str("message"));
        o.addProperty("logisticsCompany", "");
        o.addProperty("logisticsNum", "");
        o.add("logisticsList", new JsonArray());
        o.addProperty("cancelOrderType", 0);
        o.addProperty("isRemind", 0);
        o.addProperty("isDelayReceiveTime", 0);
        o.addProperty("isAfterSale", 0);
        o.addProperty("afterSaleStatus", "");
        o.addProperty("afterSaleType", 0);
        o.addProperty("isCanAfterSale", 0);
        o.addProperty("isCanDelete", "0");
        o.addProperty("createdTime", now);
        o.addProperty("payTime", 0);
        o.addProperty("sendTime", 0);
        o.addProperty("receiveTime", 0);
        o.addProperty("applyAfterSaleTime", 0);
        o.addProperty("automaticReceiveTime", 0);
        o.addProperty("endTime", now + OrderRoutes.PAY_WINDOW_MS);
        o.addProperty("deleted", 0);
        o.addProperty("receiver", text(address, "receiverName"));
        o.addProperty("mobile", text(address, "mobile"));
        o.addProperty("address", text(address, "location").replace(",", "") + text(address, "address"));
        return o;
    }

    /** Stores the order and answers as RechargeRecordEntity reads it (PayActivity: amount, balance, countdown). */
    private JsonObject place(Req r, JsonObject account, JsonObject order) {
        store.list("orders").add(order);
        r.msg = "下单成功";
        long now = store.now();
        JsonObject content = new JsonObject();
        content.add("orderId", order.get("orderId"));
        content.add("price", order.get("price"));
        content.add("realPay", order.get("realPay"));
        content.addProperty("balance", text(account, "balance"));
        content.add("endTime", order.get("endTime"));
        content.addProperty("nowTime", now);
        content.addProperty("systemTime", now);
        return content;
    }

    // quantity at least the offer's minimum; price = combo price × quantity; the deposit is paid now
    private Object iotOrder(Req r) {
        JsonObject account = r.login();
        JsonObject offer = store.find("iotOffers", "operatorId", r.str("operatorId"));
        if (offer == null) {
            throw new Fail(0, "该物联网卡不存在");
        }
        int quantity = r.integer("quantity", 0);
        if (quantity < offer.get("quantity").getAsInt()) {
            throw new Fail(0, "数量不能少于1万张");
        }
        JsonObject combo = null;
        for (JsonElement e : offer.getAsJsonArray("comboList")) {
            if (text(e.getAsJsonObject(), "comboId").equals(r.str("comboId"))) {
                combo = e.getAsJsonObject();
            }
        }
        if (combo == null) {
            throw new Fail(0, "请选择套餐");
        }
        String standard = r.str("standard");
        if (!standard.equals("11位") && !standard.equals("13位")) {
            throw new Fail(0, "请选择制式");
        }
        JsonObject cardType = store.find("cardTypes", "cartTypeId", r.str("cardTypeId"));
        if (cardType == null) {
            throw new Fail(0, "请选择卡类型");
        }
        JsonObject o = newOrder(account, r, 2, text(offer, "name"), text(offer, "image"), text(offer, "operatortypeId"));
        o.addProperty("combo", text(combo, "combo"));
        o.addProperty("price", money(combo.get("comboPrice").getAsDouble() * quantity));
        o.addProperty("num", String.valueOf(quantity));
        o.addProperty("realPay", money(offer.get("deposit").getAsDouble()));
        o.addProperty("isFrontMoney", "1");
        o.addProperty("operator", text(offer, "operatorName"));
        o.addProperty("standard", standard);
        o.addProperty("cardTypeId", text(cardType, "cartTypeId"));
        o.addProperty("cardTypeName", text(cardType, "cartTypeName"));
        return place(r, account, o);
    }

    // one of the group of the chosen colour/capacity/operator, at its price, if any is left; the picked number
    // (optional) must be one of the phone's for that operator and not held by another order
    private Object marketingOrder(Req r) {
        JsonObject account = r.login();
        JsonObject g = goods("marketingGoods", r.str("activityId"));
        JsonObject group = group(g, r.str("groupId"));
        String ope = r.str("ope");
        String color = r.str("color");
        String capacity = r.str("capacity");
        if (!ope.equals(spec(g, group, "运营商")) || !color.equals(spec(g, group, "颜色"))
                || !capacity.equals(spec(g, group, "容量"))) {
            throw new Fail(0, "请选择规格");
        }
        JsonObject plan = null;
        for (JsonElement e : meal(r.str("activityId"), ope).getAsJsonArray("planList")) {
            if (text(e.getAsJsonObject(), "planId").equals(r.str("planId"))) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            throw new Fail(0, "请选择合约计划");
        }
        if (stock(3, group) < 1) {
            throw new Fail(0, "没有库存了");
        }
        String phone = r.str("phone");
        if (!phone.isEmpty()) {
            boolean offered = false;
            for (JsonElement e : store.list("marketingNumbers")) {
                JsonObject n = e.getAsJsonObject();
                offered |= text(n, "number").equals(phone) && text(n, "activityId").equals(r.str("activityId"))
                        && text(n, "opeName").equals(ope);
            }
            if (!offered || taken(r.str("activityId"), phone)) {
                throw new Fail(0, "该号码已被选走，请重新选择");
            }
        }
        JsonObject o = newOrder(account, r, 3, text(g, "name"), text(g, "imgUrl"), text(g, "activityId"));
        o.addProperty("combo", text(plan, "comboType"));
        o.addProperty("price", money(group.get("price").getAsDouble()));
        o.addProperty("realPay", money(group.get("price").getAsDouble()));
        o.addProperty("number", phone);
        o.addProperty("operator", ope);
        o.addProperty("speciValue", color + "、" + capacity + "、" + ope);
        o.add("groupId", group.get("groupId"));
        return place(r, account, o);
    }

    // price = the group's price × number; no more than is left of the group
    private Object goodsOrder(Req r, String key, int orderType) {
        JsonObject account = r.login();
        JsonObject g = goods(key, r.str("goodsId"));
        JsonObject group = group(g, r.str("groupId"));
        String value = r.str("value");
        if (!value.replace("、", "").equals(text(group, "groupValue"))) {
            throw new Fail(0, "请选择规格");
        }
        int count = r.integer("number", 0);
        if (count < 1) {
            throw new Fail(0, "请选择数量");
        }
        if (count > stock(orderType, group)) {
            throw new Fail(0, "库存不足");
        }
        JsonObject o = newOrder(account, r, orderType, text(g, "name"), text(g, "imgUrl"), text(g, "activityId"));
        double total = group.get("price").getAsDouble() * count;
        o.addProperty("price", money(total));
        o.addProperty("realPay", money(total));
        o.addProperty("num", String.valueOf(count));
        o.addProperty("speciValue", value);
        o.add("groupId", group.get("groupId"));
        return place(r, account, o);
    }
}
