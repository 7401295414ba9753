/*
 * Robolectric tests for the order screens: the order list, an order's detail and tracking, the
 * after-sales type choice, the refund and return forms, the after-sales progress screen and the
 * return-shipping form, all run against the stub server from ServerTest. Tests seed the store by
 * copying or editing its JSON objects, drive each screen with clicks, confirm dialogs and typed
 * text, then check the screen, the intent it started and the store. order clones a seed order, row
 * finds a list row by order number, photos and pickPhotos feed image files through the image
 * selector's result, and choose drives a ListDisplayActivity picker and hands its choice back.
 * detail and result open a screen and wait until its error view is gone.
 */
package com.garsano.maozhuake.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.GoodsDetailActivity;
import com.garsano.maozhuake.section.home.IOTDetailActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.home.MarketingDetailActivity;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.mine.order.LogisticsActivity;
import com.garsano.maozhuake.section.mine.order.OrderActivity;
import com.garsano.maozhuake.section.mine.order.OrderDetailActivity;
import com.garsano.maozhuake.section.mine.order.RefundApplyActivity;
import com.garsano.maozhuake.section.mine.order.RefundResultActivity;
import com.garsano.maozhuake.section.mine.order.RefundTypeActivity;
import com.garsano.maozhuake.section.mine.order.ReturnGoodsActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, jobs 61–67: my orders, an order's detail and tracking, refund and return requests. */
public class MyOrderJobsTest extends ServerTest {

    /** A copy of seed order 9003 (MiFi on its way) as the newest order `id` of the account. */
    private void order(String id, int account) {
        // The copy keeps the seed order 9003 unchanged; giving the copy the current time as its
        // creation time puts it first in the newest-first list.
        JsonObject o = server.store.find("orders", "orderId", "9003").deepCopy();
        o.addProperty("orderId", id);
        o.addProperty("orderNumber", "MZK" + id);
        o.addProperty("accountId", account);
        o.addProperty("createdTime", server.store.now());
        // Adding to the store's live list makes the order part of the next answer the server
        // sends.
        server.store.list("orders").add(o);
    }

