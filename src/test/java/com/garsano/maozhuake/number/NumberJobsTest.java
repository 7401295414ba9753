/*
 * Drives the number-market screens under Robolectric against a stub server, then asserts on what
 * they show and which activities they start. Each test first rewrites the server's number store
 * through numbers(...), so this must run before the screen is opened. A test opens an activity and
 * waits with idleUntil for its asynchronous load. It then clicks, and uses follow() to open
 * whatever that click started. For pickers, handBack delivers the picker's result to the caller.
 * Login state set by logIn carries over to the screens opened after it in the same test.
 */
package com.garsano.maozhuake.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.belong.BelongResultActivity;
import com.garsano.maozhuake.section.home.ChooseNumberActivity;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.home.OrderConfirmActivity;
import com.garsano.maozhuake.section.home.SearchActivity;
import com.garsano.maozhuake.section.mine.entity.NumberDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import mzkserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6–12, 48, 97, 98: the number market, its pickers, number detail, favourites, buy, the 归属地 lookup. */
public class NumberJobsTest extends ServerTest {

    /**
     * Indexed by a row's operatorId field. Slot 0 is blank so that ids 1 to 3 index directly; an
     * id above 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] OPERATORS = {"", "中国移动", "中国联通", "中国电信"};

    /**
     * Replaces the server's numbers with rows "number operatorId area salePrice price status" (ids 3001…;
     * price ≠ salePrice makes a special), each a copy of seed number 2001 (deposit, plan, two packages).
     */
    static void numbers(StubServer server, String... rows) {
        // Emptied in place rather than replaced, so the new rows go into the array the store holds
        // under "numbers".
        JsonArray all = server.store.list("numbers");
        // The template is copied before the loop below empties the list, since that would also
        // remove the seed it comes from.
        JsonObject template = server.store.find("numbers", "numberManagerId", "2001").deepCopy();
        // Removes index 0 until nothing is left; JsonArray offers no clear here.
        while (all.size() > 0) {
            all.remove(0);
        }
        for (int i = 0; i < rows.length; i++) {
            // Fields are split on single spaces, so an area name must not contain a space, and a
            // row with fewer than six fields throws.
            String[] f = rows[i].split(" ");
            JsonObject n = template.deepCopy();
            // Ids follow row position: the third row becomes 3003. Both key spellings get the same
            // id.
            n.addProperty("numberManagerId", String.valueOf(3001 + i));
            n.addProperty("numberManangerId", String.valueOf(3001 + i));
            n.addProperty("number", f[0]);
            n.addProperty("operatorId", f[1]);
            n.addProperty("operator", OPERATORS[Integer.parseInt(f[1])]);
            n.addProperty("area", f[2]);
            n.addProperty("province", f[2]);
            n.addProperty("salePrice", f[3]);
            n.addProperty("price", f[4]);
            // Compared as strings: "1880 1280" gives 1, a special, while "500 500" gives 0.
            n.addProperty("isPrice", f[3].equals(f[4]) ? 0 : 1);
            // The tests use status 1 for numbers on sale and 3 for the number that lists skip and
            // detail marks 已下架.
            n.addProperty("status", Integer.parseInt(f[5]));
            all.add(n);
        }
    }

    /** Opens the screen the activity started last, with the intent it put. */
    static <T extends Activity> T follow(Activity from, Class<T> screen, Intent[] started) {
        // The started intent goes out through started[0] so that the caller can later pass it to
        // handBack.
        started[0] = next(from, screen);
        return open(screen, started[0]);
    }

    static ListView numberList(Activity a) {
        return list(a, R.id.listview_choose_number);
    }

    static List<String> phones(Activity a) {
        return rowTexts(numberList(a), -1, R.id.tv_choose_number_item_phone);
    }

