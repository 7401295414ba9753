package mzkserver;

import static mzkserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): my orders — the list, an order's detail and its tracking, cancel,
 * remind, delay receipt, confirm receipt, delete — and the after-sales on them (refund or return requests, their
 * history, cancelling, sending the goods back), with the couriers and reasons the pickers list. Orders are the
 * seed's "orders" rows (and the ones OrderRoutes/GoodsRoutes add), after-sales its "afterSales" rows.
 */
final class MyOrderRoutes {

    /** How much longer an order waits for automatic receipt after the buyer delays it: 3 days. */
    static final long DELAY_MS = 3 * 24 * 3600 * 1000L;
    /** How long the seller has to answer a new or changed after-sale request: 2 days. */
    static final long ANSWER_MS = 2 * 24 * 3600 * 1000L;
    /** How long the seller has to take the returned goods in: 10 days. */
    static final long RECEIVE_MS = 10 * 24 * 3600 * 1000L;
    /** The most photos a request or a return takes. */
    static final int MAX_IMAGES = 9;

    private final Store store;

    private MyOrderRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        MyOrderRoutes m = new MyOrderRoutes(s.store);
        s.route("/mobile/after/order/list", m::list);
        s.route("/mobile/after/order/detail", m::detail);
        s.route("/mobile/after/order/getlogistics", m::detail);
        s.route("/mobile/after/order/cancelorder", m::cancel);
        s.route("/mobile/after/order/delete", m::delete);
        s.route("/mobile/after/order/sendgoodsremind", m::remind);
        s.route("/mobile/after/order/delayreceivegoodstime", m::delay);
        s.route("/mobile/after/order/confirmreceivegoods", m::confirm);
        s.route("/mobile/after/logisticscompany/list", r -> {
            JsonObject c = new JsonObject();
            c.add("logisticsCompanyList", s.store.list("logisticsCompanies"));
            return c;
        });
        s.route("/mobile/after/order/returngoods-refund-reason", m::reasons);
        s.route("/mobile/after/order/returngoodsorrefund", m::apply);
        s.route("/mobile/after/order/returngoods-refund-detail", m::afterSaleDetail);
        s.route("/mobile/after/order/cancelreturngoodsorrefund", m::cancelAfterSale);
        s.route("/mobile/after/order/returngoods", m::returnGoods);
    }

    private static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    private static void setStatus(JsonObject order, int status, String title) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusTitle", title);
    }

    /** What time has done to an order: an unpaid one past its deadline is closed (超时未付款), a shipped one past
     *  its receipt deadline is received. */
    private void timeouts(JsonObject order) {
        long end = order.get("endTime").getAsLong();
        if (end == 0 || end > store.now()) {
            return;
        }
        if (status(order) == 0) {
            setStatus(order, 5, "交易关闭");
            order.addProperty("cancelOrderType", 0);
            order.addProperty("isCanDelete", "1");
            order.addProperty("endTime", 0);
        } else if (status(order) == 2) {
            setStatus(order, 3, "交易成功");
            order.addProperty("receiveTime", end);
            order.addProperty("endTime", 0);
        }
    }

    /** The caller's order named by orderId; a deleted one is refused as such. */
    private JsonObject myOrder(Req r) {
        JsonObject a = r.login();
        JsonObject order = store.find("orders", "orderId", r.need("orderId", "订单不存在"));
        if (order == null || !text(order, "accountId").equals(text(a, "accountId"))) {
            throw new Fail(0, "订单不存在");
        }
        if (order.get("deleted").getAsInt() == 1) {
            throw new Fail(0, "该订单已删除");
        }
        timeouts(order);
        return order;
    }

    // ---- orders ------------------------------------------------------------------------------------------

    private static final String[] LIST_FIELDS = {"orderId", "orderNumber", "orderType", "orderStatus", "goodsName",
            "goodsImage", "combo", "price", "num", "realPay", "mobile", "minExpense", "isFrontMoney", "number",
            "operator", "speciValue", "isDelayReceiveTime", "isRemind"};

    // the caller's orders not deleted, newest first, 1-based pages
    private Object list(Req r) {
        JsonObject a = r.login();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "accountId").equals(text(a, "accountId")) && o.get("deleted").getAsInt() == 0) {
                timeouts(o);
                mine.add(o);
            }
        }
        mine.sort((x, y) -> Long.compare(y.get("createdTime").getAsLong(), x.get("createdTime").getAsLong()));
        JsonArray all = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject row = new JsonObject();
            for (String k : LIST_FIELDS) {
                row.add(k, o.get(k));
            }
            all.add(row);
        }
        int rows = r.integer("rows", 10);
        JsonObject c = new JsonObject();
        c.addProperty("pageNum", StubServer.pages(all, rows));
        c.add("orderList", StubServer.page(all, Math.max(1, r.integer("page", 1)), rows, 1));
        return c;
    }

    // the order as OrderDetailEntity reads it, with the server's clock for the count-downs; the tracking
    // screen reads the same reply (logisticsCompany, logisticsNum, logisticsList)
    private Object detail(Req r) {
        JsonObject c = myOrder(r).deepCopy();
        c.remove("accountId");
        c.remove("deleted");
        c.addProperty("nowTime", store.now());
        return c;
    }

    // only an unpaid order; closed as cancelled by the user
    private Object cancel(Req r) {
        JsonObject order = myOrder(r);
        if (status(order) == 5 || status(order) == 7) {
            throw new Fail(0, "订单已关闭，请勿重复操作");
        }
        if (status(order) != 0) {
            throw new Fail(0, "订单已付款，不能取消");
        }
        setStatus(order, 5, "交易关闭");
        order.addProperty("cancelOrderType", 2);
        order.addProperty("isCanDelete", "1");
        order.addProperty("endTime", 0);
        r.msg = "取消订单成功";
        return null;
    }

    // only a finished or closed order (4, 5, 7); it is hidden from then on
    private Object delete(Req r) {
        JsonObject order = myOrder(r);
        int s = status(order);
        if (s != 4 && s != 5 && s != 7) {
            throw new Fail(0, "交易未完成，不能删除订单");
        }
        order.addProperty("deleted", 1);
        r.msg = "删除订单成功";
        return null;
    }

    // only an order waiting to be shipped, once
    private Object remind(Req r) {
        JsonObject order = myOrder(r);
        if (status(order) != 1) {
            throw new Fail(0, "该订单不是待发货订单，不能提醒发货");
        }
        if (order.get("isRemind").getAsInt() == 1) {
            throw new Fail(0, "已提醒卖家尽快发货，请勿重复提醒");
        }
        order.addProperty("isRemind", 1);
        r.msg = "成功提醒卖家发货";
        return null;
    }

    // only a shipped order, once; its automatic receipt moves DELAY_MS later
    private Object delay(Req r) {
        JsonObject order = myOrder(r);
        if (status(order) != 2) {
            throw new Fail(0, "该订单不是待收货订单，不能延迟收货");
        }
        if (order.get("isDelayReceiveTime").getAsInt() == 1) {
            throw new Fail(0, "您已延迟收货，不能再次延迟");
        }
        long end = order.get("endTime").getAsLong() + DELAY_MS;
        order.addProperty("isDelayReceiveTime", 1);
        order.addProperty("endTime", end);
        order.addProperty("automaticReceiveTime", end);
        r.msg = "延迟收货成功";
        return null;
    }

    // only a shipped order; 交易成功 from now on, after-sales open
    private Object confirm(Req r) {
        JsonObject order = myOrder(r);
        if (status(order) == 3 || status(order) == 4) {
            throw new Fail(0, "您已确认收货，请勿重复操作");
        }
        if (status(order) != 2) {
            throw new Fail(0, "该订单不是待收货订单，不能确认收货");
        }
        setStatus(order, 3, "交易成功");
        order.addProperty("receiveTime", store.now());
        order.addProperty("endTime", 0);
        order.addProperty("isCanAfterSale", 1);
        r.msg = "收货成功";
        return null;
    }

    // ---- after-sales ---------------------------------------------------------------------------------------

    // type 0 退货退款 reasons, 1 仅退款 reasons
    private Object reasons(Req r) {
        int type = r.integer("type", -1);
        if (type != 0 && type != 1) {
            throw new Fail(0, "售后类型不正确");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("refundReasons")) {
            JsonObject reason = e.getAsJsonObject();
            if (reason.get("type").getAsInt() == type) {
                JsonObject row = new JsonObject();
                row.add("reasonId", reason.get("reasonId"));
                row.add("reason", reason.get("reason"));
                list.add(row);
            }
        }
        JsonObject c = new JsonObject();
        c.add("reasonList", list);
        return c;
    }

    /** The paths ("/upload/5.png,…") of uploaded image ids ("5,8"), at most MAX_IMAGES; "" for none. */
    private String images(String ids) {
        if (ids.isEmpty()) {
            return "";
        }
        String[] split = ids.split(",");
        if (split.length > MAX_IMAGES) {
            throw new Fail(0, "最多上传" + MAX_IMAGES + "张图片");
        }
        StringBuilder paths = new StringBuilder();
        for (String id : split) {
            String path = "/upload/" + id.trim() + ".png";
            try {
                if (id.trim().isEmpty() || id.contains("/") || store.image(path) == null) {
                    throw new Fail(0, "图片不存在，请重新上传");
                }
            } catch (IOException e) {
                throw new Fail(0, "图片不存在，请重新上传");
            }
            paths.append(paths.length() == 0 ? "" : ",").append(path);
        }
        return paths.toString();
    }

    /** A history row (RefundResultEntity.refundResultDetail) with every text field empty. */
    private JsonObject step(int status, String name, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("name", name);
        d.addProperty("time", store.now());
        d.addProperty("content", content);
        for (String k : new String[] {"goodsStatus", "reason", "illustration", "images", "address", "receiver",
                "mobile", "zipCode", "returnIllustration", "logisticsCompany", "logisticsNum", "refuseReason",
                "refuseIllustration", "orderStatus"}) {
            d.addProperty(k, "");
        }
        return d;
    }

    /** Puts a history row first (the screen reads its state from detailList[0]) and the order's mark with it. */
    private static void record(JsonObject afterSale, JsonObject order, JsonObject step, String mark) {
        JsonArray list = afterSale.getAsJsonArray("detailList");
        list.add(step);
        for (int i = list.size() - 1; i > 0; i--) {
            list.set(i, list.get(i - 1));
        }
        list.set(0, step);
        order.addProperty("isAfterSale", step.get("status").getAsInt());
        order.addProperty("afterSaleStatus", mark);
    }

    private JsonObject myAfterSale(JsonObject order) {
        JsonObject as = store.find("afterSales", "orderId", text(order, "orderId"));
        if (as == null) {
            throw new Fail(0, "该订单没有售后申请");
        }
        return as;
    }

    // a new request (none yet) or a change of one waiting or refused (1, 7, 8). Type 0 退货退款 or 1 仅退款;
    // an order not shipped yet (1) only 仅退款 and no goods state; a received one (3, or 4 while after-sales are
    // open) a goods state "0"–"3". Reason of the type, remark, up to MAX_IMAGES uploaded image ids.
    private Object apply(Req r) {
        JsonObject a = r.login();
        JsonObject order = myOrder(r);
        int s = status(order);
        boolean open = s == 1 || s == 3 || (s == 4 && order.get("isCanAfterSale").getAsInt() == 1);
        if (!open) {
            throw new Fail(0, "该订单当前不能申请售后");
        }
        int mark = order.get("isAfterSale").getAsInt();
        if (mark == 2) {
            throw new Fail(0, "售后已完成，不能再次申请");
        }
        if (mark == 5 || mark == 6) {
            throw new Fail(0, "退货处理中，不能修改申请");
        }
        if (mark == 3 || mark == 4 || mark == 9) {
            throw new Fail(0, "售后申请已关闭，不能再次申请");
        }
        boolean change = mark != 0;
        JsonObject as = change ? myAfterSale(order) : null;
        int type = r.integer("type", -1);
        if (type != 0 && type != 1) {
            throw new Fail(0, "请选择售后类型");
        }
        if (s == 1 && type == 0) {
            throw new Fail(0, "商品未发货，只能申请仅退款");
        }
        String goodsStatus = s == 1 ? "" : r.str("goodsStatus");
        if (s != 1 && !goodsStatus.matches("[0-3]")) {
            throw new Fail(0, "请选择货物状态");
        }
        JsonObject reason = store.find("refundReasons", "reasonId", r.str("reasonId"));
        if (reason == null || reason.get("type").getAsInt() != type) {
            throw new Fail(0, type == 0 ? "请选择退货原因" : "请选择退款原因");
        }
        String remark = r.str("remark");
        String images = images(r.str("imageIds"));
        String kind = type == 0 ? "退货退款" : "仅退款";
        long now = store.now();
        if (!change) {
            as = new JsonObject();
            as.addProperty("orderId", text(order, "orderId"));
            as.add("accountId", a.get("accountId"));
            as.addProperty("goodsName", text(order, "goodsName"));
            as.addProperty("price", text(order, "realPay"));
            as.addProperty("servicePhone", text(store.object("home"), "phone"));
            as.addProperty("afterSaleNum", "TK" + store.nextId());
            as.addProperty("time", now);
            as.add("detailList", new JsonArray());
            store.list("afterSales").add(as);
            order.addProperty("applyAfterSaleTime", now);
        }
        as.addProperty("type", type);
        as.addProperty("afterSaleType", kind);
        as.add("reasonId", reason.get("reasonId"));
        as.addProperty("reason", text(reason, "reason"));
        as.addProperty("remark", remark);
        as.addProperty("goodsStatus", goodsStatus);
        as.addProperty("imageIds", r.str("imageIds"));
        as.addProperty("refuseReason", "");
        as.addProperty("refuseIllustration", "");
        as.addProperty("endTime", now + ANSWER_MS);
        JsonObject step = step(1, text(a, "userName"), (change ? "修改了" : "发起了") + kind + "申请");
        step.addProperty("goodsStatus", goodsStatus);
        step.addProperty("reason", text(reason, "reason"));
        step.addProperty("illustration", remark);
        step.addProperty("images", images);
        record(as, order, step, type == 0 ? "退货退款处理中" : "退款处理中");
        order.addProperty("afterSaleType", type);
        r.msg = change ? "修改申请成功" : "申请成功";
        return null;
    }

    // the request with its history, newest first
    private Object afterSaleDetail(Req r) {
        JsonObject as = myAfterSale(myOrder(r)).deepCopy();
        as.remove("accountId");
        as.addProperty("nowTime", store.now());
        return as;
    }

    // a request still open (waiting, refused, return approved or goods sent) is withdrawn by the user
    private Object cancelAfterSale(Req r) {
        JsonObject a = r.login();
        JsonObject order = myOrder(r);
        JsonObject as = myAfterSale(order);
        int mark = order.get("isAfterSale").getAsInt();
        if (mark == 3) {
            throw new Fail(0, "您已撤销申请，请勿重复操作");
        }
        if (mark != 1 && mark != 5 && mark != 6 && mark != 7 && mark != 8) {
            throw new Fail(0, "售后申请已结束，不能撤销");
        }
        record(as, order, step(3, text(a, "userName"), "撤销了" + text(as, "afterSaleType") + "申请"), "已撤销");
        as.addProperty("endTime", 0);
        r.msg = "撤销申请成功";
        return null;
    }

    // after the seller approved the return (5), once: a known courier, a tracking number of at least 10
    // characters, a note, up to MAX_IMAGES uploaded image ids
    private Object returnGoods(Req r) {
        JsonObject a = r.login();
        JsonObject order = myOrder(r);
        JsonObject as = myAfterSale(order);
        int mark = order.get("isAfterSale").getAsInt();
        if (mark == 6) {
            throw new Fail(0, "您已提交退货物流信息，请勿重复提交");
        }
        if (mark != 5) {
            throw new Fail(0, "卖家尚未同意退货，不能寄回商品");
        }
        String company = r.need("logisticsCompany", "请选择物流公司");
        if (store.find("logisticsCompanies", "logisticsCompanyName", company) == null) {
            throw new Fail(0, "请选择物流公司");
        }
        String number = r.need("logisticsNumber", "请输入物流单号");
        if (number.length() < 10) {
            throw new Fail(0, "请输入正确的物流单号");
        }
        String images = images(r.str("imageIds"));
        JsonObject step = step(6, text(a, "userName"), "已寄回商品，等待卖家收货");
        step.addProperty("logisticsCompany", company);
        step.addProperty("logisticsNum", number);
        step.addProperty("illustration", r.str("returnGoodsIllustration"));
        step.addProperty("images", images);
        record(as, order, step, "已寄回商品");
        as.addProperty("endTime", store.now() + RECEIVE_MS);
        r.msg = "提交成功";
        return null;
    }
}