    /** The row of the order list showing this order number, or null. */
    static View row(ListView list, String orderNumber) {
        // Matches the whole order-number text with its label, so the number alone does not match;
        // it returns null once the order is not among the rows that rows gives, such as after a
        // delete.
        for (View row : rows(list)) {
            if (text(row, R.id.tv_order_item_id).equals("订单号:" + orderNumber)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // 61 我的订单: newest first in pages of 10; each state's buttons; pay, remind, delay, confirm, delete, tracking
    @Test
    public void orderListActsOnEachState() {
        order("9100", 10001);                              // a second order waiting for receipt
        order("9101", 10002);                              // someone else's
        logIn("13800138000");
        OrderActivity a = open(OrderActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.listview_order);
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> rows(list).size() == 10);
        // Order 9100 is the newest, so it comes first, and its waiting-for-receipt state shows
        // both the delay and the confirm buttons.
        View first = rows(list).get(0);
        assertEquals("订单号:MZK9100", text(first, R.id.tv_order_item_id));
        assertEquals("待收货", text(first, R.id.tv_order_item_state));
        assertTrue(shown(first, R.id.tv_order_item_delay) && shown(first, R.id.tv_order_item_comfirm));
        assertEquals("随行WiFi M1 随身热点", text(first, R.id.tv_order_goods_detail_title));
        // The second page brings this account's last 2 orders; order 9101 belongs to account 10002
        // and is never listed.
        pullUp(ptr);
        idleUntil(() -> rows(list).size() == 12);

        View unpaid = row(list, "MZK17179997009001");
        assertEquals("待付款", text(unpaid, R.id.tv_order_item_state));
        click(unpaid, R.id.tv_order_item_topay);
        // The pay screen starts only after an asynchronous step, so the test waits for the started
        // intent before reading it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = next(a, PayActivity.class);
        assertEquals(3, pay.getIntExtra("order_type", 0));
        // The default passed here is true, so false proves the screen set the flag to false
        // itself.
        assertFalse(pay.getBooleanExtra("isDeposit", true));

        View waiting = row(list, "MZK17178272009002");
        assertEquals("号码:13600136000", text(waiting, R.id.tv_order_item_phone));
        click(waiting, R.id.tv_order_item_remind);
        awaitToast("成功提醒卖家发货！");
        // The row is looked up again because the list may rebuild its views after an action; a
        // second reminder gets the already-reminded message, and the store records the reminder
        // once.
        click(row(list, "MZK17178272009002"), R.id.tv_order_item_remind);
        awaitToast("已提醒卖家尽快发货！");
        assertEquals(1, server.store.find("orders", "orderId", "9002").get("isRemind").getAsInt());

        click(row(list, "MZK17162720009004"), R.id.tv_order_item_check_delivery_down);
        assertEquals("9004", next(a, LogisticsActivity.class).getStringExtra("order_id"));

        View done = row(list, "MZK17145440009005");
        assertEquals("交易成功", text(done, R.id.tv_order_item_state));
        // Deleting asks for confirmation first; the list drops to 11 rows while the store only
        // marks the order as deleted.
        click(done, R.id.tv_order_item_delete);
        confirmDialog();
        awaitToast("删除订单成功！");
        assertEquals(11, rows(list).size());
        assertEquals(1, server.store.find("orders", "orderId", "9005").get("deleted").getAsInt());

        // This detail is loaded before the list delays and confirms 9100, so it still shows the
        // old state when its own confirm is pressed later.
        OrderDetailActivity stale = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "9100"));
        idleUntil(() -> text(stale, R.id.tv_order_detail_state).equals("待收货"));
        click(row(list, "MZK9100"), R.id.tv_order_item_delay);
        confirmDialog();
        awaitToast("延迟收货成功！");
        click(row(list, "MZK9100"), R.id.tv_order_item_comfirm);
        confirmDialog();
        awaitToast("收货成功");
        // Waits for the list to reload and show the order as completed; the row is looked up
        // afresh in each check.
        idleUntil(() -> row(list, "MZK9100") != null
                && text(row(list, "MZK9100"), R.id.tv_order_item_state).equals("交易成功"));
        // The old detail still offers confirm, but the server rejects a second confirmation.
        click(stale, R.id.tv_order_item_comfirm);             // the detail opened before: the server refuses
        confirmDialog();
        awaitToast("您已确认收货，请勿重复操作");
    }

