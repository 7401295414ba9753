/*
 * Walks the wallet screens (balance and ledger, withdrawals and bank cards) as a user would,
 * against the test server inherited from ServerTest. Each test seeds extra rows with add, logs in
 * and opens a screen, waiting with idleUntil for its asynchronous loads. It follows each started
 * activity by reading the next intent and opening it. Results are checked both on the screens and
 * in server.store, so an amount typed on one screen is traced to the stored balance, withdrawal or
 * card. Account 13800138000 starts at 5000.00, of which 3000.00 can be withdrawn.
 */
package com.garsano.maozhuake.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.section.mine.RechargeDetailActivity;
import com.garsano.maozhuake.section.mine.info.BankCardAddActivity;
import com.garsano.maozhuake.section.mine.info.BankCardDetailActivity;
import com.garsano.maozhuake.section.mine.info.BankCardListActivity;
import com.garsano.maozhuake.section.mine.info.InfoActivity;
import com.garsano.maozhuake.section.mine.info.MyBalanceActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawCheckActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawInfoActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 13 (jobs 83–90): the balance and its ledger, withdrawals, bank cards, through the screens. */
public class WalletJobsTest extends ServerTest {

    // ---- steps the tests share --------------------------------------------------------------------------

    /** A second card of 张小明's, at another bank with another phone. */
    void secondCard() {
        // Adds card 7101, ending 0018, for account 10001. Its mobile 13612345678 is the phone the
        // withdrawal check page shows and sends its code to.
        add("bankCards", "{bankId:'7101',bankTypeId:'3',bankName:'中国农业银行',bankImgUrl:'/img/bank.png',"
                + "cardNum:'6228480402564890018',owner:'张小明',idCardNum:'11010519491231002X',mobile:'13612345678',"
                + "accountId:10001}");
    }

    // ---- jobs -------------------------------------------------------------------------------------------

    /** 83: the 我的 tab's balance → 个人信息 → 我的余额: totals, the ledger newest first with its signs, paging,
     *  rows opening their details; 提现 needs a pay password. */
    @Test
    public void balanceAndLedger() {
        // The two new rows are dated now and one second earlier, so they sort above the seeded
        // ledger: 流量充值 first, then 分润.
        long now = System.currentTimeMillis();
        add("ledger", "{id:'l1',accountId:10001,type:0,money:'28.50',date:" + now + ",typeName:'流量充值',"
                + "allKey:'8002',mobile:'13055556666',status:'交易成功'}");
        add("ledger", "{id:'l2',accountId:10001,type:3,money:'12.00',date:" + (now - 1000) + ",typeName:'分润',"
                + "allKey:'',mobile:'',status:'交易成功'}");
        logIn("13800138000");
        // Reaches 我的余额 the way a user does: tab 4 (我的), its balance, then 个人信息's balance row.
        HomeActivity home = open(HomeActivity.class);
        tab(home, 4);
        click(home, R.id.tv_mine_balance);
        InfoActivity info = open(InfoActivity.class, next(home, InfoActivity.class));
        click(info, R.id.linear_info_balance);
        MyBalanceActivity b = open(MyBalanceActivity.class, next(info, MyBalanceActivity.class));
        ListView list = list(b, R.id.listview_balance);
        // The first page holds 10 rows. The totals split 5000.00 into 3000.00 withdrawable and
        // 2000.00 not.
        idleUntil(() -> count(list) == 10);
        assertEquals("¥5000.00", text(b, R.id.tv_balance_total));
        assertEquals("¥3000.00", text(b, R.id.tv_balance_withdraw));
        assertEquals("¥2000.00", text(b, R.id.tv_balance_unwithdraw));
        list.setSelection(list.getAdapter().getCount() - 1);   // scrolled to the end, pulled up
        // Idling lets the list settle on its last row before the pull.
        shadowOf(Looper.getMainLooper()).idle();
        // A pull-up from the end fetches the next page: 4 more rows, 14 in all.
        pull(b.findViewById(R.id.listview_balance), false);
        idleUntil(() -> count(list) == 14);
        // Each row is joined as content plus signed money, so the order and every sign are checked
        // in one comparison; money out carries a minus and money in a plus.
        StringBuilder ledger = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            View r = row(list, i);
            ledger.append(text(r, R.id.tv_balance_item_content)).append(' ')
                    .append(text(r, R.id.tv_balance_item_money)).append('\n');
        }
        assertEquals("流量充值-13055556666 -28.50\n分润 +12.00\n话费充值-13800138000 -49.75\n提现 -200.00\n"
                + "购买号码-13600136000 -3600.00\n号码定金-15900006666 -1000.00\n提现 -500.00\n余额充值 +1000.00\n"
                + "话费充值退款 +99.50\n提现 -300.00\n订单退款 +499.00\n号码回收 +6000.00\n"
                + "号码出售-13512340000 +1200.00\n分润 +35.00\n", ledger.toString());
        // Row 3, the -200.00 withdrawal, is the one still shown as 处理中.
        assertEquals("处理中", text(row(list, 3), R.id.tv_balance_item_state));

