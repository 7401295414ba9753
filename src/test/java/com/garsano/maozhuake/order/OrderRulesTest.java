/*
 * Drives the ordering, payment and address screens against the test server, and checks both the
 * screens and the server's stored records. Each test logs in with an account phone and goes
 * through confirm, buy and pay steps imported from OrderJobsTest. It then reads balances and
 * orders back from server.store, so each assertion ties a screen action to the change the server
 * made. The balances follow account 13800138000, which starts at 5000.00, the figure the third
 * test finds untouched. State such as the current default address is read by opening a fresh
 * confirm screen.
 */
package com.garsano.maozhuake.order;

import static com.garsano.maozhuake.order.OrderJobsTest.addr;
import static com.garsano.maozhuake.order.OrderJobsTest.balance;
import static com.garsano.maozhuake.order.OrderJobsTest.cardType;
import static com.garsano.maozhuake.order.OrderJobsTest.confirm;
import static com.garsano.maozhuake.order.OrderJobsTest.key;
import static com.garsano.maozhuake.order.OrderJobsTest.openConfirm;
import static com.garsano.maozhuake.order.OrderJobsTest.order;
import static com.garsano.maozhuake.order.OrderJobsTest.orderAndOpenPay;
import static com.garsano.maozhuake.order.OrderJobsTest.payBalance;
import static com.garsano.maozhuake.order.OrderJobsTest.pick;
import static com.garsano.maozhuake.order.OrderJobsTest.started;
import static com.garsano.maozhuake.order.OrderJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.OrderConfirmActivity;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.PayResultActivity;
import com.garsano.maozhuake.section.mine.info.AddressEditActivity;
import com.garsano.maozhuake.section.mine.info.AddressListActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;

import org.junit.Test;

/** Issue 7: the rules ordering, paying and addresses rest on. */
public class OrderRulesTest extends ServerTest {

    /**
     * Stores a logged-out state (false, -1 and empty fields) in the account config, so the next
     * logIn starts from no session; the third test needs this to switch buyers.
     */
    private static void logOut() {
        AccountConfig.saveLoginData(false, -1, "", "", "", "", "", "", "", -1, "", "", "");
    }

    // the amount is the server's price, not the one the client read; earnest money makes a deposit order (已付定金)
    @Test
    public void theServersPriceIsOrderedAndADepositIsPaid() {
        logIn("13800138000");
        OrderConfirmActivity c = confirm("2002", 0);
        assertEquals("¥2680.00", text(c, R.id.tv_order_comfirm_money));
        // The stored sale price is raised after the confirm screen showed ¥2680.00, so the pay
        // page and the order must show the server's 3000, not the price the client read.
        server.store.find("numbers", "numberManagerId", "2002").addProperty("salePrice", "3000");
        cardType(c, 0);
        click(c, R.id.tv_order_comfirm_buy);
        PayActivity pay = open(PayActivity.class, started(c, PayActivity.class));
        assertEquals("¥3000.00", text(pay, R.id.tv_bill_pay_money));
        payBalance(pay);
        idleUntil(pay::isFinishing);
        next(pay, PayResultActivity.class);
        // 5000.00 minus the 3000.00 paid leaves 2000.00.
        assertEquals("2000.00", balance(server, "13800138000"));
        assertEquals("3000", order(server, "13911112222").get("realPay").getAsString());

        // Number 2001 asks for a deposit: the pay page shows ¥1000.00 and the balance goes from
        // 2000.00 to 1000.00. The result page gets isDeposit true, and the stored order keeps its
        // full price 8888 with status 6.
        PayActivity deposit = orderAndOpenPay("2001");
        assertEquals("¥1000.00", text(deposit, R.id.tv_bill_pay_money));
        payBalance(deposit);
        idleUntil(deposit::isFinishing);
        assertTrue(next(deposit, PayResultActivity.class).getBooleanExtra("isDeposit", false));
        assertEquals("1000.00", balance(server, "13800138000"));
        assertEquals(6, order(server, "13800008888").get("orderStatus").getAsInt());
        assertEquals("8888", order(server, "13800008888").get("price").getAsString());
    }

    // not enough money, an order paid twice, the pay page's info of a paid order: refused, nothing taken twice
    @Test
    public void balanceTooLowAndPayingTwiceAreRefused() {
        logIn("13800138000");
        PayActivity pay = orderAndOpenPay("2007");
        // With the balance set to 1000.00, the payment is refused with 余额不足 and the order stays at
        // status 0.
        account("13800138000").addProperty("balance", "1000.00");
        payBalance(pay);
        awaitToast("余额不足");
        assertEquals(0, order(server, "18800005200").get("orderStatus").getAsInt());
        account("13800138000").addProperty("balance", "2000.00");
        // After the balance is put back to 2000.00, pressing the pad's delete key and then 6
        // submits again. The 686.00 left shows that order 2007 cost 1314.00.
        key(R.id.iv_del, R.id.tv_6);
        idleUntil(pay::isFinishing);
        assertEquals("686.00", balance(server, "13800138000"));

        // Reopening the pay page with the same intent pays the same order again; the refusal
        // leaves 686.00, so nothing is taken twice.
        PayActivity again = open(PayActivity.class, pay.getIntent());
        payBalance(again);
        awaitToast("订单已支付，请勿重复付款");
        assertEquals("686.00", balance(server, "13800138000"));
        // A one-slot array lets the anonymous callback hand its message out, because a captured
        // local must be effectively final; idleUntil then polls until a callback has written to
        // it.
        String[] refused = new String[1];
        // Asks the server directly for the paid order's pay info. onSuccess writes a marker that
        // fails the assertion, so only a refusal passes.
        HomeApi.getInstance().getPayInfo(again, order(server, "18800005200").get("orderId").getAsString(), 0,
                new BaseApi.RequestCallBack() {
                    public void onSuccess(int code, String msg, Object o) { refused[0] = "paid?"; }
                    public void onFailure(int code, String msg, Object o) { refused[0] = msg; }
                    public void onNetworkError() { }
                });
        idleUntil(() -> refused[0] != null);
        assertEquals("订单已支付，请勿重复付款", refused[0]);
    }

