package com.garsano.maozhuake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mzkserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run a job through the app's screens: the backend stand-in in-process on a free port
 * (fresh seed data for every test), the app's settings pointed at it, the steps a user takes, and the helpers the
 * test classes share (requests straight to the server, screens, dialogs, lists).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, new File("stubs/server/seed.json")).start();
        String base = "http://127.0.0.1:" + server.port();
        ApiConfig.BASE_URL = base;
        ApiConfig.IMAGE_URL = base;
        ApiConfig.IMAGE_URL_HEAD = base + "/mobile/upload/head";
        ApiConfig.IMAGE_URL_SALE = base + "/mobile/upload/sale";
        ApiConfig.PAY_URL = base;
        ApiConfig.WX_PAY_URL = base + "/wx";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds (HTTP replies arrive on it); fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs step with the server out of reach (BASE_URL at a closed port): its requests end in onNetworkError. */
    public static void offline(Runnable step) {
        String base = ApiConfig.BASE_URL;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ApiConfig.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            step.run();
        } finally {
            ApiConfig.BASE_URL = base;
        }
    }

    /** Waits until a toast with this text was shown. */
    public static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in through LoginActivity as a user does; the seeded accounts' password is a123456. */
    public static void logIn(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_psw, "a123456");
        click(login, R.id.btn_login_login);
        idleUntil(() -> AccountConfig.isLogin());
    }

    // ---- straight to the server ------------------------------------------------------------------------------

    /** Posts the form (key, value, …) straight to the server and returns its JSON reply. */
    protected JsonObject post(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Asserts a reply's code and msg. */
    public static void reply(JsonObject reply, int code, String msg) {
        assertEquals(reply.toString(), code, reply.get("code").getAsInt());
        assertEquals(msg, reply.get("msg").getAsString());
    }

    /** Asserts the reply succeeded (code 1) and returns its content. */
    public static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.getAsJsonObject("content");
    }

    /** Logs in straight at the server (password a123456, MD5 as the app sends it); returns the session (random). */
    protected String session(String mobile) throws IOException {
        return ok(post("/mobile/account/login", "mobile", mobile, "password", MD5.getMD5ofStr("a123456")))
                .get("random").getAsString();
    }

    /** The stored account with this mobile. */
    protected JsonObject account(String mobile) {
        return server.store.find("accounts", "mobile", mobile);
    }

    /** Adds a row (JSON text) to a collection of the server's store. */
    protected JsonObject add(String collection, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        server.store.list(collection).add(o);
        return o;
    }

    // ---- screens and views -----------------------------------------------------------------------------------

    /** The intent a last started; fails unless it opens screen. */
    public static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands the result the finished picker set back to the screen that started it with started. */
    public static void handBack(Activity caller, Intent started, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks and waits for the toast. */
    public static void toastAfterClick(Activity a, int button, String toast) {
        ShadowToast.reset();
        click(a, button);
        awaitToast(toast);
    }

    /** A string resource of the app. */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the TextView id inside v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Whether the view id is visible. */
    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The first TextView at or under v that shows text, or null. */
    public static View find(View v, String text) {
        View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** Taps the confirm button of the dialog showing now. */
    public static void confirmDialog() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick());
    }

    /** The ListView in the dialog showing now (the first one, breadth first). */
    public static ListView dialogList() {
        List<View> todo = new ArrayList<>();
        todo.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!(todo.get(0) instanceof ListView)) {
            View v = todo.remove(0);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return (ListView) todo.get(0);
    }

    /** Taps tab index of HomeActivity. */
    public static void tab(HomeActivity home, int index) {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media store, holding these photos; a camera's photo stays a file when scanned. */
    public static void gallery(Activity a, File... photos) {
        ContentProvider g = new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                for (File f : photos) {
                    c.addRow(new Object[] {f.getPath()});
                }
                return c;
            }

            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String where, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        g.attachInfo(a, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, g);
    }

    // ---- lists -----------------------------------------------------------------------------------------------

    /** The ListView id (inside its PullToRefreshListView where it has one). */
    public static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** How many rows the list has below its headers (0 before it has an adapter). */
    public static int count(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    /** Row i below the headers, as the adapter makes it. */
    public static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Every row below the headers, as the adapter makes them. */
    public static List<View> rows(ListView lv) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count(lv); i++) {
            rows.add(row(lv, i));
        }
        return rows;
    }

    /** Waits until the list holds n rows (unless n is -1), then each row's texts of ids joined by "|". */
    public static List<String> rowTexts(ListView lv, int n, int... ids) {
        idleUntil(() -> n < 0 || lv.getAdapter() != null && count(lv) == n);
        List<String> out = new ArrayList<>();
        for (View row : rows(lv)) {
            StringBuilder sb = new StringBuilder();
            for (int id : ids) {
                sb.append(sb.length() == 0 ? "" : "|").append(text(row, id));
            }
            out.add(sb.toString());
        }
        return out;
    }

    /** Taps the first row (once the list has some) that shows text anywhere. */
    public static void tap(ListView lv, String text) {
        idleUntil(() -> count(lv) > 0);
        for (int i = 0; i < count(lv); i++) {
            View row = row(lv, i);
            if (find(row, text) != null) {
                lv.performItemClick(row, i + lv.getHeaderViewsCount(), i);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Taps the row whose TextView id shows text. */
    public static void tap(ListView lv, int id, String text) {
        List<View> rows = rows(lv);
        for (int i = 0; i < rows.size(); i++) {
            if (text.equals(text(rows.get(i), id))) {
                lv.performItemClick(rows.get(i), i + lv.getHeaderViewsCount(), i);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Drags a pull-to-refresh view down (refresh) or up as a finger does. */
    public static void pull(View ptr, boolean down) {
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 700, to = down ? 700 : 100;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent ev = MotionEvent.obtain(t, t + i * 50, actions[i], 100, i == 0 ? from : to, 0);
            ptr.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    /** Scrolls the list to its very top (its pull header too) and drags down as a finger does (refresh). */
    public static void pullDown(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        idleUntil(() -> {
            list.scrollListBy(-list.getHeight());
            return list.getChildCount() == 0
                    || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        });
        pull(ptr, true);
    }

    /** Scrolls the list to its end and drags up as a finger does (load more, where the list's mode lets it). */
    public static void pullUp(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 - i * 30, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** Pulls down from the top (refresh) or up (next page) with the server out of reach; waits for the error view. */
    public static void failedPull(Activity a, PullToRefreshListView ptr, boolean down) {
        offline(() -> {
            if (down) {
                pullDown(ptr);
            } else {
                pullUp(ptr);
            }
            idleUntil(() -> shown(a, R.id.rl_loding_failed));
        });
    }
}
