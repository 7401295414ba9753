/*
 * Drives the activation, number publishing and distribution screens against a test server's data
 * store, and checks what the screens show and what they write back to the store. Helpers seed
 * records (`activation`, `published`, `profits` through `add`) and flatten views or JSON fields
 * into "|"-joined strings, so one assertion covers a whole row or record. Photo helpers write PNG
 * files of distinct widths and feed them through the picker or the camera intent; `width` reads a
 * stored image back, so each upload slot is identified by its pixel width. Screens are chained by
 * taking the intent a screen started (`next`), opening it, and returning its result with
 * `handBack`; `logIn` comes before any screen that loads account data.
 */
package com.garsano.maozhuake.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.widget.RatingBarView;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.MyRetailActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateListActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateResultActivity;
import com.garsano.maozhuake.section.mine.activate.RatingActivity;
import com.garsano.maozhuake.section.mine.activate.UploadIdActivity;
import com.garsano.maozhuake.section.mine.release.PackageActivity;
import com.garsano.maozhuake.section.mine.release.RealNameActivity;
import com.garsano.maozhuake.section.mine.release.ReleaseActivity;
import com.garsano.maozhuake.section.mine.release.ReleaseListActivity;
import com.garsano.maozhuake.section.mine.release.ReleaseListFragment;
import com.garsano.maozhuake.section.mine.release.ReleaseResultActivity;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import mzkserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Issue 12, jobs 72–82: activations listed, real-name data and ID photos sent, the service rated, a result read;
 * numbers published for sale and listed by review state; distribution earnings.
 */
public class ActivationJobsTest extends ServerTest {