    // 7 全国自选: pages on pull-up; operator (display 1), city (display 11) and sort (display 2) pickers
    @Test
    public void nationwideListPagesAndTakesEachPicker() {
        // Fifteen rows: twelve operator-1 Xiamen numbers priced 100 to 1200, then three operator-2
        // Beijing numbers, the last off sale. That leaves 14 on sale.
        String[] rows = new String[15];
        for (int i = 1; i <= 12; i++) {
            // %02d pads the counter, so i = 1 gives "15905920001 1 厦门市 100 100 1".
            rows[i - 1] = String.format("159059200%02d 1 厦门市 %d %d 1", i, i * 100, i * 100);
        }
        rows[12] = "18601010001 2 北京市 5000 5000 1";
        rows[13] = "18601010002 2 北京市 6000 6000 1";
        rows[14] = "18601010003 2 北京市 7000 7000 3";
        numbers(server, rows);
        ChooseNumberActivity a = open(ChooseNumberActivity.class, new Intent().putExtra("choose_number", 0));
        assertEquals("全国自选", text(a, R.id.title_name));
        // The first page holds ten rows.
        idleUntil(() -> phones(a).size() == 10);
        View first = rows(numberList(a)).get(0);
        assertEquals("15905920001", text(first, R.id.tv_choose_number_item_phone));
        assertEquals("中国移动 厦门市", text(first, R.id.tv_choose_number_item_operator));
        // Prices get two decimals: 100 shows as ¥100.00.
        assertEquals("¥100.00", text(first, R.id.tv_choose_number_item_price));
        pullUp((PullToRefreshListView) a.findViewById(R.id.listview_choose_number));
        // The pull-up fetches the next page, which adds the remaining four on-sale rows: 10 + 4 =
        // 14. The off-sale 18601010003 never appears.
        idleUntil(() -> phones(a).size() == 14);

        Intent[] started = new Intent[1];
        click(a, R.id.linear_choose_number_operator);
        ListDisplayActivity operators = follow(a, ListDisplayActivity.class, started);
        assertEquals("选择运营商", text(operators, R.id.title_name));
        ListView operatorList = (ListView) operators.findViewById(R.id.listview_virtual);
        // The operator picker loads its three entries before a row can be tapped.
        idleUntil(() -> operatorList.getAdapter().getCount() == 3);
        tap(operatorList, R.id.tv_list_display, "中国联通");
        handBack(a, started[0], operators);
        // Operator 2 leaves only 18601010001 and 18601010002, because the third Beijing number is
        // off sale.
        idleUntil(() -> phones(a).size() == 2);
        assertEquals("中国联通 北京市", text(rows(numberList(a)).get(1), R.id.tv_choose_number_item_operator));

        // a city replaces the operator filter
        click(a, R.id.linear_choose_number_belong);
        CityActivity cities = follow(a, CityActivity.class, started);
        // The 不限 entry shows when the city picker is opened from this list; from Home it is GONE
        // (see cityPickerListsSearchesLocatesAndReturns).
        assertEquals(View.VISIBLE, cities.findViewById(R.id.nolimit).getVisibility());
        ListView cityList = (ListView) cities.findViewById(R.id.listview_city);
        idleUntil(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() > 10);
        tap(cityList, R.id.contactitem_nick, "厦门市");
        handBack(a, started[0], cities);
        // Twelve Xiamen numbers qualify, so the list is back to a first page of ten that starts at
        // 15905920001.
        idleUntil(() -> phones(a).size() == 10 && phones(a).get(0).equals("15905920001"));

        // a cancelled picker changes nothing
        click(a, R.id.linear_choose_number_sort);
        ListDisplayActivity sort = follow(a, ListDisplayActivity.class, started);
        // Backing out returns no choice, so the list keeps its ten rows.
        sort.onBackPressed();
        handBack(a, started[0], sort);
        assertEquals(10, phones(a).size());

        click(a, R.id.linear_choose_number_sort);
        sort = follow(a, ListDisplayActivity.class, started);
        tap((ListView) sort.findViewById(R.id.listview_virtual), R.id.tv_list_display, "价格由高到低");
        handBack(a, started[0], sort);
        // The sorted list starts with a Beijing number, so picking a sort drops the city filter.
        // The order is 6000 (…0002), then 5000 (…0001), then 1200 (15905920012).
        idleUntil(() -> phones(a).size() == 10 && phones(a).get(0).equals("18601010002"));
        assertEquals("15905920012", phones(a).get(2));
    }

