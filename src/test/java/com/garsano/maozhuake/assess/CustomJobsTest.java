/*
 * Drives the custom number-request screens end to end against the fake server that ServerTest
 * supplies. Each test seeds records into the server's "formulates" store with request, then opens
 * CustomListActivity with custom_type 0 (everyone's requests, with the 发布 button) or 1 (the
 * logged-in user's own) and reads the row titles back through reloaded. Each picker (operator,
 * city, area, search) is opened from the intent the list started, and its result is handed back to
 * the list, which then reloads. The four S13xx titles are records the store already holds, so each
 * expected list mixes them with the seeded ones, ordered by createdTime with the latest first, as
 * the asserts show.
 */
package com.garsano.maozhuake.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.custom.CustomDetailActivity;
import com.garsano.maozhuake.section.mine.custom.CustomListActivity;
import com.garsano.maozhuake.section.mine.custom.CustomReleaseActivity;
import com.garsano.maozhuake.section.mine.custom.CustomSearchActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs 23–26: number requests listed (all / mine), filtered one way at a time, read, published. */
public class CustomJobsTest extends ServerTest {

    /**
     * Reads the title of each row from the tv_release_item_phone view, which is the view the
     * asserts compare against request titles.
     */
    private static List<String> titles(ListView lv) {
        return rowTexts(lv, -1, R.id.tv_release_item_phone);
    }

    /** Reloads after clearing: waits until the reply came (rows, or the empty view). */
    private static List<String> reloaded(CustomListActivity a) {
        // Either condition ends the wait: rows arrived, or the reply was empty and data_error
        // shows. Without the empty-view case, a filter that matches nothing, such as 拉萨市 below,
        // could never satisfy the wait.
        ListView lv = list(a, R.id.listview_custom_list);
        idleUntil(() -> count(lv) > 0 || shown(a, R.id.data_error));
        return titles(lv);
    }

    /**
     * Appends one request record straight into the server store, so the next list load sees it
     * without going through the publish screen. formulateId takes the store's next id as a string,
     * and remarks is always 备注 followed by the title, which job25ReadOne checks on the detail
     * screen. accountId decides whose 我的 list the record appears in: 10001 is the account that
     * logIn("13800138000") gets, as job26 asserts.
     */
    private void request(long account, String title, String merchant, String callerloc, String created) {
        JsonObject f = new JsonObject();
        f.addProperty("formulateId", String.valueOf(server.store.nextId()));
        f.addProperty("accountId", account);
        f.addProperty("title", title);
        f.addProperty("merchant", merchant);
        f.addProperty("callerloc", callerloc);
        f.addProperty("remarks", "备注" + title);
        f.addProperty("createdTime", created);
        server.store.list("formulates").add(f);
    }

    /**
     * Builds a mutable list so that assertEquals compares element by element, in order, against
     * the titles read back.
     */
    private static List<String> of(String... s) {
        List<String> out = new ArrayList<>();
        java.util.Collections.addAll(out, s);
        return out;
    }

    /**
     * Titles of the store's own requests, in the order they follow any seeded rows; S1301 and
     * S1304 belong to account 10001, since only they show in that account's 我的 list.
     */
    private static final String S1301 = "求购尾号1314的移动号", S1302 = "求购AABB联通号", S1303 = "定制生日号0520",
            S1304 = "求购888结尾号码";

