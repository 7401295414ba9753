/*
 * Drives the valuation and buy-back screens against the stub server and checks both what they show
 * and what the store holds. `add`, `valuation` and `recovery` put records for account 10001
 * straight into `server.store`, in states the app itself cannot reach. Because the store keeps
 * those same objects, a test can read the server's later changes, such as `isRecovery` or `state`,
 * from them. `detail` builds the intent that opens a buy-back in detail mode, and `loaded` waits
 * until a detail screen shows data or its error view. Flows follow each screen's started intent
 * with `next`, open the target with it, and go on from there.
 */
package com.garsano.maozhuake.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.AssessActivity;
import com.garsano.maozhuake.section.home.AssessDetailActivity;
import com.garsano.maozhuake.section.home.AssessListActivity;
import com.garsano.maozhuake.section.home.RecycleApplyActivity;
import com.garsano.maozhuake.section.home.RecycleListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27–32: a valuation asked for, its records and result; a buy-back applied for, followed and accepted. */
public class AssessJobsTest extends ServerTest {

    /** A record as only an admin could leave it (valuation priced, buy-back moved on), for the user 10001. */
    private JsonObject add(String key, String idKey, String... fields) {
        JsonObject o = new JsonObject();
        // The id comes from the store's counter as a string, and `createdTime` is set to now, so
        // records added later sort first.
        o.addProperty(idKey, String.valueOf(server.store.nextId()));
        o.addProperty("accountId", 10001);
        // `fields` are name/value pairs and are stored as strings.
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        o.addProperty("createdTime", server.store.now());
        server.store.list(key).add(o);
        return o;
    }

    private JsonObject valuation(String tel, int state, String price) {
        // Only a priced valuation gets a result text; with price 9900 it reads "尾号AAB，参考价9900元".
        // Waiting ones get "".
        JsonObject e = add("evaluations", "numberEvaluationId", "tel", tel, "price", price, "description", "想出售",
                "erevaluationInfo", state == 1 ? "尾号AAB，参考价" + price + "元" : "");
        // `state` and `isRecovery` are added as numbers; `isRecovery` 0 lets the valuation still
        // be applied for.
        e.addProperty("state", state);
        e.addProperty("isRecovery", 0);
        return e;
    }

    private JsonObject recovery(String tel, int state, String consultPrice, String reminder) {
        // Every buy-back asks 9900; `consultPrice` and `reminder` vary per test.
        JsonObject v = add("recoveries", "recoveryId", "tel", tel, "price", "9900", "consultPrice", consultPrice,
                "description", "尽快", "reminder", reminder, "applyFailReason", "", "recoveryFailReason", "");
        v.addProperty("state", state);
        return v;
    }

    private static Intent detail(JsonObject recovery) {
        // `assess_or_recycle` 1 opens the detail in buy-back mode for this record and its current
        // state.
        return new Intent().putExtra("assess_or_recycle", 1)
                .putExtra("recycle_id", recovery.get("recoveryId").getAsString())
                .putExtra("recycle_state", recovery.get("state").getAsInt());
    }

    private static AssessDetailActivity loaded(AssessDetailActivity d) {
        // Stops waiting on either outcome, so tests of a refused record also return once the error
        // view shows.
        idleUntil(() -> !text(d, R.id.tv_assess_detail_phone).isEmpty() || shown(d, R.id.data_error));
        return d;
    }