    // 8 今日特价: specials only, the price with the original struck through; a row opens its detail
    @Test
    public void specialPriceListStrikesOriginalAndOpensDetail() {
        // Only the first two rows have differing prices, so two specials are listed. The third
        // row, 500 500, is not a special.
        numbers(server, "13905920001 1 厦门市 1880 1280 1", "13905920002 3 福州市 990 660 1",
                "13905920003 1 厦门市 500 500 1");
        ChooseNumberActivity a = open(ChooseNumberActivity.class, new Intent().putExtra("choose_number", 1));
        assertEquals("今日特价", text(a, R.id.title_name));
        idleUntil(() -> phones(a).size() == 2);
        View row = rows(numberList(a)).get(1);
        assertEquals("13905920002", text(row, R.id.tv_choose_number_item_phone));
        // The row shows price as the amount paid (660) and salePrice as the original (990).
        assertEquals("¥660.00", text(row, R.id.tv_choose_number_item_price));
        TextView original = (TextView) row.findViewById(R.id.tv_choose_number_item_special_price);
        assertEquals("¥990.00", original.getText().toString());
        assertEquals(View.VISIBLE, original.getVisibility());
        // Tests the strike-through bit of the paint flags rather than the whole flag value.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        row.findViewById(R.id.linear_choose_number_item).performClick();
        NumberDetailActivity detail = follow(a, NumberDetailActivity.class, new Intent[1]);
        // numID carries the row's numberManagerId: the second row is 3002.
        assertEquals("3002", detail.getIntent().getStringExtra("numID"));
        assertEquals("特价详情", text(detail, R.id.title_name));
        // The detail screen loads on its own; the wait ends when the paid price appears.
        idleUntil(() -> text(detail, R.id.tv_number_detail_price).equals("¥660.00"));
        assertEquals("¥990.00", text(detail, R.id.tv_number_item_special_price));
    }

    // 47: a special whose original price is empty shows its price and no struck-through original
    @Test
    public void specialWithoutOriginalPrice() {
        numbers(server, "13905920001 1 厦门市 1880 1280 1");
        // salePrice is blanked after numbers() has set isPrice to 1, so the row still counts as a
        // special.
        server.store.find("numbers", "numberManagerId", "3001").addProperty("salePrice", "");
        ChooseNumberActivity a = open(ChooseNumberActivity.class, new Intent().putExtra("choose_number", 1));
        idleUntil(() -> phones(a).size() == 1);
        View row = rows(numberList(a)).get(0);
        assertEquals("¥1280.00", text(row, R.id.tv_choose_number_item_price));
        // The original-price view is hidden with GONE, not just left empty.
        assertEquals(View.GONE, row.findViewById(R.id.tv_choose_number_item_special_price).getVisibility());
    }

    // 9 更多搜索 from the home search bar: rule (不限 first), digits, tail switch, excluded digits → 号码列表
    @Test
    public void searchFromHomeBarOpensFilteredNumberList() {
        // Only 15912121288 and 13656561388 should survive the search below. 14512121288 contains
        // the excluded 4. 15912128800 does not end in 88. 15900001288 ends in 88 and has no 4, yet
        // is dropped by the ABAB rule.
        numbers(server, "15912121288 1 厦门市 100 100 1", "13656561388 3 北京市 200 200 1",
                "14512121288 1 厦门市 300 300 1", "15912128800 1 厦门市 400 400 1",
                "15900001288 1 厦门市 500 500 1");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.tv_home_search);
        Intent[] started = new Intent[1];
        SearchActivity search = follow(home, SearchActivity.class, started);
        assertEquals("更多搜索", text(search, R.id.title_name));

        // Twelve digits are refused with a toast before any search runs, and no activity is
        // started.
        type(search, R.id.et_seach_exclude_phone, "159121212880");
        click(search, R.id.btn_search_search);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        click(search, R.id.linear_search_rule);
        ListDisplayActivity rules = follow(search, ListDisplayActivity.class, started);
        ListView ruleList = (ListView) rules.findViewById(R.id.listview_virtual);
        idleUntil(() -> ruleList.getAdapter().getCount() > 1);
        // 不限 is always the first rule row.
        assertEquals("不限", text(rows(ruleList).get(0), R.id.tv_list_display));
        tap(ruleList, R.id.tv_list_display, "ABAB");
        handBack(search, started[0], rules);
        assertEquals("ABAB", text(search, R.id.tv_search_rule));

