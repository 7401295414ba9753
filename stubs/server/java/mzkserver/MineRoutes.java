package mzkserver;

import static mzkserver.Store.text;
import static mzkserver.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the mine area's routes — messages and their read marks,
 * favourites list, recharge records, feedback, the update check (and the installation package it points at),
 * the contacts backup and the convenience list.
 */
final class MineRoutes {

    private final Store store;

    private MineRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        MineRoutes m = new MineRoutes(s.store);
        s.route("/mobile/after/message/list", m::messages);
        s.route("/mobile/after/message/detail", m::message);
        s.route("/mobile/after/collect/myNumberCollect-list", m::collects);
        s.route("/mobile/account/charge-list", m::charges);
        s.route("/mobile/account/charge-info", m::charge);
        s.route("/mobile/view/suggestion/suggestion-content", m::feedback);
        s.route("/mobile/view/update/checkupdate", m::checkUpdate);
        s.route("/mobile/after/communication/list", m::contacts);
        s.route("/mobile/after/communication/backups", m::backupContacts);
        s.route("/mobile/after/facilitatepeople/list", m::convenience);
        // the installation package of the latest version, at the address the update check gives
        String url = s.store.object("appVersion").get("url").getAsString();
        if (!url.isEmpty()) {
            s.file("/" + url, apk());
        }
    }

    /** A small stand-in installation package (64 KB), so the download shows its progress in steps. */
    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) i;
        }
        return b;
    }

    /** The rows of a collection that pass the filter, sorted by the comparator. */
    private List<JsonObject> rows(String key, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(key)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(order);
        return out;
    }

    /** One page (0-based index; below 0 counts as 0) of the rows. */
    private static List<JsonObject> page(List<JsonObject> all, int index, int rows) {
        int from = Math.min(all.size(), Math.max(index, 0) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    private static int rows(Req r) {
        int rows = r.integer("rows", 10);
        return rows < 1 ? 10 : rows;
    }

    // ---- messages ---------------------------------------------------------------------------------------

    /** A message for everyone (accountId 0) or for this account. */
    private static boolean visible(JsonObject m, JsonObject account) {
        String owner = text(m, "accountId");
        return owner.equals("0") || owner.equals(id(account));
    }

    /** Read marks: an own message holds isRead; a message for everyone keeps who read it in readBy. */
    private static boolean read(JsonObject m, JsonObject account) {
        if ("1".equals(text(m, "isRead"))) {
            return true;
        }
        return m.has("readBy") && m.getAsJsonArray("readBy").contains(account.get("accountId"));
    }

    // 1-based pages, newest first
    private Object messages(Req r) {
        JsonObject a = r.login();
        int rows = rows(r);
        List<JsonObject> all = rows("messages", m -> visible(m, a),
                Comparator.comparingLong((JsonObject m) -> m.get("time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : page(all, r.integer("page", 1) - 1, rows)) {
            JsonObject o = new JsonObject();
            o.addProperty("messageId", text(m, "messageId"));
            o.addProperty("type", m.get("type").getAsInt());
            o.addProperty("title", text(m, "title"));
            o.addProperty("content", text(m, "content"));
            o.addProperty("time", m.get("time").getAsLong());
            o.addProperty("isRead", read(m, a) ? "1" : "0");
            o.addProperty("pushKey", text(m, "pushKey"));
            list.add(o);
        }
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", StubServer.pages(all.size(), rows));
        c.add("messageList", list);
        return c;
    }

    // one message, now read
    private Object message(Req r) {
        JsonObject a = r.login();
        JsonObject m = store.find("messages", "messageId", r.str("messageId"));
        if (m == null || !visible(m, a)) {
            throw new Fail(0, "消息不存在");
        }
        if (text(m, "accountId").equals("0")) {
            if (!read(m, a)) {
                if (!m.has("readBy")) {
                    m.add("readBy", new JsonArray());
                }
                m.getAsJsonArray("readBy").add(a.get("accountId"));
            }
        } else {
            m.addProperty("isRead", "1");
        }
        JsonObject c = new JsonObject();
        c.addProperty("title", text(m, "title"));
        c.addProperty("time", m.get("time").getAsLong());
        c.addProperty("content", text(m, "content"));
        return c;
    }

    // ---- favourites -------------------------------------------------------------------------------------

    // the account's favourite numbers, newest first, 1-based pages
    private Object collects(Req r) {
        JsonObject a = r.login();
        int rows = rows(r);
        List<JsonObject> all = rows("collects", c -> id(a).equals(text(c, "accountId"))
                        && store.find("numbers", "numberManagerId", text(c, "numberManagerId")) != null,
                Comparator.comparing((JsonObject c) -> text(c, "createdTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, r.integer("page", 1) - 1, rows)) {
            JsonObject n = store.find("numbers", "numberManagerId", text(c, "numberManagerId"));
            JsonObject info = new JsonObject();
            for (String k : new String[] {"earnestMoney", "prestoreMoney", "area", "number", "salePrice", "price",
                    "createdTime", "operator"}) {
                info.add(k, n.get(k));
            }
            info.addProperty("isPrice", n.get("isPrice").getAsInt());
            info.addProperty("status", n.get("status").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("collectId", text(c, "collectId"));
            o.addProperty("createdTime", text(c, "createdTime"));
            o.addProperty("numberManagerId", text(c, "numberManagerId"));
            o.add("numberInfo", info);
            list.add(o);
        }
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", String.valueOf(StubServer.pages(all.size(), rows)));
        c.add("collectList", list);
        return c;
    }

    // ---- recharge records -------------------------------------------------------------------------------

    // the account's paid (or failed) records, newest first, 0-based pages
    private Object charges(Req r) {
        JsonObject a = r.login();
        int rows = rows(r);
        List<JsonObject> all = rows("rechargeRecords",
                c -> id(a).equals(text(c, "accountId")) && !"0".equals(text(c, "paid")),
                Comparator.comparingLong((JsonObject c) -> c.get("date").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, r.integer("page", 0), rows)) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"rechargeRecordId", "rechargeType", "price", "title", "tradeState", "date",
                    "tel"}) {
                o.add(k, c.get(k));
            }
            list.add(o);
        }
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", StubServer.pages(all.size(), rows));
        c.add("rechargeRecordList", list);
        return c;
    }

    // one record of the account
    private Object charge(Req r) {
        JsonObject a = r.login();
        JsonObject c = store.find("rechargeRecords", "rechargeRecordId", r.str("rechargeRecordId"));
        if (c == null || !id(a).equals(text(c, "accountId"))) {
            throw new Fail(0, "充值记录不存在");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[] {"rechargeType", "tradeState", "price", "name", "phoneNum", "value", "flux",
                "date", "title"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    // ---- feedback, update check -------------------------------------------------------------------------

    // works logged in or not
    private Object feedback(Req r) {
        String content = r.need("content", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", String.valueOf(store.nextId()));
        f.addProperty("accountId", r.account == null ? 0 : r.account.get("accountId").getAsLong());
        f.addProperty("content", content);
        f.addProperty("time", store.now());
        store.list("feedback").add(f);
        r.msg = "提交成功";
        return null;
    }

    // the latest version's package when it is newer than the versionCode sent, else an empty url
    private Object checkUpdate(Req r) {
        int version = r.integer("version", -1);
        if (version < 0) {
            throw new Fail(0, "版本号不正确");
        }
        JsonObject latest = store.object("appVersion");
        boolean newer = latest.get("versionCode").getAsInt() > version;
        JsonObject o = new JsonObject();
        o.addProperty("version", text(latest, "version"));
        o.addProperty("url", newer ? text(latest, "url") : "");
        o.addProperty("isMustUpdate", newer ? latest.get("isMustUpdate").getAsInt() : 0);
        o.addProperty("description", newer ? text(latest, "description") : "当前已是最新版本");
        r.msg = newer ? "发现新版本" : "当前已是最新版本";
        return o;
    }

    // ---- contacts backup --------------------------------------------------------------------------------

    // the account's backup, in the order it was sent
    private Object contacts(Req r) {
        JsonObject a = r.login();
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("contacts", c -> id(a).equals(text(c, "accountId")), (x, y) -> 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", text(c, "name"));
            o.addProperty("mobile", text(c, "mobile"));
            list.add(o);
        }
        JsonObject c = new JsonObject();
        c.add("communicationList", list);
        return c;
    }

    // comma-joined, index-aligned names and mobiles; the new backup replaces the account's previous one
    private Object backupContacts(Req r) {
        JsonObject a = r.login();
        String mobiles = r.str("allMobile");
        if (mobiles.isEmpty()) {
            throw new Fail(0, "没有可备份的联系人");
        }
        String[] mobile = mobiles.split(",", -1);
        String[] name = r.str("allName").split(",", -1);
        if (name.length != mobile.length) {
            throw new Fail(0, "联系人姓名与号码数量不一致");
        }
        for (String m : mobile) {
            if (!m.matches("\\d*")) {
                throw new Fail(0, "联系人号码格式不正确");
            }
        }
        JsonArray contacts = store.list("contacts");
        for (int i = contacts.size() - 1; i >= 0; i--) {
            if (id(a).equals(text(contacts.get(i).getAsJsonObject(), "accountId"))) {
                contacts.remove(i);
            }
        }
        for (int i = 0; i < mobile.length; i++) {
            JsonObject c = new JsonObject();
            c.add("accountId", a.get("accountId"));
            c.addProperty("name", name[i]);
            c.addProperty("mobile", mobile[i]);
            contacts.add(c);
        }
        r.msg = "备份成功，共" + mobile.length + "个联系人";
        return null;
    }

    // ---- convenience ------------------------------------------------------------------------------------

    // 1-based pages
    private Object convenience(Req r) {
        int rows = rows(r);
        List<JsonObject> all = rows("convenience", c -> true, (x, y) -> 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, r.integer("page", 1) - 1, rows)) {
            list.add(c.deepCopy());
        }
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", StubServer.pages(all.size(), rows));
        c.add("convenienceList", list);
        return c;
    }
}