    // an unpaid order holds its number for 30 minutes against other buyers, then closes and frees it
    @Test
    public void anUnpaidOrderHoldsTheNumberUntilItsDeadline() {
        logIn("13800138000");
        // The first account's unpaid order on 2006 holds the number, so the second account's buy
        // is refused with 该号码已被他人预订.
        PayActivity pay = orderAndOpenPay("2006");
        logOut();
        logIn("13900139000");
        OrderConfirmActivity c = confirm("2006", 0);
        cardType(c, 0);
        click(c, R.id.tv_order_comfirm_buy);
        awaitToast("该号码已被他人预订");

        // Moving the store's clock on 31 minutes, one past the 30-minute hold, lets the same buy
        // go through to the pay page.
        server.store.passTime(31 * 60 * 1000L);
        click(c, R.id.tv_order_comfirm_buy);
        started(c, PayActivity.class);
        logOut();
        logIn("13800138000");
        // The first account's old pay page now gets 订单已关闭, and its balance stays at 5000.00.
        payBalance(pay);
        awaitToast("订单已关闭");
        assertEquals("5000.00", balance(server, "13800138000"));
    }

    // the address form's checks in the screen's order; nothing reaches the server
    @Test
    public void addressFormChecks() {
        logIn("13800138000");
        AddressEditActivity add = open(AddressEditActivity.class, new Intent().putExtra("address_type", 0));
        // Each row holds a name, a phone and the expected toast, in the form's check order. Each
        // row fixes the field the row before failed on: empty name, one-character name, empty
        // phone, 10-digit phone, then a valid form with no region picked.
        String[][] steps = {{"", "", "请输入姓名"}, {"王", "", "请输入正确的姓名"}, {"王五", "", "请输入手机号码"},
                {"王五", "1361234567", "请输入正确的手机号码"}, {"王五", "13612345678", "请选择所在地区"}};
        for (String[] step : steps) {
            type(add, R.id.et_address_name, step[0]);
            type(add, R.id.et_address_phone, step[1]);
            click(add, R.id.btn_address_confirm);
            assertEquals(step[2], toast());
        }
        // The store still holds its 3 addresses, so no failed check sent anything.
        assertEquals(3, server.store.list("addresses").size());
    }

    /**
     * Fills in and saves one address for the logged-in account, picking 北京市, 北京市, 海淀区 through
     * GeneralListActivity and ticking the default box when asked. It returns once the edit screen
     * finishes.
     */
    private void addAddress(String name, boolean asDefault) {
        AddressEditActivity e = open(AddressEditActivity.class, new Intent().putExtra("address_type", 0));
        type(e, R.id.et_address_name, name);
        type(e, R.id.et_address_phone, "13612345678");
        type(e, R.id.et_address_detail, "中关村南大街5号");
        click(e, R.id.linear_address_province);
        pick(e, GeneralListActivity.class, g -> {
            ListView areas = list(g, R.id.plv);
            // Each level's rows load after the tap, so the row count (28, then 1, then 4) is
            // awaited before the next tap; otherwise the tap would hit the old rows.
            idleUntil(() -> rows(areas).size() == 28);
            tap(areas, R.id.item_tv, "北京市");
            idleUntil(() -> rows(areas).size() == 1);
            tap(areas, R.id.item_tv, "北京市");
            idleUntil(() -> rows(areas).size() == 4);
            tap(areas, R.id.item_tv, "海淀区");
        });
        if (asDefault) {
            e.findViewById(R.id.checkbox_address).performClick();
        }
        click(e, R.id.btn_address_confirm);
        idleUntil(e::isFinishing);
    }

    /**
     * Opens a new confirm screen for the number and returns the address name shown on it, which
     * the test reads as the current default.
     */
    private static String defaultShown(String numId) {
        return text(confirm(numId, 0), R.id.tv_order_address_name);
    }

    // no address blocks the order; the first address is the default; a new default clears the old; deleting the
    // default passes it on
    @Test
    public void theDefaultAddressFollowsAddsAndDeletes() {
        logIn("13900139000");
        // Removing the store's third address leaves this account with none, as the visible
        // set-default row and the 请选择一个地址 toast then show.
        server.store.list("addresses").remove(2);
        OrderConfirmActivity none = openConfirm("2002", 0);
        cardType(none, 0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rela_set_default).getVisibility());
        click(none, R.id.tv_order_comfirm_buy);
        assertEquals("请选择一个地址", toast());

        // The first address becomes the default without the box ticked, a later one with the box
        // takes over, and one added without it leaves 钱二 in place.
        addAddress("赵一", false);
        assertEquals("赵一", defaultShown("2002"));
        addAddress("钱二", true);
        assertEquals("钱二", defaultShown("2002"));
        addAddress("孙三", false);
        assertEquals("钱二", defaultShown("2002"));

        AddressListActivity l = open(AddressListActivity.class);
        ListView list = list(l, R.id.listview_address);
        idleUntil(() -> rows(list).size() == 3);
        // Deleting the default 钱二 passes the default to 孙三, not 赵一, whose isDefault stays 0.
        addr(list, "钱二").findViewById(R.id.tv_address_item_delete).performClick();
        confirmDialog();
        awaitToast("删除成功");
        assertEquals("孙三", defaultShown("2002"));
        assertEquals(0, server.store.find("addresses", "receiverName", "赵一").get("isDefault").getAsInt());
    }
}