    /** The texts of views of a screen, joined by "|". */
    static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : "|").append(text(a, id));
        }
        return sb.toString();
    }

    /** Taps the given view of data row i of a list. */
    static void tapIn(ListView lv, int i, int id) {
        // Clicks the child view itself rather than firing the list's item click, so only that
        // view's listener runs.
        row(lv, i).findViewById(id).performClick();
    }

    /** Taps the item of the DialogiOS showing now. */
    static void choose(String item) {
        // Looks inside the dialog's `R.id.linear` container for the view showing the item.
        // `performClick` returns true only when a click listener ran, so the assertion fails if
        // the item has none.
        assertTrue(find(ShadowDialog.getLatestDialog().findViewById(R.id.linear), item).performClick());
    }

    /** An activation to do, as a paid order leaves it, for the user 10001. */
    private void activation(String id, String number, int type, int status, long buyTime) {
        // `buyTime` is in epoch milliseconds and sets the list order, newest first; type and
        // status go in as plain numbers.
        add("activations", "{numberActivationId:'" + id + "',accountId:10001,number:'" + number + "',buyTime:"
                + buyTime + ",type:" + type + ",status:" + status + "}");
    }

    private JsonObject act(String id) {
        // Reads the record the app changed, found by its `numberActivationId`.
        return server.store.find("activations", "numberActivationId", id);
    }

    /** A photo of the given width in the device's gallery (the gallery shows it). */
    static File photo(Activity a, int width) throws IOException {
        // Only the width varies between photos (the height is always 30), and it is part of the
        // file name, so photos of different widths never overwrite each other.
        File f = new File(a.getCacheDir(), "id" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument 100 has no effect on the written file.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks a slot's photo from the gallery (its row-th picture) through the picker. */
    static void pick(UploadIdActivity up, int slot, int row) {
        // Taps the slot, picks the gallery option from the dialog, opens the picker from the
        // intent the upload screen started, and taps picture `row` in the grid. It then hands the
        // picker's result back to the upload screen.
        click(up, slot);
        choose("从相册选择");
        Intent toPicker = next(up, MultiImageSelectorActivity.class);
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, toPicker);
        ((GridView) picker.findViewById(R.id.gv_pic)).performItemClick(null, row, row);
        handBack(up, toPicker, picker);
    }

    /** The width of the stored image at path. */
    static int width(StubServer server, String path) throws IOException {
        // The stored bytes are decoded with `ImageIO`; the width alone tells which test photo was
        // uploaded.
        return ImageIO.read(new ByteArrayInputStream(server.store.image(path))).getWidth();
    }

    /** Fields of a JSON object joined by "|" (null for a JSON null). */
    static String fields(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            // A JSON null becomes the text "null" instead of going to `getAsString`. Each key must
            // be present, because a missing key makes `o.get(k)` return null.
            sb.append(sb.length() == 0 ? "" : "|").append(o.get(k).isJsonNull() ? "null" : o.get(k).getAsString());
        }
        return sb.toString();
    }

    // 72: 号码激活 lists the user's cards newest first with number (or 物联网卡), date and state; a card not yet
    // activated opens the form, the others their result
    @Test
    public void job72ListsActivationsByState() {
        // These two records sort ahead of the four already in the store, giving the six rows
        // checked below.
        activation("7001", "13911112222", 0, 0, 1900044000000L);
        activation("7002", "物联网卡", 1, 3, 1899352800000L);
        logIn("13800138000");
        ActivateListActivity a = open(ActivateListActivity.class);
        ListView lv = list(a, R.id.listview_activate);
        assertEquals(Arrays.asList("13911112222|2030-03-18|未激活", "物联网卡|2030-03-10|激活失败"), rowTexts(lv, 6,
                R.id.tv_activate_item_phone, R.id.tv_activate_item_date, R.id.tv_activate_item_state).subList(0, 2));
        assertEquals(Arrays.asList("13911112222|未激活", "物联网卡|激活失败", "13600136000|未激活", "15900006666|激活失败",
                "物联网卡|激活中", "13800138000|激活成功"),
                rowTexts(lv, -1, R.id.tv_activate_item_phone, R.id.tv_activate_item_state));
        // Row 0 is not yet activated (status 0), so it opens the form; row 1 has status 3 and
        // opens its result.
        tapIn(lv, 0, R.id.linear_activate_item);
        next(a, ActivateActivity.class);
        tapIn(lv, 1, R.id.linear_activate_item);
        next(a, ActivateResultActivity.class);
    }
    /** Opens 号码激活 and taps its row i; the screen it started. */
    private static Intent fromList(int i) {
        // With nothing seeded, rows 0, 1 and 2 are the stored not-activated number, the failed
        // number and the IoT card being activated; tests use `fromList` with these indexes.
        ActivateListActivity a = open(ActivateListActivity.class);
        ListView lv = list(a, R.id.listview_activate);
        rowTexts(lv, 4);
        tapIn(lv, i, R.id.linear_activate_item);
        return shadowOf(a).getNextStartedActivity();
    }

    // 73: the form checks name, ID number, mobile and the front photo in turn, each with its message; the upload row
    // opens UploadIdActivity for a number's four photos
    @Test
    public void job73FormChecksEachField() {
        logIn("13800138000");
        ActivateActivity f = open(ActivateActivity.class, fromList(0));
        // The form shows the number of list row 0 with its middle four digits masked.
        assertEquals("136****6000", text(f, R.id.tv_activate_phone));
        // Each step changes one field and submits. Earlier values stay in place, so each refusal
        // moves validation on to the next check. The first ID number is refused and the second is
        // accepted.
        Object[][] steps = {{R.id.et_activate_name, "", "请输入姓名"}, {R.id.et_activate_name, "张", "请输入正确的姓名"},
            {R.id.et_activate_name, "张小明", "请输入身份证号码"},
            {R.id.et_activate_id, "350102198808081234", "请输入正确的身份证号码"},
            {R.id.et_activate_id, "350102198808081232", "请输入联系号码"},
            {R.id.et_activate_mobile, "13800138000", "请上传身份证照片"}};
        for (Object[] step : steps) {
            type(f, (Integer) step[0], (String) step[1]);
            click(f, R.id.title_right_tv);
            awaitToast((String) step[2]);
        }
        // After every refusal the record still has status 0, so nothing was sent.
        assertEquals(0, act("5001").get("status").getAsInt());
        click(f, R.id.linear_activate_upload);
        Intent up = next(f, UploadIdActivity.class);
        // With no photos chosen yet, the upload screen gets card type 0 and no `select_result`
        // list.
        assertEquals(0, up.getIntExtra("cardtype", -1));
        assertFalse(up.hasExtra("select_result"));
    }

    // 74 → 76: four photos (gallery and camera), each missing one refused in turn, uploaded to image_url_sale; the
    // form sends them with the real-name data (AC2) and opens the rating
    @Test
    public void job74PhotosUploadedAndActivationSent() throws IOException {
        logIn("13800138000");
        ActivateActivity f = open(ActivateActivity.class, fromList(0));
        type(f, R.id.et_activate_name, "王芳");
        type(f, R.id.et_activate_id, "350102198808081232");
        type(f, R.id.et_activate_mobile, "13512345678");
        type(f, R.id.et_activate_remark, "白天联系");
        click(f, R.id.linear_activate_upload);
        Intent toUp = next(f, UploadIdActivity.class);
        UploadIdActivity up = open(UploadIdActivity.class, toUp);
        // Three gallery photos, 42, 43 and 44 pixels wide, go to the back, in-hand and card slots.
        // The front photo, 41 wide, comes from the camera, so widths 41 to 44 match the four slots
        // in order.
        gallery(up, photo(up, 42), photo(up, 43), photo(up, 44));
        click(up, R.id.title_right_tv);
        awaitToast("请选择身份证正面照");
        // External storage is reported as mounted before the camera option is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(up, R.id.linear_upload_front);
        choose("拍照");
        Intent camera = shadowOf(up).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the picture itself to the output path the app put in `EXTRA_OUTPUT`. It
        // then returns `RESULT_OK` with null data, since the picture is already at that path.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(41, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(up).receiveResult(camera, Activity.RESULT_OK, null);
        String[] missing = {"请选择身份证反面照", "请选择手持身份证照", "请选择卡信息照"};
        int[] slots = {R.id.linear_upload_back, R.id.linear_upload_person, R.id.linear_upload_option};
        // Each pass submits, expects the refusal naming the next empty slot, then fills that slot
        // with gallery picture i.
        for (int i = 0; i < 3; i++) {
            click(up, R.id.title_right_tv);
            awaitToast(missing[i]);
            pick(up, slots[i], i);
        }
        click(up, R.id.title_right_tv);
        // A complete upload closes the screen, and its result is passed back to the form that
        // started it.
        idleUntil(up::isFinishing);
        handBack(f, toUp, up);

        click(f, R.id.title_right_tv);
        idleUntil(f::isFinishing);
        Intent rate = next(f, RatingActivity.class);
        assertEquals("5001 13600136000", rate.getStringExtra("numberID") + " " + rate.getStringExtra("phoneNum"));
        JsonObject a = act("5001");
        // Sending moves the record from status 0 to 1 and stores the real-name fields as typed.
        assertEquals("1|王芳|350102198808081232|13512345678|白天联系", fields(a, "status", "realName", "idCardNum",
                "mobile", "remark"));
        String[] photos = fields(a, "idCardFront", "idCardReverseSide", "idCardInHand", "cardAndIdCard").split("\\|");
        for (int i = 0; i < 4; i++) {
            // `photos[i]` being 41 + i pixels wide shows that each slot's photo was stored in its
            // own field: 41 front, 42 back, 43 in hand, 44 card.
            assertEquals(41 + i, width(server, photos[i]));
        }
    }

    // 76: stars (all cleared is refused) and a comment sent (AC4); the list reloads and the screen closes
    @Test
    public void job76RatingSent() {
        activation("7001", "13911112222", 0, 1, 1900044000000L);
        logIn("13800138000");
        // The list is opened before rating so that its reload after the rating is sent can be
        // observed: five rows, the seeded card plus four stored ones.
        ListView lv = list(open(ActivateListActivity.class), R.id.listview_activate);
        rowTexts(lv, 5);
        RatingActivity r = open(RatingActivity.class,
                new Intent().putExtra("numberID", "7001").putExtra("phoneNum", "13911112222"));
        RatingBarView bar = (RatingBarView) r.findViewById(R.id.ratingbar);
        assertEquals(5, bar.getStarCount());
        // Tapping the first star twice leaves no star selected, and that is refused.
        bar.getChildAt(0).performClick();
        bar.getChildAt(0).performClick();
        click(r, R.id.title_right_tv);
        awaitToast("请选择服务星级");
        // Child 3 is the fourth star, so `starNum` is stored as 4.
        bar.getChildAt(3).performClick();
        type(r, R.id.et_about_feedback, "办理很快");
        // The status changes on the server before sending, so row 0 showing the new state proves
        // the list reloaded.
        act("7001").addProperty("status", 2); // meanwhile an admin approved it
        click(r, R.id.title_right_tv);
        idleUntil(r::isFinishing);
        assertEquals("4|办理很快", fields(act("7001"), "starNum", "evaluateContent"));
        // The count stays at five, so the reload replaces the rows rather than adding to them.
        idleUntil(() -> rowTexts(lv, -1, R.id.tv_activate_item_state).size() == 5
                && rowTexts(lv, -1, R.id.tv_activate_item_state).get(0).equals("激活成功"));
    }

    // 75: a failed number shows its reason, its documents (view only) and 重新激活; an IoT card being activated
    // shows its state without a reason
    @Test
    public void job75ResultShowsStateDocumentsAndReactivates() {
        logIn("13800138000");
        ActivateResultActivity r = open(ActivateResultActivity.class, fromList(1));
        idleUntil(() -> !text(r, R.id.tv_activate_result_phone).isEmpty());
        assertEquals("号码激活失败!|身份证照片不清晰，请重新上传|15900006666|张小明", texts(r, R.id.tv_activate_result_state,
                R.id.tv_activate_result_reason, R.id.tv_activate_result_phone, R.id.tv_activate_result_name));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_activate_result_reason).getVisibility());
        click(r, R.id.linear_activate_result_cert);
        Intent docs = next(r, UploadIdActivity.class);
        // The failed activation passes its four stored photo paths. With them the upload screen
        // opens for viewing only, and its submit button is hidden.
        assertEquals(4, docs.getStringArrayListExtra("select_result").size());
        UploadIdActivity view = open(UploadIdActivity.class, docs);
        assertEquals(View.GONE, view.findViewById(R.id.title_right_tv).getVisibility());
        click(view, R.id.linear_upload_front);                    // the stored photo, fetched from the server
        ImagePagerActivity photo = open(ImagePagerActivity.class, next(view, ImagePagerActivity.class));
        idleUntil(() -> ((ImageView) photo.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        // The pager shows the image the server stores for that path, 320 pixels wide.
        assertEquals(320, ((ImageView) photo.findViewById(R.id.img)).getDrawable().getIntrinsicWidth());  // idcard.png
        assertEquals("重新激活", text(r, R.id.title_right_tv));
        // 重新激活 closes the result screen and opens the form with the record as its `item` extra.
        click(r, R.id.title_right_tv);
        assertTrue(r.isFinishing());
        assertNotNull(next(r, ActivateActivity.class).getSerializableExtra("item"));

        ActivateResultActivity iot = open(ActivateResultActivity.class, fromList(2));
        idleUntil(() -> !text(iot, R.id.tv_activate_result_phone).isEmpty());
        assertEquals("号码激活中，请耐心等候...|激活物联网卡|物联网卡", texts(iot, R.id.tv_activate_result_state,
                R.id.title_name, R.id.tv_activate_result_phone));
        assertEquals(View.GONE, iot.findViewById(R.id.tv_activate_result_reason).getVisibility());
        // For a card still being activated, neither the reason nor the title's right button is
        // shown.
        assertFalse(iot.findViewById(R.id.title_right_tv).getVisibility() == View.VISIBLE);
    }

    /** A number the agent 10002 published, as an admin left it. */
    private void published(String number, int status, String created) {
        // Record 2029 serves as a template. `deepCopy` leaves the template untouched, and both id
        // fields get the new id from `nextId`.
        JsonObject n = server.store.find("numbers", "numberManagerId", "2029").deepCopy();
        String id = String.valueOf(server.store.nextId());
        n.addProperty("numberManagerId", id);
        n.addProperty("numberManangerId", id);
        n.addProperty("number", number);
        n.addProperty("status", status);
        n.addProperty("createdTime", created);
        server.store.list("numbers").add(n);
    }

    private static List<String> releaseRows(ReleaseListActivity a, int count) {
        // Each row flattens to number, price, operator, area and creation time.
        return rowTexts(list(a, R.id.listview_release_list), count, R.id.tv_release_item_phone,
                R.id.tv_release_item_money, R.id.tv_release_item_operator, R.id.tv_release_item_belong,
                R.id.tv_release_item_date);
    }

    // 77: 我的发布 lists the agent's numbers under 审核中 / 发布成功 (sold ones too) / 发布失败; a row opens its
    // detail, 发布 the form
    @Test
    public void job77ReleaseListByReviewState() {
        // The status-0 number shows under review with the newest creation time first. The status-3
        // number appears under 发布成功 below.
        published("13912340000", 0, "2024-06-05 10:00:00");
        published("13912341111", 3, "2024-06-04 10:00:00");
        logIn("13900139000");
        ReleaseListActivity a = open(ReleaseListActivity.class);
        assertEquals(Arrays.asList("13912340000|¥2300.00|中国移动|福州市|2024-06-05 10:00:00",
                "13366668888|¥5800.00|中国电信|长沙市|2024-05-31 14:13:20"), releaseRows(a, 2));
        click(a, R.id.radio_success);
        // The status-3 number heads the 发布成功 tab, which has three rows.
        assertEquals(3, releaseRows(a, 3).size());
        assertTrue(releaseRows(a, 3).get(0).startsWith("13912341111|"));
        click(a, R.id.radio_fail);
        assertEquals("15577779999", releaseRows(a, 1).get(0).split("\\|")[0]);
        tap(list(a, R.id.listview_release_list), "15577779999");
        // Tapping a failed row opens its detail, with the record id as the `id` extra.
        assertEquals("2032", next(a, ReleaseResultActivity.class).getStringExtra("id"));
        click(a, R.id.title_right_tv);
        next(a, ReleaseActivity.class);
    }

    // 78 (with 79 and 80 as the form opens them): each missing field refused in turn; operator, area, real-name mode
    // and packages picked; sent (C3), the number waits in review under 审核中
    @Test
    public void job78PublishNumber() {
        logIn("13900139000");
        ReleaseActivity f = open(ReleaseActivity.class);
        // Each step changes one field and submits. A floor price of "0" is refused, then cleared,
        // so the next check falls back to the missing operator. Prestore and minimum are typed
        // after the loop.
        Object[][] steps = {{R.id.et_release_phone, "", "请输入手机号码"},
            {R.id.et_release_phone, "1380013800", "请输入正确的手机号码"}, {R.id.et_release_phone, "13912345678", "请输入售价"},
            {R.id.et_release_price, "0", "售价必须大于0"}, {R.id.et_release_price, "1888", "请选择运营商"},
            {R.id.et_release_bargain, "0", "底价不能为0"}, {R.id.et_release_bargain, "", "请选择运营商"}};
        for (Object[] step : steps) {
            type(f, (Integer) step[0], (String) step[1]);
            click(f, R.id.btn_release_confirm);
            awaitToast((String) step[2]);
        }
        type(f, R.id.et_release_money_pre, "100");
        type(f, R.id.et_release_money_limit, "58");

        click(f, R.id.linear_release_operator);
        Intent toOp = next(f, ListDisplayActivity.class);
        assertEquals(1, toOp.getIntExtra("display", -1));
        ListDisplayActivity ops = open(ListDisplayActivity.class, toOp);
        tap((ListView) ops.findViewById(R.id.listview_virtual), "中国联通");
        handBack(f, toOp, ops);
        click(f, R.id.btn_release_confirm);
        awaitToast("请选择号码所在地区");

        click(f, R.id.linear_release_belong);
        Intent toCity = next(f, CityActivity.class);
        assertEquals(5, toCity.getIntExtra("display", -1));
        CityActivity cities = open(CityActivity.class, toCity);
        tap((ListView) cities.findViewById(R.id.listview_city), "厦门市");
        handBack(f, toCity, cities);
        // The area shows province and city separated by a space.
        assertEquals("福建省 厦门市", text(f, R.id.tv_city));
        click(f, R.id.btn_release_confirm);
        awaitToast("请选择是否实名");

        click(f, R.id.linear_release_realname);
        Intent toReal = next(f, RealNameActivity.class);
        RealNameActivity real = open(RealNameActivity.class, toReal);
        // Tapping the option toggles the extra requirement on; the title button returns the
        // choice.
        click(real, R.id.linear_realname_option);
        click(real, R.id.title_right_tv);
        handBack(f, toReal, real);
        click(f, R.id.btn_release_confirm);
        awaitToast("请添加套餐");

        click(f, R.id.linear_release_package);
        Intent toPack = next(f, PackageActivity.class);
        PackageActivity pack = open(PackageActivity.class, toPack);
        fillPackage(pack, 0, "畅爽冰激凌", "每月40G");
        click(pack, R.id.title_right_iv);
        fillPackage(pack, 1, "大王卡", "定向流量免费");
        click(pack, R.id.btn_release_confirm);
        handBack(f, toPack, pack);
        // The packages are listed by name, each followed by two spaces and separated by ", ".
        assertEquals("畅爽冰激凌  , 大王卡  ", text(f, R.id.tv_pack));

        click(f, R.id.btn_release_confirm);
        idleUntil(f::isFinishing);
        ReleaseListActivity after = open(ReleaseListActivity.class, next(f, ReleaseListActivity.class));
        assertTrue(releaseRows(after, 2).get(0).startsWith("13912345678|¥1888.00|中国联通|厦门市|"));
        // The real-name choice is stored as JSON text, and the prestore and minimum amounts are
        // stored as typed.
        assertEquals("0|{\"cardReverseAndIdCard\": 1}|100|58", fields(server.store.find("numbers", "number",
                "13912345678"), "status", "realName", "prestoreMoney", "minimumConsume"));
    }

    /** Types a package's name and description into row i of the package list. */
    private static void fillPackage(PackageActivity p, int i, String name, String description) {
        ListView lv = (ListView) p.findViewById(R.id.listview_package);
        // The row is taken from the adapter with no view to reuse rather than from the list's
        // children, so it is available before the list is laid out.
        View row = lv.getAdapter().getView(i, null, lv);
        ((TextView) row.findViewById(R.id.et_release_package_name)).setText(name);
        ((TextView) row.findViewById(R.id.et_release_package_detail)).setText(description);
    }

    // 79: the extra requirement (card back + ID) shown ticked as it was; untick it and the base list returns
    @Test
    public void job79RealNameMode() {
        // `isCheck` 1 opens the screen with the extra requirement ticked.
        RealNameActivity r = open(RealNameActivity.class, new Intent().putExtra("isCheck", 1));
        assertEquals(View.VISIBLE, r.findViewById(R.id.iv_realname_check).getVisibility());
        click(r, R.id.linear_realname_option);
        click(r, R.id.title_right_tv);
        // Unticking returns `isCheck` 0 with the base list of documents.
        assertEquals(0, shadowOf(r).getResultIntent().getIntExtra("isCheck", -1));
        assertEquals("真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证",
                shadowOf(r).getResultIntent().getStringExtra("realname_option"));
    }

    // 80: a package without name or description refused; one edited, one added then deleted after confirming
    @Test
    public void job80PackagesEditedAndDeleted() {
        PackageModel old = new PackageModel();
        old.setSetMealName("旧套餐");
        old.setDescription("旧描述");
        ArrayList<PackageModel> given = new ArrayList<>();
        given.add(old);
        PackageActivity p = open(PackageActivity.class, new Intent().putExtra("packlist", given));
        fillPackage(p, 0, "新套餐", "新描述");
        // The title icon adds an empty row. Confirming then stops first at its missing name, and
        // after the name is filled, at its missing description.
        click(p, R.id.title_right_iv);
        click(p, R.id.btn_release_confirm);
        awaitToast("请输入套餐名称");
        fillPackage(p, 1, "加一个", "");
        click(p, R.id.btn_release_confirm);
        awaitToast("请输入套餐描述");
        ListView lv = (ListView) p.findViewById(R.id.listview_package);
        // Deleting row 1 asks for confirmation first, and the row is gone only after the dialog is
        // confirmed.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_release_package_delete).performClick();
        confirmDialog();
        awaitToast("删除成功");
        assertEquals(1, lv.getAdapter().getCount());
        click(p, R.id.btn_release_confirm);
        List<?> pack = (List<?>) shadowOf(p).getResultIntent().getSerializableExtra("pack");
        // `PackageModel.toString` gives the name followed by two spaces, so the list text shows
        // the one package that remains.
        assertEquals("[新套餐  ]", pack.toString());
        assertEquals("新描述", ((PackageModel) pack.get(0)).getDescription());
    }

    // 81: one published number: a failed one with its cause; a listed one with deposit, prestore/minimum and its
    // packages in the picker
    @Test
    public void job81PublishedNumberDetail() {
        logIn("13900139000");
        // Record 2032 failed; its detail shows the cause, and the number appears masked.
        ReleaseResultActivity failed = open(ReleaseResultActivity.class, new Intent().putExtra("id", "2032"));
        idleUntil(() -> !text(failed, R.id.tv_release_result_phone).isEmpty());
        assertEquals("发布失败|号码信息与运营商登记不符，请核实后重新发布|¥4200.00|155****9999", texts(failed,
                R.id.tv_release_result_title, R.id.tv_release_result_warning, R.id.tv_release_result_price,
                R.id.tv_release_result_phone));
        ReleaseResultActivity ok = open(ReleaseResultActivity.class, new Intent().putExtra("id", "2030"));
        idleUntil(() -> !text(ok, R.id.tv_release_result_phone).isEmpty());
        assertEquals("发布成功|¥500.00|预存300.00元, 保底128.00元|中国联通|郑州市", texts(ok, R.id.tv_release_result_title,
                R.id.tv_release_result_bargain, R.id.tv_release_result_money_pre, R.id.tv_release_result_operator,
                R.id.tv_release_result_belong));
        assertTrue(text(ok, R.id.tv_release_result_realname).endsWith("卡背面信息+身份证"));
        assertEquals(View.GONE, ok.findViewById(R.id.tv_release_result_warning).getVisibility());
        click(ok, R.id.linear_number_detail_package);
        // Picking the first package in the dialog fills in the package name and description.
        dialogList().performItemClick(null, 0, 0);
        assertEquals("畅享套餐128元|每月国内流量30G，国内通话500分钟", texts(ok, R.id.tv_number_detail_package,
                R.id.tv_number_detail_packege_detail));
    }

    // 82: 我的分销: the agent's total and earnings newest first, ten a page, the rest on pulling up
    @Test
    public void job82DistributionEarnings() {
        for (int i = 1; i <= 8; i++) {
            // The eight profits are an hour apart and run from 10.01 to 10.08; the newest (i = 8)
            // is row 0. They add up to 80.36, so the four stored earnings make up the rest of the
            // 360.86 total, which is 280.50.
            add("profits", "{accountId:10002,date:" + (1899352800000L + i * 3600_000L) + ",profit:'10.0" + i + "'}");
        }
        logIn("13900139000");
        MyRetailActivity a = open(MyRetailActivity.class);
        ListView lv = list(a, R.id.listview_my_retail);
        List<String> shown = rowTexts(lv, 10, R.id.tv_retail_date, R.id.tv_retail_money);
        assertEquals("360.86", text(a, R.id.tv_retail_total));
        assertEquals("2030-03-10 14:00|+10.08元", shown.get(0));
        assertTrue(shown.get(8).endsWith("|+88.00元"));
        // Calls the pull-up handler directly. Twelve rows in all (eight seeded plus four stored)
        // exceed one page of ten, so the twelfth row appears only after this call.
        a.onPullUpToRefresh((PullToRefreshListView) a.findViewById(R.id.listview_my_retail));
        assertEquals("+36.00元", rowTexts(lv, 12, R.id.tv_retail_money).get(11));
    }

    // 39, and a next page that fails is asked for again: a refresh that fails keeps the cards shown
    @Test
    public void activationsKeptOnFailedLoads() {
        for (int i = 0; i < 8; i++) {
            // Eight seeded cards plus four stored ones give twelve rows, ten on the first page.
            activation("71" + i, "1391111000" + i, 0, 0, 1800000000000L + i);
        }
        logIn("13800138000");
        ActivateListActivity a = open(ActivateListActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.listview_activate);
        rowTexts(ptr.getRefreshableView(), 10);
        // A failed load keeps the ten rows. The pull-up after it still fetches the next page,
        // reaching twelve.
        failedPull(a, ptr, false);
        pullUp(ptr);
        rowTexts(ptr.getRefreshableView(), 12);
        failedPull(a, ptr, true);
        assertEquals(12, count(ptr.getRefreshableView()));
    }

    // as 39: a refresh of 我的发布 or 我的分销 that fails keeps the rows shown
    @Test
    public void releasesAndEarningsKeptOnFailedRefresh() {
        logIn("13900139000");
        ReleaseListActivity r = open(ReleaseListActivity.class);
        releaseRows(r, 1);
        failedPull(r, (PullToRefreshListView) r.findViewById(R.id.listview_release_list), true);
        assertEquals(1, count(list(r, R.id.listview_release_list)));
        MyRetailActivity m = open(MyRetailActivity.class);
        rowTexts(list(m, R.id.listview_my_retail), 4);
        failedPull(m, (PullToRefreshListView) m.findViewById(R.id.listview_my_retail), true);
        assertEquals(4, count(list(m, R.id.listview_my_retail)));
    }

    // 28: a published number without its real-name setting shows the full list of documents
    @Test
    public void releaseResultWithoutRealNameSetting() {
        // An empty `realName` is treated as having no setting, so the full document list is shown.
        server.store.find("numbers", "numberManagerId", "2030").addProperty("realName", "");
        logIn("13900139000");
        ReleaseResultActivity r = open(ReleaseResultActivity.class, new Intent().putExtra("id", "2030"));
        idleUntil(() -> text(r, R.id.tv_release_result_realname).endsWith("卡背面信息+身份证"));
    }

    // 58: a page of 我的发布 is made again by the system after a configuration change
    @Test
    public void releaseListPageRecreated() {
        logIn("13900139000");
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The fragment is added with a constructor argument to a plain host activity. `recreate`
        // makes the system build the fragment again, and the test checks that the page still
        // creates its list view.
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReleaseListFragment(1), "page").commitNow();
        c.recreate();
        Fragment page = c.get().getSupportFragmentManager().findFragmentByTag("page");
        assertNotNull(page.getView().findViewById(R.id.listview_release_list));
    }
}
