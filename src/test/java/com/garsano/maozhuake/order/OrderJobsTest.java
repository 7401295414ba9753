/*
 * Robolectric tests that drive the app's number ordering, card type, address list and editor, area
 * picker, payment, payment result and top-up screens against a StubServer, then check both the
 * views and the server's store. Most tests chain screens the same way: open one, act on it, take
 * the intent it started with next or started, and open the following screen with that intent. pick
 * runs a child screen and hands its result back to the screen that started it. Views fill in only
 * after replies, so each step waits on a concrete condition through idleUntil before it asserts.
 * State shared across steps is the server store, the static AccountConfig values and the static
 * PayTask.ANSWER_PAID_FOR_TESTS flag, which tests reset in a finally block.
 */
package com.garsano.maozhuake.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.BillActivity;
import com.garsano.maozhuake.section.home.ChooseNumberActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.RechargeActivity;
import com.garsano.maozhuake.section.mine.RechargeListActivity;
import com.garsano.maozhuake.section.mine.info.InfoActivity;
import com.garsano.maozhuake.section.mine.order.OrderActivity;
import com.alipay.sdk.app.PayTask;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.CardTypeActivity;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.home.OrderConfirmActivity;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.PayResultActivity;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.section.mine.info.AddressEditActivity;
import com.garsano.maozhuake.section.mine.info.AddressListActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;
import com.garsano.maozhuake.section.mine.entity.AddressEntity;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mzkserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7, jobs 13–16 and 91–93: ordering a number, card type, addresses and the area picker, paying. */
public class OrderJobsTest extends ServerTest {