    /**
     * Opens an order's detail and waits until the error view is gone, which the tests take as
     * loaded.
     */
    static OrderDetailActivity detail(String orderId) {
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("order_id", orderId));
        idleUntil(() -> d.findViewById(R.id.data_error).getVisibility() == View.GONE);
        return d;
    }

    // 61: a failed page is asked for again on the next pull-up; a failed refresh keeps the rows shown
    @Test
    public void orderListKeepsItsPagesThroughFailures() {
        logIn("13800138000");
        OrderActivity a = open(OrderActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.listview_order);
        ListView list = ptr.getRefreshableView();
        // One full page of 10 of this account's 11 orders.
        idleUntil(() -> count(list) == 10);
        failedPull(a, ptr, true);
        assertEquals(10, count(list));
        // The retry button on the load-failed layout; waiting for that layout to hide means the
        // reload has gone through.
        click(a, R.id.btn_loding_failed);
        idleUntil(() -> !shown(a, R.id.rl_loding_failed));
        failedPull(a, ptr, false);
        // The page that failed before is requested again on this pull-up, bringing the 11th order.
        pullUp(ptr);
        idleUntil(() -> count(list) == 11);
        tap(list, R.id.tv_order_item_id, "订单号:MZK17179997009001");
        assertEquals("9001", next(a, OrderDetailActivity.class).getStringExtra("order_id"));
    }

    // 62 订单详情: header, count-down, address, item, amounts, times by state; cancel, delete, pay, remind,
    // delay; the item opens its product; a deleted order shows as such
    @Test
    public void orderDetailShowsAndActsByState() {
        logIn("13800138000");
        OrderDetailActivity d = detail("9001");
        assertEquals("待付款", text(d, R.id.tv_order_detail_state));
        // An unpaid order counts down to its automatic close; the pattern accepts any time whose
        // minutes lie between 20 and 29.
        assertTrue(text(d, R.id.tv_order_detail_time).matches("还剩.*2\\d分.* 自动关闭"));
        assertEquals("张小明", text(d, R.id.tv_order_address_name));
        assertEquals("北京市北京市海淀区中关村大街27号1单元501", text(d, R.id.tv_order_address_address));
        assertEquals("曜石黑、128G、中国移动", text(d, R.id.tv_marketing_item_spec));
        assertTrue(text(d, R.id.tv_order_comfirm_createdtime).startsWith("创建时间:20"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_order_comfirm_paytime).getVisibility());
        // The goods row opens the marketing detail with the goods model, whose activity id is 1.
        click(d, R.id.linear_order_goods_detail);
        GoodsModel goods = (GoodsModel) next(d, MarketingDetailActivity.class).getSerializableExtra("goods_model");
        assertEquals(Integer.valueOf(1), goods.activity.getActivityId());
        click(d, R.id.tv_order_item_topay);
        idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(3, next(d, PayActivity.class).getIntExtra("order_type", 0));
        click(d, R.id.tv_order_item_cancle);
        confirmDialog();
        awaitToast("订单已取消");
        // Cancelling starts a new detail and the order list; the new detail is opened to check the
        // closed state.
        OrderDetailActivity closed = open(OrderDetailActivity.class, next(d, OrderDetailActivity.class));
        next(d, OrderActivity.class);
        idleUntil(() -> text(closed, R.id.tv_order_detail_state).equals("交易关闭"));
        assertEquals("取消订单,交易关闭", text(closed, R.id.tv_order_detail_subtitle));
        click(closed, R.id.tv_order_item_delete);
        confirmDialog();
        awaitToast("删除订单成功！");
        next(closed, OrderActivity.class);
        OrderDetailActivity gone = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "9001"));
        // After the delete, the server no longer returns order 9001, so the detail shows its empty
        // view.
        idleUntil(() -> gone.findViewById(R.id.tv_loding_empty).getVisibility() == View.VISIBLE);

        OrderDetailActivity number = detail("9002");          // a number waiting for shipment
        assertEquals("待发货", text(number, R.id.tv_order_detail_state));
        assertEquals("号码：13600136000", text(number, R.id.tv_order_item_phone));
        assertEquals("Nano卡", text(number, R.id.tv_order_comfirm_cardTypeName));
        assertEquals("¥3600.00", text(number, R.id.tv_order_comfirm_realpay));
        assertEquals(View.VISIBLE, number.findViewById(R.id.tv_order_refund).getVisibility());
        assertTrue(text(number, R.id.tv_order_comfirm_paytime).startsWith("付款时间:20"));
        // The card row of a number order opens the number's detail with the number's id 2027.
        click(number, R.id.linear_order_card_detail);
        assertEquals("2027", next(number, NumberDetailActivity.class).getStringExtra("numID"));
        click(number, R.id.tv_order_item_remind);
        awaitToast("成功提醒卖家发货！");
        click(number, R.id.tv_order_item_remind);
        awaitToast("已提醒卖家尽快发货！");

        OrderDetailActivity iot = detail("9004");             // IoT cards received
        assertEquals("号码：物联网卡", text(iot, R.id.tv_order_item_phone));
        assertEquals("数量：10000张", text(iot, R.id.tv_order_item_package));
        assertEquals(View.VISIBLE, iot.findViewById(R.id.tv_order_after_sales).getVisibility());
        click(iot, R.id.linear_order_card_detail);
        // The IoT order's card row passes the IoT card id, 1, to its detail screen.
        assertEquals(1, next(iot, IOTDetailActivity.class).getIntExtra("iotcard_id", 0));

        OrderDetailActivity shipped = detail("9003");         // MiFi on its way: delay once
        assertEquals("x2", text(shipped, R.id.tv_marketing_item_num));
        assertTrue(text(shipped, R.id.tv_order_detail_time).endsWith("自动确认收货"));
        click(shipped, R.id.linear_order_goods_detail);
        next(shipped, GoodsDetailActivity.class);
        click(shipped, R.id.tv_order_item_delay);
        confirmDialog();
        awaitToast("延迟收货成功！");
        // The delay adds 3 days to the 7 left, so the count reads just under 10 days or exactly 10
        // days 0 hours, depending on how much time has passed.
        idleUntil(() -> text(shipped, R.id.tv_order_detail_time).matches("还剩(9天|10天0小时).*"));   // 7 + 3 days
        // No confirmDialog follows, so the refusal of a second delay comes before any confirmation
        // is asked.
        click(shipped, R.id.tv_order_item_delay);
        awaitToast("您已延迟收货！");
    }

    // 62: paid while the detail waited; the reload in 待发货 hides the pay count-down
    @Test
    public void paidOrderDropsItsCountDown() {
        logIn("13800138000");
        OrderDetailActivity d = detail("9001");
        assertTrue(shown(d, R.id.linear_order_detail_countdown));
        click(d, R.id.tv_order_item_topay);
        idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent pay = next(d, PayActivity.class);
        // Marking the order paid in the store stands in for a payment made while the pay screen
        // was open.
        JsonObject o = server.store.find("orders", "orderId", "9001");
        o.addProperty("orderStatus", 1);
        o.addProperty("orderStatusTitle", "待发货");
        // Feeds the pay screen's result back to the detail, which reloads the order and finds it
        // waiting for shipment.
        shadowOf(d).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_return", 1));
        idleUntil(() -> text(d, R.id.tv_order_detail_state).equals("待发货"));
        assertFalse(shown(d, R.id.linear_order_detail_countdown));
    }

    // 63 查物流: courier, tracking number, trace rows; an order not shipped shows 无
    @Test
    public void logisticsShowsTheTrace() {
        logIn("13800138000");
        LogisticsActivity a = open(LogisticsActivity.class, new Intent().putExtra("order_id", "9003"));
        idleUntil(() -> text(a, R.id.tv_logistics_company).equals("物流公司：顺丰速运"));
        assertEquals("物流单号：SF1234567890123", text(a, R.id.tv_logistics_num));
        ViewGroup trace = (ViewGroup) a.findViewById(R.id.linear_logistics);
        // The trace container holds one view per trace row plus a spacer; child 0 carries the
        // latest time and child 2 the pickup entry.
        assertEquals(4, trace.getChildCount());                // three rows and the spacer
        assertEquals("【深圳市】顺丰速运已揽收", text(trace.getChildAt(2), R.id.tv_logistics_content));
        assertEquals("2024-06-09 14:13:20", text(trace.getChildAt(0), R.id.tv_logistics_time));
        // Order 9002 has not shipped, so its tracking number shows the placeholder for none.
        LogisticsActivity none = open(LogisticsActivity.class, new Intent().putExtra("order_id", "9002"));
        idleUntil(() -> text(none, R.id.tv_logistics_num).equals("物流单号：无"));
        assertEquals("号码：13600136000", text(none, R.id.tv_order_item_phone));
    }

    /** Files standing for photos in the gallery, as MultiImageSelectorActivity hands them back. */
    static ArrayList<String> photos(int n) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each temp file is a copy of a real image so that it can be decoded; REPLACE_EXISTING
            // is needed because createTempFile has already made the file, and Files.copy would
            // otherwise throw.
            File f = File.createTempFile("photo", ".png");
            f.deleteOnExit();
            Files.copy(new File("stubs/server/img/goods.png").toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            paths.add("sdcard://" + f.getPath());
        }
        return paths;
    }

    /** Taps the grid cell at position (the last is 添加图片) and, when it opens the selector, picks these photos. */
    static void pickPhotos(Activity a, ArrayList<String> paths) {
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        // The last grid cell is the add-photo cell; getView with a null convertView builds a view
        // to hand to performItemClick.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        Intent pick = next(a, MultiImageSelectorActivity.class);
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        // Returns the picked paths as the selector's result; the grid then holds one cell per
        // photo plus the add cell.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals(paths.size() + 1, grid.getAdapter().getCount());
    }

    /** Picks the row showing text in a ListDisplayActivity started by a, and hands the result back. */
    static void choose(Activity a, int display, String text) {
        Intent started = next(a, ListDisplayActivity.class);
        // The display code picks which list the picker shows: the tests use 10 for reasons, 11 for
        // couriers and 12 for goods states.
        assertEquals(display, started.getIntExtra("display", -1));
        ListDisplayActivity picker = open(ListDisplayActivity.class, started);
        ListView list = (ListView) picker.findViewById(R.id.listview_virtual);
        // Waits for more than 3 entries, taken as the sign that the list has loaded.
        idleUntil(() -> list.getAdapter().getCount() > 3);
        tap(list, R.id.tv_list_display, text);
        handBack(a, started, picker);
    }

    // 64 申请售后 → 65 申请退货退款: goods state, reason, photos (one deleted), remark; each check's message
    @Test
    public void returnRequestWithPhotos() throws IOException {
        logIn("13800138000");
        OrderDetailActivity d = detail("9004");
        click(d, R.id.tv_order_after_sales);
        RefundTypeActivity type = open(RefundTypeActivity.class, next(d, RefundTypeActivity.class));
        // The money-only choice starts the form with return_type 1; the goods choice is opened
        // next.
        click(type, R.id.linear_refund_type_money);
        assertEquals(1, next(type, RefundApplyActivity.class).getIntExtra("return_type", 0));
        click(type, R.id.linear_refund_type_goods);
        RefundApplyActivity a = open(RefundApplyActivity.class, next(type, RefundApplyActivity.class));
        assertEquals("申请退货退款", text(a, R.id.title_name));
        idleUntil(() -> text(a, R.id.tv_order_item_phone).equals("号码：物联网卡"));
        // The form checks the goods state first and then the reason, each with its own toast.
        click(a, R.id.btn_refund_apply_confirm);
        awaitToast("请选择货物状态");
        click(a, R.id.linear_refund_apply_state);
        choose(a, 12, "货物破损或货物有故障");
        click(a, R.id.btn_refund_apply_confirm);
        awaitToast("请选择退货原因");
        click(a, R.id.linear_refund_apply_reason);
        choose(a, 10, "收到商品破损");
        assertEquals("收到商品破损", text(a, R.id.tv_refund_apply_reason));
        pickPhotos(a, photos(3));
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        // Long-pressing photo 1 asks whether to delete it; confirming leaves 2 photos and the add
        // cell.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(1, null, grid), 1, 1);
        TextView ask = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("确定要删除该图片吗？", ask.getText().toString());
        confirmDialog();
        assertEquals(3, grid.getAdapter().getCount());
        type(a, R.id.et_refund_apply_remark, "卡槽断裂");
        click(a, R.id.btn_refund_apply_confirm);
        awaitToast("申请提交成功");
        Intent result = next(a, RefundResultActivity.class);
        assertEquals("9004", result.getStringExtra("order_id"));
        assertEquals(3, result.getIntExtra("order_state", 0));
        next(a, OrderDetailActivity.class);
        JsonObject request = server.store.find("afterSales", "orderId", "9004");
        assertEquals("1", request.get("goodsStatus").getAsString());
        assertEquals("卡槽断裂", request.get("remark").getAsString());
        // Only the two photos left after the delete are uploaded as image ids.
        assertEquals(2, request.get("imageIds").getAsString().split(",").length);
        assertEquals(1, server.store.find("orders", "orderId", "9004").get("isAfterSale").getAsInt());
    }

    // 64: a refund request that fails to go out closes its loading dialog, so the form can be sent again
    @Test
    public void failedRefundRequestFreesTheForm() {
        logIn("13800138000");
        RefundApplyActivity a = open(RefundApplyActivity.class,
                new Intent().putExtra("return_type", 1).putExtra("order_id", "9002"));
        // With return_type 1 the goods-state row is hidden; waiting for that marks the form as set
        // up.
        idleUntil(() -> a.findViewById(R.id.linear_refund_apply_state).getVisibility() == View.GONE);
        click(a, R.id.linear_refund_apply_reason);
        choose(a, 10, "协商一致退款");
        // With the network off the request fails at once; the loading dialog must be closed so the
        // form can be sent again.
        offline(() -> toastAfterClick(a, R.id.btn_refund_apply_confirm, string(R.string.net_error)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This route now answers with a failure and its message, so the failure comes back from
        // the server instead.
        server.route("/mobile/after/order/returngoodsorrefund", r -> {
            throw new mzkserver.StubServer.Fail(0, "系统繁忙");
        });
        toastAfterClick(a, R.id.btn_refund_apply_confirm, "系统繁忙");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static RefundResultActivity result(String orderId, int orderState) {
        RefundResultActivity r = open(RefundResultActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("order_state", orderState));
        idleUntil(() -> r.findViewById(R.id.data_error).getVisibility() == View.GONE);
        return r;
    }

    // 66 售后进度: a new return request with photos, cancelled; a refund request changed; calling the seller
    @Test
    public void afterSaleProgressCancelModifyCall() {
        logIn("13800138000");
        // Copies 9009's return request as 9004's, drops its first history entry and gives the
        // photo entry two images, so that entry comes first.
        JsonObject request = server.store.find("afterSales", "orderId", "9009").deepCopy();  // 9004 asks too
        request.addProperty("orderId", "9004");
        JsonObject first = request.getAsJsonArray("detailList").get(1).getAsJsonObject();
        first.addProperty("images", "/img/goods.png,/img/detail.png");
        request.getAsJsonArray("detailList").remove(0);
        server.store.list("afterSales").add(request);
        // The order is marked as having an after-sales request, matching the copied request.
        server.store.find("orders", "orderId", "9004").addProperty("isAfterSale", 1);
        RefundResultActivity r = result("9004", 3);
        assertEquals("退货退款处理中", text(r, R.id.title_name));
        ViewGroup history = (ViewGroup) r.findViewById(R.id.linear_scrollview);
        assertEquals("货物状态:货物破损或货物有故障", text(history.getChildAt(0), R.id.tv_refund_result_item_state));
        GridView photos = (GridView) history.getChildAt(0).findViewById(R.id.gridview_refund_result_item);
        assertEquals(2, photos.getAdapter().getCount());
        // Tapping the second photo opens the image pager at index 1 with both URLs, and the pager
        // shows 2 of 2.
        assertTrue(photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_gridview_item).performClick());
        Intent pager = next(r, ImagePagerActivity.class);
        assertEquals(1, pager.getIntExtra("image_index", 0));
        assertEquals("/img/detail.png", pager.getStringArrayListExtra("image_urls").get(1));
        assertEquals("2/2", text(open(ImagePagerActivity.class, pager), R.id.tv));
        click(r, R.id.tv_order_bottom_cancel);
        confirmDialog();
        awaitToast("撤销申请成功");
        idleUntil(() -> text(r, R.id.title_name).equals("撤销退货退款"));
        assertEquals("用户已撤销本次退货申请", text(r, R.id.tv_cancle_title));
        // After cancelling, the history holds 2 entries and the store marks the order's
        // after-sales state as 3.
        assertEquals(2, history.getChildCount());
        assertEquals(3, server.store.find("orders", "orderId", "9004").get("isAfterSale").getAsInt());

        RefundResultActivity refund = result("9010", 1);      // waiting refund, changed to another reason
        assertEquals("退款处理中", text(refund, R.id.title_name));
        assertEquals("400-800-1234", server.store.find("afterSales", "orderId", "9010").get("servicePhone").getAsString());
        click(refund, R.id.iv_refund_result_customer_service);
        ViewGroup phones = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linear);
        assertEquals("400-800-1234", ((TextView) phones.getChildAt(0)).getText().toString());
        assertTrue(phones.getChildAt(0).performClick());
        // The dial intent only fills in the number; it places no call.
        Intent dial = shadowOf(refund).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        click(refund, R.id.tv_order_bottom_modify);
        RefundApplyActivity change = open(RefundApplyActivity.class, next(refund, RefundApplyActivity.class));
        assertEquals("申请退款", text(change, R.id.title_name));
        idleUntil(() -> change.findViewById(R.id.linear_refund_apply_state).getVisibility() == View.GONE);
        click(change, R.id.linear_refund_apply_reason);
        choose(change, 10, "协商一致退款");
        click(change, R.id.btn_refund_apply_confirm);
        awaitToast("申请提交成功");
        RefundResultActivity changed = open(RefundResultActivity.class, next(change, RefundResultActivity.class));
        idleUntil(() -> changed.findViewById(R.id.data_error).getVisibility() == View.GONE);
        ViewGroup rows = (ViewGroup) changed.findViewById(R.id.linear_scrollview);
        // The change adds a history entry at the top that records the new reason.
        assertEquals(2, rows.getChildCount());
        assertEquals("修改了仅退款申请", text(rows.getChildAt(0), R.id.tv_refund_result_item_title));
        assertEquals("理由:协商一致退款", text(rows.getChildAt(0), R.id.tv_refund_result_item_reason));
    }

    // 66: a finished refund whose amount the server left empty shows without it
    @Test
    public void refundWithoutAnAmountStillShows() {
        logIn("13800138000");
        // An empty price string must not stop the successful-refund screen from loading; the
        // amount view is hidden instead.
        server.store.find("afterSales", "orderId", "9008").addProperty("price", "");
        RefundResultActivity r = result("9008", 7);
        assertEquals("退款成功", text(r, R.id.title_name));
        assertFalse(shown(r, R.id.tv_head_refund_success_price));
    }

    // 67 填写退货物流: courier, tracking number of 10 or more, a photo; the case then shows the goods sent
    @Test
    public void returnGoodsWithCourier() throws IOException {
        logIn("13800138000");
        RefundResultActivity r = result("9009", 3);
        assertEquals("退货申请成功", text(r, R.id.title_name));
        // The time left to send the goods back may read 5 or 6 days, depending on how much time
        // has passed.
        assertTrue(text(r, R.id.tv_order_detail_time).matches("请于 [56]天.*内将商品寄回并填写物流信息"));
        click(r, R.id.tv_order_bottom_returngoods);
        ReturnGoodsActivity g = open(ReturnGoodsActivity.class, next(r, ReturnGoodsActivity.class));
        // The return form checks the courier, then that a tracking number is there, then its
        // length: the 7 characters of YT12345 are too few, while the 12 of YT8800112233 pass.
        click(g, R.id.btn_return_goods_confirm);
        awaitToast("请选择物流公司");
        click(g, R.id.linear_return_goods_logistics);
        choose(g, 11, "圆通速递");
        assertEquals("圆通速递", text(g, R.id.tv_return_goods_company));
        click(g, R.id.btn_return_goods_confirm);
        awaitToast("请输入物流单号");
        type(g, R.id.et_logistics_number, "YT12345");
        click(g, R.id.btn_return_goods_confirm);
        awaitToast("请输入正确的物流单号");
        type(g, R.id.et_logistics_number, "YT8800112233");
        type(g, R.id.et_return_goods_remark, "原包装寄回");
        pickPhotos(g, photos(1));
        click(g, R.id.btn_return_goods_confirm);
        awaitToast("退货信息提交成功");
        // A successful submit finishes both the form and the progress screen and starts a new
        // progress screen, which shows the courier, the tracking number, the remark and the one
        // photo.
        assertTrue(r.isFinishing() && g.isFinishing());
        RefundResultActivity sent = open(RefundResultActivity.class, next(g, RefundResultActivity.class));
        idleUntil(() -> text(sent, R.id.tv_refund_result_state).equals("寄送信息提交成功，请等待卖家收货！"));
        View row = ((ViewGroup) sent.findViewById(R.id.linear_scrollview)).getChildAt(0);
        assertTrue(text(row, R.id.tv_refund_result_item_title).contains("物流公司:圆通速递\n运单号:YT8800112233"));
        assertEquals("退货说明:原包装寄回", text(row, R.id.tv_refund_result_item_remark));
        assertEquals(1, ((GridView) row.findViewById(R.id.gridview_refund_result_item)).getAdapter().getCount());
    }

    /**
     * performClick returns true only when a click listener is attached, so a button with no
     * handler fails the test.
     */
    static void click(View row, int id) {
        assertTrue(row.findViewById(id).performClick());
    }
}
