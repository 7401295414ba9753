package mzkserver;

import static mzkserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the activation area — the real-name activations a paid number or
 * IoT order gives (list, detail, submit, rating), publishing a number for sale and the agent's published numbers,
 * and the agent's distribution earnings. Reviews (activation, publishing) are an admin's work: the seed holds rows
 * in each state.
 */
final class ActivationRoutes {

    /** The image fields of an activation; type 0 (number) needs all four, type 1 (IoT) the first three. */
    private static final String[] IMAGES = {"idCardFront", "idCardReverseSide", "idCardInHand", "cardAndIdCard"};
    private static final String[] IMAGE_NAMES = {"身份证正面照", "身份证反面照", "手持身份证照", "卡信息照"};

    private final Store store;

    private ActivationRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        ActivationRoutes a = new ActivationRoutes(s.store);
        s.route("/mobile/after/numberActivation/activation-list", a::list);
        s.route("/mobile/after/numberActivation/activation-info", a::info);
        s.route("/mobile/after/numberActivation/number-activation", a::activate);
        s.route("/mobile/after/evaluate/number-activation-evaluate", a::evaluate);
        s.route("/mobile/after/myNumber/myNumberIssue-number", a::issue);
        s.route("/mobile/after/myNumber/myNumber-list", a::myNumbers);
        s.route("/mobile/account/place-list", a::profits);
    }

    private static boolean mine(JsonObject account, JsonObject row) {
        return row != null && text(row, "accountId").equals(text(account, "accountId"));
    }

    /** An activation to do for a paid order of type 1 (number) or 2 (IoT card); other orders give none. */
    static void forPaidOrder(Store store, JsonObject order) {
        int orderType = order.get("orderType").getAsInt();
        if (orderType != 1 && orderType != 2) {
            return;
        }
        JsonObject act = new JsonObject();
        act.addProperty("numberActivationId", String.valueOf(store.nextId()));
        act.add("accountId", order.get("accountId"));
        act.addProperty("orderId", text(order, "orderId"));
        act.addProperty("number", orderType == 1 ? text(order, "number") : "物联网卡");
        act.addProperty("buyTime", store.now());
        act.addProperty("type", orderType == 1 ? 0 : 1);
        act.addProperty("status", 0);
        act.addProperty("failReason", "");
        for (String k : new String[] {"realName", "idCardNum", "mobile", "remark"}) {
            act.addProperty(k, "");
        }
        for (String k : IMAGES) {
            act.addProperty(k, "");
        }
        store.list("activations").add(act);
    }

    private JsonObject myActivation(JsonObject account, Req r) {
        JsonObject act = store.find("activations", "numberActivationId", r.need("numberActivationId", "激活记录不存在"));
        if (!mine(account, act)) {
            throw new Fail(0, "激活记录不存在");
        }
        return act;
    }

    // the caller's activations, newest first; 1-based paging, page < 1 taken as 1
    private Object list(Req r) {
        JsonObject a = r.login();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("activations")) {
            if (mine(a, e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("buyTime").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : found) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"numberActivationId", "number", "buyTime", "type", "status"}) {
                row.add(k, o.get(k));
            }
            all.add(row);
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("numberActivationList", StubServer.page(all, Math.max(1, r.integer("page", 1)), rows, 1));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }

    // one of the caller's activations (activationList is one object)
    private Object info(Req r) {
        JsonObject act = myActivation(r.login(), r);
        JsonObject info = new JsonObject();
        for (String k : new String[] {"type", "status", "failReason", "number", "realName", "idCardNum", "mobile",
                "remark"}) {
            info.add(k, act.get(k));
        }
        for (String k : IMAGES) {
            info.add(k, act.get(k));
        }
        JsonObject content = new JsonObject();
        content.add("activationList", info);
        return content;
    }

    // the real-name data and the uploaded ID photos of a not-yet-activated (or failed) card; status -> 1
    private Object activate(Req r) {
        JsonObject act = myActivation(r.login(), r);
        int status = act.get("status").getAsInt();
        if (status == 1) {
            throw new Fail(0, "激活资料审核中，请耐心等候");
        }
        if (status == 2) {
            throw new Fail(0, "该卡已激活成功");
        }
        String realName = r.need("realName", "请输入姓名");
        String idCardNum = r.need("idCardNum", "请输入身份证号码");
        if (!idCardNum.matches("\\d{17}[\\dXx]")) {
            throw new Fail(0, "请输入正确的身份证号码");
        }
        String mobile = r.need("mobile", "请输入联系号码");
        int images = act.get("type").getAsInt() == 0 ? 4 : 3;
        String[] paths = new String[images];
        for (int i = 0; i < images; i++) {
            paths[i] = r.need(IMAGES[i], "请上传" + (i == 2 && images == 3 ? "营业执照" : IMAGE_NAMES[i]));
            try {
                if (store.image(paths[i]) == null) {
                    throw new Fail(0, "图片不存在，请重新上传");
                }
            } catch (java.io.IOException e) {
                throw new Fail(0, "图片不存在，请重新上传");
            }
        }
        act.addProperty("realName", realName);
        act.addProperty("idCardNum", idCardNum);
        act.addProperty("mobile", mobile);
        for (int i = 0; i < images; i++) {
            act.addProperty(IMAGES[i], paths[i]);
        }
        act.addProperty("remark", r.str("remark"));
        act.addProperty("failReason", "");
        act.addProperty("status", 1);
        r.msg = "提交成功，请等待审核";
        return null;
    }

    // the caller's rating (1–5 stars, a comment) of an activation whose data was sent
    private Object evaluate(Req r) {
        JsonObject act = myActivation(r.login(), r);
        int stars = r.integer("starNum", 0);
        if (stars < 1 || stars > 5) {
            throw new Fail(0, "请选择服务星级");
        }
        if (act.get("status").getAsInt() == 0) {
            throw new Fail(0, "请先提交激活资料");
        }
        act.addProperty("starNum", stars);
        act.addProperty("evaluateContent", r.str("content"));
        act.addProperty("evaluatePhone", r.str("phoneNum"));
        r.msg = "评价成功";
        return null;
    }

    /** The logged-in caller, who must be an agent (isAgent 1 or 2). */
    private static JsonObject agent(Req r) {
        JsonObject a = r.login();
        int isAgent = a.get("isAgent").getAsInt();
        if (isAgent != 1 && isAgent != 2) {
            throw new Fail(0, "您还不是代理商");
        }
        return a;
    }

    /** A money field: "" when not sent (a refusal with missing if given), else a number >= 0 (> 0 if positive). */
    private static String amount(Req r, String key, String missing, boolean positive) {
        String v = r.str(key);
        if (v.isEmpty()) {
            if (missing != null) {
                throw new Fail(0, missing);
            }
            return "";
        }
        BigDecimal m;
        try {
            m = new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new Fail(0, "金额格式不正确");
        }
        if (m.signum() < 0 || positive && m.signum() == 0) {
            throw new Fail(0, "金额格式不正确");
        }
        return v;
    }

    // an agent publishes a number for sale; it waits for review (status 0) and shows in 我的发布
    private Object issue(Req r) {
        JsonObject a = agent(r);
        String number = r.need("number", "请输入手机号码");
        if (!number.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号码");
        }
        for (JsonElement e : store.list("numbers")) {
            JsonObject n = e.getAsJsonObject();
            int status = n.get("status").getAsInt();
            if (text(n, "number").equals(number) && (status == 0 || status == 1)) {
                throw new Fail(0, "该号码已发布");
            }
        }
        String money = amount(r, "money", "请输入售价", true);
        String earnest = amount(r, "earnestMoney", null, true);
        JsonObject operator = store.get("operators", "operatorId", r.need("operatorId", "请选择运营商"), "请选择运营商");
        String areaName = r.need("areaName", "请选择号码所在地区");
        JsonObject city = null;
        for (JsonElement e : store.list("areas")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("level").getAsInt() == 2 && text(c, "areaName").equals(areaName)) {
                city = c;
            }
        }
        if (city == null) {
            throw new Fail(0, "请选择正确的号码所在地区");
        }
        JsonObject province = store.find("areas", "areaId", text(city, "fatherId"));
        String realName = r.str("cardReverseAndIdCard");
        if (!realName.equals("0") && !realName.equals("1")) {
            throw new Fail(0, "请选择是否实名");
        }
        JsonArray meals;
        try {
            JsonElement sent = JsonParser.parseString(r.str("numberSetMeal"));
            meals = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        } catch (JsonParseException e) {
            throw new Fail(0, "套餐格式不正确");
        }
        if (meals.size() == 0) {
            throw new Fail(0, "请添加套餐");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement e : meals) {
            JsonObject m = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (text(m, "setMealName").trim().isEmpty()) {
                throw new Fail(0, "请输入套餐名称");
            }
            if (text(m, "description").trim().isEmpty()) {
                throw new Fail(0, "请输入套餐描述");
            }
            JsonObject meal = new JsonObject();
            meal.addProperty("numberSetMealId", String.valueOf(store.nextId()));
            meal.addProperty("setMealName", text(m, "setMealName").trim());
            meal.addProperty("description", text(m, "description").trim());
            stored.add(meal);
        }
        JsonObject rule = null;
        for (JsonElement e : store.list("numberRules")) {
            if (Pattern.compile(text(e.getAsJsonObject(), "match")).matcher(number).find()) {
                rule = e.getAsJsonObject();
                break;
            }
        }
        String id = String.valueOf(store.nextId());
        JsonObject n = new JsonObject();
        n.addProperty("numberManagerId", id);
        n.addProperty("numberManangerId", id);
        n.addProperty("number", number);
        n.addProperty("operatorId", text(operator, "operatorId"));
        n.addProperty("operator", text(operator, "operatorName"));
        n.addProperty("opeParametersId", text(operator, "operatorId"));
        n.addProperty("areaId", text(city, "areaId"));
        n.addProperty("area", areaName);
        n.addProperty("province", province == null ? "" : text(province, "areaName"));
        n.addProperty("salePrice", money);
        n.addProperty("price", money);
        n.addProperty("isPrice", 0);
        if (earnest.isEmpty()) {
            n.add("earnestMoney", null);
        } else {
            n.addProperty("earnestMoney", earnest);
        }
        n.addProperty("prestoreMoney", amount(r, "prestoreMoney", null, false));
        n.addProperty("minimumConsume", amount(r, "minimumConsume", null, false));
        n.addProperty("numberLawId", rule == null ? "0" : text(rule, "ruleId"));
        n.addProperty("law", rule == null ? "" : text(rule, "ruleStr"));
        n.addProperty("realName", "{\"cardReverseAndIdCard\": " + realName + "}");
        n.add("numberSetMealList", stored);
        n.addProperty("status", 0);
        n.add("accountId", a.get("accountId"));
        n.addProperty("userId", text(a, "accountId"));
        n.addProperty("money", money);
        n.addProperty("failCause", "");
        n.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(store.now())));
        store.list("numbers").add(n);
        r.msg = "发布成功，请等待审核";
        return null;
    }

    // the agent's published numbers by review state (type 0 审核中, 1 发布成功 incl. sold, 2 发布失败),
    // newest first, 1-based paging
    private Object myNumbers(Req r) {
        JsonObject a = agent(r);
        int type = r.integer("type", -1);
        if (type < 0 || type > 2) {
            throw new Fail(0, "状态不正确");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("numbers")) {
            JsonObject n = e.getAsJsonObject();
            int status = n.get("status").getAsInt();
            if (mine(a, n) && (status == type || type == 1 && status == 3)) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> text(n, "createdTime")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject n : found) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"numberManangerId", "number", "money", "operator", "area", "createdTime",
                    "salePrice", "earnestMoney", "userId", "areaId", "opeParametersId"}) {
                row.add(k, n.get(k));
            }
            row.addProperty("status", text(n, "status"));
            all.add(row);
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("myNumberList", StubServer.page(all, r.integer("page", 1), rows, 1));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }

    // the agent's distribution earnings, newest first, 0-based paging, and their total
    private Object profits(Req r) {
        JsonObject a = agent(r);
        List<JsonObject> found = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : store.list("profits")) {
            JsonObject p = e.getAsJsonObject();
            if (mine(a, p)) {
                found.add(p);
                total = total.add(new BigDecimal(text(p, "profit")));
            }
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> p.get("date").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject p : found) {
            JsonObject row = new JsonObject();
            row.add("date", p.get("date"));
            row.add("profit", p.get("profit"));
            all.add(row);
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.addProperty("totalProfit", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        content.add("profitList", StubServer.page(all, r.integer("page", 0), rows, 0));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }
}