    // job 23: all requests from home with 发布; filter by operator, then by area (each replaces the other),
    // then 不限; from 我的 only the user's own, without 发布
    @Test
    public void job23BrowseAndFilter() {
        // Both seeded rows have a later createdTime than the stored ones, so they head the list,
        // the later one first: 2 + 4 = 6 rows.
        request(10002, "厦门联通靓号", "中国联通", "福建省 厦门市", "2024-06-10 09:00:00");
        request(10001, "福州电信号", "中国电信", "福建省 福州市", "2024-06-09 09:00:00");
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        assertEquals("定制", text(home, R.id.title_name));
        assertTrue(shown(home, R.id.title_right_tv));
        assertEquals(of("厦门联通靓号", "福州电信号", S1301, S1302, S1303, S1304), reloaded(home));
        ListView lv = list(home, R.id.listview_custom_list);
        assertEquals("福建省 厦门市", text(row(lv, 0), R.id.tv_release_item_belong));
        assertEquals("2024-06-10 09:00:00", text(row(lv, 0), R.id.tv_release_item_date));

        // The operator picker is ListDisplayActivity started with display 1; picking 中国联通 leaves
        // only the 厦门 seed and S1302.
        click(home, R.id.linear_cumstom_operator);
        Intent started = next(home, ListDisplayActivity.class);
        assertEquals(1, started.getIntExtra("display", -1));
        ListDisplayActivity operators = open(ListDisplayActivity.class, started);
        tap((ListView) operators.findViewById(R.id.listview_virtual), "中国联通");
        handBack(home, started, operators);
        assertEquals(of("厦门联通靓号", S1302), reloaded(home));

        // Picking 厦门市 after 中国联通 returns S1301, which the operator filter had dropped, so the city
        // pick replaces the operator filter rather than narrowing it.
        click(home, R.id.linear_cumstom_belong);
        started = next(home, CityActivity.class);
        assertEquals(11, started.getIntExtra("display", -1));
        CityActivity cities = open(CityActivity.class, started);
        tap((ListView) cities.findViewById(R.id.listview_city), "厦门市");
        handBack(home, started, cities);
        assertEquals(of("厦门联通靓号", S1301), reloaded(home));

        // 不限 (nolimit) clears the area filter, and no operator filter survives it, so all 6 rows
        // come back.
        click(home, R.id.linear_cumstom_belong);
        started = next(home, CityActivity.class);
        cities = open(CityActivity.class, started);
        click(cities, R.id.nolimit);
        handBack(home, started, cities);
        assertEquals(6, reloaded(home).size());

        // 我的 needs a session: after logIn it lists only account 10001's requests, the 福州 seed plus
        // S1301 and S1304, and hides 发布.
        logIn("13800138000");
        CustomListActivity mine = open(CustomListActivity.class, new Intent().putExtra("custom_type", 1));
        assertEquals("定制记录", text(mine, R.id.title_name));
        assertFalse(shown(mine, R.id.title_right_tv));
        assertEquals(of("福州电信号", S1301, S1304), reloaded(mine));
    }

    /**
     * Goes through the search screen as a user would: opens it from the list, types, confirms,
     * hands its result back to the list, then waits for the reload.
     */
    private static List<String> search(CustomListActivity home, String title) {
        click(home, R.id.linear_cumstom_search);
        Intent started = next(home, CustomSearchActivity.class);
        CustomSearchActivity s = open(CustomSearchActivity.class, started);
        assertEquals("定制搜索", text(s, R.id.title_name));
        type(s, R.id.et_custom_search, title);
        click(s, R.id.btn_custom_search_confirm);
        handBack(home, started, s);
        return reloaded(home);
    }

    // job 24: search by title (trimmed); an empty search shows all again
    @Test
    public void job24SearchByTitle() {
        // The query " 888 " is trimmed before matching, so it finds this seed and S1304. The empty
        // search then drops the filter: 1 seed + 4 stored = 5.
        request(10002, "求购尾号888联通号", "中国联通", "广东省 广州市", "2024-06-10 09:00:00");
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        reloaded(home);
        assertEquals(of("求购尾号888联通号", S1304), search(home, " 888 "));
        assertEquals(5, search(home, "").size());
    }

