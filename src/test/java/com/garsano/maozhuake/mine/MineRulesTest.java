/*
 * Robolectric tests that check the rules the account-section screens rest on, run against the stub
 * server that ServerTest provides. They cover message and recharge-record paging, read marks kept
 * per reader by the server, the update check's version comparison, contact backups replacing each
 * other, swipe-delete on recycled favourite rows, a failed refresh keeping its rows, and a
 * favourites page crossing a Parcel. Each test seeds the server's store, logs in by phone number,
 * opens activities and waits with idleUntil for the screen, a toast or the store to reach the
 * expected state.
 */
package com.garsano.maozhuake.mine;

import static com.garsano.maozhuake.mine.MineJobsTest.home;
import static com.garsano.maozhuake.mine.MineJobsTest.visibleRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.message.MessageDetailActivity;
import com.garsano.maozhuake.section.mine.ContactActivity;
import com.garsano.maozhuake.section.mine.FavoriteActivity;
import com.garsano.maozhuake.section.mine.RechargeDetailActivity;
import com.garsano.maozhuake.section.mine.RechargeListActivity;
import com.garsano.maozhuake.section.mine.entity.FavListEntity;
import com.garsano.maozhuake.section.mine.setting.SettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: the rules the mine jobs rest on — paging, read marks, the version comparison, the backup. */
public class MineRulesTest extends ServerTest {

    /**
     * Adds an unread message ('0') to the server's "messages" collection for the account, with its
     * content equal to its id so a row can be told apart; the time decides where it falls in the
     * newest-first list.
     */
    private void message(String id, int account, long time) {
        add("messages", "{messageId:'" + id + "',accountId:" + account + ",type:0,title:'t',content:'" + id
                + "',time:" + time + ",isRead:'0',pushKey:''}");
    }

    /**
     * Idles the looper until the wall clock passes ms, for checks where the expected outcome is
     * that nothing changes and so there is no state to wait on.
     */
    private static void wait(int ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Opens the detail the way a list tap would, with the type extra under the key "massage_ytpe"
     * as it stands set to 0 and the message id.
     */
    private static MessageDetailActivity openMessage(String id) {
        Intent i = new Intent().putExtra("massage_ytpe", 0).putExtra("id", id);
        return open(MessageDetailActivity.class, i);
    }

    /** Pages of 10 end at a short page; a message's read mark is the reader's own, kept by the server. */
    @Test
    public void messagesPagingEndsAndReadMarks() {
        long now = System.currentTimeMillis();
        // Eight messages one second apart, with p0 the newest, so together with what the store
        // already holds for this reader they fill one page of 10 and leave 2 for a short second
        // page.
        for (int i = 0; i < 8; i++) {
            message("p" + i, 10001, now - i * 1000);
        }
        logIn("13800138000");
        HomeActivity home = home(3);
        PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.listview_message);
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> count(list) == 10);
        pullUp(ptr);
        idleUntil(() -> count(list) == 12);   // page 2: the 2 oldest, a short page
        // These ten are added after the short page and are far older, so they would join the end
        // of the list if paging had not stopped; the count staying at 12 shows that it did.
        for (int i = 0; i < 10; i++) {
            message("q" + i, 10001, now - 100000000L);
        }
        pullUp(ptr);   // paging has ended: nothing more is fetched
        wait(500);
        assertEquals(12, count(list));