    // job 27: phone and remark, the screen's checks, submit → the records list shows it waiting
    @Test
    public void job27AskForValuation() {
        AssessActivity form = open(AssessActivity.class);
        click(form, R.id.btn_assess_confirm);
        // Without a login, confirming starts `LoginActivity` instead of checking the form.
        next(form, LoginActivity.class);
        logIn("13800138000");
        click(form, R.id.btn_assess_confirm);
        awaitToast("请输入手机号码");
        // Ten digits pass the empty check but fail the number format check.
        type(form, R.id.et_assess_phone, "1391234567");
        click(form, R.id.btn_assess_confirm);
        awaitToast("请输入正确的手机号码");
        type(form, R.id.et_assess_phone, "13912345678");
        click(form, R.id.btn_assess_confirm);
        awaitToast("请输入号码描述");
        type(form, R.id.et_assess_remark, "尾号5678，考虑出售");
        click(form, R.id.btn_assess_confirm);
        idleUntil(form::isFinishing);

        AssessListActivity records = open(AssessListActivity.class, next(form, AssessListActivity.class));
        ListView lv = list(records, R.id.listview_assess);
        idleUntil(() -> count(lv) > 0);
        assertEquals("13912345678", text(row(lv, 0), R.id.tv_assess_phone));
        assertEquals("等待评估", text(row(lv, 0), R.id.tv_assess_state));
        // The second row is a record the store already held for this user.
        assertEquals("13588889999", text(row(lv, 1), R.id.tv_assess_phone));
    }

    // job 28: the records, newest first, labelled by state, paged by pull-up; a row opens its detail
    @Test
    public void job28ValuationRecords() {
        logIn("13800138000");
        for (int i = 0; i < 3; i++) {
            // i=0 and i=2 stay waiting with no price; i=1 is priced at 9001. The newest row is
            // therefore 13912345672.
            valuation("1391234567" + i, i % 2, i % 2 == 1 ? "900" + i : "");
        }
        AssessListActivity records = open(AssessListActivity.class);
        ListView lv = list(records, R.id.listview_assess);
        // The first page holds ten rows; one pull-up brings the one remaining record, making 11.
        idleUntil(() -> count(lv) == 10);
        assertEquals("13912345672", text(row(lv, 0), R.id.tv_assess_phone));
        assertEquals("等待评估", text(row(lv, 0), R.id.tv_assess_state));
        // A waiting row hides its result area.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.linear_assess_detail).getVisibility());
        assertEquals("评估完成", text(row(lv, 1), R.id.tv_assess_state));
        assertEquals("尾号AAB，参考价9001元", text(row(lv, 1), R.id.tv_assess_detail));
        records.onPullUpToRefresh(null);
        idleUntil(() -> count(lv) == 11);

        row(lv, 1).findViewById(R.id.linear_item_assess).performClick();
        Intent d = next(records, AssessDetailActivity.class);
        assertEquals(0, d.getIntExtra("assess_or_recycle", -1));
        assertEquals(1, d.getIntExtra("assess_state", -1));
        // Index 9 is the second of the three valuations added here, the priced one shown in row 1.
        assertEquals(server.store.list("evaluations").get(9).getAsJsonObject().get("numberEvaluationId").getAsString(),
                d.getStringExtra("assess_id"));
    }

    // job 29: a priced valuation shows phone, price, result and remark, and offers 申请回收; a waiting one does not
    @Test
    public void job29ValuationResult() {
        logIn("13800138000");
        JsonObject priced = valuation("13912345678", 1, "9900");
        AssessDetailActivity d = loaded(open(AssessDetailActivity.class, new Intent().putExtra("assess_or_recycle", 0)
                .putExtra("assess_state", 1).putExtra("assess_id", priced.get("numberEvaluationId").getAsString())));
        // The phone is masked to its first three and last four digits, and the price is shown with
        // two decimals.
        assertEquals("139****5678", text(d, R.id.tv_assess_detail_phone));
        assertEquals("¥9900.00", text(d, R.id.tv_assess_detail_price));
        assertEquals("尾号AAB，参考价9900元", text(d, R.id.tv_assess_detail_detail));
        assertEquals("想出售", text(d, R.id.tv_assess_detail_remark));
        assertEquals("申请回收", text(d, R.id.title_right_tv));
        click(d, R.id.title_right_tv);
        Intent apply = next(d, RecycleApplyActivity.class);
        // The apply screen gets the valuation id, the full phone and the unformatted price.
        assertEquals(priced.get("numberEvaluationId").getAsString(), apply.getStringExtra("id"));
        assertEquals("13912345678", apply.getStringExtra("phone"));
        assertEquals("9900", apply.getStringExtra("price"));

        JsonObject waiting = valuation("13912340000", 0, "");
        AssessDetailActivity w = loaded(open(AssessDetailActivity.class, new Intent().putExtra("assess_or_recycle", 0)
                .putExtra("assess_state", 0).putExtra("assess_id", waiting.get("numberEvaluationId").getAsString())));
        assertEquals("等待评估", text(w, R.id.title_name));
        // A waiting valuation hides its price and offers no 申请回收.
        assertFalse(shown(w, R.id.linear_assess_detail_price));
        assertFalse(shown(w, R.id.title_right_tv));
    }