        // Each row type picks its own target. 流量充值 opens the recharge detail titled 充值详情-流量 and 分润
        // opens nothing. The -300.00 withdrawal at row 9 opens its info with id 6003, and the
        // 话费充值退款 refund at row 8 opens the recharge detail with record 8006 and isReturn true.
        row(list, 0).findViewById(R.id.item_my_balance).performClick();
        RechargeDetailActivity d = open(RechargeDetailActivity.class, next(b, RechargeDetailActivity.class));
        idleUntil(() -> text(d, R.id.title_name).equals("充值详情-流量"));
        row(list, 1).findViewById(R.id.item_my_balance).performClick();   // 分润: no detail
        assertNull(shadowOf(b).getNextStartedActivity());
        row(list, 9).findViewById(R.id.item_my_balance).performClick();
        assertEquals("6003", next(b, WithdrawInfoActivity.class).getStringExtra("withdraw_id"));
        row(list, 8).findViewById(R.id.item_my_balance).performClick();
        Intent refund = next(b, RechargeDetailActivity.class);
        assertEquals("8006", refund.getStringExtra("rechargeRecordId"));
        assertTrue(refund.getBooleanExtra("isReturn", false));

        // This account has a pay password, so 提现 opens WithdrawActivity.
        click(b, R.id.title_right_tv);
        next(b, WithdrawActivity.class);
        // The second account has no pay password, so its 提现 goes to PswChangeActivity with
        // password_type 5. Waiting for the stored phone, then for its ¥280.50, makes sure the
        // switch and the load are done before clicking.
        logIn("13900139000");   // no pay password yet: set one first
        idleUntil(() -> AccountConfig.getAccountPhone().equals("13900139000"));
        MyBalanceActivity agent = open(MyBalanceActivity.class);
        idleUntil(() -> text(agent, R.id.tv_balance_unwithdraw).equals("¥280.50"));
        click(agent, R.id.title_right_tv);
        assertEquals(5, next(agent, PswChangeActivity.class).getIntExtra("password_type", -1));
    }

    /** 83: a row of a type this version does not know opens nothing; a failed page is asked for again on the next
     *  pull-up; a failed refresh keeps the rows. */
    @Test
    public void ledgerThroughFailuresAndNewTypes() {
        // Type 9 is a type the screens do not handle. Being the newest row it lands at row 0, and
        // its click starts no activity.
        add("ledger", "{id:'l3',accountId:10001,type:9,money:'5.00',date:" + System.currentTimeMillis()
                + ",typeName:'新业务',allKey:'9901',mobile:'',status:'交易成功'}");
        logIn("13800138000");
        MyBalanceActivity b = open(MyBalanceActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) b.findViewById(R.id.listview_balance);
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> count(list) == 10);
        row(list, 0).findViewById(R.id.item_my_balance).performClick();
        assertNull(shadowOf(b).getNextStartedActivity());
        // A failed pull-down refresh must leave the 10 rows already shown.
        failedPull(b, ptr, true);
        assertEquals(10, count(list));
        // The retry button hides the failure view once a load succeeds.
        click(b, R.id.btn_loding_failed);
        idleUntil(() -> !shown(b, R.id.rl_loding_failed));
        // After a failed pull-up, the next pull-up asks for that page again and brings the 3
        // remaining rows, 13 in all.
        failedPull(b, ptr, false);
        pullUp(ptr);
        idleUntil(() -> count(list) == 13);
    }

    /** 84, 85, 86: pick a card, the amount's checks, the SMS code to the card's phone, the pay password and the
     *  agreement; the money leaves the balance; 再次提现 shows what is left to withdraw. */
    @Test
    public void withdrawToACard() {
        secondCard();
        logIn("13800138000");
        MyBalanceActivity b = open(MyBalanceActivity.class);
        idleUntil(() -> text(b, R.id.tv_balance_withdraw).equals("¥3000.00"));
        click(b, R.id.title_right_tv);
        WithdrawActivity w = open(WithdrawActivity.class, next(b, WithdrawActivity.class));
        assertEquals("可提现余额3000.00元", ((TextView) w.findViewById(R.id.et_withdraw_money)).getHint().toString());
        toastAfterClick(w, R.id.btn_withdraw_next, string(R.string.please_input_bankcard));

        click(w, R.id.linear_withdraw_bankcard);
        // Opened from the withdrawal form, the card list gets bank_list 0, and clicking a card
        // finishes it with a result. The test delivers that result to the form itself with
        // receiveResult.
        Intent pick = next(w, BankCardListActivity.class);
        assertEquals(0, pick.getIntExtra("bank_list", -1));
        BankCardListActivity cards = open(BankCardListActivity.class, pick);
        ListView list = list(cards, R.id.listview_bankcard);
        idleUntil(() -> count(list) == 2);
        row(list, 1).findViewById(R.id.cardview).performClick();
        assertTrue(cards.isFinishing());
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        // Only the last four digits of 6228480402564890018 are shown.
        assertEquals("**** **** **** 0018", text(w, R.id.tv_card_num));

        // The amount is checked in order: empty, zero, then above the 3000.00 withdrawable.
        // 3000.01 fails by one cent, and 100.5 passes.
        toastAfterClick(w, R.id.btn_withdraw_next, string(R.string.please_input_withdraw_money));
        type(w, R.id.et_withdraw_money, "-5");   // the amount field takes no minus sign
        toastAfterClick(w, R.id.btn_withdraw_next, string(R.string.please_input_withdraw_money));
        type(w, R.id.et_withdraw_money, "0");
        toastAfterClick(w, R.id.btn_withdraw_next, string(R.string.withdraw_money_cant_zero));
        type(w, R.id.et_withdraw_money, "3000.01");
        toastAfterClick(w, R.id.btn_withdraw_next, string(R.string.withdraw_money_must_be_less_than_balance));
        type(w, R.id.et_withdraw_money, "100.5");
        click(w, R.id.btn_withdraw_next);

        // The check page shows the chosen card's bank, tail and phone, and formats 100.5 as
        // ¥100.50.
        WithdrawCheckActivity c = open(WithdrawCheckActivity.class, next(w, WithdrawCheckActivity.class));
        assertEquals("中国农业银行", text(c, R.id.tv_withdraw_bankname));
        assertEquals("尾号0018", text(c, R.id.tv_withdraw_cardnum));
        assertEquals("¥100.50", text(c, R.id.tv_withdraw_num));
        assertEquals("13612345678", text(c, R.id.tv_mine_phone));
        // Its checks run in this order: pay password present, pay password six digits, code
        // present, code correct, agreement ticked. Each step fixes the field that failed before.
        toastAfterClick(c, R.id.btn_withdraw_next, string(R.string.please_input_paypassword));
        type(c, R.id.et_bankcard_pwd, "12345");
        toastAfterClick(c, R.id.btn_withdraw_next, string(R.string.please_input_right_paypassword));
        type(c, R.id.et_bankcard_pwd, "123456");
        toastAfterClick(c, R.id.btn_withdraw_next, string(R.string.please_input_verification));
        toastAfterClick(c, R.id.btn_bankcard_verify, "验证码已发送");
        // The code is read from the store as issued to the card's phone. Dropping its first
        // character makes a wrong code for the correctness check.
        String code = server.store.issuedCode("13612345678", 7);
        type(c, R.id.et_bankcard_verify, code.substring(1));
        toastAfterClick(c, R.id.btn_withdraw_next, string(R.string.please_input_right_verification));
        type(c, R.id.et_bankcard_verify, code);
        toastAfterClick(c, R.id.btn_withdraw_next, string(R.string.please_agree_withdraw_agreement));
        ((CheckBox) c.findViewById(R.id.checkbox_bankcard)).setChecked(true);
        click(c, R.id.btn_withdraw_next);
        // Submitting is asynchronous, so the test waits for a started activity before reading it.
        idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);

        Intent result = next(c, WithdrawResultActivity.class);
        // 3000.00 minus 100.50 leaves 2899.50 to withdraw, and 5000.00 minus 100.50 leaves a
        // 4899.50 balance. The new withdrawal is stored with state 0.
        assertEquals("2899.50", result.getStringExtra("withdrawable"));
        assertEquals("4899.50", account("13800138000").get("balance").getAsString());
        JsonObject made = server.store.find("withdrawals", "cardNumber", "6228480402564890018");
        assertEquals("100.50", made.get("money").getAsString());
        assertEquals(0, made.get("state").getAsInt());
        WithdrawResultActivity done = open(WithdrawResultActivity.class, result);
        click(done, R.id.bt_withdraw_rewithdraw);
        WithdrawActivity again = open(WithdrawActivity.class, next(done, WithdrawActivity.class));
        assertEquals("可提现余额2899.50元", ((TextView) again.findViewById(R.id.et_withdraw_money)).getHint().toString());
        // A fresh result page from the same intent checks the other button, which leads to the
        // balance screen.
        WithdrawResultActivity done2 = open(WithdrawResultActivity.class, result);
        click(done2, R.id.bt_withdraw_checkinfo);
        MyBalanceActivity after = open(MyBalanceActivity.class, next(done2, MyBalanceActivity.class));
        ListView ledger = list(after, R.id.listview_balance);
        idleUntil(() -> count(ledger) == 10);
        assertEquals("¥4899.50", text(after, R.id.tv_balance_total));
        // The new withdrawal is the newest ledger row, -100.50, and it opens the info page with
        // the stored withdrawId.
        assertEquals("-100.50", text(row(ledger, 0), R.id.tv_balance_item_money));
        row(ledger, 0).findViewById(R.id.item_my_balance).performClick();
        assertEquals(made.get("withdrawId").getAsString(),
                next(after, WithdrawInfoActivity.class).getStringExtra("withdraw_id"));
    }

    /** 87: one withdrawal per state: failed with its reason, succeeded with its fee; 再次提现. */
    @Test
    public void withdrawalDetails() {
        logIn("13800138000");
        // The seeded withdrawals cover each state: 6003 failed with its reason and no fee, 6002
        // succeeded with a trade number and a ¥5.00 fee, and 6001 is pending. Each title is
        // awaited because each page loads its record.
        WithdrawInfoActivity failed = open(WithdrawInfoActivity.class, new Intent().putExtra("withdraw_id", "6003"));
        idleUntil(() -> text(failed, R.id.title_name).equals("提现失败"));
        assertEquals("原因：银行卡信息有误，款项已退回余额", text(failed, R.id.tv_withdraw_fail));
        assertEquals("¥300.00", text(failed, R.id.tv_head_withdraw_money));
        assertEquals("¥0.00", text(failed, R.id.tv_withdraw_serviceMoney));
        assertEquals("中国工商银行、尾号0007", text(failed, R.id.tv_withdraw_cardNumber));
        WithdrawInfoActivity ok = open(WithdrawInfoActivity.class, new Intent().putExtra("withdraw_id", "6002"));
        idleUntil(() -> text(ok, R.id.title_name).equals("提现成功"));
        assertEquals("TX2024060501", text(ok, R.id.tv_withdraw_trade));
        assertEquals("¥5.00", text(ok, R.id.tv_withdraw_serviceMoney));
        assertEquals(View.VISIBLE, ok.findViewById(R.id.linear_withdraw_info).getVisibility());
        WithdrawInfoActivity pending = open(WithdrawInfoActivity.class, new Intent().putExtra("withdraw_id", "6001"));
        idleUntil(() -> text(pending, R.id.title_name).equals("提现处理中"));
        // 再次提现 is tried from the succeeded page.
        click(ok, R.id.btn_rewithdraw);
        next(ok, WithdrawActivity.class);
    }

    /** 88, 90: 个人信息 → 银行卡: the cards; one opens its details; 更多 → 解除绑定 removes it and the list reloads. */
    @Test
    public void cardsViewAndUnbind() {
        secondCard();
        logIn("13800138000");
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.linear_info_bankcard);
        Intent open = next(info, BankCardListActivity.class);
        BankCardListActivity cards = open(BankCardListActivity.class, open);
        ListView list = list(cards, R.id.listview_bankcard);
        // Row 0 is the seeded 中国工商银行 card and row 1 the added 0018 card.
        idleUntil(() -> count(list) == 2);
        assertEquals("中国工商银行", text(row(list, 0), R.id.tv_card_title));
        assertEquals("**** **** **** 0018", text(row(list, 1), R.id.tv_card_subtitle));

        row(list, 1).findViewById(R.id.cardview).performClick();
        Intent view = next(cards, BankCardDetailActivity.class);
        BankCardDetailActivity d = open(BankCardDetailActivity.class, view);
        // The detail page shows the card's bank, masked number, full id number and phone.
        assertEquals("中国农业银行", text(d, R.id.tv_bankcard_detail_bank));
        assertEquals("**** **** **** 0018", text(d, R.id.tv_bankcard_detail_num));
        assertEquals("11010519491231002X", text(d, R.id.tv_bankcard_detail_id));
        assertEquals("13612345678", text(d, R.id.tv_bankcard_detail_phone));
        // The title's right button opens a dialog. Clicking the first child of its linear
        // container unbinds the card, the detail page finishes and card 7101 is gone from the
        // store.
        click(d, R.id.title_right_tv);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linear)).getChildAt(0).performClick();
        idleUntil(d::isFinishing);
        assertNull(server.store.find("bankCards", "bankId", "7101"));
        // Handing the detail's result back to the list makes it reload, leaving only the 0007
        // card.
        handBack(cards, view, d);
        idleUntil(() -> count(list) == 1);
        assertEquals("**** **** **** 0007", text(row(list, 0), R.id.tv_card_subtitle));
    }

    /** 88: a failed refresh of the cards keeps them shown and each opens its own details. */
    @Test
    public void cardsStayThroughAFailedRefresh() {
        secondCard();
        logIn("13800138000");
        // Opened with bank_list 1 rather than the picker's 0, a card click opens its details
        // instead of finishing the list.
        BankCardListActivity cards = open(BankCardListActivity.class, new Intent().putExtra("bank_list", 1));
        PullToRefreshListView ptr = (PullToRefreshListView) cards.findViewById(R.id.listview_bankcard);
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> count(list) == 2);
        // The failed refresh keeps both cards, and row 1 still opens the 0018 card.
        failedPull(cards, ptr, true);
        assertEquals(2, count(list));
        row(list, 1).findViewById(R.id.cardview).performClick();
        BankCardDetailActivity d = open(BankCardDetailActivity.class, next(cards, BankCardDetailActivity.class));
        assertEquals("中国农业银行", text(d, R.id.tv_bankcard_detail_bank));
    }

    /** 89: the bank from the picker, each field's check, the SMS code to the typed phone, the agreement; bound. */
    @Test
    public void addACard() {
        logIn("13800138000");
        BankCardListActivity cards = open(BankCardListActivity.class, new Intent().putExtra("bank_list", 1));
        click(cards, R.id.title_right_iv);
        BankCardAddActivity a = open(BankCardAddActivity.class, next(cards, BankCardAddActivity.class));
        toastAfterClick(a, R.id.btn_bankcard_confirm, string(R.string.please_input_bank));
        click(a, R.id.linear_bankcard_bank);
        Intent pick = next(a, ListDisplayActivity.class);
        // The bank picker is a ListDisplayActivity with display 8 and 6 banks. Item 2 is 中国农业银行,
        // which is handed back as the add form's result.
        assertEquals(8, pick.getIntExtra("display", -1));
        ListDisplayActivity banks = open(ListDisplayActivity.class, pick);
        ListView bl = (ListView) banks.findViewById(R.id.listview_virtual);
        idleUntil(() -> bl.getAdapter().getCount() == 6);
        // performItemClick needs a row view, so the adapter builds one for position 2.
        bl.performItemClick(bl.getAdapter().getView(2, null, bl), 2, 0);
        handBack(a, pick, banks);
        assertEquals("中国农业银行", text(a, R.id.tv_bankcard_bank));

        // Each row holds the five field values and the expected toast, in the form's check order:
        // card number, name, id number, phone, code, then the agreement. The rejected card and id
        // numbers differ from the accepted ones only in their last character. A one-character
        // name, a 7-digit phone and a 5-digit code fail their checks.
        String[][] steps = {
                {"", "", "", "", "", string(R.string.please_input_cardnum)},
                {"6228480402564890017", "", "", "", "", string(R.string.please_input_right_cardnum)},
                {"6228480402564890018", "", "", "", "", string(R.string.please_input_name)},
                {"6228480402564890018", "王", "", "", "", string(R.string.please_input_right_name)},
                {"6228480402564890018", "王芳", "", "", "", string(R.string.please_input_identification_card)},
                {"6228480402564890018", "王芳", "110105194912310021", "", "",
                        string(R.string.please_input_right_identification_card)},
                {"6228480402564890018", "王芳", "11010519491231002X", "", "", string(R.string.please_input_phone)},
                {"6228480402564890018", "王芳", "11010519491231002X", "1361234", "",
                        string(R.string.please_input_right_phone)},
                {"6228480402564890018", "王芳", "11010519491231002X", "13612345678", "",
                        string(R.string.please_input_verification)},
                {"6228480402564890018", "王芳", "11010519491231002X", "13612345678", "12345",
                        string(R.string.please_input_right_verification)},
                {"6228480402564890018", "王芳", "11010519491231002X", "13612345678", "123456",
                        string(R.string.please_agree_bank_agreement)}};
        int[] fields = {R.id.et_bankcard_num, R.id.et_bankcard_name, R.id.et_bankcard_id_num, R.id.et_bankcard_phone,
                R.id.et_bankcard_verify};
        // All five fields are retyped at each step, so no earlier value carries over.
        for (String[] step : steps) {
            for (int i = 0; i < 5; i++) {
                type(a, fields[i], step[i]);
            }
            toastAfterClick(a, R.id.btn_bankcard_confirm, step[5]);
        }
        // The code is issued to the typed phone, 13612345678, and read back from the store.
        toastAfterClick(a, R.id.btn_bankcard_verify, "验证码已发送");
        type(a, R.id.et_bankcard_verify, server.store.issuedCode("13612345678", 8));
        ((CheckBox) a.findViewById(R.id.checkbox_bankcard)).setChecked(true);
        // Binding succeeds: the form finishes with RESULT_OK, and the stored card carries the
        // picked bank, the typed owner and account 10001.
        toastAfterClick(a, R.id.btn_bankcard_confirm, "绑定成功");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject card = server.store.find("bankCards", "cardNum", "6228480402564890018");
        assertEquals("中国农业银行", card.get("bankName").getAsString());
        assertEquals(10001, card.get("accountId").getAsInt());
        assertEquals("王芳", card.get("owner").getAsString());
    }
}
