/*
 * Runs whole shopping flows screen by screen against the server of ServerTest, whose store
 * collections the tests edit before opening a screen. Each flow opens its first activity, then
 * clicks and types through checks that answer with toasts. It moves on with follow, which records
 * the launching intent in started so handBack can return a picked result to the screen that asked
 * for it. Login is either done up front or reached by following LoginActivity and repeating the
 * refused click. Each flow ends by reading the last stored order and, for the balance payment, the
 * account.
 */
package com.garsano.maozhuake.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.CardTypeActivity;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.GoodsDetailActivity;
import com.garsano.maozhuake.section.home.GoodsListActivity;
import com.garsano.maozhuake.section.home.IOTCardActivity;
import com.garsano.maozhuake.section.home.IOTDetailActivity;
import com.garsano.maozhuake.section.home.IOTPackageActivity;
import com.garsano.maozhuake.section.home.MarketingDetailActivity;
import com.garsano.maozhuake.section.home.MarketingListActivity;
import com.garsano.maozhuake.section.home.NumberChoiceView;
import com.garsano.maozhuake.section.home.OrderConfirmActivity;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.PayResultActivity;
import com.garsano.maozhuake.section.home.PurchaseActivity;
import com.garsano.maozhuake.section.home.PurchaseListActivity;
import com.garsano.maozhuake.section.home.PurchaseNextActivity;
import com.garsano.maozhuake.section.home.entity.ActivityList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 33–43: IoT cards, marketing phones, MiFi and car goods, each from its first screen to an order and PayActivity. */
public class GoodsJobsTest extends ServerTest {

    /** The intent of the screen followed last. */
    static Intent started;

    /** The screen the activity started last (of the given class), opened with the intent it put. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // started is set before the screen opens, so the caller can pass it to handBack or read
        // its extras, such as order_type or display.
        started = next(from, screen);
        return open(screen, started);
    }

    static void tapRow(ListView lv, int i) {
        // performItemClick takes the adapter position, which counts header rows, so data index i
        // is shifted by the list's header count (1 on a pull-to-refresh list).
        lv.performItemClick(row(lv, i), i + lv.getHeaderViewsCount(), 0);
    }

    /** Taps tag i of a tag row (in an activity or a dialog's view). */
    static void tag(View root, int flowId, int i) {
        ((ViewGroup) root.findViewById(flowId)).getChildAt(i).performClick();
    }

