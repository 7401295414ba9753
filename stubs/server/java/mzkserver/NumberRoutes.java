package mzkserver;

import static mzkserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the number area — the area list in its two shapes, operators,
 * virtual operators, number rules, the nationwide number search, number detail, favourites and the number
 * attribution lookup.
 */
final class NumberRoutes {

    private final Store store;

    private NumberRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        NumberRoutes n = new NumberRoutes(s.store);
        s.route("/mobile/after/area/list", n::areaList);
        s.route("/mobile/after/operator/list", n::operators);
        s.route("/mobile/after/virtualoperator/list", n::virtualOperators);
        s.route("/mobile/after/numberlaw/list", n::numberRules);
        s.route("/mobile/view/optional/nationwide-optional", n::nationwide);
        s.route("/mobile/view/number/numberManager-info", n::detail);
        s.route("/mobile/view/number/collect-number-del-add", n::collect);
        s.route("/mobile/view/numberattribution/list", n::belong);
    }

    // areaName sent: cities grouped by initial, keys "a".."z" {letter, areaName, fatherName, areaId};
    // no areaName: the children of fatherId (0 = provinces), [{areaId, areaName}]
    private Object areaList(Req r) {
        if (r.has("areaName")) {
            String name = r.str("areaName");
            JsonObject groups = new JsonObject();
            for (char c = 'a'; c <= 'z'; c++) {
                JsonArray letter = new JsonArray();
                for (JsonElement e : store.list("areas")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("level").getAsInt() == 2 && text(a, "letter").equalsIgnoreCase(String.valueOf(c))
                            && text(a, "areaName").contains(name)) {
                        JsonObject city = new JsonObject();
                        city.addProperty("letter", text(a, "letter").toUpperCase());
                        city.addProperty("areaName", text(a, "areaName"));
                        JsonObject father = store.find("areas", "areaId", text(a, "fatherId"));
                        city.addProperty("fatherName", father == null ? "" : text(father, "areaName"));
                        city.addProperty("areaId", text(a, "areaId"));
                        letter.add(city);
                    }
                }
                if (letter.size() > 0) {
                    groups.add(String.valueOf(c), letter);
                }
            }
            return groups;
        }
        String fatherId = String.valueOf(r.integer("fatherId", 0));
        JsonArray children = new JsonArray();
        for (JsonElement e : store.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "fatherId").equals(fatherId)) {
                JsonObject area = new JsonObject();
                area.add("areaId", a.get("areaId"));
                area.add("areaName", a.get("areaName"));
                children.add(area);
            }
        }
        return children;
    }

    private Object operators(Req r) {
        JsonObject content = new JsonObject();
        content.add("operatorList", store.list("operators"));
        return content;
    }

    // 1-based paging
    private Object virtualOperators(Req r) {
        JsonArray all = store.list("virtualOperators");
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("list", StubServer.page(all, r.integer("page", 1), rows, 1));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }

    // the rules without their matcher
    private Object numberRules(Req r) {
        JsonArray rules = new JsonArray();
        for (JsonElement e : store.list("numberRules")) {
            JsonObject rule = new JsonObject();
            rule.add("ruleId", e.getAsJsonObject().get("ruleId"));
            rule.add("ruleStr", e.getAsJsonObject().get("ruleStr"));
            rules.add(rule);
        }
        JsonObject content = new JsonObject();
        content.add("ruleList", rules);
        return content;
    }

    /** The price a buyer pays: price for a special (isPrice 1), else salePrice. */
    private static double shownPrice(JsonObject n) {
        return Double.parseDouble(text(n, n.get("isPrice").getAsInt() == 1 ? "price" : "salePrice"));
    }

    // numbers on sale (status 1), filtered, sorted and paged (1-based, pageNum = total pages)
    private Object nationwide(Req r) {
        int searchType = r.integer("searchType", 0);
        String operatorId = r.str("operatorId");
        String areaName = r.str("areaName");
        boolean anyArea = "1".equals(r.str("cityType")) || areaName.isEmpty() || "不限".equals(areaName);
        Pattern rule = null;
        if (!r.str("numberLaw").isEmpty()) {
            JsonObject law = store.get("numberRules", "ruleId", r.str("numberLaw"), "号码规律不存在");
            rule = Pattern.compile(text(law, "match"));
        }
        String digits = r.str("number");
        boolean tail = "1".equals(r.str("isMantissa"));
        String exclude = r.str("excludeNum");
        if (!digits.matches("\\d*") || !exclude.matches("\\d*")) {
            throw new Fail(0, "号码只能输入数字");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("numbers")) {
            JsonObject n = e.getAsJsonObject();
            String number = text(n, "number");
            if (n.get("status").getAsInt() != 1
                    || searchType == 1 && n.get("isPrice").getAsInt() != 1
                    || !operatorId.isEmpty() && !operatorId.equals(text(n, "operatorId"))
                    || !anyArea && !text(n, "area").contains(areaName) && !text(n, "province").contains(areaName)
                    || rule != null && !rule.matcher(number).find()
                    || !digits.isEmpty() && !(tail ? number.endsWith(digits) : number.contains(digits))
                    || containsAny(number, exclude)) {
                continue;
            }
            found.add(n);
        }
        String orderId = r.str("orderId");
        if ("1".equals(orderId)) {
            found.sort(Comparator.comparingDouble(NumberRoutes::shownPrice).reversed());
        } else if ("2".equals(orderId)) {
            found.sort(Comparator.comparingDouble(NumberRoutes::shownPrice));
        }
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.add("optionalList", StubServer.page(all, r.integer("page", 1), rows, 1));
        content.addProperty("pageNum", StubServer.pages(all, rows));
        return content;
    }

    private static boolean containsAny(String number, String digits) {
        for (char c : digits.toCharArray()) {
            if (number.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    private JsonObject collectOf(JsonObject account, String numberId) {
        if (account == null) {
            return null;
        }
        for (JsonElement e : store.list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "accountId").equals(text(account, "accountId"))
                    && text(c, "numberManagerId").equals(numberId)) {
                return c;
            }
        }
        return null;
    }

    // any status; isCollect for the caller (0 without a session)
    private Object detail(Req r) {
        String id = r.need("numberManagerId", "号码不存在");
        JsonObject info = store.get("numbers", "numberManagerId", id, "号码不存在").deepCopy();
        info.addProperty("isCollect", collectOf(r.account, id) == null ? 0 : 1);
        JsonObject content = new JsonObject();
        content.add("numberInfo", info);
        return content;
    }

    // toggles the caller's favourite, replies the resulting state
    private Object collect(Req r) {
        JsonObject account = r.login();
        String id = r.need("numberManagerId", "号码不存在");
        store.get("numbers", "numberManagerId", id, "号码不存在");
        JsonObject c = collectOf(account, id);
        JsonObject content = new JsonObject();
        if (c != null) {
            store.list("collects").remove(c);
            content.addProperty("isCollect", 0);
            r.msg = "取消收藏成功";
        } else {
            c = new JsonObject();
            c.addProperty("collectId", String.valueOf(store.nextId()));
            c.add("accountId", account.get("accountId"));
            c.addProperty("numberManagerId", id);
            c.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(store.now())));
            store.list("collects").add(c);
            content.addProperty("isCollect", 1);
            r.msg = "收藏成功";
        }
        return content;
    }

    // the longest stored prefix (7-digit segment, else 3-digit) gives city and carrier
    private Object belong(Req r) {
        String phone = r.need("phoneNumber", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        JsonObject segment = store.find("segments", "segment", phone.substring(0, 7));
        if (segment == null) {
            segment = store.find("segments", "segment", phone.substring(0, 3));
        }
        if (segment == null) {
            throw new Fail(0, "未查询到该号码的归属地");
        }
        JsonObject content = new JsonObject();
        content.addProperty("number", phone);
        content.addProperty("city", text(segment, "city"));
        content.addProperty("cardType", text(segment, "cardType"));
        return content;
    }
}