    // job 30: from a priced valuation, apply for buy-back with a remark → the buy-back list shows it 申请中
    @Test
    public void job30ApplyForBuyBack() {
        logIn("13800138000");
        JsonObject priced = valuation("13912345678", 1, "9900");
        AssessDetailActivity d = loaded(open(AssessDetailActivity.class, new Intent().putExtra("assess_or_recycle", 0)
                .putExtra("assess_state", 1).putExtra("assess_id", priced.get("numberEvaluationId").getAsString())));
        click(d, R.id.title_right_tv);
        RecycleApplyActivity apply = open(RecycleApplyActivity.class, next(d, RecycleApplyActivity.class));
        assertEquals("139****5678", text(apply, R.id.tv_recycle_apply_phone));
        assertEquals("¥9900.00", text(apply, R.id.tv_recycle_apply_price));
        type(apply, R.id.et_recycle_apply_remark, "周末可过户");
        click(apply, R.id.title_right_tv);
        idleUntil(apply::isFinishing);

        RecycleListActivity records = open(RecycleListActivity.class, next(apply, RecycleListActivity.class));
        ListView lv = list(records, R.id.listview_recycle);
        // Seven buy-back rows in all, with the new application first.
        idleUntil(() -> count(lv) == 7);
        assertEquals("13912345678", text(row(lv, 0), R.id.tv_assess_phone));
        assertEquals("申请中", text(row(lv, 0), R.id.tv_assess_state));
        // Applying set `isRecovery` to 1 on the stored valuation; the rules test shows the detail
        // then hides 申请回收.
        assertEquals(1, priced.get("isRecovery").getAsInt());
    }

    // job 31: the buy-back records with their state labels; a row opens the detail in buy-back mode
    @Test
    public void job31BuyBackRecords() {
        logIn("13800138000");
        recovery("13912345678", 3, "9000", "");
        // State 1 labels as 待确认 and state 3 as 回收失败. The newer record, 13912340000, comes first.
        JsonObject waiting = recovery("13912340000", 1, "9500", "请确认");
        RecycleListActivity records = open(RecycleListActivity.class);
        ListView lv = list(records, R.id.listview_recycle);
        idleUntil(() -> count(lv) == 8);
        assertEquals("13912340000", text(row(lv, 0), R.id.tv_assess_phone));
        assertEquals("待确认", text(row(lv, 0), R.id.tv_assess_state));
        assertEquals("回收失败", text(row(lv, 1), R.id.tv_assess_state));
        // The six records the store already held follow the two added here, with these labels in
        // order.
        String[] seeded = {"回收失败", "回收中", "申请中", "申请失败", "回收成功", "待确认"};
        for (int i = 0; i < 6; i++) {
            assertEquals(seeded[i], text(row(lv, i + 2), R.id.tv_assess_state));
        }
        row(lv, 0).findViewById(R.id.linear_item_assess).performClick();
        Intent d = next(records, AssessDetailActivity.class);
        assertEquals(1, d.getIntExtra("assess_or_recycle", -1));
        assertEquals(waiting.get("recoveryId").getAsString(), d.getStringExtra("recycle_id"));
        // The started intent carries buy-back mode, the record id and its state of 1.
        assertEquals(1, d.getIntExtra("recycle_state", -1));
    }