    JsonObject lastOrder() {
        // The last element is the order created most recently; with no orders the get fails.
        JsonArray orders = server.store.list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** OrderConfirmActivity with the user's default address loaded. */
    static OrderConfirmActivity confirm(Activity from) {
        OrderConfirmActivity c = follow(from, OrderConfirmActivity.class);
        // The address block appears only once the default address has loaded, and the recipient
        // name ties it to the seeded account.
        idleUntil(() -> shown(c, R.id.linear_order_confirm_address));
        assertEquals("张小明", text(c, R.id.tv_order_address_name));
        return c;
    }

    /** Buys on OrderConfirmActivity and follows to PayActivity, which shows the amount to pay. */
    static PayActivity buy(OrderConfirmActivity c) {
        click(c, R.id.tv_order_comfirm_buy);
        // peekNextStartedActivity leaves the intent in place, so follow can still take it once the
        // buy request has started the next screen.
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        return follow(c, PayActivity.class);
    }

    // 33: the IoT operators (one added here) and the 170号 row, which opens nothing; a row opens its detail
    @Test
    public void job33IotOperators() {
        // The copy keeps the third offer's fields but gets operator type 4 and its own name. The
        // list then shows five rows, four operators with the 170号 row last; without the copy the
        // same list has four.
        JsonObject extra = server.store.list("iotOffers").get(2).getAsJsonObject().deepCopy();
        extra.addProperty("operatortypeId", 4);
        extra.addProperty("name", "广电物联网卡");
        server.store.list("iotOffers").add(extra);
        IOTCardActivity a = open(IOTCardActivity.class);
        ListView lv = list(a, R.id.listview_iot_list);
        idleUntil(() -> count(lv) == 5);
        assertEquals("移动物联网卡", text(row(lv, 0), R.id.tv_iot_mobile));
        assertEquals("广电物联网卡", text(row(lv, 3), R.id.tv_iot_mobile));
        assertEquals("170号", text(row(lv, 4), R.id.tv_iot_mobile));
        row(lv, 4).findViewById(R.id.linear_iot_mobile).performClick();
        // Nothing was started, so the 170号 row has no target. The copied row passes its operator
        // type, 4, as iotcard_id.
        assertNull(shadowOf(a).getNextStartedActivity());
        row(lv, 3).findViewById(R.id.linear_iot_mobile).performClick();
        assertEquals(4, follow(a, IOTDetailActivity.class).getIntent().getIntExtra("iotcard_id", -1));
    }

    // 54: a row view recycled from a card for the 170号 entry opens nothing
    @Test
    public void iotVirtualRowInARecycledView() {
        IOTCardActivity a = open(IOTCardActivity.class);
        ListView lv = list(a, R.id.listview_iot_list);
        idleUntil(() -> count(lv) == 4);
        // The view is built for row 0 first and then rebound for row 3, the 170号 row of the
        // four-row list. A click handler left over from row 0 must not start anything.
        View v = lv.getAdapter().getView(0, null, lv);
        lv.getAdapter().getView(3, v, lv);
        assertEquals("170号", text(v, R.id.tv_iot_mobile));
        v.findViewById(R.id.linear_iot_mobile).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // 34, 35: detail, the buy checks in order, package picker, standard, log-in, card type → order O2 → PayActivity (deposit)
    @Test
    public void job34And35IotOrder() {
        IOTDetailActivity d = open(IOTDetailActivity.class, new Intent().putExtra("iotcard_id", 1));
        ListView combos = list(d, R.id.listview_iot_detail);
        // The test waits for both the operator name and the three combo rows before reading the
        // page.
        idleUntil(() -> text(d, R.id.tv_iot_detail_operator).equals("中国移动") && count(combos) == 3);
        assertEquals("¥1000.00", text(d, R.id.tv_iot_detail_margain));
        assertTrue(text(d, R.id.tv_iot_detail_realname).endsWith("手持身份证、卡背面信息+身份证"));
        assertEquals("年包1G：", text(row(combos, 2), R.id.tv_iot_detail_item_title));
        click(d, R.id.iv_iot_detail_warning);
        PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(warning.isShowing());
        warning.dismiss();

        // The buy checks run in a fixed order and stop at the first failure: quantity missing,
        // quantity below 10000 (9999 is refused, 20000 passes), package, standard, then login.
        click(d, R.id.btn_iot_detail_buy);
        awaitToast("请输入数量");
        type(d, R.id.et_iot_num, "9999");
        click(d, R.id.btn_iot_detail_buy);
        awaitToast("数量不能少于1万张");
        type(d, R.id.et_iot_num, "20000");
        click(d, R.id.btn_iot_detail_buy);
        awaitToast("请选择套餐");
        click(d, R.id.linear_iot_detail_package);
        IOTPackageActivity packages = follow(d, IOTPackageActivity.class);
        ListView pl = list(packages, R.id.listview_iot);
        assertEquals(3, count(pl));
        assertEquals("¥3.00", text(row(pl, 1), R.id.tv_iot_package_price));
        row(pl, 1).findViewById(R.id.linear).performClick();
        // The picked package, row 1 at ¥3.00, goes back to the detail as the result for the intent
        // in started.
        handBack(d, started, packages);
        assertEquals("月包100M", text(d, R.id.tv_iot_detail_package));
        click(d, R.id.btn_iot_detail_buy);
        awaitToast("请选择制式");
        click(d, R.id.linear_iot_detail_system);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linear)).getChildAt(2).performClick();
        assertEquals("13位", text(d, R.id.tv_iot_detail_system));
        click(d, R.id.btn_iot_detail_buy);
        // While logged out, the buy opens LoginActivity. After logIn the same click is repeated
        // and reaches OrderConfirmActivity.
        follow(d, LoginActivity.class);
        logIn("13800138000");
        click(d, R.id.btn_iot_detail_buy);

        OrderConfirmActivity c = confirm(d);
        // The price is quantity times package price, 20000 × 3.00 = 60000.00, while the amount due
        // is the 1000.00 deposit.
        assertEquals("20000张", text(c, R.id.tv_order_detail_operator));
        assertEquals("价格：¥60000.00", text(c, R.id.tv_order_detail_price));
        assertEquals("¥1000.00", text(c, R.id.tv_order_comfirm_money));
        click(c, R.id.tv_order_comfirm_buy);
        // Confirm refuses until a card type is chosen. The third of the four types is Nano卡, which
        // is stored as cardTypeName.
        awaitToast("请选择卡类型");
        click(c, R.id.linear_order_comfirm_type);
        CardTypeActivity types = follow(c, CardTypeActivity.class);
        ViewGroup body = (ViewGroup) types.findViewById(R.id.linear_card_type_body);
        idleUntil(() -> body.getChildCount() == 4);
        body.getChildAt(2).performClick();
        handBack(c, started, types);
        type(c, R.id.et_order_comfirm_remark, "开票");
        PayActivity pay = buy(c);
        assertEquals("¥1000.00", text(pay, R.id.tv_bill_pay_money));
        JsonObject o = lastOrder();
        assertEquals(2, o.get("orderType").getAsInt());
        // All order fields are joined into one string so a mismatch shows every value at once.
        // goodsId 1 is the iotcard_id the detail was opened with.
        assertEquals("60000.00 1000.00 20000 月包100M 13位 Nano卡 开票 1", o.get("price").getAsString() + " "
                + o.get("realPay").getAsString() + " " + o.get("num").getAsString() + " " + o.get("combo").getAsString()
                + " " + o.get("standard").getAsString() + " " + o.get("cardTypeName").getAsString() + " "
                + o.get("leaveWord").getAsString() + " " + o.get("goodsId").getAsString());
    }

