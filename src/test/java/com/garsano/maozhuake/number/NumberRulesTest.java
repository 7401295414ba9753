/*
 * Checks the stub server's endpoints directly through post(), along with three picker screens,
 * fixing the rules the screen tests depend on. search() turns one page of the nationwide search
 * into a list of numbers plus its page count, so one string comparison checks order, filtering and
 * paging together. with() derives variants of one full search form, so each assertion changes only
 * the fields it is about. The other tests cover the two shapes of the area list, the pickers'
 * result extras, per-account favourites and the phone-number attribution lookup.
 */
package com.garsano.maozhuake.number;

import static com.garsano.maozhuake.number.NumberJobsTest.numbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules jobs 6–12, 48, 97, 98 rest on: the number search, the two area shapes, favourites, attribution. */
public class NumberRulesTest extends ServerTest {

    /** The numbers of one page of the nationwide search, then its pageNum. */
    private List<String> search(String... form) throws IOException {
        // form is a flat list of name, value pairs. The numbers are read from optionalList in
        // response order.
        JsonObject content = post("/mobile/view/optional/nationwide-optional", form).getAsJsonObject("content");
        List<String> found = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("optionalList")) {
            found.add(e.getAsJsonObject().get("number").getAsString());
        }
        // "pages N" is added last so that toString shows the page count after the numbers.
        found.add("pages " + content.get("pageNum").getAsInt());
        return found;
    }

    @Test
    public void nationwideSearchFiltersCombineSortAndPage() throws IOException {
        // Under the full filter only 13905920888 and 13905921888 pass. …4888 has the excluded 4,
        // …5920888 is operator 2, …1010888 is in Beijing, …8880 does not end in 888, and …5888 is
        // off sale.
        numbers(server, "13905920888 1 厦门市 900 900 1", "13905921888 1 厦门市 1000 200 1",
                "13905924888 1 厦门市 100 100 1", "13805920888 2 厦门市 500 500 1", "13901010888 1 北京市 700 700 1",
                "13905928880 1 厦门市 800 800 1", "13905925888 1 厦门市 600 600 3");
        // every filter at once: operator, area, rule 尾号888, tail digits, excluded digit; sorted by the price paid
        String[] all = {"operatorId", "1", "areaName", "厦门市", "cityType", "2", "numberLaw", "6", "number", "888",
            "isMantissa", "1", "excludeNum", "4", "searchType", "0", "orderId", "0", "page", "1", "rows", "10"};
        // Sorting uses the paid price: orderId 2 puts 13905921888 (paid 200, original 1000) before
        // 13905920888 (900), and orderId 1 reverses them. Sorting by the original 1000 would have
        // put it second.
        assertEquals("[13905921888, 13905920888, pages 1]", search(with(all, "orderId", "2")).toString());
        assertEquals("[13905920888, 13905921888, pages 1]", search(with(all, "orderId", "1")).toString());
        // digits anywhere unless the tail switch is on
        assertEquals("[13905920888, 13905921888, 13905928880, pages 1]",
                search(with(all, "numberLaw", "", "isMantissa", "0")).toString());
        // 不限 (or cityType 1) drops the area; a city name without cityType (home search) still filters
        assertEquals("[13905920888, 13905921888, 13901010888, pages 1]",
                search(with(all, "areaName", "不限", "cityType", "")).toString());
        assertEquals("[13905920888, 13905921888, 13901010888, pages 1]",
                search(with(all, "cityType", "1")).toString());
        // The partial name 北京 still matches 北京市.
        assertEquals("[13901010888, pages 1]", search(with(all, "areaName", "北京", "cityType", "")).toString());
        // 今日特价: specials only
        assertEquals("[13905921888, pages 1]", search("searchType", "1", "page", "1", "rows", "10").toString());
        // 1-based pages of rows; pageNum = total pages; the off-sale number never shows
        assertEquals("[13905920888, 13905921888, 13905924888, 13805920888, pages 2]",
                search("searchType", "0", "page", "1", "rows", "4").toString());
        assertEquals("[13901010888, 13905928880, pages 2]", search("searchType", "0", "page", "2", "rows", "4").toString());
        // A page past the end returns no numbers but still reports 2 pages.
        assertEquals("[pages 2]", search("searchType", "0", "page", "3", "rows", "4").toString());
    }

    /** The form with some fields set to other values. */
    private static String[] with(String[] form, String... changes) {
        // The copy keeps the shared form unchanged between calls.
        String[] out = form.clone();
        // changes are name, value pairs. Every field with that name is overwritten, and a name
        // that is not in the form is ignored. An odd-length changes array throws.
        for (int c = 0; c < changes.length; c += 2) {
            for (int i = 0; i < out.length; i += 2) {
                if (out[i].equals(changes[c])) {
                    out[i + 1] = changes[c + 1];
                }
            }
        }
        return out;
    }

    @Test
    public void areaListAnswersLetterBucketsOrChildren() throws IOException {
        // N2 (areaName sent, CityActivity): cities by initial
        JsonObject buckets = post("/mobile/after/area/list", "areaName", "").getAsJsonObject("content");
        JsonObject beijing = buckets.getAsJsonArray("b").get(0).getAsJsonObject();
        assertEquals("{\"letter\":\"B\",\"areaName\":\"北京市\",\"fatherName\":\"北京市\",\"areaId\":\"110100\"}",
                beijing.toString());
        assertFalse(buckets.has("e"));
        int cities = 0;
        for (String letter : buckets.keySet()) {
            cities += buckets.getAsJsonArray(letter).size();
        }
        // The 42 cities are spread over the buckets; no city starts with E.
        assertEquals(42, cities);
        // A fragment filters by name: "门" leaves only 厦门市, under x, whose parent is its province.
        buckets = post("/mobile/after/area/list", "areaName", "门").getAsJsonObject("content");
        assertEquals("[x]", buckets.keySet().toString());
        assertEquals("福建省", buckets.getAsJsonArray("x").get(0).getAsJsonObject().get("fatherName").getAsString());
        // N3 (no areaName, GeneralListActivity): the children of fatherId, [] under a county
        assertEquals(28, post("/mobile/after/area/list", "fatherId", "0").getAsJsonArray("content").size());
        assertEquals("[{\"areaId\":350100,\"areaName\":\"福州市\"},{\"areaId\":350200,\"areaName\":\"厦门市\"}]",
                post("/mobile/after/area/list", "fatherId", "350000").get("content").toString());
        assertEquals("[]", post("/mobile/after/area/list", "fatherId", "350203").get("content").toString());
    }

    // 97: display 0 (virtual operators, for the recharge screen) and display 3's 不限 (lawid "")
    @Test
    public void pickersReturnWhatTheirCallersRead() {
        // The display 0 picker lists three virtual operators. A tap returns the row's id and name
        // as virtualid and virtualname.
        ListDisplayActivity virtual = open(ListDisplayActivity.class, new Intent().putExtra("display", 0));
        assertEquals("选择虚商", text(virtual, R.id.title_name));
        ListView list = (ListView) virtual.findViewById(R.id.listview_virtual);
        idleUntil(() -> list.getAdapter().getCount() == 3);
        tap(list, R.id.tv_list_display, "阿里通信");
        assertEquals("2", shadowOf(virtual).getResultIntent().getStringExtra("virtualid"));
        assertEquals("阿里通信", shadowOf(virtual).getResultIntent().getStringExtra("virtualname"));

        ListDisplayActivity rules = open(ListDisplayActivity.class, new Intent().putExtra("display", 3));
        ListView ruleList = (ListView) rules.findViewById(R.id.listview_virtual);
        // The display 3 picker has nine rows, and its 不限 row returns an empty lawid.
        idleUntil(() -> ruleList.getAdapter().getCount() == 9);
        tap(ruleList, R.id.tv_list_display, "不限");
        assertEquals("", shadowOf(rules).getResultIntent().getStringExtra("lawid"));
        assertEquals("不限", shadowOf(rules).getResultIntent().getStringExtra("lawname"));
    }

    // 34: more than ten virtual operators are all listed, page by page
    @Test
    public void everyVirtualOperatorIsListed() {
        // Nine more operators (ids 4 to 12) join the three already seeded, so the picker must load
        // beyond ten entries before 虚商12 can be tapped.
        for (int i = 4; i <= 12; i++) {
            add("virtualOperators", "{\"virtualId\":\"" + i + "\",\"virtual\":\"虚商" + i + "\"}");
        }
        ListDisplayActivity virtual = open(ListDisplayActivity.class, new Intent().putExtra("display", 0));
        ListView list = (ListView) virtual.findViewById(R.id.listview_virtual);
        idleUntil(() -> list.getAdapter().getCount() == 12);
        tap(list, R.id.tv_list_display, "虚商12");
        assertEquals("12", shadowOf(virtual).getResultIntent().getStringExtra("virtualid"));
    }

    @Test
    public void detailFavouriteAndAttributionRules() throws IOException {
        // random carries a session; each account gets its own.
        String mine = server.store.newSession(account("13800138000"));
        String other = server.store.newSession(account("13900139000"));
        String detail = "/mobile/view/number/numberManager-info";
        String collect = "/mobile/view/number/collect-number-del-add";
        // isCollect is the caller's: seed number 2001 is 13800138000's favourite
        assertEquals(1, post(detail, "numberManagerId", "2001", "random", mine).getAsJsonObject("content")
                .getAsJsonObject("numberInfo").get("isCollect").getAsInt());
        assertEquals(0, post(detail, "numberManagerId", "2001", "random", other).getAsJsonObject("content")
                .getAsJsonObject("numberInfo").get("isCollect").getAsInt());
        assertEquals(0, post(detail, "numberManagerId", "2001").getAsJsonObject("content")
                .getAsJsonObject("numberInfo").get("isCollect").getAsInt());
        assertEquals("号码不存在", post(detail, "numberManagerId", "9999").get("msg").getAsString());
        // toggling is per account; no session is code 4
        assertEquals(4, post(collect, "numberManagerId", "2001").get("code").getAsInt());
        assertEquals(1, post(collect, "numberManagerId", "2001", "random", other).getAsJsonObject("content")
                .get("isCollect").getAsInt());
        // Adding the favourite for the other account leaves the first account's favourite as it
        // was.
        assertEquals(1, post(detail, "numberManagerId", "2001", "random", mine).getAsJsonObject("content")
                .getAsJsonObject("numberInfo").get("isCollect").getAsInt());

        // attribution: 7-digit segment (a virtual operator's name, as the recharge screen compares), 3-digit prefix
        String belong = "/mobile/view/numberattribution/list";
        // A seven-digit segment match returns the stored city and operator name. Otherwise the
        // three-digit prefix decides the operator, as for 134.
        assertEquals("{\"number\":\"17000101234\",\"city\":\"北京市\",\"cardType\":\"蜗牛移动\"}",
                post(belong, "phoneNumber", "17000101234").get("content").toString());
        assertEquals("中国移动", post(belong, "phoneNumber", "13412345678").getAsJsonObject("content")
                .get("cardType").getAsString());
        // Ten digits fail with code 0 and a message.
        JsonObject bad = post(belong, "phoneNumber", "1341234567");
        assertEquals(0, bad.get("code").getAsInt());
        assertEquals("请输入正确的手机号", bad.get("msg").getAsString());
        // A number matching neither a segment nor a prefix gets the not-found message.
        assertEquals("未查询到该号码的归属地", post(belong, "phoneNumber", "19212345678").get("msg").getAsString());
    }
}
