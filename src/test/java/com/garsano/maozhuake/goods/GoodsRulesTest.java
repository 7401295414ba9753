/*
 * Drives the server's goods endpoints and checks the rules they enforce: the contract-phone
 * filter, zero-based paging, per-group stock and its release after the pay window, and the amounts
 * of MiFi, contract-phone and IoT card orders. Each test posts through the ServerTest helpers and
 * reads answers with ok or reply. Where a case needs different data, the test first edits
 * server.store directly, for example by cloning goods or lowering a group's stock. names and group
 * reduce list answers to a string or one group, and sift and mifi fix every parameter except the
 * ones a case varies.
 */
package com.garsano.maozhuake.goods;

import static org.junit.Assert.assertEquals;

import com.garsano.maozhuake.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules behind jobs 33–43 on the server: filters, 0-based pages, stock per group, quantities, order amounts. */
public class GoodsRulesTest extends ServerTest {

    /** Names of a list page (activityList), joined by "|". */
    private static String names(JsonObject content, String list, String field) {
        // An empty array gives an empty string, which is how marketingFilter checks that no phone
        // matched.
        List<String> out = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray(list)) {
            out.add(e.getAsJsonObject().get(field).getAsString());
        }
        return String.join("|", out);
    }

    /**
     * Always asks for the filtered list (type 1), page 0, 10 rows, so the result is every matching
     * activityId; an empty argument sets no bound for that filter, as the all-empty case listing
     * all three shows.
     */
    private String sift(String low, String high, String ope, String color, String capacity) throws Exception {
        return names(ok(post("/mobile/after/marketingGoods/list", "type", "1", "lowestPrice", low, "heightestPrice",
                high, "operator", ope, "phoneColor", color, "phoneCapacity", capacity, "page", "0", "rows", "10")),
                "activityList", "activityId");
    }

    // the filter: a phone is listed when one of its groups matches every chosen value and lies in the price range
    @Test
    public void marketingFilter() throws Exception {
        JsonObject params = ok(post("/mobile/after/marketingGoods/parameter"));
        assertEquals("中国移动|中国联通|中国电信", names(params, "operatorList", "value"));
        assertEquals("128G|256G|64G", names(params, "phoneCapacityList", "value"));
        assertEquals("1|2|3", sift("", "", "", "", ""));
        // Phone 1 has no group at 3000 or below, and it is the only phone with a group at 4000 or
        // above.
        assertEquals("2|3", sift("", "3000", "", "", ""));
        assertEquals("1", sift("4000", "", "", "", ""));
        assertEquals("1|2", sift("", "", "中国移动", "", "256G"));
        // X1's 联通 groups cost 3999/4299: out of range; 小满's are in it
        assertEquals("3", sift("1000", "3000", "中国联通", "", ""));
        // Operator and colour must hold in the same group: no 中国电信 group is 冰川白, so nothing is
        // listed.
        assertEquals("", sift("", "", "中国电信", "冰川白", ""));
        // Equal bounds are not refused; only phone 3 has a 64G 樱花粉 group at exactly 1299.
        assertEquals("3", sift("1299", "1299", "", "樱花粉", "64G"));
        // A low bound above the high bound is refused before any filtering; reply is given the
        // expected code 0 and message.
        reply(post("/mobile/after/marketingGoods/list", "type", "1", "lowestPrice", "3000", "heightestPrice", "1000",
                "page", "0", "rows", "10"), 0, "最低价不能高于最高价");
        // type 0 is the whole list whatever the filters say
        assertEquals(3, ok(post("/mobile/after/marketingGoods/list", "type", "0", "operator", "中国电信", "page", "0",
                "rows", "10")).getAsJsonArray("activityList").size());
    }

    // pages count from 0; pageNum is the page count for the goods lists and the last page's index for the numbers
    @Test
    public void zeroBasedPages() throws Exception {
        // Ten clones of the first MiFi good, activityIds 900 to 909. With 10 rows a page, pageNum
        // 2 and three rows on page 1 mean 13 goods in all, so the store held 3 before.
        for (int i = 0; i < 10; i++) {
            JsonObject g = server.store.list("mifiGoods").get(0).getAsJsonObject().deepCopy();
            g.addProperty("activityId", 900 + i);
            server.store.list("mifiGoods").add(g);
        }
        JsonObject p0 = ok(post("/mobile/after/MfiGoods/list", "page", "0", "rows", "10"));
        assertEquals(2, p0.get("pageNum").getAsInt());
        // The clones are appended, so page 0 still starts with the original good 101.
        assertEquals("101", p0.getAsJsonArray("activityList").get(0).getAsJsonObject().get("activityId").getAsString());
        assertEquals(3, ok(post("/mobile/after/MfiGoods/list", "page", "1", "rows", "10"))
                .getAsJsonArray("activityList").size());
        assertEquals(0, ok(post("/mobile/after/MfiGoods/list", "page", "2", "rows", "10"))
                .getAsJsonArray("activityList").size());
        // The car goods fit on one page and pageNum is 1, a page count; a last-page index would be
        // 0.
        assertEquals(1, ok(post("/mobile/after/carGoods/list", "page", "0", "rows", "10")).get("pageNum").getAsInt());
        // Index 9 holds the page and index 5 the area name; each case overwrites only those.
        String[] numbers = {"activityId", "1", "opeName", "中国移动", "areaName", "厦门市", "rows", "5", "page", ""};
        numbers[9] = "0";
        // Here pageNum 2 is the last page's index. With 5 rows a page, page 2 holding the single
        // number below makes 5 + 5 + 1 = 11 中国移动 numbers in 厦门市.
        assertEquals(2, ok(post("/mobile/after/marketingGoods/telphone", numbers)).get("pageNum").getAsInt());
        numbers[9] = "2";
        assertEquals("13805922507", names(ok(post("/mobile/after/marketingGoods/telphone", numbers)), "numberList",
                "number"));
        numbers[5] = "上海市";
        numbers[9] = "0";
        assertEquals(0, ok(post("/mobile/after/marketingGoods/telphone", numbers)).getAsJsonArray("numberList").size());
    }

    private JsonObject group(String path, String activityId, int groupId) throws Exception {
        for (JsonElement e : ok(post(path, "activityId", activityId)).getAsJsonArray("groupList")) {
            if (e.getAsJsonObject().get("groupId").getAsInt() == groupId) {
                return e.getAsJsonObject();
            }
        }
        // A missing group fails the test here rather than returning null to the caller.
        throw new AssertionError("no group " + groupId);
    }

    private JsonObject mifi(String random, String groupId, String value, String number) throws Exception {
        return post("/mobile/after/MfiGoods/addOrder", "random", random, "goodsId", "101", "groupId", groupId, "value",
                value, "number", number, "message", "", "addressId", "1101");
    }

    // stock per group: orders hold it until they close or their pay window passes; quantity 1..what is left
    @Test
    public void stockOfAGroupAndQuantities() throws Exception {
        // Group index 1 of goods 101 gets 5 in stock; the later checks show it is group 318, while
        // group 317 keeps its 30.
        server.store.list("mifiGoods").get(0).getAsJsonObject().getAsJsonArray("groupList").get(1).getAsJsonObject()
                .addProperty("repertory", 5);
        String random = session("13800138000");
        // An empty random is answered with code 4, the expired-login reply.
        reply(mifi("", "318", "白色、100G", "1"), 4, "登录已过期，请重新登录");
        reply(mifi(random, "318", "白色、100G", "0"), 0, "请选择数量");
        reply(mifi(random, "318", "白色、100G", "6"), 0, "库存不足");
        // A spec text that names no group and an unknown groupId get the same 请选择规格 refusal.
        reply(mifi(random, "318", "白色、30G", "1"), 0, "请选择规格");
        reply(mifi(random, "999", "白色、100G", "1"), 0, "请选择规格");
        JsonObject first = ok(mifi(random, "318", "白色、100G", "3"));
        // Three units for 747.00 is 249.00 each; nothing is taken off, so realPay equals price.
        assertEquals("747.00 747.00", first.get("price").getAsString() + " " + first.get("realPay").getAsString());
        assertEquals(2, group("/mobile/after/MfiGoods/info", "101", 318).get("repertory").getAsInt());
        assertEquals(30, group("/mobile/after/MfiGoods/info", "101", 317).get("repertory").getAsInt());
        // 3 exceeds the 2 left and is refused; the 2 that follow are accepted and leave 0.
        reply(mifi(random, "318", "白色、100G", "3"), 0, "库存不足");
        ok(mifi(random, "318", "白色、100G", "2"));
        assertEquals(0, group("/mobile/after/MfiGoods/info", "101", 318).get("repertory").getAsInt());
        // the unpaid orders' pay window passes: the stock is free again
        server.store.passTime(31 * 60 * 1000L);
        assertEquals(5, group("/mobile/after/MfiGoods/info", "101", 318).get("repertory").getAsInt());

        // a contract phone: one per order, none left refused; a picked number is held by its order
        String[] phone = {"random", random, "activityId", "1", "ope", "中国移动", "color", "冰川白", "capacity", "256G",
                "phone", "13805921137", "planId", "11", "groupId", "307", "message", "", "addressId", "1101"};
        JsonObject o3 = ok(post("/mobile/after/marketingGoods/addOrder", phone));
        // One phone per order: realPay is the group price 4299.00, and group 307's stock falls by
        // one to 14.
        assertEquals("4299.00", o3.get("realPay").getAsString());
        assertEquals(14, group("/mobile/after/marketingGoods/info", "1", 307).get("repertory").getAsInt());
        // Group 305 does not match the 256G capacity sent, so it is refused as no spec.
        phone[15] = "305";
        reply(post("/mobile/after/marketingGoods/addOrder", phone), 0, "请选择规格");
        // With 128G group 305 matches, but 13805921137 is still held by the first order.
        phone[9] = "128G";
        reply(post("/mobile/after/marketingGoods/addOrder", phone), 0, "该号码已被选走，请重新选择");
        // With no picked number and plan 12, the same group orders at 3999.00.
        phone[11] = "";
        phone[13] = "12";
        assertEquals("3999.00", ok(post("/mobile/after/marketingGoods/addOrder", phone)).get("price").getAsString());
        phone[5] = "中国联通";
        phone[9] = "256G";
        phone[15] = "308";
        phone[13] = "13";
        // Group 308 (中国联通, 256G) has none left, so the refusal is 没有库存了 rather than a spec
        // message.
        reply(post("/mobile/after/marketingGoods/addOrder", phone), 0, "没有库存了");
    }

    // IoT: at least the offer's quantity, a combo of that offer, a standard, a card type, the caller's own address;
    // price = combo price × quantity and the deposit is what is paid now
    @Test
    public void iotOrderRules() throws Exception {
        // Indexes: 5 quantity, 7 combo, 9 standard, 11 card type, 17 address. Each case below has
        // exactly one wrong field, so each refusal belongs to that field alone.
        String[] f = {"random", session("13800138000"), "operatorId", "2", "quantity", "9999", "comboId", "22",
                "standard", "11位", "cardTypeId", "1", "message", "", "operatorName", "中国联通", "addressId", "1101"};
        reply(post("/mobile/after/order/submit/phynetcardorder", f), 0, "数量不能少于1万张");
        f[5] = "10000";
        f[7] = "11";
        reply(post("/mobile/after/order/submit/phynetcardorder", f), 0, "请选择套餐");
        f[7] = "22";
        f[9] = "12位";
        reply(post("/mobile/after/order/submit/phynetcardorder", f), 0, "请选择制式");
        f[9] = "11位";
        f[11] = "-1";
        reply(post("/mobile/after/order/submit/phynetcardorder", f), 0, "请选择卡类型");
        f[11] = "1";
        f[17] = "1103";
        reply(post("/mobile/after/order/submit/phynetcardorder", f), 0, "收货地址不存在");
        f[17] = "1101";
        f[5] = "12500";
        JsonObject o = ok(post("/mobile/after/order/submit/phynetcardorder", f));
        // 100000.00 for 12500 cards is 8.00 a card for combo 22; realPay 800.00 is the deposit
        // paid now.
        assertEquals("100000.00 800.00 5000.00", o.get("price").getAsString() + " " + o.get("realPay").getAsString()
                + " " + o.get("balance").getAsString());
        // The stored row is read straight from the store: order type 2, 12500 cards, deposit flag
        // 1, the combo name, the operator and status 0.
        JsonObject row = server.store.find("orders", "orderId", o.get("orderId").getAsString());
        assertEquals("2 12500 1 月包500M 中国联通 0", row.get("orderType").getAsString() + " " + row.get("num").getAsString()
                + " " + row.get("isFrontMoney").getAsString() + " " + row.get("combo").getAsString() + " "
                + row.get("operator").getAsString() + " " + row.get("orderStatus").getAsString());
    }
}