    // job 25: a row opens its detail: title, operator, area, remark, the date's first 10 characters
    @Test
    public void job25ReadOne() {
        request(10002, "厦门联通靓号", "中国联通", "福建省 厦门市", "2024-06-10 09:00:00");
        request(10002, "福州电信号", "中国电信", "福建省 福州市", "2024-06-09 09:00:00");
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        reloaded(home);
        // Tapping a row by its title opens CustomDetailActivity for that record.
        tap(list(home, R.id.listview_custom_list), "福州电信号");
        CustomDetailActivity d = open(CustomDetailActivity.class, next(home, CustomDetailActivity.class));
        assertEquals("定制详情", text(d, R.id.title_name));
        assertEquals("福州电信号", text(d, R.id.tv_custom_detail_title));
        assertEquals("中国电信", text(d, R.id.tv_custom_detail_operator));
        assertEquals("福建省 福州市", text(d, R.id.tv_custom_detail_belong));
        assertEquals("备注福州电信号", text(d, R.id.tv_custom_detail_remark));
        // The detail shows only the first 10 characters of createdTime, which is the date part
        // without the time of day.
        assertEquals("2024-06-09", text(d, R.id.tv_custom_detail_date));
    }

    // job 26: 发布 (login first); title, operator, area each refused while missing; published → the list reloads
    @Test
    public void job26PublishRequest() {
        // Opened without a session, so the first 发布 tap only starts LoginActivity; after logIn,
        // the same tap opens the form.
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        reloaded(home);
        click(home, R.id.title_right_tv);
        next(home, LoginActivity.class);
        logIn("13800138000");
        click(home, R.id.title_right_tv);
        Intent started = next(home, CustomReleaseActivity.class);
        CustomReleaseActivity form = open(CustomReleaseActivity.class, started);
        // Confirm checks title, then operator, then area, and toasts about the first of them still
        // empty, so each step fills one field and moves the toast on.
        click(form, R.id.btn_custom_release_confirm);
        awaitToast("请输入标题");
        type(form, R.id.et_custom_release_title, "求购厦门尾号666");
        click(form, R.id.btn_custom_release_confirm);
        awaitToast("请选择运营商");

        click(form, R.id.tv_custom_release_operator);
        Intent pick = next(form, ListDisplayActivity.class);
        ListDisplayActivity operators = open(ListDisplayActivity.class, pick);
        tap((ListView) operators.findViewById(R.id.listview_virtual), "中国移动");
        handBack(form, pick, operators);
        assertEquals("中国移动", text(form, R.id.tv_custom_release_operator));
        click(form, R.id.btn_custom_release_confirm);
        awaitToast("请选择归属地");

        click(form, R.id.tv_custom_release_belong);
        pick = next(form, GeneralListActivity.class);
        // The area picker is GeneralListActivity with type 5 and two levels. Tapping a province
        // reloads the same list with its cities, so the wait checks that the first row has become
        // 福州市 before 厦门市 is tapped. The chosen area comes back as province and city joined by a
        // space.
        assertEquals(5, pick.getIntExtra("type", -1));
        GeneralListActivity areas = open(GeneralListActivity.class, pick);
        ListView lv = list(areas, R.id.plv);
        tap(lv, "福建省");
        idleUntil(() -> count(lv) > 0 && text(row(lv, 0), R.id.item_tv).equals("福州市"));
        tap(lv, "厦门市");
        handBack(form, pick, areas);
        assertEquals("福建省 厦门市", text(form, R.id.tv_custom_release_belong));
        type(form, R.id.et_custom_release_remark, "预算3000");
        click(form, R.id.btn_custom_release_confirm);
        awaitToast("发送定制成功");
        // Handing the form's result back reloads the list, and the new request heads it before the
        // four stored ones.
        handBack(home, started, form);
        assertEquals(of("求购厦门尾号666", S1301, S1302, S1303, S1304), reloaded(home));

        // The stored record shows every field reached the server, and the request was filed under
        // the logged-in account 10001.
        JsonObject made = server.store.find("formulates", "title", "求购厦门尾号666");
        assertEquals("中国移动", made.get("merchant").getAsString());
        assertEquals("福建省 厦门市", made.get("callerloc").getAsString());
        assertEquals("预算3000", made.get("remarks").getAsString());
        assertEquals(10001, made.get("accountId").getAsLong());
    }

