package mzkserver;

import static mzkserver.Store.text;
import static mzkserver.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the wallet area — the banks, the user's bank cards (list, bind
 * with an SMS code of type 8, unbind), the balance with its ledger, withdrawals (SMS code of type 7 to the card's
 * mobile and the pay password; the money leaves the balance at once) and one withdrawal's details.
 *
 * An account holds balance (the total), availableMoney (what may be withdrawn) and freezeMonry; what may not be
 * withdrawn is balance − availableMoney. Ledger rows: {id, accountId, type, money, date, typeName, allKey, mobile,
 * status}, type as MyBalanceActivity reads it (4 = a withdrawal, allKey = its withdrawId).
 */
final class WalletRoutes {

    /** The MD5 of "": the app's mark of a pay password never set. */
    private static final String EMPTY_MD5 = "d41d8cd98f00b204e9800998ecf8427e";
    private static final String[] CARD_FIELDS = {"bankId", "bankName", "bankImgUrl", "cardNum", "owner", "idCardNum",
            "mobile"};
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private final Store store;

    private WalletRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        WalletRoutes w = new WalletRoutes(s.store);
        s.route("/mobile/view/bank/list", r -> {
            JsonObject c = new JsonObject();
            c.add("bankList", s.store.list("banks"));
            return c;
        });
        s.route("/mobile/account/cardList", w::cards);
        s.route("/mobile/account/addBankCard", w::addCard);
        s.route("/mobile/account/delectCard", w::deleteCard);
        s.route("/mobile/account/money", w::money);
        s.route("/mobile/account/confirmation", w::withdraw);
        s.route("/mobile/account/width-info", w::withdrawal);
    }

    private static BigDecimal amount(String value) {
        return new BigDecimal(value.isEmpty() ? "0" : value);
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The account's rows of a collection, in stored order. */
    private List<JsonObject> mine(String key, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(key)) {
            if (id(account).equals(text(e.getAsJsonObject(), "accountId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // the user's cards, 0-based pages; bankId is the card's own id (the app sends it back to unbind)
    private Object cards(Req r) {
        JsonObject a = r.login();
        JsonArray all = new JsonArray();
        for (JsonObject card : mine("bankCards", a)) {
            JsonObject c = new JsonObject();
            for (String k : CARD_FIELDS) {
                c.addProperty(k, text(card, k));
            }
            all.add(c);
        }
        int rows = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.addProperty("pageNum", StubServer.pages(all, rows));
        content.add("bankCardList", StubServer.page(all, r.integer("page", 0), rows, 0));
        return content;
    }

    // bank, card number (15-19 digits, Luhn), owner, ID number, phone, code of type 8 sent to that phone
    private Object addCard(Req r) {
        JsonObject a = r.login();
        JsonObject bank = store.get("banks", "bankId", r.need("bankId", "请选择开户银行"), "开户银行不存在");
        String cardNum = r.need("cardNum", "请输入银行卡号");
        if (!luhn(cardNum)) {
            throw new Fail(0, "请输入正确的银行卡号");
        }
        if (store.find("bankCards", "cardNum", cardNum) != null) {
            throw new Fail(0, "该银行卡已被绑定");
        }
        String owner = r.need("owner", "请输入姓名");
        if (owner.length() < 2) {
            throw new Fail(0, "请输入正确的姓名");
        }
        String idCardNum = r.need("idCardNum", "请输入身份证号码");
        if (!idCard(idCardNum)) {
            throw new Fail(0, "请输入正确的身份证号码");
        }
        String mobile = r.need("mobile", "请输入手机号码");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号码");
        }
        store.useCode(mobile, 8, r.need("verificationCode", "请输入验证码"));
        JsonObject card = new JsonObject();
        card.addProperty("bankId", String.valueOf(store.nextId()));
        card.addProperty("bankTypeId", text(bank, "bankId"));
        card.addProperty("bankName", text(bank, "bankName"));
        card.addProperty("bankImgUrl", text(bank, "bankPic"));
        card.addProperty("cardNum", cardNum);
        card.addProperty("owner", owner);
        card.addProperty("idCardNum", idCardNum.toUpperCase());
        card.addProperty("mobile", mobile);
        card.add("accountId", a.get("accountId"));
        store.list("bankCards").add(card);
        r.msg = "绑定成功";
        return null;
    }

    private static boolean luhn(String n) {
        if (!n.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = n.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = n.charAt(i) - '0';
            if (k % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean idCard(String n) {
        if (!n.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(n.charAt(17)) == ID_CHECK.charAt(sum % 11);
    }

    // bankCardId is the card's id (the list's bankId); only the owner may unbind it
    private Object deleteCard(Req r) {
        JsonObject a = r.login();
        String cardId = r.need("bankCardId", "请选择银行卡");
        for (Iterator<JsonElement> it = store.list("bankCards").iterator(); it.hasNext(); ) {
            JsonObject card = it.next().getAsJsonObject();
            if (cardId.equals(text(card, "bankId")) && id(a).equals(text(card, "accountId"))) {
                it.remove();
                r.msg = "解绑成功";
                return null;
            }
        }
        throw new Fail(0, "银行卡不存在");
    }

    // the totals and the ledger, newest first, 0-based pages
    private Object money(Req r) {
        JsonObject a = r.login();
        List<JsonObject> rows = mine("ledger", a);
        rows.sort((x, y) -> Long.compare(y.get("date").getAsLong(), x.get("date").getAsLong()));
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject l = row.deepCopy();
            l.remove("accountId");
            all.add(l);
        }
        BigDecimal balance = amount(text(a, "balance"));
        BigDecimal withdrawable = amount(text(a, "availableMoney"));
        int size = r.integer("rows", 10);
        JsonObject content = new JsonObject();
        content.addProperty("balance", format(balance));
        content.addProperty("withdrawable", format(withdrawable));
        content.addProperty("unwithdrawble", format(balance.subtract(withdrawable).max(BigDecimal.ZERO)));
        content.addProperty("pageNum", String.valueOf(StubServer.pages(all, size)));
        content.add("detailList", StubServer.page(all, r.integer("page", 0), size, 0));
        return content;
    }

    // amount within what may be withdrawn, one of the user's cards (full number), the pay password (MD5, any
    // case), the code of type 7 sent to the card's mobile; the money leaves the balance, a withdrawal in state 0
    // (处理中) and its ledger row are added
    private Object withdraw(Req r) {
        JsonObject a = r.login();
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "金额格式不正确");
        }
        if (money.signum() <= 0) {
            throw new Fail(0, "提现金额必须大于0");
        }
        BigDecimal withdrawable = amount(text(a, "availableMoney"));
        if (money.compareTo(withdrawable) > 0) {
            throw new Fail(0, "提现金额不能超过可提现余额");
        }
        String cardNumber = r.need("cardNumber", "请选择银行卡");
        JsonObject card = null;
        for (JsonObject c : mine("bankCards", a)) {
            if (cardNumber.equals(text(c, "cardNum"))) {
                card = c;
            }
        }
        if (card == null) {
            throw new Fail(0, "银行卡不存在");
        }
        String stored = text(a, "payPassword");
        if (stored.isEmpty() || stored.equals(EMPTY_MD5)) {
            throw new Fail(0, "请先设置支付密码");
        }
        if (!Store.hash(r.need("payPassword", "请输入支付密码")).equals(stored.toLowerCase())) {
            throw new Fail(0, "支付密码错误");
        }
        store.useCode(text(card, "mobile"), 7, r.need("verificationCode", "请输入验证码"));

        withdrawable = withdrawable.subtract(money);
        a.addProperty("balance", format(amount(text(a, "balance")).subtract(money)));
        a.addProperty("availableMoney", format(withdrawable));
        long now = store.now();
        String withdrawId = String.valueOf(store.nextId());
        JsonObject w = new JsonObject();
        w.addProperty("withdrawId", withdrawId);
        w.add("accountId", a.get("accountId"));
        w.addProperty("state", 0);
        w.addProperty("money", format(money));
        w.addProperty("serviceMoney", "");
        w.addProperty("failReason", "");
        w.addProperty("tradeNumber", "TX" + withdrawId);
        w.addProperty("name", text(card, "owner"));
        w.addProperty("bankName", text(card, "bankName"));
        w.addProperty("cardNumber", cardNumber);
        w.addProperty("date", now);
        store.list("withdrawals").add(w);

        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(store.nextId()));
        l.add("accountId", a.get("accountId"));
        l.addProperty("type", 4);
        l.addProperty("money", format(money));
        l.addProperty("date", now);
        l.addProperty("typeName", "提现");
        l.addProperty("allKey", withdrawId);
        l.addProperty("mobile", "");
        l.addProperty("status", "处理中");
        store.list("ledger").add(l);

        JsonObject content = w.deepCopy();
        content.remove("accountId");
        content.addProperty("availableMoney", format(withdrawable));
        r.msg = "提现申请已提交";
        return content;
    }

    // one of the user's withdrawals
    private Object withdrawal(Req r) {
        JsonObject a = r.login();
        JsonObject w = store.find("withdrawals", "withdrawId", r.need("withdrawId", "提现记录不存在"));
        if (w == null || !id(a).equals(text(w, "accountId"))) {
            throw new Fail(0, "提现记录不存在");
        }
        JsonObject content = w.deepCopy();
        content.remove("accountId");
        return content;
    }
}