    // job 32: accept the negotiated price (待确认 → 回收中), then call the service phone from the title bar
    @Test
    public void job32AcceptPriceAndCallService() {
        HomeActivity home = open(HomeActivity.class);
        // Opening the home screen loads the service phone into `AccountConfig`, which the
        // title-bar dialog later shows. The screen is finished at the end.
        idleUntil(() -> !AccountConfig.getServicePhone().isEmpty());
        logIn("13800138000");
        JsonObject v = recovery("13912345678", 1, "9500", "经协商回收价为9500元，请确认");
        AssessDetailActivity d = loaded(open(AssessDetailActivity.class, detail(v)));
        assertEquals("申请成功", text(d, R.id.title_name));
        assertEquals("待确认", text(d, R.id.tv_assess_detail_state));
        assertEquals("协商价格", text(d, R.id.tv_assess_detail_price_title));
        assertEquals("¥9500.00", text(d, R.id.tv_assess_detail_price));
        assertEquals("经协商回收价为9500元，请确认", text(d, R.id.tv_assess_detail_detail));
        // The bottom bar with the accept button shows only while the record is 待确认.
        assertTrue(shown(d, R.id.bottom));
        click(d, R.id.btn_assess_detail_buy);
        idleUntil(d::isFinishing);

        // Accepting finishes the screen and starts a fresh detail. The stored record is now in
        // state 4, shown as 回收中, with no bottom bar.
        AssessDetailActivity after = loaded(open(AssessDetailActivity.class, next(d, AssessDetailActivity.class)));
        assertEquals(4, v.get("state").getAsInt());
        assertEquals("回收中", text(after, R.id.title_name));
        assertEquals("回收中", text(after, R.id.tv_assess_detail_state));
        assertFalse(shown(after, R.id.bottom));
        click(after, R.id.title_right_iv);
        // The phone number is the first child of the dialog's `R.id.linear`; tapping it must start
        // a dial intent for that number.
        TextView phone = (TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.linear)).getChildAt(0);
        assertEquals("400-800-1234", phone.getText().toString());
        phone.performClick();
        Intent dial = shadowOf(after).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        home.finish();
    }

    // rules: a number waiting for its valuation can't be sent again; a buy-back only from a priced valuation and
    // only once (after it the detail hides 申请回收); the price is accepted only while 待确认; records are the user's
    @Test
    public void valuationTwiceAndBuyBackRules() {
        logIn("13800138000");
        AssessActivity form = open(AssessActivity.class);
        // 13588889999 is a valuation already waiting in the store, so the second submission is
        // refused and the form stays open.
        type(form, R.id.et_assess_phone, "13588889999");
        type(form, R.id.et_assess_remark, "再评估一次");
        click(form, R.id.btn_assess_confirm);
        awaitToast("该号码正在评估中，请勿重复提交");
        assertFalse(form.isFinishing());

        // Record 3002 is not priced yet and 3003 has already been applied for; each is refused
        // with its own message.
        String[][] refused = {{"3002", "号码尚未评估完成，不能申请回收"}, {"3003", "该号码已申请回收，请勿重复提交"}};
        for (String[] r : refused) {
            RecycleApplyActivity apply = open(RecycleApplyActivity.class, new Intent().putExtra("id", r[0]));
            click(apply, R.id.title_right_tv);
            awaitToast(r[1]);
        }
        // Record 3001 is priced and not yet applied for, so its detail offers 申请回收 until one
        // application goes through.
        Intent open3001 = new Intent().putExtra("assess_or_recycle", 0).putExtra("assess_state", 1)
                .putExtra("assess_id", "3001");
        AssessDetailActivity d = loaded(open(AssessDetailActivity.class, open3001));
        assertTrue(shown(d, R.id.title_right_tv));
        RecycleApplyActivity apply = open(RecycleApplyActivity.class, new Intent().putExtra("id", "3001"));
        click(apply, R.id.title_right_tv);
        idleUntil(apply::isFinishing);
        assertFalse(shown(loaded(open(AssessDetailActivity.class, open3001)), R.id.title_right_tv));

        // two screens on the same 待确认 record: the first accepts, the second (now 回收中) is refused
        JsonObject v = recovery("13912345678", 1, "9500", "");
        AssessDetailActivity first = loaded(open(AssessDetailActivity.class, detail(v)));
        AssessDetailActivity second = loaded(open(AssessDetailActivity.class, detail(v)));
        // Both screens loaded the record as 待确认. The second accept is refused by the server, and
        // the state stays 4.
        click(first, R.id.btn_assess_detail_buy);
        idleUntil(first::isFinishing);
        click(second, R.id.btn_assess_detail_buy);
        awaitToast("当前状态不能确认回收");
        assertEquals(4, v.get("state").getAsInt());

        // another user's buy-back is not shown; without a session the list fails and the login is dropped
        logIn("13900139000");
        // The switch of account is only complete once `AccountConfig` reports 10002.
        idleUntil(() -> AccountConfig.getAccountId() == 10002);
        AssessDetailActivity other = loaded(open(AssessDetailActivity.class, detail(v)));
        // 10001's buy-back opened by 10002 shows the error view and no phone.
        assertTrue(shown(other, R.id.data_error));
        assertEquals("", text(other, R.id.tv_assess_detail_phone));
        // Blanking the stored `random` invalidates the session, so the list request fails, the app
        // logs out and no rows appear.
        account("13900139000").addProperty("random", "");
        RecycleListActivity records = open(RecycleListActivity.class);
        idleUntil(() -> !AccountConfig.isLogin());
        assertEquals(0, count(list(records, R.id.listview_recycle)));
    }

    /** Runs step with the server out of reach and waits for the screen's error view to show its failure. */
    private static void fails(Activity a, Runnable step) {
        // Keeps the server unreachable until the error view shows, so the failure is observed
        // before the step's effects end.
        offline(() -> {
            step.run();
            idleUntil(() -> shown(a, R.id.data_error));
        });
    }

    // 4, 31: a failed pull-up is pulled again from the same page; a failed pull-down keeps the rows, and a tap on
    // the first shown row opens its own record
    @Test
    public void valuationRecordsThroughFailedPulls() {
        logIn("13800138000");
        JsonObject newest = null;
        for (int i = 0; i < 3; i++) {
            // `newest` ends as the last valuation added, which sorts first.
            newest = valuation("1391234567" + i, 0, "");
        }
        AssessListActivity records = open(AssessListActivity.class);
        ListView lv = list(records, R.id.listview_assess);
        idleUntil(() -> count(lv) == 10);
        // The failed pull-up must not advance the page: the next pull-up fetches the same page and
        // brings the 11th row.
        fails(records, () -> records.onPullUpToRefresh(null));
        records.onPullUpToRefresh(null);
        idleUntil(() -> count(lv) == 11);
        // Maps adapter position 0 to its child view, counting header views and the scroll
        // position. It is taken before the failed pull-down so the same row view is tapped
        // afterwards.
        View first = lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
        fails(records, () -> records.onPullDownToRefresh(null));
        assertEquals(11, count(lv));
        // The kept row still opens its own record, the newest valuation.
        first.findViewById(R.id.linear_item_assess).performClick();
        assertEquals(newest.get("numberEvaluationId").getAsString(),
                next(records, AssessDetailActivity.class).getStringExtra("assess_id"));
    }

    // 14: the same on the buy-back records: the failed page comes on the next pull-up; a failed pull-down keeps the rows
    @Test
    public void buyBackRecordsThroughFailedPulls() {
        logIn("13800138000");
        for (int i = 0; i < 5; i++) {
            // Five buy-backs in state 0 fill the first page to ten rows, leaving one for the next
            // pull-up.
            recovery("1391234567" + i, 0, "", "");
        }
        RecycleListActivity records = open(RecycleListActivity.class);
        ListView lv = list(records, R.id.listview_recycle);
        idleUntil(() -> count(lv) == 10);
        fails(records, () -> records.onPullUpToRefresh(null));
        records.onPullUpToRefresh(null);
        idleUntil(() -> count(lv) == 11);
        fails(records, () -> records.onPullDownToRefresh(null));
        assertEquals(11, count(lv));
    }
}
