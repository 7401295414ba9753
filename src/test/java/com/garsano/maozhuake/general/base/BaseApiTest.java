/*
 * Runs the app's Api singletons against a real HTTP server on a free loopback port, so BaseApi's
 * sending, parsing and callback dispatch run unchanged. setUp starts the server and points the
 * static ApiConfig.BASE_URL at it. The server's handler stores each request's decoded form fields
 * in sent under its path and answers with the body that replies holds for that path. Each test
 * fills replies first, calls an Api method with a fresh Reply, and then await pumps the main
 * looper until that Reply has recorded its one callback.
 */
package com.garsano.maozhuake.general.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.section.account.AccountApi;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.entity.HomeEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BaseApi through the app's own Api classes against a small HTTP server on 127.0.0.1: the reply
 * envelope {"code","msg","content"} reaches onSuccess / onFailure, the saved session goes with the
 * request, code 4 logs out, and a closed port reaches onNetworkError.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

    private HttpServer server;
    private Application app;
    /** path → reply body */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** path → form fields of the last request */
    private final Map<String, Map<String, String>> sent = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, and backlog 0 takes the default; the real
        // port is read back after start to build BASE_URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            // Parses the url-encoded body by hand: it splits pairs on &, splits each at its first
            // =, and decodes both halves as UTF-8. A pair with no = or with an empty name is
            // skipped, and a later duplicate name overwrites an earlier one. An empty body yields
            // one empty pair and so an empty map, which still goes into sent.
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            // Overwrites any earlier form for the same path, so sent holds only the latest request
            // per path; the second half of the session test relies on this when it reads tok456.
            sent.put(path, form);
            // With no reply set, the server answers code 0, which the login case shows BaseApi
            // routes to onFailure.
            byte[] out = replies.getOrDefault(path, "{\"code\":0,\"msg\":\"no reply set\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // Sends the exact body length as Content-Length, and closing the stream ends the
            // exchange.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // BASE_URL is static, so every test depends on this assignment, and the closed-port test's
        // own overwrite lasts only until the next setUp.
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, and each test starts a new one.
        server.stop(0);
    }

    /** Records which callback came, with its arguments. */
    static class Reply implements BaseApi.RequestCallBack {
        String kind;
        int code;
        String msg;
        Object object;

        @Override
        public void onSuccess(int code, String msg, Object object) {
            set("success", code, msg, object);
        }

        @Override
        public void onFailure(int code, String msg, Object object) {
            set("failure", code, msg, object);
        }

        @Override
        public void onNetworkError() {
            set("network", 0, null, null);
        }

        private void set(String kind, int code, String msg, Object object) {
            // Fails on a second callback for the same request, and on any callback that runs off
            // the main thread.
            assertNull("second callback " + kind + " after " + this.kind, this.kind);
            assertTrue("callback off the main thread", Looper.getMainLooper().isCurrentThread());
            this.kind = kind;
            this.code = code;
            this.msg = msg;
            this.object = object;
        }
    }

    /** Idles the main looper until the callback came (10 s at most). */
    private static Reply await(Reply r) throws InterruptedException {
        // Callbacks arrive on the main looper, which Robolectric runs only when it is idled. The
        // loop therefore idles it and sleeps 10 ms between tries so the request thread can
        // progress; after 10 000 ms with no callback, the assert below fails.
        long end = System.currentTimeMillis() + 10_000;
        while (r.kind == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback within 10 s", r.kind);
        return r;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x zero-pads it to 32 hex
        // digits; without the padding, a digest whose first byte is 0x0a would print with only 31.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void successGivesTheParsedEntityAndFailureGivesCodeAndMsg() throws Exception {
        // Code 1 is the success code: content is parsed into HomeEntity and passed to onSuccess
        // together with code and msg.
        replies.put("/mobile/main", "{\"code\":1,\"msg\":\"成功\",\"content\":{\"phone\":\"4008001234\","
                + "\"bannerList\":[{\"slideImageUrl\":\"/b1.png\"},{\"slideImageUrl\":\"/b2.png\"}]}}");
        Reply home = new Reply();
        HomeApi.getInstance().getHome(app, home);
        await(home);
        assertEquals("success", home.kind);
        assertEquals(1, home.code);
        assertEquals("成功", home.msg);
        HomeEntity entity = (HomeEntity) home.object;
        assertEquals("4008001234", entity.getContent().getPhone());
        assertEquals("/b2.png", entity.getContent().getBannerList().get(1).getSlideImageUrl());
        assertFalse("no session before log-in", sent.get("/mobile/main").containsKey("random"));

        // Code 0 goes to onFailure with the server's msg. The mobile number is sent as typed, and
        // the password is sent as the MD5 hex of the typed one.
        replies.put("/mobile/account/login", "{\"code\":0,\"msg\":\"密码错误\",\"content\":null}");
        Reply login = new Reply();
        AccountApi.getInstance().login(app, "13800138000", "abc123", login);
        await(login);
        assertEquals("failure", login.kind);
        assertEquals(0, login.code);
        assertEquals("密码错误", login.msg);
        assertEquals("13800138000", sent.get("/mobile/account/login").get("mobile"));
        assertEquals(md5("abc123"), sent.get("/mobile/account/login").get("password"));
    }

    @Test
    public void sessionIsSentAndAnExpiredSessionLogsOut() throws Exception {
        replies.put("/mobile/account/account", "{\"code\":4,\"msg\":\"登录已过期，请重新登录\",\"content\":null}");

        // flag 0 (Mine tab refresh): logged out quietly, no login screen
        AccountConfig.saveLoginData(true, 7L, "tok123", "", "张三", "13800138000", "1", "", "10.00", 0, "", "", "");
        Reply quiet = new Reply();
        MineApi.getInstance().requestPersonInfoQuietly(app, quiet);
        await(quiet);
        // The saved session travels with the request: random carries the token (tok123) and
        // accountId carries the id (7) given to saveLoginData.
        Map<String, String> form = sent.get("/mobile/account/account");
        assertEquals("tok123", form.get("random"));
        assertEquals("7", form.get("accountId"));
        assertEquals("failure", quiet.kind);
        assertEquals(4, quiet.code);
        assertEquals("登录已过期，请重新登录", quiet.msg);
        // Code 4 clears the session even on the quiet call, yet no activity is started.
        assertFalse(AccountConfig.isLogin());
        assertEquals("", AccountConfig.getAccountRandom());
        assertNull(shadowOf(app).getNextStartedActivity());

        // flag 1 (every other request): logged out and sent to the login screen
        AccountConfig.saveLoginData(true, 8L, "tok456", "", "李四", "13900139000", "1", "", "0.00", 0, "", "", "");
        Reply loud = new Reply();
        MineApi.getInstance().requestPersonInfo(app, loud);
        await(loud);
        // sent now holds only the second request, carrying the new token.
        assertEquals("tok456", sent.get("/mobile/account/account").get("random"));
        assertEquals("failure", loud.kind);
        assertEquals(4, loud.code);
        assertFalse(AccountConfig.isLogin());
        // getNextStartedActivity takes intents off the queue in order, and the null check above
        // showed the queue was empty, so this intent came from the loud call.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("login screen not opened", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClosedPortReachesOnNetworkError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free loopback port, and closing the socket at the end of the block
        // frees it again. Nothing listens there afterwards, so the connection is refused and
        // onNetworkError is the expected callback.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.BASE_URL = "http://127.0.0.1:" + closedPort;
        Reply r = new Reply();
        HomeApi.getInstance().getHome(app, r);
        await(r);
        assertEquals("network", r.kind);
    }
}
