/*
 * Checks against the test server from ServerTest which order and after-sale actions it accepts or
 * refuses in each state, how time moves orders on, how the order list pages, that detail replies
 * load into the screen entities, and the nine-photo limit on the server and in the picker. Each
 * test gets a fresh session token first. The act helper posts a form and flattens the reply to
 * "ok" or the refusal text. The order and status helpers read the store directly to check side
 * effects. Steps within a test change store state, so later assertions rely on the ones before.
 */
package com.garsano.maozhuake.myorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.GridView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.mine.entity.OrderDetailEntity;
import com.garsano.maozhuake.section.mine.entity.RefundDetailEntity;
import com.garsano.maozhuake.section.mine.order.RefundApplyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/** Issue 8: what each order state and after-sale state lets the buyer do on the server, timeouts, paging, photos. */
public class MyOrderRulesTest extends ServerTest {

    /**
     * Session token sent as the "random" form field; the first test blanks it to check a request
     * without a session.
     */
    private String token;

    @Before
    public void session() {
        token = server.store.newSession(account("13800138000"));
    }

    /** The reply's msg when it refused (code 0), "ok" when it succeeded. */
    private String act(String action, String orderId, String... more) throws IOException {
        // Form is name/value pairs: four fixed slots for random and orderId, then the extras, so
        // more = {"type","1","reasonId","6"} gives eight entries.
        String[] form = new String[more.length + 4];
        form[0] = "random";
        form[1] = token;
        form[2] = "orderId";
        form[3] = orderId;
        System.arraycopy(more, 0, form, 4, more.length);
        JsonObject reply = post("/mobile/after/order/" + action, form);
        // Code 1 is success; any other code yields the server's msg, so one string comparison
        // covers both outcomes.
        return reply.get("code").getAsInt() == 1 ? "ok" : reply.get("msg").getAsString();
    }

    private JsonObject order(String id) {
        // Reads the stored record itself, not a reply; the foreign-order check edits the returned
        // object and expects the server to see the change.
        return server.store.find("orders", "orderId", id);
    }

    private int status(String id) {
        return order(id).get("orderStatus").getAsInt();
    }

    /** Each action only in the states the screens offer it; a repeat is refused; deleted and foreign orders. */
    @Test
    public void orderActionsFollowTheOrderState() throws IOException {
        // 9002 is paid and cannot be cancelled while 9001 can; a buyer cancel records
        // cancelOrderType 2, unlike the 0 that the timeout close leaves.
        assertEquals("订单已付款，不能取消", act("cancelorder", "9002"));
        assertEquals("ok", act("cancelorder", "9001"));
        assertEquals(2, order("9001").get("cancelOrderType").getAsInt());
        assertEquals("订单已关闭，请勿重复操作", act("cancelorder", "9001"));

        assertEquals("该订单不是待发货订单，不能提醒发货", act("sendgoodsremind", "9003"));
        assertEquals("ok", act("sendgoodsremind", "9002"));
        assertEquals("已提醒卖家尽快发货，请勿重复提醒", act("sendgoodsremind", "9002"));

        // Read before the delay; the delay adds three days, 3*24*3600 = 259200 times 1000L =
        // 259,200,000 ms, done in long arithmetic.
        long end = order("9003").get("endTime").getAsLong();
        assertEquals("该订单不是待收货订单，不能延迟收货", act("delayreceivegoodstime", "9002"));
        assertEquals("ok", act("delayreceivegoodstime", "9003"));
        assertEquals(end + 3 * 24 * 3600 * 1000L, order("9003").get("endTime").getAsLong());
        assertEquals("您已延迟收货，不能再次延迟", act("delayreceivegoodstime", "9003"));

        assertEquals("该订单不是待收货订单，不能确认收货", act("confirmreceivegoods", "9002"));
        assertEquals("ok", act("confirmreceivegoods", "9003"));
        assertEquals(3, status("9003"));
        assertEquals("您已确认收货，请勿重复操作", act("confirmreceivegoods", "9003"));

        // Delete is refused for unfinished trades; once deleted, even detail answers with the
        // deleted message, and a closed-and-refunded order may be deleted.
        assertEquals("交易未完成，不能删除订单", act("delete", "9002"));
        assertEquals("交易未完成，不能删除订单", act("delete", "9003"));
        assertEquals("ok", act("delete", "9006"));
        assertEquals("该订单已删除", act("delete", "9006"));
        assertEquals("该订单已删除", act("detail", "9006"));
        assertEquals("ok", act("delete", "9008"));                 // 交易关闭-已退款

        // Moving the order to another account makes the server answer as if it did not exist.
        server.store.find("orders", "orderId", "9005").addProperty("accountId", 10002);
        assertEquals("订单不存在", act("detail", "9005"));
        token = "";
        // Posted directly because a missing session is checked by code 4, which act would turn
        // into a message.
        assertEquals(4, post("/mobile/after/order/detail", "random", token, "orderId", "9002").get("code")
                .getAsInt());
    }