        type(search, R.id.et_seach_exclude_phone, "88");
        // The switch is clicked after typing 88, so the digits must come at the end of the number.
        click(search, R.id.iv_search_switch);
        type(search, R.id.et_seach_exclude_num, "4");
        click(search, R.id.btn_search_search);
        ChooseNumberActivity list = follow(search, ChooseNumberActivity.class, started);
        assertEquals("号码列表", text(list, R.id.title_name));
        idleUntil(() -> phones(list).size() == 2);
        assertEquals("[15912121288, 13656561388]", phones(list).toString());
    }

    // 10 number detail: price, deposit, plan, real-name needs, packages; 已下架; own number hides buy/favourite
    @Test
    public void numberDetailShowsTermsPackagesAndState() {
        // 3002 is off sale and a special (6666 original, 5555 paid), and has no earnestMoney and
        // an empty realName. The other fields come from seed 2001.
        numbers(server, "15905928888 1 厦门市 8888 8888 1", "15905926666 1 厦门市 6666 5555 3");
        server.store.find("numbers", "numberManagerId", "3002").add("earnestMoney", null);
        server.store.find("numbers", "numberManagerId", "3002").addProperty("realName", "");
        NumberDetailActivity a = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3001"));
        assertEquals("号码详情", text(a, R.id.title_name));
        // The middle four digits are masked: 15905928888 shows as 159****8888.
        idleUntil(() -> text(a, R.id.tv_number_detail_phone).equals("159****8888"));
        assertEquals("¥8888.00", text(a, R.id.tv_number_detail_price));
        assertEquals("中国移动", text(a, R.id.tv_number_detail_operator));
        assertEquals("厦门市", text(a, R.id.tv_number_detail_belong));
        assertEquals("预存500.00元,保底128.00元", text(a, R.id.tv_number_detail_pre));
        assertEquals("尾号888", text(a, R.id.tv_number_detail_level));
        // This bargain amount comes from the seed's earnestMoney; its row disappears for 3002
        // below.
        assertEquals("¥1000.00", text(a, R.id.tv_number_detail_bargain));
        assertTrue(text(a, R.id.tv_number_detail_realname).endsWith("卡背面信息+身份证"));
        assertEquals("立即购买", text(a, R.id.btn_number_detail_buy));

        click(a, R.id.linear_number_detail_package);
        // The package wheel lists the seed's two packages. Clicking position 1 selects the second
        // one and fills in its name and details.
        ListView wheel = dialogList();
        assertEquals(2, wheel.getAdapter().getCount());
        wheel.performItemClick(wheel.getAdapter().getView(1, null, wheel), 1, 1);
        assertEquals("全家享套餐199元", text(a, R.id.tv_number_detail_package));
        assertEquals("每月国内流量60G，国内通话1000分钟，可共享3张副卡", text(a, R.id.tv_number_detail_packege_detail));

        NumberDetailActivity off = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3002"));
        // The detail loads on its own; the wait ends once status 3 has turned the buy button into
        // 已下架.
        idleUntil(() -> text(off, R.id.btn_number_detail_buy).equals("已下架"));
        // empty real-name needs: the ID documents alone
        assertTrue(text(off, R.id.tv_number_detail_realname).endsWith("手持身份证"));
        // The off-sale button is also made unclickable, not just relabelled.
        assertFalse(off.findViewById(R.id.btn_number_detail_buy).isClickable());
        assertEquals(View.GONE, off.findViewById(R.id.liner_number_detail_earnest).getVisibility());
        // a special opened from 全国自选 shows its price and the struck original, as the list did
        assertEquals("¥5555.00", text(off, R.id.tv_number_detail_price));
        assertEquals("¥6666.00", text(off, R.id.tv_number_item_special_price));

        // This account owns 3001 on the stub server. For an owner the bottom bar is GONE and the
        // favourite icon is INVISIBLE.
        logIn("13700137000");
        NumberDetailActivity own = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3001"));
        idleUntil(() -> own.findViewById(R.id.bottom).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, own.findViewById(R.id.title_right_iv2).getVisibility());
    }

    /**
     * Returns the resource id the favourite icon's drawable was created from, through its
     * Robolectric shadow. This lets tests tell r1 (not a favourite) from r2 (a favourite).
     */
    static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.title_right_iv2)).getDrawable()).getCreatedFromResId();
    }

    // 11 favourite and un-favourite (N9); logged out goes to log in
    @Test
    public void favouriteTogglesForTheLoggedInUser() {
        numbers(server, "15905928888 1 厦门市 8888 8888 1", "15905926666 1 厦门市 6666 6666 1");
        NumberDetailActivity out = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3002"));
        idleUntil(() -> !text(out, R.id.tv_number_detail_phone).isEmpty());
        // Logged out, the favourite icon opens LoginActivity instead of calling the server.
        click(out, R.id.title_right_iv2);
        next(out, LoginActivity.class);

        logIn("13800138000");
        NumberDetailActivity a = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3002"));
        idleUntil(() -> !text(a, R.id.tv_number_detail_phone).isEmpty());
        assertEquals(R.drawable.r1, icon(a));
        click(a, R.id.title_right_iv2);
        awaitToast("收藏成功");
        assertEquals(R.drawable.r2, icon(a));
        // The toggle is checked both on screen and in the stub store's collects list.
        assertTrue(server.store.find("collects", "numberManagerId", "3002") != null);

        NumberDetailActivity again = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3002"));
        // A fresh screen reads the favourite state back from the server, so it starts at r2.
        idleUntil(() -> icon(again) == R.drawable.r2);
        click(again, R.id.title_right_iv2);
        awaitToast("取消收藏成功");
        assertEquals(R.drawable.r1, icon(again));
        assertNull(server.store.find("collects", "numberManagerId", "3002"));
    }

    // 12 buy: no package refused, logged out goes to log in, else OrderConfirmActivity with number and package
    @Test
    public void buyNeedsAPackageThenOpensOrderConfirm() {
        numbers(server, "15905928888 1 厦门市 8888 8888 1", "15905926666 1 厦门市 6666 6666 1");
        // An empty package list on 3002 tests the refusal when nothing can be chosen.
        server.store.find("numbers", "numberManagerId", "3002").add("numberSetMealList", new JsonArray());
        NumberDetailActivity none = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3002"));
        idleUntil(() -> !text(none, R.id.tv_number_detail_phone).isEmpty());
        click(none, R.id.btn_number_detail_buy);
        assertEquals("请选择一个套餐", ShadowToast.getTextOfLatestToast());

        NumberDetailActivity a = open(NumberDetailActivity.class,
                new Intent().putExtra("choose_number", 0).putExtra("numID", "3001"));
        idleUntil(() -> !text(a, R.id.tv_number_detail_phone).isEmpty());
        // Resets the toasts so the next assertion cannot pass on the toast left by the first
        // screen.
        ShadowToast.reset();
        click(a, R.id.btn_number_detail_buy);
        // No package is preselected, so buying before choosing one is refused and nothing starts.
        assertEquals("请选择一个套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.linear_number_detail_package);
        ListView wheel = dialogList();
        wheel.performItemClick(wheel.getAdapter().getView(1, null, wheel), 1, 1);
        click(a, R.id.btn_number_detail_buy);
        // The package check comes before the login check: only after choosing a package does a
        // logged-out user get sent to log in.
        next(a, LoginActivity.class);

        logIn("13800138000");
        // The same screen is reused after login; the chosen package is still set.
        click(a, R.id.btn_number_detail_buy);
        Intent order = next(a, OrderConfirmActivity.class);
        // number_package is the wheel position chosen above, 1.
        assertEquals(1, order.getIntExtra("number_package", -1));
        NumberDetail.NumberInfo info = ((NumberDetail) order.getSerializableExtra("item")).getContent().getNumberInfo();
        assertEquals("15905928888", info.getNumber());
        assertEquals("全家享套餐199元", info.getNumberSetMealList().get(1).getSetMealName());
    }

    // 6 and 98: A–Z list, letter index, search by name, located city, 不限; display 13 saves the city on Home
    @Test
    public void cityPickerListsSearchesLocatesAndReturns() {
        // The location the stub reports is set through system properties. The finally block clears
        // them so later tests do not see this city.
        System.setProperty("stub.location.city", "厦门市");
        System.setProperty("stub.location.province", "福建省");
        try {
            HomeActivity home = open(HomeActivity.class);
            click(home, R.id.linear_home_city);
            Intent[] started = new Intent[1];
            CityActivity a = follow(home, CityActivity.class, started);
            // Opened from Home, the picker hides 不限.
            assertEquals(View.GONE, a.findViewById(R.id.nolimit).getVisibility());
            ListView list = (ListView) a.findViewById(R.id.listview_city);
            // The full list has 42 cities (see NumberRulesTest), so more than 40 rows means it has
            // loaded.
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 40);
            List<View> rows = rows(list);
            assertEquals("北京市", text(rows.get(0), R.id.contactitem_nick));
            assertEquals("B", text(rows.get(0), R.id.contactitem_catalog));
            // The letter header shows only on the first row of each letter group; 北京市 is first
            // under B.
            assertEquals(View.GONE, rows.get(1).findViewById(R.id.contactitem_catalog).getVisibility());
            assertEquals("珠海市", text(rows.get(rows.size() - 1), R.id.contactitem_nick));
            // The located city is shown without its trailing 市.
            assertEquals("厦门", text(a, R.id.cityButton));

            // the letter index jumps to K (昆明市 alone under K) and the floating bar tells K
            View index = a.findViewById(R.id.cityLetterListView);
            // The index is split into 26 equal letter bands. K is the eleventh letter (band 10),
            // so 10.5/26 of the height is the middle of K's band.
            float y = index.getHeight() * 10.5f / 26;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point, 10 ms apart, make a tap on the index.
            index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
            index.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
            idleUntil(() -> list.getFirstVisiblePosition() > 1);
            // 昆明市 is the only city under K, so after the jump it is the first child shown.
            assertEquals("昆明市", text(list.getChildAt(0), R.id.contactitem_nick));
            assertEquals("K", text(a, R.id.tv_city_catalog));

            EditText search = (EditText) a.findViewById(R.id.et_search);
            search.setText("无此城");
            // The editor action runs the search. With no match, the customview is shown instead.
            search.onEditorAction(0);
            idleUntil(() -> a.findViewById(R.id.customview).getVisibility() == View.VISIBLE);
            search.setText("州");
            search.onEditorAction(0);
            // "州" matches seven cities.
            idleUntil(() -> rows(list).size() == 7);
            tap(list, R.id.contactitem_nick, "杭州市");
            // The result carries the tapped city's area id as cityid.
            assertEquals("330100", shadowOf(a).getResultIntent().getStringExtra("cityid"));
            handBack(home, started[0], a);
            assertEquals("杭州市", text(home, R.id.tv_home_city));
            // Home saves the chosen city, which AccountConfig keeps without its 市.
            assertEquals("杭州", AccountConfig.getLocationCity());

            // With display 11, the located-city button returns the city and the province, both
            // without suffix. 不限 returns "不限" as the name.
            CityActivity eleven = open(CityActivity.class, new Intent().putExtra("display", 11));
            idleUntil(() -> text(eleven, R.id.cityButton).equals("厦门"));
            click(eleven, R.id.cityButton);
            assertEquals("厦门", shadowOf(eleven).getResultIntent().getStringExtra("cityname"));
            assertEquals("福建", shadowOf(eleven).getResultIntent().getStringExtra("fathercityname"));
            click(eleven, R.id.nolimit);
            assertEquals("不限", shadowOf(eleven).getResultIntent().getStringExtra("cityname"));
        } finally {
            System.clearProperty("stub.location.city");
            System.clearProperty("stub.location.province");
        }
    }

    // 48 归属地: empty and malformed numbers refused; a number shows its place and operator
    @Test
    public void belongTabLooksUpANumber() {
        // Seeds a seven-digit segment, so that any number starting 1598899 resolves to this city
        // and operator name.
        JsonObject segment = new JsonObject();
        segment.addProperty("segment", "1598899");
        segment.addProperty("city", "三亚市");
        segment.addProperty("cardType", "中国移动");
        server.store.list("segments").add(segment);
        HomeActivity home = open(HomeActivity.class);
        tab(home, 2);
        idleUntil(() -> home.findViewById(R.id.btn_belong_search) != null);
        click(home, R.id.btn_belong_search);
        // An empty field is refused before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits that start with 2 fail the format check.
        type(home, R.id.et_belong_phone, "2598899001");
        click(home, R.id.btn_belong_search);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());

        type(home, R.id.et_belong_phone, "15988990011");
        click(home, R.id.btn_belong_search);
        // The lookup is asynchronous; the wait ends when the result screen has been started.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        BelongResultActivity result = follow(home, BelongResultActivity.class, new Intent[1]);
        assertEquals("手机号：15988990011", text(result, R.id.tv_belong_result_phone));
        assertEquals("归属地：三亚市", text(result, R.id.tv_belong_result_belong));
        assertEquals("运营商：中国移动", text(result, R.id.tv_belong_result_operator));
        click(result, R.id.btn_belong_result_research);
        // "Search again" finishes the result screen and leaves Home's phone field empty.
        assertTrue(result.isFinishing());
        assertEquals("", text(home, R.id.et_belong_phone));
    }
}
