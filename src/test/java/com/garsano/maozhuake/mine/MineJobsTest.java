/*
 * Checks the 消息, favourites, recharge, contacts, settings, update and 便民 screens under Robolectric
 * against the ServerTest server. Each test seeds the store with add or by editing server.store,
 * logs in, opens an activity and waits with idleUntil for the server's answer before reading
 * views, toasts and started intents. PhoneContacts is registered under the ContactsContract
 * authority: backup reads contacts through query, and restore writes them through insert. The test
 * itself fills and empties the provider with add and clear. visibleRows and home are steps several
 * tests share, and collect reads a favourite straight from the store.
 */
package com.garsano.maozhuake.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.game.GameActivity;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.message.MessageDetailActivity;
import com.garsano.maozhuake.section.mine.ContactActivity;
import com.garsano.maozhuake.section.mine.FavoriteActivity;
import com.garsano.maozhuake.section.mine.RechargeDetailActivity;
import com.garsano.maozhuake.section.mine.RechargeListActivity;
import com.garsano.maozhuake.section.mine.order.OrderDetailActivity;
import com.garsano.maozhuake.section.mine.setting.AboutActivity;
import com.garsano.maozhuake.section.mine.setting.SettingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: messages, favourites, recharge records, contacts backup, settings, update check, convenience. */
public class MineJobsTest extends ServerTest {

