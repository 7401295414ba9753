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

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the assess area — number requests (formulates: list with
 * filters, publish one), valuations (apply, list, detail) and buy-backs (recoveries: apply from a priced
 * valuation, list, detail, accept the negotiated price). Pricing a valuation and a buy-back is an admin's step
 * with no app endpoint; the seed holds records in each state.
 */
final class AssessRoutes {

    private final Store store;

    private AssessRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        AssessRoutes a = new AssessRoutes(s.store);
        s.route("/mobile/view/formulate/number-formulate-list", a::formulateList);
        s.route("/mobile/after/formulate/number-formulate-issue", a::formulateIssue);
        s.route("/mobile/after/numberevaluation/number-evaluation", a::evaluate);
        s.route("/mobile/after/numberevaluation/evaluation-record-list", a::evaluationList);
        s.route("/mobile/after/numberevaluation/evaluation-record-info", a::evaluationInfo);
        s.route("/mobile/after/recovery/number-apply-recovery", a::applyRecovery);
        s.route("/mobile/after/recovery/number-recovery-list", a::recoveryList);
        s.route("/mobile/after/recovery/number-recovery-info", a::recoveryInfo);
        s.route("/mobile/after/recovery/number-recovery-affirm", a::affirmRecovery);
    }

    /** The rows of a collection that belong to the account, newest first (by createdTime, then by id). */
    private List<JsonObject> mine(String key, JsonObject account, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(key)) {
            if (text(e.getAsJsonObject(), "accountId").equals(text(account, "accountId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createdTime").getAsLong())
                .thenComparing(o -> Long.parseLong(text(o, idKey))).reversed());
        return out;
    }

    /** One page (1-based) of rows as {pageNum, listKey:[...]} with only the given fields of each row. */
    private static JsonObject page(Req r, List<JsonObject> rows, String listKey, String... fields) {
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) {
            if (fields.length == 0) {
                JsonObject c = o.deepCopy();
                c.remove("accountId");
                all.add(c);
            } else {
                JsonObject c = new JsonObject();
                for (String f : fields) {
                    c.add(f, o.get(f));
                }
                all.add(c);
            }
        }
        int size = Math.max(1, r.integer("rows", 10));
        JsonObject content = new JsonObject();
        content.addProperty("pageNum", StubServer.pages(all, size));
        content.add(listKey, StubServer.page(all, Math.max(1, r.integer("page", 1)), size, 1));
        return content;
    }

    /** The account's row of a collection, or a refusal. */
    private JsonObject own(String key, String idKey, String id, JsonObject account, String msg) {
        JsonObject o = store.find(key, idKey, id);
        if (o == null || !text(o, "accountId").equals(text(account, "accountId"))) {
            throw new Fail(0, msg);
        }
        return o;
    }

    // type 0 everyone's requests, 1 mine; one filter at a time from the screen, each applied when sent
    private Object formulateList(Req r) {
        int type = r.integer("type", 0);
        String owner = type == 1 ? text(r.login(), "accountId") : null;
        String merchant = r.str("merchant");
        String callerloc = r.str("callerloc");
        String title = r.str("title");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("formulates")) {
            JsonObject o = e.getAsJsonObject();
            if ((owner == null || owner.equals(text(o, "accountId")))
                    && (merchant.isEmpty() || merchant.equals(text(o, "merchant")))
                    && text(o, "callerloc").contains(callerloc)
                    && text(o, "title").contains(title)) {
                rows.add(o);
            }
        }
        // createdTime is "yyyy-MM-dd HH:mm:ss": text order is time order
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "createdTime")).reversed());
        return page(r, rows, "formulateManagerList");
    }

    // the request's remark is stored (and listed) as remarks
    private Object formulateIssue(Req r) {
        JsonObject a = r.login();
        String title = r.need("title", "请输入标题");
        String merchant = r.need("merchant", "请选择运营商");
        String callerloc = r.need("callerloc", "请选择归属地");
        if (store.find("operators", "operatorName", merchant) == null) {
            throw new Fail(0, "运营商不存在");
        }
        JsonObject f = new JsonObject();
        f.addProperty("formulateId", String.valueOf(store.nextId()));
        f.add("accountId", a.get("accountId"));
        f.addProperty("title", title);
        f.addProperty("merchant", merchant);
        f.addProperty("callerloc", callerloc);
        f.addProperty("remarks", r.str("remark"));
        f.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(store.now())));
        store.list("formulates").add(f);
        r.msg = "发布成功";
        return null;
    }

    // a new valuation waits (state 0) until an admin prices it; one waiting valuation per number
    private Object evaluate(Req r) {
        JsonObject a = r.login();
        String mobile = r.need("mobile", "请输入手机号码");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号码");
        }
        String remark = r.need("remark", "请输入号码描述");
        for (JsonObject o : mine("evaluations", a, "numberEvaluationId")) {
            if (mobile.equals(text(o, "tel")) && o.get("state").getAsInt() == 0) {
                throw new Fail(0, "该号码正在评估中，请勿重复提交");
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("numberEvaluationId", String.valueOf(store.nextId()));
        e.add("accountId", a.get("accountId"));
        e.addProperty("tel", mobile);
        e.addProperty("state", 0);
        e.addProperty("price", "");
        e.addProperty("isRecovery", 0);
        e.addProperty("description", remark);
        e.addProperty("erevaluationInfo", "");
        e.addProperty("createdTime", store.now());
        store.list("evaluations").add(e);
        r.msg = "提交成功";
        return null;
    }

    private Object evaluationList(Req r) {
        return page(r, mine("evaluations", r.login(), "numberEvaluationId"), "evaluationList",
                "numberEvaluationId", "tel", "state", "erevaluationInfo");
    }

    private Object evaluationInfo(Req r) {
        JsonObject e = own("evaluations", "numberEvaluationId", r.str("numberEvaluationId"), r.login(),
                "评估记录不存在");
        JsonObject c = e.deepCopy();
        c.remove("accountId");
        return c;
    }

    // only a priced valuation, and only once (isRecovery 1 afterwards)
    private Object applyRecovery(Req r) {
        JsonObject a = r.login();
        JsonObject e = own("evaluations", "numberEvaluationId", r.str("numberEvaluationId"), a, "评估记录不存在");
        if (e.get("state").getAsInt() != 1) {
            throw new Fail(0, "号码尚未评估完成，不能申请回收");
        }
        if (e.get("isRecovery").getAsInt() == 1) {
            throw new Fail(0, "该号码已申请回收，请勿重复提交");
        }
        JsonObject v = new JsonObject();
        v.addProperty("recoveryId", String.valueOf(store.nextId()));
        v.add("accountId", a.get("accountId"));
        v.add("numberEvaluationId", e.get("numberEvaluationId"));
        v.add("tel", e.get("tel"));
        v.addProperty("state", 0);
        v.add("price", e.get("price"));
        v.addProperty("consultPrice", "");
        v.addProperty("description", r.str("remark"));
        v.addProperty("reminder", "回收申请已提交，工作人员审核后将与您联系");
        v.addProperty("applyFailReason", "");
        v.addProperty("recoveryFailReason", "");
        v.addProperty("createdTime", store.now());
        store.list("recoveries").add(v);
        e.addProperty("isRecovery", 1);
        r.msg = "提交成功";
        return null;
    }

    private Object recoveryList(Req r) {
        return page(r, mine("recoveries", r.login(), "recoveryId"), "recoveryList", "recoveryId", "tel", "state");
    }

    /** The detail reply of recoveryInfo and affirmRecovery: {recoveryInfo:{...}}. */
    private static JsonObject info(JsonObject v) {
        JsonObject c = v.deepCopy();
        c.remove("accountId");
        JsonObject content = new JsonObject();
        content.add("recoveryInfo", c);
        return content;
    }

    private Object recoveryInfo(Req r) {
        return info(own("recoveries", "recoveryId", r.str("recoveryId"), r.login(), "回收记录不存在"));
    }

    // the user accepts the negotiated price (state 1 待确认 → 4 回收中)
    private Object affirmRecovery(Req r) {
        JsonObject v = own("recoveries", "recoveryId", r.str("recoveryId"), r.login(), "回收记录不存在");
        if (v.get("state").getAsInt() != 1) {
            throw new Fail(0, "当前状态不能确认回收");
        }
        v.addProperty("state", 4);
        v.addProperty("reminder", "您已确认回收价格，正在办理过户，请保持手机畅通");
        r.msg = "确认成功";
        return info(v);
    }
}
