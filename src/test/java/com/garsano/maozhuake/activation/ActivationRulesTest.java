/*
 * Exercises server-side rules through the stub server and one upload screen: which paid orders
 * yield activations, how an activation submission and its rating change state, how concurrent
 * photo uploads keep their slots, and how agents publish numbers, list them and see earnings. Each
 * test posts forms with `call`, which puts the session in the `random` field. `msg` and `numbers`
 * flatten replies into short strings, so one assertion checks code and text together. The tests
 * read and sometimes alter `server.store` directly, and rely on records it already holds, such as
 * activations 5001–5004 and the numbers listed by type.
 */
package com.garsano.maozhuake.activation;

import static com.garsano.maozhuake.activation.ActivationJobsTest.fields;
import static com.garsano.maozhuake.activation.ActivationJobsTest.photo;
import static com.garsano.maozhuake.activation.ActivationJobsTest.pick;
import static com.garsano.maozhuake.activation.ActivationJobsTest.width;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.section.mine.activate.UploadIdActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import mzkserver.StubServer;

import org.junit.Test;

/** Issue 12: the rules the activation, publishing and earnings jobs rest on. */
public class ActivationRulesTest extends ServerTest {

    /** One request as the app sends it (form fields, the session as random), its reply envelope. */
    private JsonObject call(String random, String path, String... form) throws IOException {
        // The session goes first as the `random` pair, followed by `form` as alternating
        // name/value entries, so `form` must have an even length.
        return post(path, with(new String[] {"random", random}, form));
    }

    private static String msg(JsonObject reply) {
        // Joins the code and message, e.g. "1 支付成功". In these tests code 1 marks success, 0 a
        // refusal and 4 an expired session.
        return reply.get("code").getAsInt() + " " + reply.get("msg").getAsString();
    }

    private JsonArray activations(String s, int page) throws IOException {
        // Asks for ten rows of the given page and unwraps `content.numberActivationList`. The
        // first test shows that page 0 returns the same rows as page 1.
        return call(s, "/mobile/after/numberActivation/activation-list", "page", "" + page, "rows", "10")
                .getAsJsonObject("content").getAsJsonArray("numberActivationList");
    }

    private static final String AC2 = "/mobile/after/numberActivation/number-activation";
    private static final String PAY = "/mobile/view/pay/order/payment";

    // a number order and an IoT order paid from the balance each give an activation to do (0 未激活), newest first;
    // the list's page 0 (the rating's reload) is page 1
    @Test
    public void paidNumberAndIotOrdersGiveActivations() throws IOException {
        String s = session("13800138000");
        String number = call(s, "/mobile/after/order/submit/numberorder", "addressId", "1101", "cardTypeId", "1",
                "numberId", "2002", "numberSetMealId", "3").getAsJsonObject("content").get("orderId").getAsString();
        // The user already has four activations before anything is paid; the two payments below
        // raise this to six.
        assertEquals(4, activations(s, 1).size());
        assertEquals("1 支付成功", msg(call(s, PAY, "payType", "0", "type", "0", "targetId", number,
                "payPassword", "123456")));
        String iot = call(s, "/mobile/after/order/submit/phynetcardorder", "operatorId", "1", "quantity", "10000",
                "comboId", "11", "standard", "11位", "cardTypeId", "1", "addressId", "1101")
                .getAsJsonObject("content").get("orderId").getAsString();
        call(s, PAY, "payType", "0", "type", "0", "targetId", iot, "payPassword", "123456");
        JsonArray list = activations(s, 0);
        // Page 0 and page 1 must hold the same rows.
        assertEquals(list, activations(s, 1));
        assertEquals(6, list.size());
        // The newest comes first: the IoT order (type 1) heads the list and the number order
        // 13911112222 (type 0) is second, both still 0. `fields` joins the values with "|".
        assertEquals("物联网卡|1|0", fields(list.get(0).getAsJsonObject(), "number", "type", "status"));
        assertEquals("13911112222|0|0", fields(list.get(1).getAsJsonObject(), "number", "type", "status"));
        // Another account sees none of these activations.
        assertEquals(0, activations(session("13900139000"), 1).size());
    }