    /** Starts a filter's picker from the list and hands back the result that picker gives. */
    private static List<String> filter(CustomListActivity home, int id, Intent result) {
        click(home, id);
        // Skips the picker's own screen: the started intent is taken off the shadow's queue and
        // answered at once with RESULT_OK and the extra that the list reads for that filter (name,
        // title or cityname).
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, result);
        return reloaded(home);
    }

    // rules: 1-based paging by pull-up; one filter at a time (each pick drops the others); an empty result shows
    // the empty view; 我的 without a session is refused
    @Test
    public void filtersAndPaging() {
        // Nine seeds, two 联通 (i < 2) and seven 电信, all in 南京市, with createdTime rising with i, so
        // 求购号码8 is the latest. Together with the 4 stored records that makes 13 rows: one page of
        // 10 plus 3 on page two.
        for (int i = 0; i < 9; i++) {
            request(10002, "求购号码" + i, i < 2 ? "中国联通" : "中国电信", "江苏省 南京市",
                    "2024-07-0" + (i + 1) + " 10:00:00");
        }
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        ListView lv = list(home, R.id.listview_custom_list);
        assertEquals(10, reloaded(home).size());
        assertEquals("求购号码8", titles(lv).get(0));
        // Pull-up asks for page two and appends it, giving 10 + 3 = 13 rows, the last being S1304.
        home.onPullUpToRefresh(null);
        idleUntil(() -> count(lv) == 13);
        assertEquals(S1304, titles(lv).get(12));

        // Each filter call replaces the previous one: operator 中国联通 gives the two 联通 seeds, latest
        // first, then S1302; title 求购号码 gives all 9 seeds; city 厦门市 gives only S1301.
        assertEquals(of("求购号码1", "求购号码0", S1302),
                filter(home, R.id.linear_cumstom_operator, new Intent().putExtra("name", "中国联通")));
        assertEquals(9, filter(home, R.id.linear_cumstom_search, new Intent().putExtra("title", "求购号码")).size());
        assertEquals(of(S1301), filter(home, R.id.linear_cumstom_belong, new Intent().putExtra("cityname", "厦门市")));
        // A city with no match gives no rows, and the empty view shows.
        assertEquals(of(), filter(home, R.id.linear_cumstom_belong, new Intent().putExtra("cityname", "拉萨市")));
        assertTrue(shown(home, R.id.data_error));

        // This test never logs in, so 我的 loads nothing and shows the empty view.
        CustomListActivity mine = open(CustomListActivity.class, new Intent().putExtra("custom_type", 1));
        assertEquals(of(), reloaded(mine));
        assertTrue(shown(mine, R.id.data_error));
    }

    // 19, 40: a next page that fails is asked for again (none skipped); a refresh that fails keeps the rows shown
    @Test
    public void failedLoadsKeepPageAndRows() {
        // Same layout as above: 13 rows, a first page of 10 and 3 more.
        for (int i = 0; i < 9; i++) {
            request(10002, "求购号码" + i, "中国电信", "江苏省 南京市", "2024-07-0" + (i + 1) + " 10:00:00");
        }
        CustomListActivity home = open(CustomListActivity.class, new Intent().putExtra("custom_type", 0));
        PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.listview_custom_list);
        ListView lv = ptr.getRefreshableView();
        assertEquals(10, reloaded(home).size());
        // After a failed pull, the next pullUp still ends with S1304 as row 13, so the page that
        // failed was asked for again rather than counted as loaded.
        failedPull(home, ptr, false);
        pullUp(ptr);
        assertEquals(S1304, rowTexts(lv, 13, R.id.tv_release_item_phone).get(12));
        // A failed pull of the other kind leaves all 13 rows in place.
        failedPull(home, ptr, true);
        assertEquals(13, count(lv));
    }
}