    /** The phone's contacts (Robolectric has no contacts provider): name and phone rows per raw contact. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Every Data row inserted or added, holding raw_contact_id, mimetype and data1; a name row
         * and a phone row are linked only by a shared raw_contact_id.
         */
        private final List<ContentValues> data = new ArrayList<>();
        /**
         * One counter for both insert and add, so every returned Uri and every added contact gets
         * a fresh id; clear leaves it as it is.
         */
        private long lastId;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // Only Data rows are kept; an insert under any other Uri, such as a raw contact, just
            // draws an id and returns it at the end of the Uri.
            if (uri.equals(ContactsContract.Data.CONTENT_URI)) {
                // Stored as a copy, so later changes to the caller's ContentValues do not reach
                // the stored row.
                data.add(new ContentValues(values));
            }
            return Uri.withAppendedPath(uri, String.valueOf(++lastId));
        }

        /** Phone rows as "name:number". */
        @Override
        public synchronized Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Projection, selection and sort order are ignored: every phone row comes back, with
            // its name in DISPLAY_NAME and its number in DATA1.
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.DATA1});
            for (String[] row : rows()) {
                c.addRow(row);
            }
            return c;
        }

        synchronized List<String[]> rows() {
            List<String[]> out = new ArrayList<>();
            for (ContentValues phone : data) {
                // For each phone row, the inner loop takes data1 from the other rows with the same
                // raw_contact_id as the name. Leaving out the equal row keeps the phone row from
                // naming itself, so a contact made by add gives exactly one name and number pair.
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(phone.getAsString("mimetype"))) {
                    for (ContentValues name : data) {
                        if (name.getAsLong("raw_contact_id").equals(phone.getAsLong("raw_contact_id"))
                                && !name.equals(phone)) {
                            out.add(new String[] {name.getAsString("data1"), phone.getAsString("data1")});
                        }
                    }
                }
            }
            return out;
        }

        /**
         * Lists the contacts as "name:number" strings, in the order their phone rows were stored,
         * for comparing the restore result.
         */
        List<String> all() {
            List<String> out = new ArrayList<>();
            for (String[] r : rows()) {
                out.add(r[0] + ":" + r[1]);
            }
            return out;
        }

        synchronized void add(String name, String number) {
            // One id for both rows, so a contact's name row and phone row share raw_contact_id.
            ++lastId;
            for (String[] row : new String[][] {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    name}, {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number}}) {
                ContentValues v = new ContentValues();
                v.put("raw_contact_id", lastId);
                v.put("mimetype", row[0]);
                v.put("data1", row[1]);
                data.add(v);
            }
        }

        synchronized void clear() {
            // Only the rows are removed; lastId keeps counting, so later contacts never reuse an
            // old id.
            data.clear();
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    // ---- steps several tests share ----------------------------------------------------------------------

    /** The list's rows as laid out (headers left out). */
    static List<View> visibleRows(ListView list) {
        // Runs pending main-looper work first, so the list has laid out its children before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i sits at adapter position firstVisiblePosition + i, and positions below the
            // header count are headers. With one header and the list at the top, child 0 is
            // skipped.
            if (list.getFirstVisiblePosition() + i >= list.getHeaderViewsCount()) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    static HomeActivity home(int tab) {
        HomeActivity home = open(HomeActivity.class);
        tab(home, tab);
        return home;
    }

    // ---- jobs -------------------------------------------------------------------------------------------

    /** 49, 50: the 消息 tab lists own and broadcast messages newest first (kept when a refresh fails); a system message opens its detail. */
    @Test
    public void messagesOpenTheirDetailAndTheOrder() {
        long now = System.currentTimeMillis();
        // m1 is one second newer than m2, so it should be row 0; both start unread.
        add("messages", "{messageId:'m1',accountId:10001,type:0,title:'提现到账',content:'您的提现已到账',time:" + now
                + ",isRead:'0',pushKey:''}");
        add("messages", "{messageId:'m2',accountId:10001,type:1,title:'订单已签收',content:'订单已签收',time:" + (now - 1000)
                + ",isRead:'0',pushKey:'9001'}");
        logIn("13800138000");
        HomeActivity home = home(3);
        PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.listview_message);
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> count(list) == 6);   // 2 made + 2 own + 2 for everyone; 1405 is another user's
        offline(() -> {   // a failed refresh keeps the rows shown
            pull(ptr, true);
            idleUntil(() -> home.findViewById(R.id.rl_loding_failed).isShown());
        });
        View first = row(list, 0);
        // The row title follows the message type, 0 as 系统消息 and 1 as 订单消息; the stored title
        // appears only on the detail screen.
        assertEquals("系统消息", text(first, R.id.tv_message_title));
        assertEquals("您的提现已到账", text(first, R.id.tv_message_subtitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_message_dot).getVisibility());
        assertEquals("订单消息", text(row(list, 1), R.id.tv_message_title));

        // The position adds the header count, because performItemClick takes an adapter position
        // that counts headers.
        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        Intent detail = next(home, MessageDetailActivity.class);
        // Opening the message marks m1 read, so its dot is already hidden in the list.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_message_dot).getVisibility());
        MessageDetailActivity d = open(MessageDetailActivity.class, detail);
        idleUntil(() -> text(d, R.id.tv_message_detail).equals("您的提现已到账"));
        assertEquals("系统消息", text(d, R.id.title_name));
        assertEquals("提现到账", text(d, R.id.tv_message_title));

        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 0);
        // An order message's pushKey 9001 is handed on as the order to show.
        assertEquals("9001", next(home, OrderDetailActivity.class).getStringExtra("order_id"));
    }

    /** 68: favourites, newest first; a swipe-delete removes one on the server; a row opens its number. */
    @Test
    public void favouritesListDeleteAndOpen() {
        // A createdTime far ahead puts this favourite of number 2002 first in the newest-first
        // list.
        add("collects", "{collectId:'c1',accountId:10001,numberManagerId:'2002',createdTime:'2099-01-01 10:00:00'}");
        logIn("13800138000");
        FavoriteActivity fav = open(FavoriteActivity.class);
        ListView list = (ListView) fav.findViewById(R.id.listview_favorite);
        idleUntil(() -> visibleRows(list).size() == 4);
        List<View> rows = visibleRows(list);
        String mine = text(rows.get(0), R.id.tv_favorite_phone);
        // The first row shows 2002's number as read from the store, whatever that number is.
        assertEquals(server.store.find("numbers", "numberManagerId", "2002").get("number").getAsString(), mine);
        assertEquals("15812121212", text(rows.get(2), R.id.tv_favorite_phone));
        assertTrue(text(rows.get(2), R.id.tv_favorite_price).endsWith("1280.00"));   // special price (isPrice 1)
        assertEquals(View.VISIBLE, rows.get(3).findViewById(R.id.tv_favorite_under).getVisibility()); // sold 2028
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.tv_favorite_under).getVisibility());

        // Row 1 is favourite 2001: its delete removes exactly that record from the store while
        // 2002 stays.
        assertTrue(rows.get(1).findViewById(R.id.delete).performClick());
        awaitToast("刪除收藏成功");
        assertEquals(3, visibleRows(list).size());
        assertNull(collect("2001"));
        assertNotNull(collect("2002"));

        // After the delete, row 1 is number 2006, opened with choose_number 1.
        list.performItemClick(visibleRows(list).get(1), 1, 0);
        Intent number = next(fav, NumberDetailActivity.class);
        assertEquals("2006", number.getStringExtra("numID"));
        assertEquals(1, number.getIntExtra("choose_number", -1));
    }

    /**
     * Searches only account 10001's favourites and returns null when none matches, which the
     * delete check relies on.
     */
    JsonObject collect(String numberId) {
        for (JsonElement e : server.store.list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("accountId").getAsInt() == 10001 && c.get("numberManagerId").getAsString().equals(numberId)) {
                return c;
            }
        }
        return null;
    }

    /** 69, 70: the recharge records with sign, state, title; a record opens its detail. */
    @Test
    public void rechargeRecordsAndDetail() {
        long now = System.currentTimeMillis();
        // r1 is a paid data top-up dated now, so it sorts into the first row.
        add("rechargeRecords", "{rechargeRecordId:'r1',accountId:10001,rechargeType:1,price:'28.50',title:'1G充值-全国',"
                + "tradeState:0,date:" + now + ",tel:'13800138000',phoneNum:'13800138000',name:'中国联通',value:'1G',"
                + "flux:'1G',endTime:0,paid:1}");
        add("rechargeRecords", "{rechargeRecordId:'r2',accountId:10001,rechargeType:0,price:'30.00',title:'话费充值',"
                + "tradeState:0,date:" + now + ",tel:'13800138000',phoneNum:'13800138000',name:'中国移动',value:'30元',"
                + "flux:'',endTime:0,paid:0}");   // not paid: no record yet
        logIn("13800138000");
        RechargeListActivity records = open(RechargeListActivity.class);
        ListView list = list(records, R.id.listview_recharge_list);
        idleUntil(() -> count(list) == 7);
        View first = row(list, 0);
        // Spending is shown with a minus sign and a balance top-up with a plus, both with two
        // decimals.
        assertEquals("-28.50", text(first, R.id.tv_release_item_phone));
        assertEquals("交易成功", text(first, R.id.tv_release_item_money));
        assertEquals("1G充值-全国", text(first, R.id.tv_release_item_operator));
        assertEquals("+1000.00", text(row(list, 4), R.id.tv_release_item_phone));   // balance top-up
        assertEquals("交易失败", text(row(list, 6), R.id.tv_release_item_money));

        // The click goes to the row's inner layout, which starts the detail with rechargeRecordId
        // r1.
        first.findViewById(R.id.linear_item_recharge).performClick();
        Intent detail = next(records, RechargeDetailActivity.class);
        assertEquals("r1", detail.getStringExtra("rechargeRecordId"));
        RechargeDetailActivity d = open(RechargeDetailActivity.class, detail);
        // The detail title names the kind: rechargeType 1 gives 充值详情-流量.
        idleUntil(() -> text(d, R.id.title_name).equals("充值详情-流量"));
        assertEquals("-28.50", text(d, R.id.tv_recharge_detail_money));
        assertEquals("1G", text(d, R.id.tv_recharge_detail_flow));
        assertEquals("中国联通", text(d, R.id.tv_recharge_detail_operator));
        assertEquals("交易成功", text(d, R.id.tv_recharge_state));
    }

    /** 71: an empty phone is refused; the phone's contacts are backed up, then restored into a new phone. */
    @Test
    public void contactsBackupAndRestore() {
        // Registers PhoneContacts for the ContactsContract authority, so the activity's contact
        // reads and writes reach this object.
        PhoneContacts phone = Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        logIn("13800138000");
        ContactActivity c = open(ContactActivity.class);
        // With nothing backed up yet, the screen titles itself 通讯录备份.
        idleUntil(() -> text(c, R.id.title_name).equals("通讯录备份"));
        click(c, R.id.tv_contact_empty_backup);
        awaitToast("没有可备份的联系人");

        // Numbers are stored with dashes, spaces and a plus sign; the restored ones are expected
        // without them.
        phone.add("周杰", "138-0000-1111");
        phone.add("吴敏", "+86 139 0000 2222");
        click(c, R.id.tv_contact_empty_backup);
        awaitToast("备份成功，共2个联系人");
        assertEquals("2", text(c, R.id.tv_contact_backup_item));

        // The server keeps the backup while the provider is emptied, so the next screen reports 2
        // backed up and 2 not on the phone, under the title 选择号码.
        phone.clear();   // a new phone
        ContactActivity c2 = open(ContactActivity.class);
        idleUntil(() -> text(c2, R.id.title_name).equals("选择号码"));
        assertEquals("2", text(c2, R.id.tv_contact_backup_item));
        assertEquals("2", text(c2, R.id.tv_contact_not_backup));
        click(c2, R.id.tv_contact_recover);
        // The progress toast shows at once on the click; 还原完成 comes only after the restore runs.
        assertEquals("还原中，请稍候！", ShadowToast.getTextOfLatestToast());
        awaitToast("还原完成");
        // "+86 139 0000 2222" is expected back as 8613900002222, that is, its digits alone.
        assertEquals(java.util.Arrays.asList("周杰:13800001111", "吴敏:8613900002222"), phone.all());
    }

    /** 94, 95, 96: cache size and clearing; about us; feedback, the empty one refused. */
    @Test
    public void settingsCacheAboutAndFeedback() throws Exception {
        logIn("13800138000");
        // Two files of 1024 and 2048 bytes in the image loader's cache directory make 3072 bytes,
        // shown as 3.00KB.
        File cache = StorageUtils.getCacheDirectory(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 2; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(cache, "img" + i))) {
                out.write(new byte[1024 * i]);
            }
        }
        SettingActivity s = open(SettingActivity.class);
        assertEquals("3.00KB", text(s, R.id.tv_setting_cache));
        // The toast and the 0B size are read without waiting, so clearing must finish within the
        // click.
        click(s, R.id.linear_setting_cache);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(s, R.id.tv_setting_cache));

        click(s, R.id.linear_setting_about);
        AboutActivity about = open(AboutActivity.class, next(s, AboutActivity.class));
        assertEquals("关于我们", text(about, R.id.title_name));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_about_detail).getVisibility());

        // About and feedback open the same AboutActivity and are told apart by their titles.
        click(s, R.id.linear_setting_feedback);
        AboutActivity fb = open(AboutActivity.class, next(s, AboutActivity.class));
        assertEquals("意见反馈", text(fb, R.id.title_name));
        // Whitespace alone counts as empty and is refused with the please_input_right_feedback
        // text.
        type(fb, R.id.et_about_feedback, "  ");
        click(fb, R.id.title_right_tv);
        assertEquals(string(R.string.please_input_right_feedback), ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_about_feedback, "希望增加夜间模式");
        click(fb, R.id.title_right_tv);
        awaitToast("提交成功");
        // A successful submit closes the screen and stores the text under account 10001.
        assertTrue(fb.isFinishing());
        JsonObject stored = server.store.list("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
        assertEquals(10001, stored.get("accountId").getAsInt());
    }

    /** 3: a newer version found on the home screen's load: the dialog, the download with its progress. */
    @Test
    public void updateFromHomeDownloadsThePackage() {
        // A versionCode of 2 on the server makes the home screen's load find a newer version.
        server.store.object("appVersion").addProperty("versionCode", 2);
        HomeActivity home = open(HomeActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.version_is_update), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the update question, the next dialog that is not an AlertDialog is the download
        // progress.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The download ends by starting the installer, so the test waits for that intent before
        // reading the progress title.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        TextView title = (TextView) progress.findViewById(android.R.id.title);
        assertTrue(title.getText().toString().endsWith("(100%)"));
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package is 64 × 1024 = 65536 bytes, and the progress dialog is closed
        // once the download is done.
        assertEquals(64 * 1024, new File(install.getData().getPath()).length());
        assertFalse(progress.isShowing());
    }

    /** 3 from Settings: no newer version → the screen says so. */
    @Test
    public void updateFromSettingsSaysNewest() {
        // The server's version is left unchanged here, so it is not newer than the app's.
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.linear_setting_update);
        awaitToast(string(R.string.version_newest));
        // When nothing is newer, no dialog is shown at all; only the toast appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** 46, 47: a pull on the 便民 tab lists the services; the three tiles and home's 游戏 open GameActivity. */
    @Test
    public void convenienceListAndGames() {
        // One extra service, expected as the last of the four rows.
        add("convenience", "{id:'4',name:'快递查询',icon:'/img/goods.png',url:''}");
        HomeActivity home = home(1);
        ListView list = (ListView) home.findViewById(R.id.listview_conv);
        assertEquals(0, count(list));   // nothing is fetched on open
        pull(home.findViewById(R.id.ptr_conv), true);
        idleUntil(() -> count(list) == 4);
        assertEquals("生活缴费", text(row(list, 0), R.id.tv_conv_name));
        assertEquals("快递查询", text(row(list, 3), R.id.tv_conv_name));

        // Tiles and title strings pair by index.
        int[] tiles = {R.id.frame_conv_life, R.id.frame_conv_phone, R.id.frame_conv_movie};
        int[] titles = {R.string.conv_life, R.string.conv_phone, R.string.conv_movie};
        for (int i = 0; i < 3; i++) {
            click(home, tiles[i]);
            GameActivity game = open(GameActivity.class, next(home, GameActivity.class));
            assertEquals(string(titles[i]), text(game, R.id.title_name));
        }
        tab(home, 0);
        GridView services = (GridView) home.findViewById(R.id.gridview_home_service);
        // The sixth child of home's service grid is 游戏; the click goes to its cardview.
        assertTrue(services.getChildAt(5).findViewById(R.id.cardview).performClick());
        assertEquals("游戏", text(open(GameActivity.class, next(home, GameActivity.class)), R.id.title_name));
    }
}