    /** Unpaid orders close and shipped ones are received when their time is up; 1-based pages of 10, newest first,
     *  with the orders the goods routes make. */
    @Test
    public void timeoutsAndPaging() throws IOException {
        // Places an order through the goods route so it becomes the newest in the list.
        String made = post("/mobile/after/MfiGoods/addOrder", "random", token, "goodsId", "101", "groupId", "317",
                "value", "白色30G", "number", "2", "message", "", "addressId", "1101").getAsJsonObject("content")
                .get("orderId").getAsString();
        JsonObject page1 = post("/mobile/after/order/list", "random", token, "page", "1", "rows", "10")
                .getAsJsonObject("content");
        // pageNum 2 with rows 10 means 11 to 20 orders; page 2 holding two puts the total at 12,
        // and page 3 comes back empty.
        assertEquals(2, page1.get("pageNum").getAsInt());
        assertEquals(made, page1.getAsJsonArray("orderList").get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals("9001", page1.getAsJsonArray("orderList").get(1).getAsJsonObject().get("orderId").getAsString());
        JsonArray page2 = post("/mobile/after/order/list", "random", token, "page", "2", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("orderList");
        assertEquals(2, page2.size());
        // The last entry on the last page is the oldest order, since the list runs newest first.
        assertEquals("9005", page2.get(1).getAsJsonObject().get("orderId").getAsString());
        assertEquals(0, post("/mobile/after/order/list", "random", token, "page", "3", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("orderList").size());

        // After 26 minutes the unpaid 9001 reads as closed by timeout (status 5, cancelOrderType
        // 0), while the new order still reads 0 until after the later list request.
        server.store.passTime(26 * 60 * 1000L);
        JsonObject closed = post("/mobile/after/order/detail", "random", token, "orderId", "9001")
                .getAsJsonObject("content");
        assertEquals(5, closed.get("orderStatus").getAsInt());
        assertEquals(0, closed.get("cancelOrderType").getAsInt());
        assertEquals(0, status(made));
        assertEquals(2, status("9003"));
        // Auto-receipt after seven days stamps receiveTime with this due time, not the current
        // clock.
        long due = order("9003").get("endTime").getAsLong();
        server.store.passTime(7 * 24 * 3600 * 1000L);
        post("/mobile/after/order/list", "random", token, "page", "1", "rows", "10");
        assertEquals(3, status("9003"));
        assertEquals(due, order("9003").get("receiveTime").getAsLong());
        assertEquals(5, status(made));
    }

    /**
     * Entries run newest first, so index 0 is the latest step.
     */
    private JsonArray history(String orderId) throws IOException {
        return post("/mobile/after/order/returngoods-refund-detail", "random", token, "orderId", orderId)
                .getAsJsonObject("content").getAsJsonArray("detailList");
    }

    private int step(String orderId) throws IOException {
        return history(orderId).get(0).getAsJsonObject().get("status").getAsInt();
    }

    /** Who may ask for what: not shipped only 仅退款; a request waiting or refused may change; cancel and return. */
    @Test
    public void afterSaleStateChanges() throws IOException {
        // Unpaid 9001 and 9005 may not apply at all.
        assertEquals("该订单当前不能申请售后", act("returngoodsorrefund", "9001", "type", "1", "reasonId", "6"));
        assertEquals("该订单当前不能申请售后", act("returngoodsorrefund", "9005", "type", "0", "reasonId", "1",
                "goodsStatus", "0"));
        // Before shipping only type 1 is allowed, and reason 1 is refused for that type while
        // reason 6 is accepted.
        assertEquals("商品未发货，只能申请仅退款", act("returngoodsorrefund", "9002", "type", "0", "reasonId", "1"));
        assertEquals("请选择退款原因", act("returngoodsorrefund", "9002", "type", "1", "reasonId", "1"));
        assertEquals("ok", act("returngoodsorrefund", "9002", "type", "1", "reasonId", "6", "remark", "不要了"));
        assertEquals(1, order("9002").get("isAfterSale").getAsInt());
        // Cancelling leaves step 3 and blocks a second cancel and any new application.
        assertEquals("ok", act("cancelreturngoodsorrefund", "9002"));
        assertEquals(3, step("9002"));
        assertEquals("您已撤销申请，请勿重复操作", act("cancelreturngoodsorrefund", "9002"));
        assertEquals("售后申请已关闭，不能再次申请", act("returngoodsorrefund", "9002", "type", "1", "reasonId", "6"));
        assertEquals("售后申请已结束，不能撤销", act("cancelreturngoodsorrefund", "9008"));
        assertEquals("该订单没有售后申请", act("returngoods-refund-detail", "9004"));

        // Type 0 needs a goods status; resubmitting on 9011 records a modification as a third
        // history entry.
        assertEquals("请选择货物状态", act("returngoodsorrefund", "9004", "type", "0", "reasonId", "1"));
        assertEquals("ok", act("returngoodsorrefund", "9011", "type", "0", "reasonId", "4", "goodsStatus", "3"));
        assertEquals("修改了退货退款申请", history("9011").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(3, history("9011").size());

        // Shipping back needs the seller's consent (9011 lacks it, 9009 has it), a listed company
        // and a valid number: the nine-character one is refused, the ten-character one accepted.
        assertEquals("卖家尚未同意退货，不能寄回商品", act("returngoods", "9011", "logisticsCompany", "顺丰速运",
                "logisticsNumber", "SF12345678901"));
        assertEquals("请选择物流公司", act("returngoods", "9009", "logisticsCompany", "某某快递",
                "logisticsNumber", "SF12345678901"));
        assertEquals("请输入正确的物流单号", act("returngoods", "9009", "logisticsCompany", "顺丰速运",
                "logisticsNumber", "SF1234567"));
        assertEquals("ok", act("returngoods", "9009", "logisticsCompany", "顺丰速运", "logisticsNumber", "SF12345678"));
        // Step 6 marks goods sent back; after that the application cannot be changed but can still
        // be cancelled, leaving isAfterSale 3.
        assertEquals(6, step("9009"));
        assertEquals("您已提交退货物流信息，请勿重复提交", act("returngoods", "9009", "logisticsCompany", "顺丰速运",
                "logisticsNumber", "SF12345678"));
        assertEquals("退货处理中，不能修改申请", act("returngoodsorrefund", "9009", "type", "0", "reasonId", "1",
                "goodsStatus", "1"));
        assertEquals("ok", act("cancelreturngoodsorrefund", "9009"));
        assertEquals(3, order("9009").get("isAfterSale").getAsInt());
    }

    /** An order's detail with its tracking rows travels as an extra; a refund's detail holds its texts. */
    @Test
    public void detailRepliesAsTheScreensHoldThem() throws IOException {
        JsonObject reply = post("/mobile/after/order/detail", "random", token, "orderId", "9003");
        OrderDetailEntity detail = new Gson().fromJson(reply, OrderDetailEntity.class);
        // The entity goes through a Parcel as a Serializable, the way it travels as an extra;
        // rewinding to 0 lets the read start at the beginning.
        Parcel p = Parcel.obtain();
        p.writeSerializable(detail);
        p.setDataPosition(0);
        assertEquals(3, ((OrderDetailEntity) p.readSerializable()).getContent().logisticsList.size());
        reply = post("/mobile/after/order/returngoods-refund-detail", "random", token, "orderId", "9008");
        RefundDetailEntity.Content refund = new Gson().fromJson(reply, RefundDetailEntity.class).getContent();
        // Fields are joined with "|" so a single assertion reports every mismatch at once.
        assertEquals("口袋WiFi Pro 5G|400-800-1234|不想要了|不需要了|仅退款|TK20240001|499.00", refund.goodsName + "|"
                + refund.servicePhone + "|" + refund.reason + "|" + refund.remark + "|" + refund.afterSaleType + "|"
                + refund.afterSaleNum + "|" + refund.price);
    }

    /** At most nine photos: the server takes nine uploaded ids and no more; the picker stops at nine. */
    @Test
    public void photoLimit() throws IOException {
        // Ten stored images; each id is the path between "/upload/" and the extension.
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String path = server.store.saveImage(new byte[] {1});
            ids.add(path.substring("/upload/".length(), path.lastIndexOf('.')));
        }
        // Ten ids are refused and an unknown id is refused; the first nine are accepted and kept
        // comma-joined.
        assertEquals("最多上传9张图片", act("returngoodsorrefund", "9004", "type", "0", "reasonId", "1",
                "goodsStatus", "0", "imageIds", String.join(",", ids)));
        assertEquals("图片不存在，请重新上传", act("returngoodsorrefund", "9004", "type", "0", "reasonId", "1",
                "goodsStatus", "0", "imageIds", "404"));
        assertEquals("ok", act("returngoodsorrefund", "9004", "type", "0", "reasonId", "1", "goodsStatus", "0",
                "imageIds", String.join(",", ids.subList(0, 9))));
        assertEquals(9, history("9004").get(0).getAsJsonObject().get("images").getAsString().split(",").length);

        // Screen half: log in, open the refund form for 9004 with type 0 and fill it with nine
        // photos.
        logIn("13800138000");
        RefundApplyActivity a = open(RefundApplyActivity.class,
                new Intent().putExtra("return_type", 0).putExtra("order_id", "9004"));
        MyOrderJobsTest.pickPhotos(a, new ArrayList<>(Collections.nCopies(9, "sdcard:///tmp/p.png")));
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        // Position 9 is the cell after the nine photos; clicking it must start the picker with all
        // nine preselected.
        grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(9, more.getStringArrayListExtra("default_list").size());
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, more);
        assertEquals("完成(9/9)", text(picker, R.id.title_right_tv));
        GridView cells = (GridView) picker.findViewById(R.id.gv_pic);
        // With nine chosen, the camera cell only shows the limit toast and the picker sets no
        // result.
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);     // the camera cell
        awaitToast("最多只能选择9张图片");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