    // AC2 takes a card not yet activated or failed, with every photo its type needs, uploaded here; it goes into
    // review (1) and the failure reason goes; cards in review or activated, others' cards and no session are refused.
    // AC4 wants 1–5 stars on a card whose data was sent
    @Test
    public void activationStateChanges() throws IOException {
        String s = session("13800138000");
        String[] photos = new String[4];
        // The last byte `i` keeps the four images distinct, so each photo field names its own
        // stored upload.
        for (int i = 0; i < 4; i++) {
            photos[i] = server.store.saveImage(new byte[] {1, 2, (byte) i});
        }
        // `data` fills only the three ID-card photos. Leaving out `cardAndIdCard` is what makes
        // 5004 fail with 请上传卡信息照 below.
        String[] data = {"realName", "张小明", "idCardNum", "350102198808081232", "mobile", "13800138000",
                "idCardFront", photos[0], "idCardReverseSide", photos[1], "idCardInHand", photos[2]};
        // 5002 is in review and 5003 is activated, so both are refused whatever data is sent.
        assertEquals("0 激活资料审核中，请耐心等候", msg(call(s, AC2, with(data, "numberActivationId", "5002"))));
        assertEquals("0 该卡已激活成功", msg(call(s, AC2, with(data, "numberActivationId", "5003"))));
        assertEquals("0 请上传卡信息照", msg(call(s, AC2, with(data, "numberActivationId", "5004"))));
        // An address the store never saved is refused, even though the field is present.
        assertEquals("0 图片不存在，请重新上传", msg(call(s, AC2, with(data, "numberActivationId", "5004",
                "cardAndIdCard", "/upload/1.png"))));
        // The same complete data from another account cannot reach 5004.
        assertEquals("0 激活记录不存在", msg(call(session("13900139000"), AC2, with(data, "numberActivationId",
                "5004", "cardAndIdCard", photos[3]))));
        // An empty session gives code 4 before any field is checked.
        assertEquals("4 登录已过期，请重新登录", msg(call("", AC2, "numberActivationId", "5004")));
        // After every refusal above, 5004 is still in state 3, so none of them changed the record.
        assertEquals(3, server.store.find("activations", "numberActivationId", "5004").get("status").getAsInt());
        assertEquals("1 提交成功，请等待审核", msg(call(s, AC2, with(data, "numberActivationId", "5004",
                "cardAndIdCard", photos[3], "remark", "重新上传"))));
        // The detail is read back to confirm the reset failure reason and the stored photo and
        // remark.
        JsonObject info = call(s, "/mobile/after/numberActivation/activation-info", "numberActivationId", "5004")
                .getAsJsonObject("content").getAsJsonObject("activationList");
        assertEquals("1||" + photos[3] + "|重新上传", fields(info, "status", "failReason", "cardAndIdCard", "remark"));

        String rate = "/mobile/after/evaluate/number-activation-evaluate";
        // Zero stars is refused, 5001 is refused because no data was sent for it, and three stars
        // on 5004 is accepted.
        assertEquals("0 请选择服务星级", msg(call(s, rate, "numberActivationId", "5004", "starNum", "0")));
        assertEquals("0 请先提交激活资料", msg(call(s, rate, "numberActivationId", "5001", "starNum", "5")));
        assertEquals("1 评价成功", msg(call(s, rate, "numberActivationId", "5004", "starNum", "3", "content", "好")));
    }

    /**
     * Returns a new array of `base` followed by `more`, leaving `base` unchanged, so `data` can be
     * reused with different extras.
     */
    private static String[] with(String[] base, String... more) {
        String[] out = new String[base.length + more.length];
        System.arraycopy(base, 0, out, 0, base.length);
        System.arraycopy(more, 0, out, base.length, more.length);
        return out;
    }