    // 36: campaigns paged by pull-up (0-based, stops at the last page), the filter dialog with its price check,
    // operator, colour, 不限; a row opens the marketing detail
    @Test
    public void job36MarketingListAndFilter() {
        JsonArray goods = server.store.list("marketingGoods");
        // Nine copies of row 1 get activityIds 40 to 48. The first load shows 10 rows and one
        // pull-up brings 12; a further pull-up adds nothing and customview stays hidden.
        for (int i = 0; i < 9; i++) {
            JsonObject g = goods.get(1).getAsJsonObject().deepCopy();
            g.addProperty("activityId", 40 + i);
            g.addProperty("name", "青禾Pro 批次" + i);
            goods.add(g);
        }
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goods", 1));
        ListView lv = list(a, R.id.listview_marketing);
        idleUntil(() -> count(lv) == 10);
        assertEquals("营销活动", text(a, R.id.title_name));
        assertEquals("¥3999.00", text(row(lv, 0), R.id.tv_marketing_item_subtitle));
        pullUp((PullToRefreshListView) a.findViewById(R.id.listview_marketing));
        idleUntil(() -> count(lv) == 12);
        assertEquals("青禾Pro 批次8", text(row(lv, 11), R.id.tv_marketing_item_title));
        pullUp((PullToRefreshListView) a.findViewById(R.id.listview_marketing));
        // Idling the main looper lets any load started by the second pull finish before the row
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, count(lv));
        assertFalse(shown(a, R.id.customview));

        click(a, R.id.title_right_tv);
        Dialog sift = ShadowDialog.getLatestDialog();
        ((EditText) sift.findViewById(R.id.et_marketing_sift_lowest)).setText("3000");
        ((EditText) sift.findViewById(R.id.et_marketing_sift_highest)).setText("1000");
        sift.findViewById(R.id.btn_marketing_sift_confirm).performClick();
        // A lowest price above the highest is refused with a toast, and the dialog stays open.
        awaitToast("最低价不能高于最高价");
        assertTrue(sift.isShowing());
        ((EditText) sift.findViewById(R.id.et_marketing_sift_lowest)).setText("1000");
        ((EditText) sift.findViewById(R.id.et_marketing_sift_highest)).setText("3000");
        // Prices 1000 to 3000 with operator tag 1 leave a single row.
        tag(sift.getWindow().getDecorView(), R.id.flowlayout_sift_operator, 1);
        sift.findViewById(R.id.btn_marketing_sift_confirm).performClick();
        idleUntil(() -> count(lv) == 1);
        assertEquals("小满Note 学生机", text(row(lv, 0), R.id.tv_marketing_item_title));

