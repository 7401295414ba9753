/*
 * Checks the server's wallet rules the way the app's screens call them, through ServerTest's
 * session, post, account and reply helpers. Each test opens a session for a seeded mobile and
 * posts the screen's form fields. It then sets the expected status and message: 1 for success, 0
 * for a refusal, 4 for an expired login. It also reads the stored store and accounts to see what
 * did or did not change. Codes are issued through the code endpoint or straight into server.store,
 * and read back with issuedCode, so the tests never guess a code.
 */
package com.garsano.maozhuake.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.util.MD5;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Issue 13: the server's rules for withdrawals, bank cards and the ledger, as the screens send the requests. */
public class WalletRulesTest extends ServerTest {

    /**
     * Reads one stored account field as a string, so the tests compare money as the two-decimal
     * text the server keeps, such as "5000.00".
     */
    private String field(String mobile, String key) {
        return account(mobile).get(key).getAsString();
    }

    /**
     * Uses the field names the withdrawal screen posts, in the same order as this method's
     * parameters.
     */
    private JsonObject withdraw(String random, String money, String card, String pwd, String code) throws Exception {
        return post("/mobile/account/confirmation", "random", random, "money", money, "cardNumber", card,
                "payPassword", pwd, "verificationCode", code);
    }

    // a withdrawal: within what may be withdrawn, to one's own card, the right pay password (MD5 in either case),
    // a code of type 7 for the card's phone that is good once and not expired; nothing moves on a refusal
    @Test
    public void withdrawalRules() throws Exception {
        String me = session("13800138000");
        String card = "6222020200112200007";
        String pwd = MD5.getMD5ofStr("123456").toUpperCase();
        reply(post("/mobile/account/code", "random", me, "mobile", "13800138000", "type", "7"), 1, "验证码已发送");
        String code = server.store.issuedCode("13800138000", 7);
        // The seeded account can withdraw 3000.00, so one cent more is refused on the amount.
        reply(withdraw(me, "3000.01", card, pwd, code), 0, "提现金额不能超过可提现余额");
        reply(withdraw(me, "-1", card, pwd, code), 0, "提现金额必须大于0");
        // The card exists but is bound to another account, and the reply is the same as for a
        // missing card.
        reply(withdraw(me, "100", "6217001234567800006", pwd, code), 0, "银行卡不存在");   // the agent's card
        reply(withdraw(me, "100", card, MD5.getMD5ofStr("654321"), code), 0, "支付密码错误");
        // Picks a six-digit code sure to differ from the issued one: "111111" if the issued code
        // happens to be "000000", else "000000".
        reply(withdraw(me, "100", card, pwd, "000000".equals(code) ? "111111" : "000000"), 0, "验证码错误");
        // A correct code of type 8 for the same phone is still refused, so a code counts only for
        // the type it was sent for.
        server.store.issueCode("13800138000", 8);
        reply(withdraw(me, "100", card, pwd, server.store.issuedCode("13800138000", 8)), 0, "验证码错误");
        // An empty random means no session, and the expected status is 4 rather than 0.
        reply(withdraw("", "100", card, pwd, code), 4, "登录已过期，请重新登录");
        // After all seven refusals the balance is untouched.
        assertEquals("5000.00", field("13800138000", "balance"));

        // A lowercase MD5 is accepted here, while the earlier calls sent it in upper case. Worked
        // numbers: balance 5000.00 − 3000 = 2000.00 and available 3000.00 − 3000 = 0.00.
        reply(withdraw(me, "3000", card, pwd.toLowerCase(), code), 1, "提现申请已提交");
        assertEquals("2000.00", field("13800138000", "balance"));
        assertEquals("0.00", field("13800138000", "availableMoney"));
        reply(withdraw(me, "0.01", card, pwd, code), 0, "提现金额不能超过可提现余额");

        // With 100.00 made available again, a refusal for 10 can only come from the code and not
        // from the amount.
        account("13800138000").addProperty("availableMoney", "100.00");
        reply(withdraw(me, "10", card, pwd, code), 0, "验证码错误");   // used once already
        post("/mobile/account/code", "random", me, "mobile", "13800138000", "type", "7");
        // Moving the store clock 11 minutes on is expected to push the freshly issued code past
        // its lifetime.
        server.store.passTime(11 * 60 * 1000L);
        reply(withdraw(me, "10", card, pwd, server.store.issuedCode("13800138000", 7)), 0, "验证码已过期，请重新获取");

        String agent = session("13900139000");
        // The agent has no pay password, and this message is expected even with an arbitrary code.
        reply(withdraw(agent, "10", "6217001234567800006", pwd, "123456"), 0, "请先设置支付密码");
    }