    // the photos go up at once and their replies come back in any order: an upload the server refuses names its
    // own slot, and on retrying each slot gets its own photo's address (here the server answers the last photo
    // first)
    @Test
    public void uploadRepliesKeepTheirSlots() throws IOException {
        // A one-element array lets the lambda flip the flag, so only the first 23-pixel upload is
        // refused and the retry goes through.
        boolean[] refused = {false};
        server.route("/mobile/upload/sale", r -> {
            try {
                // The decoded image width tells which of the three photos this request carries.
                int width = ImageIO.read(new ByteArrayInputStream(r.files.get("file"))).getWidth();
                if (width == 23 && !refused[0]) {
                    refused[0] = true;
                    throw new StubServer.Fail(0, "图片格式不支持");
                }
                // The narrower the photo, the longer the wait: 300×(23−width)+1 ms gives width 21
                // 601 ms, 22 301 ms and 23 1 ms, so replies arrive in reverse order.
                server.store.wait(300L * (23 - width) + 1);
            } catch (IOException | InterruptedException e) {
                // The route lambda cannot throw checked exceptions, so they are wrapped.
                throw new IllegalStateException(e);
            }
            JsonObject p = new JsonObject();
            p.addProperty("address", server.store.saveImage(r.files.get("file")));
            return p;
        });
        logIn("13800138000");
        UploadIdActivity up = open(UploadIdActivity.class, new Intent().putExtra("cardtype", 1));
        // The gallery is given photos 21, 22 and 23 pixels wide; `pick` then puts photo i into
        // slot i.
        gallery(up, photo(up, 21), photo(up, 22), photo(up, 23));
        int[] slots = {R.id.linear_upload_front, R.id.linear_upload_back, R.id.linear_upload_person};
        for (int i = 0; i < 3; i++) {
            pick(up, slots[i], i);
        }
        click(up, R.id.title_right_tv);
        // The refused third photo fails the first submit, and the screen must stay open for a
        // retry.
        awaitToast("营业执照上传失败");
        assertFalse(up.isFinishing());
        long late = System.currentTimeMillis() + 1000;
        // Waiting a full second lets the slower first-try replies (up to about 601 ms) land before
        // the second submit.
        idleUntil(() -> System.currentTimeMillis() > late); // the other two replies of the first try came
        click(up, R.id.title_right_tv);
        idleUntil(up::isFinishing);
        Intent result = shadowOf(up).getResultIntent();
        // Each returned address is decoded back to its width, which proves the reply went into the
        // slot that sent it.
        assertEquals(21, width(server, result.getStringExtra("idCardFront")));
        assertEquals(22, width(server, result.getStringExtra("idCardReverseSide")));
        assertEquals(23, width(server, result.getStringExtra("idCardInHand")));
    }

