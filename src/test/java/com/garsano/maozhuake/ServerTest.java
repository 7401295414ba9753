package com.garsano.maozhuake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import mzkserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run a job through the app's screens: the backend stand-in in-process on a free port
 * (fresh seed data for every test), the app's settings pointed at it, and the steps a user takes.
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
}