    // binding checks the bank, the card number, a card bound once, the ID number and the code sent to that phone;
    // only the owner may unbind a card
    @Test
    public void cardRules() throws Exception {
        String me = session("13800138000");
        // Values sit at odd indexes: 1 session, 3 bank, 5 card number, 7 owner, 9 ID number, 11
        // phone, 13 code.
        String[] form = {"random", me, "bankId", "3", "cardNum", "6228480402564890018", "owner", "王芳",
                "idCardNum", "11010519491231002X", "mobile", "13612345678", "verificationCode", ""};
        server.store.issueCode("13612345678", 8);
        String code = server.store.issuedCode("13612345678", 8);
        server.store.issueCode("13612340000", 8);
        // This code is valid, but it was sent to a different phone than the form's mobile.
        form[13] = server.store.issuedCode("13612340000", 8);   // sent to another phone
        reply(post("/mobile/account/addBankCard", form), 0, "验证码错误");
        form[13] = code;
        // Each row holds the index to overwrite, the bad value, and the refusal expected. The card
        // number differs from the good one only in its last digit, and the ID number ends in 1
        // instead of X.
        String[][] wrong = {{"3", "99", "开户银行不存在"}, {"5", "6228480402564890017", "请输入正确的银行卡号"},
                {"5", "6217001234567800006", "该银行卡已被绑定"}, {"9", "110105194912310021", "请输入正确的身份证号码"}};
        for (String[] w : wrong) {
            // Cloning keeps the base form valid, so each case breaks exactly one field.
            String[] f = form.clone();
            f[Integer.parseInt(w[0])] = w[1];
            reply(post("/mobile/account/addBankCard", f), 0, w[2]);
        }
        reply(post("/mobile/account/addBankCard", form), 1, "绑定成功");
        // Binding the same card again is refused as already bound.
        reply(post("/mobile/account/addBankCard", form), 0, "该银行卡已被绑定");

        JsonArray cards = post("/mobile/account/cardList", "random", me, "page", "0", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("bankCardList");
        // The list holds the one seeded card plus the new one at index 1. Its bankId is what
        // delectCard takes as bankCardId.
        assertEquals(2, cards.size());
        String added = cards.get(1).getAsJsonObject().get("bankId").getAsString();
        assertEquals("中国农业银行", cards.get(1).getAsJsonObject().get("bankName").getAsString());

        // Card 7002 is stored but belongs to another account. It is answered as missing, and the
        // assertion below shows it is not removed.
        reply(post("/mobile/account/delectCard", "random", me, "bankCardId", "7002"), 0, "银行卡不存在");
        assertNotNull(server.store.find("bankCards", "bankId", "7002"));
        reply(post("/mobile/account/delectCard", "random", session("13900139000"), "bankCardId", added), 0,
                "银行卡不存在");
        reply(post("/mobile/account/delectCard", "random", me, "bankCardId", added), 1, "解绑成功");
        assertEquals(1, post("/mobile/account/cardList", "random", me, "page", "0", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("bankCardList").size());
    }

    // the ledger: the account's own rows, newest first, 0-based pages of 10, an empty page past the end;
    // one's own withdrawals only
    @Test
    public void ledgerPagesAndOwnWithdrawals() throws Exception {
        String me = session("13800138000");
        JsonObject first = post("/mobile/account/money", "random", me, "page", "0", "rows", "10")
                .getAsJsonObject("content");
        // pageNum is a page count. The account's 12 rows in pages of 10 give 2 pages: page 0 holds
        // 10 rows, page 1 holds 2, and page 2 is empty.
        assertEquals("2", first.get("pageNum").getAsString());
        JsonArray rows = first.getAsJsonArray("detailList");
        assertEquals(10, rows.size());
        // Newest first: the first row of page 0 is expected to be id 1001.
        assertEquals("1001", rows.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(2, post("/mobile/account/money", "random", me, "page", "1", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("detailList").size());
        assertEquals(0, post("/mobile/account/money", "random", me, "page", "2", "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("detailList").size());

        String agent = session("13900139000");
        JsonObject theirs = post("/mobile/account/money", "random", agent, "page", "0", "rows", "10")
                .getAsJsonObject("content");
        assertEquals(2, theirs.getAsJsonArray("detailList").size());
        // The agent's ledger reply also carries a money field named unwithdrawble.
        assertEquals("280.50", theirs.get("unwithdrawble").getAsString());
        // Withdrawal 6001 is the seeded account's own. It is hidden from the agent and readable by
        // its owner.
        reply(post("/mobile/account/width-info", "random", agent, "withdrawId", "6001"), 0, "提现记录不存在");
        reply(post("/mobile/account/width-info", "random", me, "withdrawId", "6001"), 1, "成功");
    }
}