        click(a, R.id.title_right_tv);
        Dialog again = ShadowDialog.getLatestDialog();
        EditText lowest = (EditText) again.findViewById(R.id.et_marketing_sift_lowest);
        // Reopening keeps the last confirmed values, so they are cleared by hand before the next
        // filter.
        assertEquals("1000", lowest.getText().toString());
        lowest.setText("");
        ((EditText) again.findViewById(R.id.et_marketing_sift_highest)).setText("");
        View root = again.getWindow().getDecorView();
        assertEquals("不限", ((TextView) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.flowlayout_sift_operator))
                .getChildAt(3)).getChildAt(0)).getText().toString());
        // Tag 3 is the 不限 choice. With it, colour tag 1 and empty prices, one row matches, and
        // tapping it passes activity 1 to the detail.
        tag(root, R.id.flowlayout_sift_operator, 3);
        tag(root, R.id.flowlayout_sift_color, 1);
        again.findViewById(R.id.btn_marketing_sift_confirm).performClick();
        idleUntil(() -> count(lv) == 1 && text(row(lv, 0), R.id.tv_marketing_item_title).startsWith("星耀X1"));
        tapRow(lv, 0);
        Intent detail = next(a, MarketingDetailActivity.class);
        assertEquals(1, ((GoodsModel) detail.getSerializableExtra("goods_model")).activity.getActivityId().intValue());
    }

    /** Adds n copies of row i of the server's collection, with new activityIds from 40. */
    JsonArray copies(String collection, int i, int n) {
        // The array from the store is changed in place, so later loads see the copies, which get
        // activityIds 40 to 40 + n − 1.
        JsonArray goods = server.store.list(collection);
        for (int k = 0; k < n; k++) {
            JsonObject g = goods.get(i).getAsJsonObject().deepCopy();
            g.addProperty("activityId", 40 + k);
            goods.add(g);
        }
        return goods;
    }

    // 49: a confirmed filter holds for pull-up and pull-down; 56: an empty load-more page leaves the rows shown
    @Test
    public void marketingFilterHoldsWhilePaging() {
        // Eleven copies of row 2 give enough rows at or below 2000 for a second page: 10 rows,
        // then 12 after a pull-up.
        copies("marketingGoods", 2, 11);
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goods", 1));
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.listview_marketing);
        ListView lv = ptr.getRefreshableView();
        idleUntil(() -> count(lv) == 10);
        click(a, R.id.title_right_tv);
        Dialog sift = ShadowDialog.getLatestDialog();
        ((EditText) sift.findViewById(R.id.et_marketing_sift_highest)).setText("2000");
        sift.findViewById(R.id.btn_marketing_sift_confirm).performClick();
        idleUntil(() -> text(row(lv, 0), R.id.tv_marketing_item_title).equals("小满Note 学生机"));
        pullUp(ptr);
        idleUntil(() -> count(lv) == 12);
        // Calling the activity's pull-down handler directly reloads the first page with the filter
        // still applied: 10 rows, all the same goods.
        a.onPullDownToRefresh(ptr);
        idleUntil(() -> count(lv) == 10);
        for (int i = 0; i < 10; i++) {
            assertEquals("小满Note 学生机", text(row(lv, i), R.id.tv_marketing_item_title));
        }

        // Eight copies make eleven type-2 goods. After the first page of ten loads, the eleventh
        // is removed, so the next page comes back empty.
        JsonArray mifi = copies("mifiGoods", 0, 8);
        GoodsListActivity m = open(GoodsListActivity.class, new Intent().putExtra("goods", 2));
        ListView ml = list(m, R.id.listview_marketing);
        idleUntil(() -> count(ml) == 10);
        mifi.remove(10);
        PullToRefreshListView mp = (PullToRefreshListView) m.findViewById(R.id.listview_marketing);
        pullUp(mp);
        String loading = string(R.string.pull_to_refresh_from_bottom_refreshing_label);
        // Child 1 of the pull-to-refresh view holds the bottom loading label. It shows while the
        // empty page loads and then disappears, and the ten rows stay.
        assertTrue(find(mp.getChildAt(1), loading) != null);
        idleUntil(() -> find(mp.getChildAt(1), loading) == null);
        assertEquals(10, count(ml));
        assertFalse(shown(m, R.id.customview));
    }

    /** Confirms the open filter dialog with these prices and the first operator, colour and capacity. */
    static void sift(String lowest, String highest) {
        Dialog sift = ShadowDialog.getLatestDialog();
        ((EditText) sift.findViewById(R.id.et_marketing_sift_lowest)).setText(lowest);
        ((EditText) sift.findViewById(R.id.et_marketing_sift_highest)).setText(highest);
        for (int flow : new int[] {R.id.flowlayout_sift_operator, R.id.flowlayout_sift_color, R.id.flowlayout_sift_storage}) {
            tag(sift.getWindow().getDecorView(), flow, 0);
        }
        sift.findViewById(R.id.btn_marketing_sift_confirm).performClick();
    }

    // 10, 35: pull-up stops at the last page (pages from 0) and stays off; 50: a filter asks for its first page;
    // 57: a price that is no number is refused (and on GoodsListActivity, whose price filter lets a lone "." stay)
    @Test
    public void marketingListPagesFilterAndPrices() {
        copies("marketingGoods", 1, 9);
        MarketingListActivity a = open(MarketingListActivity.class, new Intent().putExtra("goods", 1));
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.listview_marketing);
        ListView lv = ptr.getRefreshableView();
        idleUntil(() -> count(lv) == 10);
        pullUp(ptr);
        idleUntil(() -> count(lv) == 12);
        pullUp(ptr);
        // This is checked right after the pull without idling: no loading label appears, so no
        // further page is requested.
        assertNull(find(ptr.getChildAt(1), string(R.string.pull_to_refresh_from_bottom_refreshing_label)));

        click(a, R.id.title_right_tv);
        sift("1000", "5000");
        idleUntil(() -> count(lv) == 1);
        assertEquals("星耀X1 5G手机 0元购机", text(row(lv, 0), R.id.tv_marketing_item_title));
        click(a, R.id.title_right_tv);
        sift(".", "5000");
        awaitToast("请输入正确的价格");

        GoodsListActivity g = open(GoodsListActivity.class, new Intent().putExtra("goods", 1));
        click(g, R.id.title_right_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText lowest = (EditText) d.findViewById(R.id.et_marketing_sift_lowest);
        // The price filter lets "0." in and ignores deletions, so removing the 0 leaves a lone
        // point that could not be typed directly; confirm still refuses it.
        lowest.setText("0.");
        lowest.getText().delete(0, 1);
        ((EditText) d.findViewById(R.id.et_marketing_sift_highest)).setText("100");
        assertEquals(".", lowest.getText().toString());
        // Clearing the recorded toasts makes the wait below match only this confirm's toast, not
        // the same text raised on MarketingListActivity.
        ShadowToast.reset();
        d.findViewById(R.id.btn_marketing_sift_confirm).performClick();
        awaitToast("请输入正确的价格");
    }

    static GoodsModel model(JsonElement goodsRow, int type) {
        // Builds the extra the detail screens read: the goods type, plus the stored JSON row
        // parsed by Gson into ActivityList.
        GoodsModel m = new GoodsModel();
        m.type = type;
        m.activity = new Gson().fromJson(goodsRow, ActivityList.class);
        return m;
    }

    // 39: images, price, each missing choice refused in turn, stock of the chosen group (none left → refused)
    @Test
    public void job39MarketingDetail() {
        MarketingDetailActivity d = open(MarketingDetailActivity.class,
                new Intent().putExtra("goods_model", model(server.store.list("marketingGoods").get(0), 1)));
        // An empty title means the detail has not loaded yet.
        idleUntil(() -> !text(d, R.id.tv_marketing_detail_title).isEmpty());
        assertEquals("¥3999.00", text(d, R.id.tv_marketing_detail_price));
        assertEquals(2, count(list(d, R.id.listview_marketing_detail)));
        // Missing choices are refused one at a time, in the order colour, capacity, operator.
        click(d, R.id.btn_marketing_detail_confirm);
        awaitToast("请选择颜色");
        tag(d.getWindow().getDecorView(), R.id.flowlayout_color, 1);
        click(d, R.id.btn_marketing_detail_confirm);
        awaitToast("请选择容量");
        tag(d.getWindow().getDecorView(), R.id.flowlayout_storage, 1);
        click(d, R.id.btn_marketing_detail_confirm);
        awaitToast("请选择运营商");
        tag(d.getWindow().getDecorView(), R.id.flowlayout_operator, 1);
        // Operator tag 1 completes a combination with no stock, and the confirm button becomes
        // unclickable. Operator 0 gives stock 15 and the group price ¥4299.00 in place of the list
        // price ¥3999.00.
        assertEquals("剩余库存0件", text(d, R.id.tv_marketing_detail_rep));
        assertFalse(d.findViewById(R.id.btn_marketing_detail_confirm).isClickable());
        tag(d.getWindow().getDecorView(), R.id.flowlayout_operator, 0);
        assertEquals("剩余库存15件", text(d, R.id.tv_marketing_detail_rep));
        assertEquals("¥4299.00", text(d, R.id.tv_marketing_detail_price));
        click(d, R.id.btn_marketing_detail_confirm);
        // The chosen values, group 307 and its price travel to PurchaseActivity inside
        // goods_model.
        GoodsModel m = (GoodsModel) follow(d, PurchaseActivity.class).getIntent().getSerializableExtra("goods_model");
        assertEquals("冰川白 256G 中国移动 307 4299.0", m.color + " " + m.capacity + " " + m.operator + " " + m.groupId
                + " " + m.price);
    }

    // 40, 41, 42: region (CityActivity display 9) and plan, a number picked from the paged list, log-in → order O3
    @Test
    public void job40To42ContractPhoneOrder() {
        // The model is filled as the detail would pass it, with type 3, so the flow can start at
        // PurchaseActivity.
        GoodsModel m = model(server.store.list("marketingGoods").get(0), 3);
        m.color = "冰川白";
        m.capacity = "256G";
        m.operator = "中国移动";
        m.groupId = 307;
        m.price = 4299;
        PurchaseActivity p = open(PurchaseActivity.class, new Intent().putExtra("goods_model", m));
        ViewGroup plans = (ViewGroup) p.findViewById(R.id.flowlayout_plan);
        idleUntil(() -> plans.getChildCount() == 2);
        assertEquals("中国移动 | 0元购机", text(p, R.id.tv_purchase_activity_type));
        assertEquals("128元畅享套餐", text(p, R.id.tv_purchase_package));
        click(p, R.id.btn_purchase_confirm);
        awaitToast("请选择归属地");
        click(p, R.id.linear_purchase_belong);
        CityActivity cities = follow(p, CityActivity.class);
        assertEquals(9, started.getIntExtra("display", 0));
        ListView cityList = (ListView) cities.findViewById(R.id.listview_city);
        idleUntil(() -> count(cityList) > 10);
        // Rows are scanned until the tap on 厦门市 finishes CityActivity; rows without
        // contactitem_nick are skipped.
        for (int i = 0; !cities.isFinishing(); i++) {
            View r = row(cityList, i);
            if (r.findViewById(R.id.contactitem_nick) != null && "厦门市".equals(text(r, R.id.contactitem_nick))) {
                tapRow(cityList, i);
            }
        }
        handBack(p, started, cities);
        assertEquals("厦门市", text(p, R.id.tv_purchase_belong_subtitle));
        // Plan tag 1 switches the package text to the second plan.
        plans.getChildAt(1).performClick();
        assertEquals("98元畅享套餐", text(p, R.id.tv_purchase_package));
        click(p, R.id.btn_purchase_confirm);

        PurchaseNextActivity n = follow(p, PurchaseNextActivity.class);
        assertEquals("需在网24个月，每月最低消费128元，话费按月返还", text(n, R.id.tv_purchase_remark));
        click(n, R.id.linear_purchase_number);
        PurchaseListActivity numbers = follow(n, PurchaseListActivity.class);
        ListView nl = list(numbers, R.id.listview_purchase_choose);
        // The first page holds ten numbers and a pull-up brings the eleventh; a further pull-up
        // adds none.
        idleUntil(() -> count(nl) == 10);
        // 12 numbers of 厦门市/中国移动, less 13805921000 held by the seed's unpaid order
        assertEquals("13805921137", ((NumberChoiceView) row(nl, 0)).getPhone());
        pullUp((PullToRefreshListView) numbers.findViewById(R.id.listview_purchase_choose));
        idleUntil(() -> count(nl) == 11);
        pullUp((PullToRefreshListView) numbers.findViewById(R.id.listview_purchase_choose));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, count(nl));
        assertFalse(shown(numbers, R.id.customview));
        assertEquals("13805922507", ((NumberChoiceView) row(nl, 10)).getPhone());
        // Row 10 is the last number, and tapping it returns the number to PurchaseNextActivity
        // through handBack.
        tapRow(nl, 10);
        handBack(n, started, numbers);
        assertEquals("13805922507", text(n, R.id.tv_purchase_number));
        click(n, R.id.btn_purchase_confirm);
        follow(n, LoginActivity.class);
        logIn("13800138000");
        click(n, R.id.btn_purchase_confirm);

        OrderConfirmActivity c = confirm(n);
        assertEquals(3, started.getIntExtra("order_type", 0));
        // The spec line joins colour, capacity and operator with 、, the same text that is stored
        // as speciValue.
        assertEquals("冰川白、256G、中国移动", text(c, R.id.tv_marketing_item_spec));
        assertEquals("¥4299.00", text(c, R.id.tv_order_comfirm_money));
        assertEquals("¥4299.00", text(buy(c), R.id.tv_bill_pay_money));
        JsonObject o = lastOrder();
        assertEquals("3 4299.00 98元畅享套餐 13805922507 冰川白、256G、中国移动", o.get("orderType").getAsString() + " "
                + o.get("price").getAsString() + " " + o.get("combo").getAsString() + " "
                + o.get("number").getAsString() + " " + o.get("speciValue").getAsString());
    }

    // 37: the MiFi list; a row opens GoodsDetailActivity as type 2
    @Test
    public void job37MifiList() {
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goods", 2));
        ListView lv = list(a, R.id.listview_marketing);
        idleUntil(() -> count(lv) == 3);
        assertEquals("MiFi列表", text(a, R.id.title_name));
        assertEquals("口袋WiFi Pro 5G", text(row(lv, 1), R.id.tv_marketing_item_title));
        assertEquals("¥499.00", text(row(lv, 1), R.id.tv_marketing_item_subtitle));
        // Row 1 is activity 102, and the detail receives it with type 2.
        tapRow(lv, 1);
        GoodsModel m = (GoodsModel) follow(a, GoodsDetailActivity.class).getIntent().getSerializableExtra("goods_model");
        assertEquals(2, m.type);
        assertEquals(102, m.activity.getActivityId().intValue());
    }

    /** GoodsDetailActivity of a list row, loaded, with the spec tags' rows. */
    static ListView specs(GoodsDetailActivity d) {
        // Waits until at least one spec row has loaded before returning the list.
        ListView specs = list(d, R.id.listview_marketing_spec);
        idleUntil(() -> count(specs) > 0);
        return specs;
    }

    /** Taps value i of spec row s (the list's rows are rebuilt views, so the tap goes to the shown one). */
    static void spec(ListView specs, int s, int i) {
        ((ViewGroup) specs.getChildAt(s + specs.getHeaderViewsCount()).findViewById(R.id.flowlayout_spec))
                .getChildAt(i).performClick();
    }

    // 38: the car list → detail (type 3) → a group → order O5 → PayActivity
    @Test
    public void job38CarListToOrder() {
        // Logging in first keeps LoginActivity out of this flow.
        logIn("13800138000");
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goods", 3));
        ListView lv = list(a, R.id.listview_marketing);
        idleUntil(() -> count(lv) == 2);
        assertEquals("车联网列表", text(a, R.id.title_name));
        tapRow(lv, 0);
        GoodsDetailActivity d = follow(a, GoodsDetailActivity.class);
        ListView specs = specs(d);
        assertEquals("车联网详情", text(d, R.id.title_name));
        assertEquals("型号", text(row(specs, 0), R.id.tv_goods_spec));
        // Value 1 in both spec rows matches a group with no stock. Switching the second row to
        // value 0 gives ¥299.00, and one plus click makes quantity 2, so 2 × 299.00 = 598.00 is
        // due.
        spec(specs, 0, 1);
        spec(specs, 1, 1);
        assertEquals("剩余库存0件", text(d, R.id.tv_marketing_detail_rep));
        spec(specs, 1, 0);
        assertEquals("¥299.00", text(d, R.id.tv_marketing_detail_price));
        click(d, R.id.iv_num_plus);
        click(d, R.id.btn_marketing_detail_confirm);
        OrderConfirmActivity c = confirm(d);
        assertEquals(5, started.getIntExtra("order_type", 0));
        assertEquals("豪华版、10G", text(c, R.id.tv_marketing_item_spec));
        assertEquals("¥598.00", text(buy(c), R.id.tv_bill_pay_money));
        assertEquals("5 598.00 2", lastOrder().get("orderType").getAsString() + " "
                + lastOrder().get("realPay").getAsString() + " " + lastOrder().get("num").getAsString());
    }

    // 43: MiFi detail: spec tags and their check, price/stock of the group, quantity − and + at their limits,
    // a typed quantity cut to the stock → OrderConfirm (4) → O4 → paid from the balance
    @Test
    public void job43MifiDetailOrderAndPay() {
        GoodsDetailActivity d = open(GoodsDetailActivity.class,
                new Intent().putExtra("goods_model", model(server.store.list("mifiGoods").get(0), 2)));
        ListView specs = specs(d);
        assertEquals("MiFi详情", text(d, R.id.title_name));
        assertEquals("套餐", text(row(specs, 1), R.id.tv_goods_spec));
        // While logged out, confirm opens login before any spec check. After logIn the checks run
        // colour first, then package.
        click(d, R.id.btn_marketing_detail_confirm);
        follow(d, LoginActivity.class);
        logIn("13800138000");
        click(d, R.id.btn_marketing_detail_confirm);
        awaitToast("请选择颜色");
        spec(specs, 0, 0);
        click(d, R.id.btn_marketing_detail_confirm);
        awaitToast("请选择套餐");
        spec(specs, 1, 1);
        assertEquals("¥249.00", text(d, R.id.tv_marketing_detail_price));
        assertEquals("剩余库存30件", text(d, R.id.tv_marketing_detail_rep));
        // Quantity starts at 1 and cannot go lower; two plus clicks give 3.
        click(d, R.id.iv_num_minus);
        awaitToast("数量不能再减少了");
        click(d, R.id.iv_num_plus);
        click(d, R.id.iv_num_plus);
        assertEquals("3", text(d, R.id.et_num_num));
        // A typed 45 is cut to the stock of 30, and plus at the stock limit is refused.
        type(d, R.id.et_num_num, "45");
        assertEquals("30", text(d, R.id.et_num_num));
        click(d, R.id.iv_num_plus);
        awaitToast("库存不足");
        // Back to 3, so 3 × 249.00 = 747.00 is due.
        type(d, R.id.et_num_num, "3");
        click(d, R.id.btn_marketing_detail_confirm);

        OrderConfirmActivity c = confirm(d);
        assertEquals(4, started.getIntExtra("order_type", 0));
        assertEquals("x3", text(c, R.id.tv_marketing_item_num));
        assertEquals("¥747.00", text(c, R.id.tv_order_comfirm_money));
        PayActivity pay = buy(c);
        assertEquals("¥747.00", text(pay, R.id.tv_bill_pay_money));
        click(pay, R.id.tv_bill_pay_confirm);
        View keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Six digit keys are tapped on the keypad PopupWindow, after which a result screen is
        // started.
        for (int id : new int[] {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6}) {
            keys.findViewById(id).performClick();
        }
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        follow(pay, PayResultActivity.class);
        JsonObject o = lastOrder();
        assertEquals("4 747.00 3 白色、100G 1", o.get("orderType").getAsString() + " " + o.get("realPay").getAsString()
                + " " + o.get("num").getAsString() + " " + o.get("speciValue").getAsString() + " "
                + o.get("orderStatus").getAsString());
        assertEquals("4253.00", account("13800138000").get("balance").getAsString());
    }

    /** Removes the group of this value from the stored goods. */
    void dropGroup(String goods, String value) {
        JsonArray groups = server.store.list(goods).get(0).getAsJsonObject().getAsJsonArray("groupList");
        // asList gives a live view of the JsonArray, so removeIf deletes the group from the stored
        // goods itself. groupValue joins the choices with commas for the phone goods and with no
        // separator for the type-2 goods.
        groups.asList().removeIf(g -> g.getAsJsonObject().get("groupValue").getAsString().equals(value));
    }

    // 39, 43: after a group matched, a combination with no group shows no stock and is refused
    @Test
    public void combinationWithoutGroupIsRefused() {
        dropGroup("marketingGoods", "曜石黑,128G,中国移动");
        MarketingDetailActivity m = open(MarketingDetailActivity.class,
                new Intent().putExtra("goods_model", model(server.store.list("marketingGoods").get(0), 1)));
        idleUntil(() -> !text(m, R.id.tv_marketing_detail_title).isEmpty());
        View root = m.getWindow().getDecorView();
        // A combination that has a group, showing stock 15, is picked first. Switching the colour
        // then makes the dropped combination, and confirm refuses with 没有库存了 instead of reusing
        // the earlier match.
        tag(root, R.id.flowlayout_color, 1);
        tag(root, R.id.flowlayout_storage, 0);
        tag(root, R.id.flowlayout_operator, 0);
        assertEquals("剩余库存15件", text(m, R.id.tv_marketing_detail_rep));
        tag(root, R.id.flowlayout_color, 0);
        toastAfterClick(m, R.id.btn_marketing_detail_confirm, "没有库存了");
        assertNull(shadowOf(m).getNextStartedActivity());

        logIn("13800138000");
        dropGroup("mifiGoods", "黑色100G");
        GoodsDetailActivity d = open(GoodsDetailActivity.class,
                new Intent().putExtra("goods_model", model(server.store.list("mifiGoods").get(0), 2)));
        ListView specs = specs(d);
        spec(specs, 0, 0);
        spec(specs, 1, 1);
        assertEquals("剩余库存30件", text(d, R.id.tv_marketing_detail_rep));
        // The same switch on the type-2 detail is refused with 库存不足.
        spec(specs, 0, 1);
        toastAfterClick(d, R.id.btn_marketing_detail_confirm, "库存不足");
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    // 43: confirm before the detail loaded is refused; goods without specs are ordered by their one group
    @Test
    public void goodsDetailWithoutSpecs() {
        logIn("13800138000");
        JsonObject plain = server.store.list("mifiGoods").get(2).getAsJsonObject();
        // An empty spec string, no spec values and a single group with an empty groupValue make
        // goods whose one group, 331 at 99.0 with stock 5, needs no choice.
        plain.addProperty("specificationList", "");
        plain.add("specificationValueList", new JsonArray());
        plain.add("groupList", JsonParser.parseString(
                "[{\"groupId\":331,\"groupValue\":\"\",\"price\":99.0,\"repertory\":5}]"));
        GoodsModel model = model(plain, 2);
        // Offline, the detail load fails with the network error toast, and confirm is refused as
        // out of stock because no group is known.
        offline(() -> {
            GoodsDetailActivity early = open(GoodsDetailActivity.class, new Intent().putExtra("goods_model", model));
            awaitToast(string(R.string.net_error));
            toastAfterClick(early, R.id.btn_marketing_detail_confirm, "库存不足");
        });

        // Online, the single group's stock shows without any spec choice, and the order stores
        // groupId 331 at ¥99.00.
        GoodsDetailActivity d = open(GoodsDetailActivity.class, new Intent().putExtra("goods_model", model));
        idleUntil(() -> text(d, R.id.tv_marketing_detail_rep).equals("剩余库存5件"));
        click(d, R.id.btn_marketing_detail_confirm);
        assertEquals("¥99.00", text(buy(confirm(d)), R.id.tv_bill_pay_money));
        assertEquals("331", lastOrder().get("groupId").getAsString());
    }

    // 40: a logged-in confirm without a number picked is refused
    @Test
    public void contractPhoneNeedsANumber() {
        logIn("13800138000");
        PurchaseNextActivity n = open(PurchaseNextActivity.class,
                new Intent().putExtra("goods_model", model(server.store.list("marketingGoods").get(0), 3)));
        // The user is logged in, so the refusal comes from the missing number, and no screen
        // starts.
        toastAfterClick(n, R.id.btn_purchase_confirm, "请选择号码");
        assertNull(shadowOf(n).getNextStartedActivity());
    }
}