    /**
     * Keypad digit ids in the order key() presses them, so passing the whole array enters the
     * digits one to six. Because each press must land in sequence, reordering the array changes
     * the password that is typed.
     */
    static final int[] PWD = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6};

    /** What the screen starts once the reply came. */
    static Intent started(Activity a, Class<?> screen) {
        // The reply arrives after the click, so the test must wait for a pending start first;
        // calling next at once could find nothing started yet.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, screen);
    }

    /** Pays from the balance with the seeded pay password 123456 through the keypad. */
    static void payBalance(PayActivity pay) {
        // The keypad popup only exists after this click, so key() must come second; keypad() reads
        // whatever popup was shown most recently.
        click(pay, R.id.tv_bill_pay_confirm);
        key(PWD);
    }

    /** Opens the picker the caller started, lets pick() choose, hands its result back. */
    static <T extends Activity> void pick(Activity caller, Class<T> screen, java.util.function.Consumer<T> pick) {
        // Order matters: the started intent is read off the caller before the picker opens. The
        // picker then receives that same intent, so it sees the extras the caller sent.
        Intent started = next(caller, screen);
        T picker = open(screen, started);
        pick.accept(picker);
        // handBack must run after the lambda, because the result it passes on is whatever the
        // lambda left set on the picker.
        handBack(caller, started, picker);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row whose view id shows text. */
    static View row(ListView list, int id, String text) {
        // Scans the rows from the top and returns the first match, so with duplicate texts the
        // upper row wins; with no match the test fails with the text it searched for.
        for (View r : rows(list)) {
            if (text.equals(text(r, id))) {
                return r;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static View addr(ListView list, String name) {
        return row(list, R.id.tv_address_item_name, name);
    }

    /** 确认订单 once its default address (AD5) shows. */
    static OrderConfirmActivity confirm(String numId, int pkg) {
        // openConfirm returns as soon as the screen opens; the address block becomes visible only
        // once the default address has loaded, and the tests read its fields right after.
        OrderConfirmActivity c = openConfirm(numId, pkg);
        idleUntil(() -> c.findViewById(R.id.linear_order_confirm_address).getVisibility() == View.VISIBLE);
        return c;
    }

    /** Number detail (choose_number 0) → package at index pkg → 立即购买 → 确认订单. */
    static OrderConfirmActivity openConfirm(String numId, int pkg) {
        NumberDetailActivity d = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", numId));
        // The phone field stays empty until the number's detail has arrived; clicking the package
        // row earlier would open a picker with nothing loaded.
        idleUntil(() -> !text(d, R.id.tv_number_detail_phone).isEmpty());
        click(d, R.id.linear_number_detail_package);
        ListView wheel = dialogList();
        // The item view comes from the adapter for position pkg and is passed with pkg as both
        // position and id, so pkg 1 picks the second package in the dialog's list.
        wheel.performItemClick(wheel.getAdapter().getView(pkg, null, wheel), pkg, pkg);
        click(d, R.id.btn_number_detail_buy);
        // Tapping buy only records a start; OrderConfirmActivity is opened here with exactly the
        // intent the detail screen built.
        return open(OrderConfirmActivity.class, next(d, OrderConfirmActivity.class));
    }

    static void cardType(OrderConfirmActivity c, int index) {
        // The card type row starts CardTypeActivity; pick then opens it and passes the chosen type
        // back to the confirm screen.
        click(c, R.id.linear_order_comfirm_type);
        pick(c, CardTypeActivity.class, t -> {
            LinearLayout body = (LinearLayout) t.findViewById(R.id.linear_card_type_body);
            // The body is filled from a reply, so the test waits until all four type rows are
            // present before reading or clicking them.
            idleUntil(() -> body.getChildCount() == 4);
            assertEquals("小卡，适用大多数新手机", ((TextView) ((ViewGroup) body.getChildAt(2)).getChildAt(1)).getText().toString());
            // performClick returns true only when a click listener ran, so this assertion also
            // proves the row at index is wired to choose its type.
            assertTrue(body.getChildAt(index).performClick());
        });
    }

    /** Orders the number (package 0, card type 标准卡) and opens the pay page O1's reply leads to. */
    static PayActivity orderAndOpenPay(String numId) {
        // Uses package 0 and card type 0; the callers only need a placed order and its pay page,
        // not particular field values.
        OrderConfirmActivity c = confirm(numId, 0);
        cardType(c, 0);
        click(c, R.id.tv_order_comfirm_buy);
        // The pay page is opened with the intent the confirm screen starts once its order reply
        // has come back.
        return open(PayActivity.class, started(c, PayActivity.class));
    }

    static PopupWindow keypad() {
        // Reads the application's latest popup window, so key() always targets the last popup
        // shown; a popup opened after the keypad would catch the presses instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void key(int... ids) {
        for (int id : ids) {
            // Each id is looked up in the popup's content view and clicked in argument order; the
            // assertion fails if a key has no click listener.
            assertTrue(keypad().getContentView().findViewById(id).performClick());
        }
    }

    static JsonObject order(StubServer server, String number) {
        // Returns the orders entry whose number field equals the given number, which lets a test
        // read the server-side state behind the screen.
        return server.store.find("orders", "number", number);
    }

    static String balance(StubServer server, String mobile) {
        // The balance comes back as the stored string with two decimals, for example "5000.00", so
        // the tests compare text, not numbers.
        return server.store.find("accounts", "mobile", mobile).get("balance").getAsString();
    }

    // 13 and 14: the order of a number from its detail: default address, card type, a word, submit → pay page
    @Test
    public void orderANumberWithCardTypeAndWord() {
        // Logs in as the seeded account whose addresses and orders this test checks on the server
        // side.
        logIn("13800138000");
        // Package index 1 is chosen here; the money field below shows that package's price, not
        // the price of package 0.
        OrderConfirmActivity c = confirm("2002", 1);
        assertEquals("张小明", text(c, R.id.tv_order_address_name));
        assertEquals("北京市北京市海淀区中关村大街27号1单元501", text(c, R.id.tv_order_address_address));
        assertEquals("13911112222", text(c, R.id.tv_order_detail_phone));
        assertEquals("畅享套餐128元", text(c, R.id.tv_order_detail_package));
        assertEquals("¥2680.00", text(c, R.id.tv_order_comfirm_money));
        // Buying before a card type is chosen must stop at a toast and place no order; the card
        // type is picked only afterwards.
        click(c, R.id.tv_order_comfirm_buy);
        assertEquals("请选择卡类型", toast());

        // Index 2 is the third row, the one whose description cardType() already checks.
        cardType(c, 2);
        assertEquals("Nano卡", text(c, R.id.tv_order_comfirm_cardtype));
        type(c, R.id.et_order_comfirm_remark, "周末送货");
        click(c, R.id.tv_order_comfirm_buy);
        PayActivity pay = open(PayActivity.class, started(c, PayActivity.class));
        assertEquals("¥2680.00", text(pay, R.id.tv_bill_pay_money));

        JsonObject o = order(server, "13911112222");
        // Each entry is "field=expected". The loop rebuilds the same string from the stored order,
        // so a mismatch reports the field name, for example "combo=" plus whatever the order
        // holds.
        for (String kv : new String[] {"orderStatus=0", "combo=畅享套餐128元", "cardTypeName=Nano卡", "leaveWord=周末送货",
                "receiver=张小明", "accountId=10001"}) {
            assertEquals(kv, kv.split("=")[0] + "=" + o.get(kv.split("=")[0]).getAsString());
        }
    }

    // 15 and 16: amount, count-down, the keypad's 忘记密码, a wrong pay password, then the balance payment
    @Test
    public void payFromBalanceWithThePayPassword() {
        logIn("13800138000");
        // The home screen is opened first so the test can check at the end that a successful
        // payment does not finish it.
        HomeActivity home = open(HomeActivity.class);
        PayActivity pay = orderAndOpenPay("2007");
        assertEquals("¥1314.00", text(pay, R.id.tv_bill_pay_money));
        // The count-down starts at thirty minutes and zero seconds when the pay page opens.
        assertEquals("30分0秒", text(pay, R.id.tv_pay_time));
        assertEquals("当前账户余额5000.00元", text(pay, R.id.tbtn_pay_balance));

        click(pay, R.id.tv_bill_pay_confirm);
        // The forgot-password key sits on the same keypad, so the keypad is open without any
        // digits typed.
        key(R.id.tv_paypwd_forget);
        Intent forgot = next(pay, PswChangeActivity.class);
        // Type 6 with its title is the change-password path; the path in
        // balancePaymentNeedsAPayPassword uses type 5 to set a password instead.
        assertEquals(6, forgot.getIntExtra("password_type", 0));
        assertEquals("修改交易密码", forgot.getStringExtra("title"));

        click(pay, R.id.tv_bill_pay_confirm);
        // The last digit is 0 instead of 6, so this entry is wrong and the balance must stay
        // untouched.
        key(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_0);
        awaitToast("支付密码错误");
        assertEquals("5000.00", balance(server, "13800138000"));
        // Delete removes the wrong last digit and 6 completes 123456; the payment then goes
        // through without the keypad being reopened.
        key(R.id.iv_del, R.id.tv_6);
        idleUntil(pay::isFinishing);
        assertEquals(0, next(pay, PayResultActivity.class).getIntExtra("recharge_type", -1));
        // 5000.00 minus the 1314.00 price gives 3686.00 on the server.
        assertEquals("3686.00", balance(server, "13800138000"));
        // The locally kept balance is checked as "3686.0"; its string form differs from the
        // server's two-decimal text.
        assertEquals("3686.0", AccountConfig.getAccountBalance());
        JsonObject o = order(server, "18800005200");
        assertEquals(1, o.get("orderStatus").getAsInt());
        // After a paid order the number's record holds status 3; the ledger entry and the
        // activation record are both keyed by the new orderId.
        assertEquals(3, server.store.find("numbers", "numberManagerId", "2007").get("status").getAsInt());
        String id = o.get("orderId").getAsString();
        assertEquals("1314.00", server.store.find("ledger", "allKey", id).get("money").getAsString());
        assertNotNull(server.store.find("activations", "orderId", id));
        assertFalse(home.isFinishing());
    }

    // 15: Alipay, WeChat Pay and UnionPay stand-ins answer unpaid and the order stays unpaid (a test may switch Alipay)
    @Test
    public void thirdPartyPaymentsStayUnpaid() {
        logIn("13800138000");
        PayActivity pay = orderAndOpenPay("2006");
        click(pay, R.id.linear_pay_alipay);
        click(pay, R.id.tv_bill_pay_confirm);
        // Each payment request adds one payments entry, so counts of 1, 2 and 3 show each method
        // sent its request before the next one was chosen.
        idleUntil(() -> server.store.list("payments").size() == 1);
        click(pay, R.id.linear_pay_weixin);
        click(pay, R.id.tv_bill_pay_confirm);
        idleUntil(() -> server.store.list("payments").size() == 2);
        click(pay, R.id.linear_pay_yinlian);
        click(pay, R.id.tv_bill_pay_confirm);
        // The toast shows the last method answered cancelled, and no screen is started for any of
        // the three attempts.
        awaitToast("支付取消");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(3, server.store.list("payments").size());
        assertEquals(0, order(server, "15812121212").get("orderStatus").getAsInt());
        assertEquals("5000.00", balance(server, "13800138000"));
        // a WeChat Pay request that fails is told
        server.route("/wx/after/wxpay/app-pay-execute", r -> {
            throw new IllegalStateException("down");
        });
        click(pay, R.id.linear_pay_weixin);
        toastAfterClick(pay, R.id.tv_bill_pay_confirm, string(R.string.net_error));

        // Switches the static Alipay flag so the payment answers paid; finally resets it even when
        // an assertion fails, or later tests would see paid answers.
        PayTask.ANSWER_PAID_FOR_TESTS = true;
        try {
            click(pay, R.id.linear_pay_alipay);
            click(pay, R.id.tv_bill_pay_confirm);
            idleUntil(pay::isFinishing);
            next(pay, PayResultActivity.class);
        } finally {
            PayTask.ANSWER_PAID_FOR_TESTS = false;
        }
        // Even after a paid Alipay answer the server order keeps status 0, and the local balance
        // stays at 5000.00.
        assertEquals(0, order(server, "15812121212").get("orderStatus").getAsInt());
        // paid by Alipay: the balance is not spent
        assertEquals("5000.00", AccountConfig.getAccountBalance());
    }

    // 15: without a pay password the balance payment sends the user to set one first
    @Test
    public void balancePaymentNeedsAPayPassword() {
        // This account has no pay password, so choosing the balance must lead to setting one
        // instead of opening the keypad.
        logIn("13900139000");
        PayActivity agent = orderAndOpenPay("2008");
        click(agent, R.id.tv_bill_pay_confirm);
        // The toast is read right after the click, without waiting on the server.
        assertEquals("请先设置交易密码", toast());
        Intent set = next(agent, PswChangeActivity.class);
        assertEquals(5, set.getIntExtra("password_type", 0));
        assertEquals("设置交易密码", set.getStringExtra("title"));
    }

    // 91: choose an address for the order, set another default, delete (after the confirm)
    @Test
    public void chooseSetDefaultAndDeleteAddresses() {
        logIn("13800138000");
        // Order screen with the default address already shown, so picking another address must
        // replace it.
        OrderConfirmActivity c = confirm("2002", 0);
        click(c, R.id.linear_order_confirm_address);
        pick(c, AddressListActivity.class, l -> {
            assertEquals("收货地址", text(l, R.id.title_name));
            ListView list = list(l, R.id.listview_address);
            // The list fills from a reply; two rows are the account's seeded addresses.
            idleUntil(() -> rows(list).size() == 2);
            View mine = addr(list, "张小明");
            // The mark on the first seeded row shows it is the address the order screen currently
            // uses.
            assertEquals(View.VISIBLE, mine.findViewById(R.id.cb_address_detail).getVisibility());
            View other = addr(list, "王芳");
            assertEquals("广东省深圳市南山区科技园南区8栋1203", text(other, R.id.tv_address));
            // Clicking a row's body picks it; pick then hands the choice back to the order screen.
            other.findViewById(R.id.liner_address_item).performClick();
        });
        assertEquals("王芳", text(c, R.id.tv_order_address_name));

        // Opened without extras, the same list is in manage mode, where rows are edited instead of
        // picked.
        AddressListActivity l = open(AddressListActivity.class);
        ListView list = list(l, R.id.listview_address);
        idleUntil(() -> rows(list).size() == 2);
        addr(list, "王芳").findViewById(R.id.checkbox_address_item).performClick();
        // Setting a default reloads the list with the new default as the first row, so the wait
        // checks both the size and the top row.
        idleUntil(() -> rows(list).size() == 2 && text(rows(list).get(0), R.id.tv_address_item_name).equals("王芳"));
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.tv_address_item_default).getVisibility());
        assertEquals(View.GONE, rows(list).get(1).findViewById(R.id.tv_address_item_default).getVisibility());

        addr(list, "王芳").findViewById(R.id.tv_address_item_delete).performClick();
        assertEquals("确定删除该地址吗？", dialogText());
        // Deletion happens only after the confirm dialog is accepted.
        confirmDialog();
        awaitToast("删除成功");
        idleUntil(() -> rows(list).size() == 1);
        // With the default deleted, the remaining address shows the default mark.
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.tv_address_item_default).getVisibility());
        // The server no longer holds the deleted address's id.
        assertNull(server.store.find("addresses", "addressId", "1102"));
    }

    // 91: choosing marks the address passed in, also on a later page and through failed loads; only back hands
    // it over
    @Test
    public void chooseMarksTheAddressOnALaterPage() {
        // Adds ten addresses for the account before login, so together with the two seeded ones
        // there are twelve and a second page is needed.
        for (int i = 0; i < 10; i++) {
            add("addresses", "{addressId:'a" + i + "',accountId:10001,receiverName:'收件人" + i
                    + "',mobile:'13800138000',location:'北京市,北京市,海淀区',address:'" + i + "号',isDefault:0}");
        }
        logIn("13800138000");
        // address_type 2 with an address_id starts the list in choose mode, marking that address;
        // it is the second seeded address, so it sits on a later page.
        AddressListActivity l = open(AddressListActivity.class,
                new Intent().putExtra("address_type", 2).putExtra("address_id", "1102"));
        PullToRefreshListView ptr = (PullToRefreshListView) l.findViewById(R.id.listview_address);
        ListView list = ptr.getRefreshableView();
        // The first page holds ten rows; the marked address is not among them.
        idleUntil(() -> count(list) == 10);
        // A failed pull must leave the ten rows already shown in place.
        failedPull(l, ptr, true);
        assertEquals(10, count(list));
        // The retry button on the failure view reloads the list; the wait below ends once that
        // view is hidden again.
        click(l, R.id.btn_loding_failed);
        idleUntil(() -> !shown(l, R.id.rl_loding_failed));
        failedPull(l, ptr, false);
        pullUp(ptr);
        // The next page brings the total to 12, and the marked address is now in the list.
        idleUntil(() -> count(list) == 12);
        List<String> marked = new ArrayList<>();
        for (View r : rows(list)) {
            if (r.findViewById(R.id.cb_address_detail).getVisibility() == View.VISIBLE) {
                marked.add(text(r, R.id.tv_address_item_name));
            }
        }
        // Only the address passed in is marked, even after the failed loads and the paging.
        assertEquals(List.of("王芳"), marked);
        // A key other than back must not finish the screen.
        l.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(l.isFinishing());
        // Back finishes the screen and leaves the passed-in address as the result, since no other
        // row was picked.
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(l.isFinishing());
        AddressEntity.AddressDetail item = (AddressEntity.AddressDetail) shadowOf(l).getResultIntent()
                .getSerializableExtra("item");
        assertEquals("1102", item.addressId);
    }

    // 92: the provinces stay the level shown through a second tap before the reply and a failed step down; the
    // pick goes on
    @Test
    public void areaPickerStaysOnItsLevelTillTheReply() {
        // type 3 with isAddress 1 opens the picker at the province level; 28 rows are the
        // provinces it loads.
        GeneralListActivity g = open(GeneralListActivity.class, new Intent().putExtra("type", 3).putExtra("isAddress", 1));
        ListView areas = list(g, R.id.plv);
        idleUntil(() -> count(areas) == 28);
        // While offline, two quick taps on the same province must keep the province level shown
        // and end in a network error toast.
        offline(() -> {
            tap(areas, R.id.item_tv, "福建省");
            tap(areas, R.id.item_tv, "福建省");
            awaitToast(string(R.string.net_error));
        });
        // Once back online the same tap goes on to that province's two cities.
        tap(areas, R.id.item_tv, "福建省");
        idleUntil(() -> count(areas) == 2 && text(row(areas, 1), R.id.item_tv).equals("厦门市"));
        tap(areas, R.id.item_tv, "厦门市");
        idleUntil(() -> text(row(areas, 0), R.id.item_tv).equals("思明区"));
        tap(areas, R.id.item_tv, "湖里区");
        // The result joins the three picked names with commas.
        assertEquals("福建省,厦门市,湖里区", shadowOf(g).getResultIntent().getStringExtra("realname"));
    }

    // 92 and 93: add an address (area from province → city → county), then edit one
    @Test
    public void addAndEditAnAddress() {
        logIn("13800138000");
        AddressListActivity l = open(AddressListActivity.class);
        ListView list = list(l, R.id.listview_address);
        // Waits for the two seeded addresses so the added one can be counted as the third.
        idleUntil(() -> rows(list).size() == 2);
        // The title bar's right icon opens the editor in add mode.
        click(l, R.id.title_right_iv);
        pick(l, AddressEditActivity.class, e -> {
            assertEquals("添加地址", text(e, R.id.title_name));
            type(e, R.id.et_address_name, "陈晓");
            type(e, R.id.et_address_phone, "13612345678");
            click(e, R.id.linear_address_province);
            // The area row opens the same area picker as the previous test, here passing its
            // result back to the editor.
            pick(e, GeneralListActivity.class, g -> {
                ListView areas = list(g, R.id.plv);
                idleUntil(() -> rows(areas).size() == 28);
                tap(areas, R.id.item_tv, "福建省");
                idleUntil(() -> rows(areas).size() == 2 && text(rows(areas).get(1), R.id.item_tv).equals("厦门市"));
                tap(areas, R.id.item_tv, "厦门市");
                idleUntil(() -> text(rows(areas).get(0), R.id.item_tv).equals("思明区"));
                // At the county level the picker's title shows the city that was picked.
                assertEquals("厦门市", text(g, R.id.title_name));
                tap(areas, R.id.item_tv, "湖里区");
                assertEquals("福建省,厦门市,湖里区", shadowOf(g).getResultIntent().getStringExtra("realname"));
            });
            // The editor shows the picker's comma-separated result with spaces between the names.
            assertEquals("福建省 厦门市 湖里区", text(e, R.id.tv_address_area));
            click(e, R.id.btn_address_confirm);
            // Name, phone and area are filled but the detail is empty, so saving is refused with a
            // toast.
            assertEquals("请输入详细地址", toast());
            type(e, R.id.et_address_detail, "软件园二期望海路10号");
            // Checking this box makes the new address the default; the checks below show it first
            // in the list with the default mark.
            e.findViewById(R.id.checkbox_address).performClick();
            click(e, R.id.btn_address_confirm);
            idleUntil(e::isFinishing);
        });
        idleUntil(() -> rows(list).size() == 3);
        View added = rows(list).get(0);
        assertEquals("陈晓", text(added, R.id.tv_address_item_name));
        // The list shows the three area names run together, followed by the detail.
        assertEquals("福建省厦门市湖里区软件园二期望海路10号", text(added, R.id.tv_address));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_address_item_default).getVisibility());

        addr(list, "王芳").findViewById(R.id.tv_address_item_edit).performClick();
        pick(l, AddressEditActivity.class, e -> {
            assertEquals("编辑地址", text(e, R.id.title_name));
            // Edit mode fills the area from the saved address.
            assertEquals("广东省 深圳市 南山区", text(e, R.id.tv_address_area));
            type(e, R.id.et_address_detail, "科技园南区9栋101");
            click(e, R.id.btn_address_confirm);
            idleUntil(e::isFinishing);
        });
        // Waits until the reloaded list shows the new detail on the edited row.
        idleUntil(() -> rows(list).size() == 3
                && text(addr(list, "王芳"), R.id.tv_address).endsWith("9栋101"));
        // The address edited here keeps isDefault 0 on the server, since the default was given to
        // the newly added address.
        assertEquals(0, server.store.find("addresses", "addressId", "1102").get("isDefault").getAsInt());
    }

    // 17: the result page's buttons after a number order, a top-up, a deposit and a balance top-up
    @Test
    public void payResultButtonsLeadWhereTheCodeSays() {
        // A number order's result; choose_number 1 is carried on to the screen the again button
        // opens.
        PayResultActivity order = open(PayResultActivity.class,
                new Intent().putExtra("recharge_type", 0).putExtra("order_type", 0).putExtra("choose_number", 1));
        assertEquals("付款成功", text(order, R.id.title_name));
        click(order, R.id.btn_pay_result_again);
        assertEquals(1, next(order, ChooseNumberActivity.class).getIntExtra("choose_number", -1));
        click(order, R.id.btn_pay_result_record);
        next(order, OrderActivity.class);

        // recharge_type 2 gives the top-up title; the again button reopens the bill screen with
        // the same type, and the record button opens the recharge list.
        PayResultActivity topUp = open(PayResultActivity.class, new Intent().putExtra("recharge_type", 2));
        assertEquals("充值成功", text(topUp, R.id.title_name));
        click(topUp, R.id.btn_pay_result_again);
        assertEquals(2, next(topUp, BillActivity.class).getIntExtra("recharge_type", -1));
        click(topUp, R.id.btn_pay_result_record);
        next(topUp, RechargeListActivity.class);

        // The deposit page's again button dials the service phone stored here, so it must be set
        // before the page opens.
        AccountConfig.setServicePhone("400-800-1234");
        PayResultActivity deposit = open(PayResultActivity.class,
                new Intent().putExtra("recharge_type", 0).putExtra("isDeposit", true));
        assertEquals("联系客服", text(deposit, R.id.btn_pay_result_again));
        click(deposit, R.id.btn_pay_result_again);
        // The dial intent's data is the stored number with a tel: scheme.
        assertEquals("tel:400-800-1234", shadowOf(deposit).getNextStartedActivity().getData().toString());
        click(deposit, R.id.btn_pay_result_record);
        next(deposit, OrderActivity.class);

        // recharge_type 4 is the balance top-up result; it has its own message and no again
        // button.
        PayResultActivity balance = open(PayResultActivity.class, new Intent().putExtra("recharge_type", 4));
        assertEquals("恭喜您！充值成功", text(balance, R.id.textView1));
        assertEquals(View.GONE, balance.findViewById(R.id.btn_pay_result_again).getVisibility());
    }

    // 18: the balance top-up from 我的资料: an amount is needed; the payment stand-ins answer unpaid
    @Test
    public void balanceTopUpGoesThroughThePaymentStandIns() {
        logIn("13800138000");
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.tv_mine_recharge);
        RechargeActivity r = open(RechargeActivity.class, next(info, RechargeActivity.class));
        // An empty amount is refused with a toast, and no payment request goes out.
        click(r, R.id.btn_recharge_confirm);
        assertEquals("请输入金额", toast());
        type(r, R.id.et_recharge_money, "200");
        click(r, R.id.btn_recharge_confirm);
        // The first confirm sends one payment request with the method already selected on the
        // page.
        idleUntil(() -> server.store.list("payments").size() == 1);
        click(r, R.id.linear_pay_yinlian);
        click(r, R.id.btn_recharge_confirm);
        awaitToast("支付取消");
        // The second entry is the UnionPay request; it carries the typed amount as "200.00" and
        // type 4, and after its cancel answer the balance stays 5000.00.
        JsonObject p = server.store.list("payments").get(1).getAsJsonObject();
        assertEquals("200.00", p.get("money").getAsString());
        assertEquals(4, p.get("type").getAsInt());
        assertNull(shadowOf(r).getNextStartedActivity());
        assertEquals("5000.00", balance(server, "13800138000"));
        // Same flag handling as in thirdPartyPaymentsStayUnpaid: set to answer paid, reset in
        // finally so other tests keep unpaid answers.
        PayTask.ANSWER_PAID_FOR_TESTS = true;
        try {
            click(r, R.id.linear_pay_alipay);
            click(r, R.id.btn_recharge_confirm);
            idleUntil(r::isFinishing);
            assertEquals(4, next(r, PayResultActivity.class).getIntExtra("recharge_type", -1));
        } finally {
            PayTask.ANSWER_PAID_FOR_TESTS = false;
        }
    }

    // 38: back from the UnionPay control without a result: the top-up screen stays as it was
    @Test
    public void topUpBackFromPaymentWithoutResult() {
        logIn("13800138000");
        RechargeActivity r = open(RechargeActivity.class);
        // Request code 10 with RESULT_CANCELED and no data: the screen must neither finish nor
        // start anything.
        shadowOf(r).callOnActivityResult(10, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    /** The BillFragment page (0 运营商, 1 虚商) once its face values came. */
    static View page(BillActivity a, int page) {
        // Both tabs are fragments of the same class; the page is recognised by whether the
        // virtual-operator header is visible (only on page 1) and by having at least one face
        // value. Returns null until one fragment matches all of these.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && f.isAdded()
                    && (v.findViewById(R.id.linear_bill_virtual).getVisibility() == View.VISIBLE) == (page == 1)
                    && ((GridView) v.findViewById(R.id.gridview_bill)).getCount() > 0) {
                return v;
            }
        }
        return null;
    }

    static View bill(BillActivity a, int page) {
        // Waits for the page, then looks it up again, since the condition's result is not kept.
        idleUntil(() -> page(a, page) != null);
        return page(a, page);
    }

    static List<String> cells(View page) {
        GridView grid = (GridView) page.findViewById(R.id.gridview_bill);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Each cell's label is read from a freshly built adapter view, not from a view on
            // screen.
            cells.add(text(grid.getAdapter().getView(i, null, grid), R.id.tv_bill_item_money));
        }
        return cells;
    }

    static void cell(View page, String label) {
        GridView grid = (GridView) page.findViewById(R.id.gridview_bill);
        // The label must be one of the cells; its index in the cell list chooses which adapter
        // view is built and clicked.
        grid.getAdapter().getView(cells(page).indexOf(label), null, grid).findViewById(R.id.tv_bill_item_money).performClick();
    }

    static void number(View page, String phone) {
        ((EditText) page.findViewById(R.id.et_bill_phone)).setText(phone);
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString();
    }

    static void buy(View page) {
        page.findViewById(R.id.tv_bill_buy).performClick();
    }

    /** Picks the face value, types the number, waits for its carrier, buys: the pay page's intent. */
    static Intent topUp(BillActivity a, View page, String cell, String phone, String carrier) {
        cell(page, cell);
        number(page, phone);
        // The carrier is looked up from the typed number, so buy waits until that lookup has
        // filled in the expected name.
        idleUntil(() -> text(page, R.id.tv_bill_operator).equals(carrier));
        buy(page);
        return started(a, PayActivity.class);
    }

    static void virtual(BillActivity a, View page, int index) {
        page.findViewById(R.id.linear_bill_virtual).performClick();
        pick(a, ListDisplayActivity.class, l -> {
            ListView list = (ListView) l.findViewById(R.id.listview_virtual);
            // Three virtual operators come from a reply; the row at index is clicked and pick
            // hands it back to the bill screen.
            idleUntil(() -> list.getAdapter().getCount() == 3);
            list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        });
    }

    static JsonObject record(StubServer server, int index) {
        // Reads the server's rechargeRecords list by position; index 6 is the record this test's
        // first purchase adds, and index 7 the one after it.
        return server.store.list("rechargeRecords").get(index).getAsJsonObject();
    }

    // 19: phone credit: face values, the carrier from the number, refusals, the virtual-operator tab, paid from the balance
    @Test
    public void phoneCreditForACarrierAndAVirtualOperatorNumber() {
        logIn("13800138000");
        BillActivity a = open(BillActivity.class, new Intent().putExtra("recharge_type", 1));
        assertEquals("充话费", text(a, R.id.title_name));
        View direct = bill(a, 0);
        assertEquals("[30元, 50元, 100元, 200元, 300元, 500元]", cells(direct).toString());
        // The first cell is selected when the page opens, so its price shows before any cell is
        // tapped.
        assertEquals("¥29.85", text(direct, R.id.tv_bill_money));
        buy(direct);
        assertEquals("请输入充值号码", toast());
        // Ten digits, one short of a full mobile number, so the number is refused.
        number(direct, "1380013800");
        buy(direct);
        assertEquals("请输入正确的手机号码", toast());
        // A number whose carrier is a virtual operator is refused on this tab with a dialog
        // pointing to the other one.
        number(direct, "17000101234");
        idleUntil(() -> text(direct, R.id.tv_bill_operator).equals("蜗牛移动"));
        buy(direct);
        assertEquals("您充值的号码为虚商号码，请选择虚商充值。", dialogText());

        Intent payIntent = topUp(a, direct, "50元", "13800138000", "中国移动");
        // The 50元 cell is priced 49.75; the pay page shows the same amount.
        assertEquals("49.75", payIntent.getStringExtra("pay_price"));
        PayActivity pay = open(PayActivity.class, payIntent);
        assertEquals("¥49.75", text(pay, R.id.tv_bill_pay_money));
        payBalance(pay);
        idleUntil(pay::isFinishing);
        assertEquals(1, next(pay, PayResultActivity.class).getIntExtra("recharge_type", -1));
        // 5000.00 minus 49.75 leaves 4950.25, and the record is marked paid with 1.
        assertEquals("4950.25", balance(server, "13800138000"));
        assertEquals("50元", record(server, 6).get("value").getAsString());
        assertEquals(1, record(server, 6).get("paid").getAsInt());

        View other = bill(a, 1);
        // Picking the second operator and then a number from another operator shows a mismatch
        // dialog.
        virtual(a, other, 1);
        assertEquals("阿里通信", text(other, R.id.tv_bill_virtual_name));
        number(other, "17000101234");
        buy(other);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText().equals("您充值的号码为蜗牛移动，与所选择虚商不一致！"));
        // With the first operator, which matches the number, the dialog asks for confirmation, and
        // the payment starts only once it is accepted.
        virtual(a, other, 0);
        buy(other);
        idleUntil(() -> dialogText().equals("您充值的号码为蜗牛移动虚拟运营商号码，是否确认充值？"));
        confirmDialog();
        // No cell was tapped on this tab, so its first cell's price is paid.
        assertEquals("29.85", started(a, PayActivity.class).getStringExtra("pay_price"));
        assertEquals("蜗牛移动", record(server, 7).get("name").getAsString());
    }

    // 20: mobile data: "flow+unit" cells, the record titled as the app parses it
    @Test
    public void mobileDataTopUp() {
        logIn("13800138000");
        BillActivity a = open(BillActivity.class, new Intent().putExtra("recharge_type", 2));
        assertEquals("充流量", text(a, R.id.title_name));
        View direct = bill(a, 0);
        // Data cells are the amount with its unit run together, as the labels show.
        assertEquals("[100M, 300M, 500M, 1G, 2G, 5G]", cells(direct).toString());
        Intent pay = topUp(a, direct, "500M", "13055556666", "中国联通");
        // Price of the 500M cell once it is selected.
        assertEquals("¥15.00", text(direct, R.id.tv_bill_money));
        assertEquals(2, pay.getIntExtra("recharge_type", -1));
        assertEquals("15.00", pay.getStringExtra("pay_price"));
        // The record's title is the cell label with a fixed suffix, and paid stays 0 because the
        // pay page is never completed.
        assertEquals("500M充值-全国", record(server, 6).get("title").getAsString());
        assertEquals(0, record(server, 6).get("paid").getAsInt());
    }

    // 21: hotspot minutes: a single tab, "N分钟" cells
    @Test
    public void hotspotTopUp() {
        logIn("13800138000");
        BillActivity a = open(BillActivity.class, new Intent().putExtra("recharge_type", 3));
        assertEquals("热点充值", text(a, R.id.title_name));
        // Hotspot top-up has a single page, so the tab row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tabs_container).getVisibility());
        View only = bill(a, 0);
        assertEquals("[60分钟, 180分钟, 600分钟, 1800分钟]", cells(only).toString());
        assertEquals("5.00", topUp(a, only, "180分钟", "18600001234", "中国联通").getStringExtra("pay_price"));
        assertEquals("180分钟充值-全国", record(server, 6).get("title").getAsString());
        // The record stores rechargeType 2, although the screen was opened with recharge_type 3.
        assertEquals(2, record(server, 6).get("rechargeType").getAsInt());
    }

    // 22: the recharge field's recent numbers: newest first, one picked, then cleared
    @Test
    public void recentNumbersPopUpAndClear() {
        // No login: buy sends the user to the login screen, and the typed number still goes into
        // the history.
        BillActivity a = open(BillActivity.class, new Intent().putExtra("recharge_type", 2));
        View direct = bill(a, 0);
        EditText phone = (EditText) direct.findViewById(R.id.et_bill_phone);
        for (String n : new String[] {"13800138000", "13055556666"}) {
            number(direct, n);
            buy(direct);
            // Clears the pending login start so the next buy's start is the one checked.
            next(a, LoginActivity.class);
        }
        touch(phone);
        PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout rows = (LinearLayout) history.getContentView().findViewById(R.id.linear_bill_history);
        assertEquals(2, rows.getChildCount());
        // The history is newest first, so the second number typed is the top row.
        assertEquals("13055556666", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("13800138000", phone.getText().toString());
        // Picking a row fills the field and closes the popup.
        assertFalse(history.isShowing());
        touch(phone);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        again.getContentView().findViewById(R.id.tv_bill_clear).performClick();
        touch(phone);
        // After the clear, touching the field shows no new popup, so the latest popup is still the
        // one where clear was clicked.
        assertTrue(again == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    static void touch(View v) {
        // Both events share t as their down time; the up event is stamped 10 ms later, at the same
        // point (5, 5) inside the field.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