        // opening a message marks it read for this user on the server: a fresh list shows it read
        assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.iv_message_dot).getVisibility());   // 1401
        // Row 8 is message 1401 and still shows its unread dot; waiting for the detail text means
        // the server has answered the detail request, which is the step that marks it read.
        MessageDetailActivity d = openMessage("1401");
        idleUntil(() -> !text(d, R.id.tv_message_detail).isEmpty());
        // A new home screen reloads the list from the server, so the hidden dot shows a mark the
        // server kept, not one held on the phone.
        ListView again = list(home(3), R.id.listview_message);
        idleUntil(() -> count(again) == 10);
        assertEquals("为提升服务质量，系统将于本周六凌晨2:00-4:00升级维护，期间部分功能暂停使用。",
                text(row(again, 8), R.id.tv_message_subtitle));
        assertEquals(View.GONE, row(again, 8).findViewById(R.id.iv_message_dot).getVisibility());

        // another user: the broadcast is still unread for him; his own message shows; others' are refused
        AccountConfig.saveLoginData(false, -1, "", "", "", "", "", "", "", -1, "", "", "");
        logIn("13900139000");
        ListView his = list(home(3), R.id.listview_message);
        // Row 0 of the second user's three messages is the same broadcast, still unread for him,
        // so a read mark belongs to one reader only.
        idleUntil(() -> count(his) == 3);
        assertEquals(View.VISIBLE, row(his, 0).findViewById(R.id.iv_message_dot).getVisibility());
        assertEquals("为提升服务质量，系统将于本周六凌晨2:00-4:00升级维护，期间部分功能暂停使用。",
                text(row(his, 0), R.id.tv_message_subtitle));
        // Message 1402 belongs to another account; the server refuses it and the detail shows a
        // "not found" toast.
        openMessage("1402");
        awaitToast("消息不存在");
    }

    /** Recharge records page from 0, each record once; another user's record is refused. */
    @Test
    public void rechargePagesFromZero() {
        long now = System.currentTimeMillis();
        // Eight records for account 10001 priced 10 to 17, with dates a millisecond apart so that
        // x0 is the newest; record y belongs to 10002.
        for (int i = 0; i < 8; i++) {
            add("rechargeRecords", "{rechargeRecordId:'x" + i + "',accountId:10001,rechargeType:0,price:'" + (10 + i)
                    + "',title:'话费充值',tradeState:0,date:" + (now - i) + ",tel:'13800138000',paid:1}");
        }
        add("rechargeRecords", "{rechargeRecordId:'y',accountId:10002,rechargeType:0,price:'5',title:'话费充值',"
                + "tradeState:0,date:" + now + ",tel:'13900139000',phoneNum:'13900139000',name:'中国移动',paid:1}");
        logIn("13800138000");
        RechargeListActivity records = open(RechargeListActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) records.findViewById(R.id.listview_recharge_list);
        ListView list = ptr.getRefreshableView();
        // A first page of 10 whose first row is -10.00, that is record x0's price with a minus
        // sign, so the newest record comes first.
        idleUntil(() -> count(list) == 10);
        assertEquals("-10.00", text(row(list, 0), R.id.tv_release_item_phone));
        pullUp(ptr);
        // The 8 records added here and the 6 the store already holds for this account, which is
        // the count rechargeRecordsKeptOnFailedRefresh waits for, make 14; getting exactly 14
        // shows the second page continued where the first ended, with no record repeated or
        // skipped.
        idleUntil(() -> count(list) == 14);
        assertEquals("-99.50", text(row(list, 13), R.id.tv_release_item_phone));   // 8005, the oldest
        assertEquals("+1000.00", text(row(list, 11), R.id.tv_release_item_phone));

        // Record y is account 10002's, so opening it as 10001 is refused with a toast.
        open(RechargeDetailActivity.class, new Intent().putExtra("rechargeRecordId", "y"));
        awaitToast("充值记录不存在");
    }

    /** Only a version newer than the app's (versionCode 1) is offered; a forced one can't be put off. */
    @Test
    public void updateOnlyWhenNewer() {
        // The stored app version matches the app's versionCode 1, so the check run on load shows
        // neither a dialog nor the "already newest" toast.
        open(HomeActivity.class);   // same version: the check on load stays silent
        wait(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotEquals(string(R.string.version_newest), ShadowToast.getTextOfLatestToast());

        // Version 0 is older than the app's, so a manual check from the settings screen reports
        // the newest-version string rather than offering it.
        server.store.object("appVersion").addProperty("versionCode", 0);
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.linear_setting_update);
        awaitToast(string(R.string.version_newest));

        // Version 3 is newer and marked as a forced update, so the dialog that comes up can't be
        // dismissed and has no negative button.
        server.store.object("appVersion").addProperty("versionCode", 3);
        server.store.object("appVersion").addProperty("isMustUpdate", 1);
        click(s, R.id.linear_setting_update);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(ask).isCancelable());
        assertEquals(View.GONE, ask.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    /** A new backup replaces the previous one, so a restore writes each backed-up contact once. */
    @Test
    public void backupReplacesThePreviousOne() {
        // Registers the fake contacts provider under the contacts authority, so the app's reads of
        // the phone book go to it.
        MineJobsTest.PhoneContacts phone = Robolectric.setupContentProvider(MineJobsTest.PhoneContacts.class,
                ContactsContract.AUTHORITY);
        phone.add("甲", "13000000001");
        phone.add("乙", "13000000002");
        logIn("13800138000");
        ContactActivity c = open(ContactActivity.class);
        // This title appears while the account has no backup yet, so the empty-state backup button
        // is the one to press.
        idleUntil(() -> text(c, R.id.title_name).equals("通讯录备份"));
        click(c, R.id.tv_contact_empty_backup);
        awaitToast("备份成功，共2个联系人");

        // The phone now holds three other contacts; a second backup must replace the first rather
        // than add to it.
        phone.clear();
        phone.add("丙", "13000000003");
        phone.add("丁", "13000000004");
        phone.add("戊", "13000000005");
        ContactActivity c2 = open(ContactActivity.class);
        idleUntil(() -> text(c2, R.id.title_name).equals("选择号码"));
        click(c2, R.id.btn_contact_backup);
        awaitToast("备份成功，共3个联系人");

        // Emptying the phone makes whatever the restore writes the only contacts present.
        phone.clear();
        ContactActivity c3 = open(ContactActivity.class);
        // The backup count reads 3, the size of the second backup only.
        idleUntil(() -> text(c3, R.id.tv_contact_backup_item).equals("3"));
        click(c3, R.id.tv_contact_recover);
        awaitToast("还原完成");
        // Exactly the three contacts of the second backup, once each; if the first backup had been
        // kept, the contacts from it would come back as well.
        assertEquals(Arrays.asList("丙:13000000003", "丁:13000000004", "戊:13000000005"), phone.all());
        // Account 10002's three contacts in the store must be untouched by 10001's backups.
        int others = 0;
        for (JsonElement e : server.store.list("contacts")) {
            others += e.getAsJsonObject().get("accountId").getAsInt() == 10002 ? 1 : 0;
        }
        assertEquals(3, others);   // the agent's backup is left alone
    }

    /** A swipe-delete removes the number of the row it is on, also in a row view reused after scrolling. */
    @Test
    public void favouriteDeleteHitsItsRow() {
        // Five favourites for numbers 2002 to 2005 and 2007 (i = 6 maps to 2007), each created a
        // day later than the one before; with the three already seeded for this account, the list
        // holds 8.
        for (int i = 2; i <= 6; i++) {
            add("collects", "{collectId:'c" + i + "',accountId:10001,numberManagerId:'200" + (i == 6 ? 7 : i)
                    + "',createdTime:'2099-01-0" + i + " 10:00:00'}");
        }
        logIn("13800138000");
        FavoriteActivity fav = open(FavoriteActivity.class);
        ListView list = (ListView) fav.findViewById(R.id.listview_favorite);
        idleUntil(() -> count(list) == 8);
        // Scrolling 40 pixels at a time and idling the looper after each step lets the list lay
        // out and recycle its row views until position 7 is on screen.
        while (list.getLastVisiblePosition() < 7) {   // scrolling reuses the row views
            list.scrollListBy(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<View> rows = visibleRows(list);
        // The last visible row is position 7, drawn in a view the list may have reused from a row
        // that scrolled off.
        View last = rows.get(rows.size() - 1);
        assertEquals("15900006666", text(last, R.id.tv_favorite_phone));   // 2028, the oldest
        // The delete has to act on the item now bound to this view, not the item the view was
        // first made for.
        last.findViewById(R.id.delete).performClick();
        awaitToast("刪除收藏成功");
        List<String> left = new ArrayList<>();
        for (JsonElement e : server.store.list("collects")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("accountId").getAsInt() == 10001) {
                left.add(o.get("numberManagerId").getAsString());
            }
        }
        // Only the oldest favourite is gone from the store; the other seven keep their store
        // order.
        assertEquals(Arrays.asList("2001", "2006", "2002", "2003", "2004", "2005", "2007"), left);
        assertEquals(7, count(list));
    }

    /** 51: a refresh of the recharge records that fails keeps the rows shown. */
    @Test
    public void rechargeRecordsKeptOnFailedRefresh() {
        logIn("13800138000");
        RechargeListActivity records = open(RechargeListActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) records.findViewById(R.id.listview_recharge_list);
        // Six records are the seed store's count for this account; failedPull then runs a pull
        // whose request fails.
        idleUntil(() -> count(ptr.getRefreshableView()) == 6);
        failedPull(records, ptr, true);
        assertEquals(6, count(ptr.getRefreshableView()));
    }

    /** The phone's contacts, whose reading waits while hold is set, as on a slow phone. */
    public static class SlowContacts extends MineJobsTest.PhoneContacts {
        /**
         * hold is set by the test to block the next query; reading is set when a query starts
         * while hold is set. Both are volatile because the test thread polls them while the query
         * runs on the thread the app uses to read the phone book.
         */
        volatile CountDownLatch hold;
        volatile boolean reading;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            reading = hold != null;
            try {
                // Waits at most 10 seconds for the latch; on a timeout the assertion fails, so a
                // stuck test fails instead of hanging.
                assertTrue(hold == null || hold.await(10, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                // query cannot throw a checked exception, so an interruption is wrapped in an
                // unchecked one.
                throw new IllegalStateException(e);
            }
            return super.query(uri, p, s, a, o);
        }
    }

    /** 55, 15: a name with a comma is backed up whole beside its number; while a backup reads the phone, the list
     *  keeps the rows it shows. */
    @Test
    public void backupKeepsNamesWholeAndTheListShown() {
        SlowContacts phone = Robolectric.setupContentProvider(SlowContacts.class, ContactsContract.AUTHORITY);
        // A name holding an ASCII comma, which the backup must not split.
        phone.add("Li, Lei", "13000000001");
        phone.add("乙", "13000000002");
        logIn("13800138000");
        ContactActivity c = open(ContactActivity.class);
        idleUntil(() -> text(c, R.id.title_name).equals("通讯录备份"));
        click(c, R.id.tv_contact_empty_backup);
        awaitToast("备份成功，共2个联系人");
        List<String> saved = new ArrayList<>();
        for (JsonElement e : server.store.list("contacts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("accountId").getAsInt() == 10001) {
                saved.add(o.get("name").getAsString() + ":" + o.get("mobile").getAsString());
            }
        }
        // The backed-up name keeps both parts, with the ASCII comma turned into a full-width one,
        // next to its own number.
        assertEquals(Arrays.asList("Li， Lei:13000000001", "乙:13000000002"), saved);

        ContactActivity c2 = open(ContactActivity.class);
        ListView lv = list(c2, R.id.listview_contact);
        idleUntil(() -> count(lv) == 2);
        phone.add("丙", "13000000003");
        // The latch is set before the click, so the backup's read of the phone book blocks inside
        // query.
        phone.hold = new CountDownLatch(1);
        click(c2, R.id.btn_contact_backup);
        // Once reading is true the query is blocked; the list still showing its 2 rows proves it
        // is not cleared while the backup reads.
        idleUntil(() -> phone.reading);
        assertEquals(2, count(lv));
        // Releasing the latch lets the backup finish; the list then shows all 3 contacts.
        phone.hold.countDown();
        awaitToast("备份成功，共3个联系人");
        assertEquals(3, count(lv));
    }

    /** A page of collected numbers, each with its number's info, travels as an extra. */
    @Test
    public void favouritesTravelAsAnExtra() throws java.io.IOException {
        // Fetches a favourites page straight from the server endpoint with the user's session,
        // parses it with Gson, and sends it through a Parcel as an Intent extra would.
        // writeSerializable throws if any nested class cannot be serialized, and comparing the
        // first number shows the nested number info came back.
        JsonObject reply = post("/mobile/after/collect/myNumberCollect-list", "random", session("13800138000"));
        FavListEntity page = new Gson().fromJson(reply, FavListEntity.class);
        Parcel p = Parcel.obtain();
        p.writeSerializable(page);
        p.setDataPosition(0);
        FavListEntity back = (FavListEntity) p.readSerializable();
        assertEquals(page.getContent().getMyCollectionList().get(0).getNumberInfo().getNumber(),
                back.getContent().getMyCollectionList().get(0).getNumberInfo().getNumber());
    }
}