    // C3 stores the number as the agent sent it: operator and area by name, no deposit as null, the real-name
    // mode and the packages' JSON (each given an id), the rule worked out from the number; it waits in review (0)
    // under 审核中, sold numbers count as 发布成功. Only agents publish, list and see earnings; a number already
    // published, an unknown city, an empty or half-filled package are refused
    @Test
    public void publishedNumberStoredAsSentAndAgentsOnly() throws IOException {
        String s = session("13900139000");
        String issue = "/mobile/after/myNumber/myNumberIssue-number";
        // Later steps edit this array by index: `form[1]` is the number, `form[9]` the area name,
        // and the last entry the package JSON.
        String[] form = {"number", "13912345678", "money", "1888", "earnestMoney", "", "operatorId", "2",
                "areaName", "厦门市", "minimumConsume", "58", "prestoreMoney", "", "cardReverseAndIdCard", "0",
                "distribution", "0", "numberLawId", "0",
                "numberSetMeal", "[{\"setMealName\":\"大王卡\",\"description\":\"定向免流\"},{\"setMealName\":\"冰激凌\","
                        + "\"description\":\"40G\"}]"};
        assertEquals("1 发布成功，请等待审核", msg(call(s, issue, form)));
        JsonObject n = call(s, "/mobile/view/number/numberManager-info", "numberManagerId",
                server.store.find("numbers", "number", "13912345678").get("numberManagerId").getAsString())
                .getAsJsonObject("content").getAsJsonObject("numberInfo");
        // The empty deposit comes back as null. Operator 2 is shown by name, the province is
        // derived from 厦门市, and the empty prestore stays empty. The rule ABC顺子 is worked out from
        // 13912345678, and `realName` wraps `cardReverseAndIdCard`.
        assertEquals("0|1888|null|中国联通|厦门市|福建省|58||ABC顺子|{\"cardReverseAndIdCard\": 0}", fields(n, "status",
                "money", "earnestMoney", "operator", "area", "province", "minimumConsume", "prestoreMoney", "law",
                "realName"));
        JsonArray meals = n.getAsJsonArray("numberSetMealList");
        assertEquals("大王卡|定向免流", fields(meals.get(0).getAsJsonObject(), "setMealName", "description"));
        assertEquals("冰激凌|40G", fields(meals.get(1).getAsJsonObject(), "setMealName", "description"));
        // Each stored package gets a non-empty `numberSetMealId` although none was sent.
        assertFalse(fields(meals.get(0).getAsJsonObject(), "numberSetMealId").isEmpty());

        String list = "/mobile/after/myNumber/myNumber-list";
        // Setting state 3 here makes 13922225555 count under type 1 alongside the other 发布成功
        // number.
        server.store.find("numbers", "number", "13922225555").addProperty("status", 3);
        // Type 0 lists numbers in review, newest first, so the one published above leads.
        assertEquals("13912345678,13366668888", numbers(call(s, list, "page", "1", "rows", "10", "type", "0")));
        assertEquals("18655556666,13922225555", numbers(call(s, list, "page", "1", "rows", "10", "type", "1")));
        // Both type 1 numbers fit on page 1, so page 2 is empty and `numbers` gives "".
        assertEquals("", numbers(call(s, list, "page", "2", "rows", "10", "type", "1")));
        assertEquals("15577779999", numbers(call(s, list, "page", "1", "rows", "10", "type", "2")));

        // The number field becomes one that is already published.
        form[1] = "13366668888";
        assertEquals("0 该号码已发布", msg(call(s, issue, form)));
        form[1] = "13912340000";
        // A fresh number with an unknown city is refused on the area.
        form[9] = "火星市";
        assertEquals("0 请选择正确的号码所在地区", msg(call(s, issue, form)));
        form[9] = "厦门市";
        // A package with an empty description is refused; below, an empty package list is refused
        // too.
        form[form.length - 1] = "[{\"setMealName\":\"大王卡\",\"description\":\"\"}]";
        assertEquals("0 请输入套餐描述", msg(call(s, issue, form)));
        form[form.length - 1] = "[]";
        assertEquals("0 请添加套餐", msg(call(s, issue, form)));

        String user = session("13800138000");
        // The account 13800138000 is not an agent, so publishing, listing and earnings are all
        // refused with the same message.
        assertEquals("0 您还不是代理商", msg(call(user, issue, form)));
        assertEquals("0 您还不是代理商", msg(call(user, list, "page", "1", "rows", "10", "type", "0")));
        assertEquals("0 您还不是代理商", msg(call(user, "/mobile/account/place-list", "page", "0", "rows", "10")));
        JsonObject earnings = call(s, "/mobile/account/place-list", "page", "0", "rows", "3")
                .getAsJsonObject("content");
        // Earnings pages start at 0: with three rows a page, page 0 holds 3 records and page 1
        // holds 1, alongside a total profit of 280.50.
        assertEquals("280.50 3 1", earnings.get("totalProfit").getAsString() + " "
                + earnings.getAsJsonArray("profitList").size() + " " + call(s, "/mobile/account/place-list", "page",
                "1", "rows", "3").getAsJsonObject("content").getAsJsonArray("profitList").size());
    }

    /**
     * Joins the numbers of `myNumberList` with commas, without a leading comma. An empty list
     * gives "".
     */
    private static String numbers(JsonObject reply) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : reply.getAsJsonObject("content").getAsJsonArray("myNumberList")) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("number").getAsString());
        }
        return sb.toString();
    }
}
