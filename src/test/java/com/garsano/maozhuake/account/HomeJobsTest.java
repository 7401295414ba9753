/*
 * Drives the home screen, the goods detail screens and the 我的 tab under Robolectric against a test
 * server whose data store the tests seed before opening a screen. Each test sets store data or the
 * `LocationClient` city system property, opens an activity through the inherited helpers, and
 * waits with `idleUntil` for asynchronous loads to land. It then checks views, toasts, the values
 * kept in `AccountConfig`, and the intents the screen started. `dials` is the shared check that a
 * screen's next started intent dials a given phone.
 */
package com.garsano.maozhuake.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.GoodsDetailActivity;
import com.garsano.maozhuake.section.home.HomeFragment;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.home.entity.ActivityList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.mine.setting.SettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Constructor;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs (notes/jobs.md 1, 5, 2) and the 我的 tab (59, 60) against the backend stand-in. */
public class HomeJobsTest extends ServerTest {

    /**
     * Clears the city property after every test, so a city set by one test never gives the next
     * test's screen a successful location.
     */
    @After
    public void noLocation() {
        System.clearProperty(LocationClient.PROP_CITY);
    }

    private static void dials(Activity screen, String phone) {
        // `getNextStartedActivity` removes the intent it returns, so a later call sees the start
        // after this one.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    // 1: a back press toasts, a second one within 2 s closes the app
    @Test
    public void backTwiceExits() {
        HomeActivity home = open(HomeActivity.class);
        // No clock is advanced between the two presses, so the second press always falls inside
        // the two-second window. The first press only toasts and leaves the activity open.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    // 5 + 2: banners and the service phone from /mobile/main, the located city; customer service dials that phone
    @Test
    public void homeShowsBannersCityAndDialsService() throws Exception {
        // The home data object is changed in place before the screen opens, so the first load
        // returns exactly these two banners and this phone.
        JsonObject data = server.store.object("home");
        data.add("bannerList", JsonParser.parseString(
                "[{\"slideImageUrl\":\"/img/banner2.png\"},{\"slideImageUrl\":\"/img/banner3.png\"}]"));
        data.addProperty("phone", "0592-5551234");
        System.setProperty(LocationClient.PROP_CITY, "杭州市");
        HomeActivity home = open(HomeActivity.class);
        // The service phone reaching `AccountConfig` shows that the home response has been
        // handled; the view checks below rely on it.
        idleUntil(() -> "0592-5551234".equals(AccountConfig.getServicePhone()));
        Fragment homeTab = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        Fragment banners = homeTab.getChildFragmentManager().findFragmentById(R.id.cycleViewPager);
        // The banner fragment's second child holds one child per banner, so two entries give a
        // count of 2.
        assertEquals(2, ((ViewGroup) ((ViewGroup) banners.getView()).getChildAt(1)).getChildCount());
        // With banners present, the placeholder image stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.iv_home_banner).getVisibility());
        // The city "杭州市" is shown, and stored, without its trailing "市".
        assertEquals("杭州", text(home, R.id.tv_home_city));
        assertEquals("杭州", AccountConfig.getLocationCity());
        click(home, R.id.iv_home_cumstomer);
        dials(home, "0592-5551234");

        // no banners (placeholder shown) and no location fix
        data.add("bannerList", new JsonArray());
        // With no city property set, location fails. The screen toasts code 167, keeps its default
        // city, and leaves the stored location city empty.
        System.clearProperty(LocationClient.PROP_CITY);
        HomeActivity again = open(HomeActivity.class);
        awaitToast("定位失败 167");
        assertEquals("厦门", text(again, R.id.tv_home_city));
        assertEquals("", AccountConfig.getLocationCity());
        idleUntil(() -> again.findViewById(R.id.iv_home_banner).getVisibility() == View.VISIBLE);

        // a network fix without a city counts as failed
        Constructor<BDLocation> fix = BDLocation.class.getDeclaredConstructor(int.class, String.class, String.class);
        // The three-argument constructor is not public, so it must be made accessible before
        // `newInstance`.
        fix.setAccessible(true);
        HomeFragment tab = (HomeFragment) again.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        // The listener is called directly with a network-type result whose strings are null. A
        // result without a city is treated as a failure with code 161, and the default city stays.
        tab.new MyLocationListener().onReceiveLocation(fix.newInstance(BDLocation.TypeNetWorkLocation, null, null));
        awaitToast("定位失败 161");
        assertEquals("厦门", text(again, R.id.tv_home_city));
    }

    // 2: the service icon on the goods detail screens dials the service phone of the home data
    @Test
    public void detailScreensDialService() {
        // The home screen is opened only to load the default home data. Its phone is then kept in
        // `AccountConfig`, where both detail screens read it.
        open(HomeActivity.class);
        idleUntil(() -> "400-800-1234".equals(AccountConfig.getServicePhone()));

        NumberDetailActivity number = open(NumberDetailActivity.class,
                new Intent().putExtra("numID", "2001").putExtra("choose_number", 0));
        click(number, R.id.title_right_iv);
        dials(number, "400-800-1234");

        // The goods model sent in the intent needs type 2 and an activity with an id before the
        // detail screen can open with it.
        GoodsModel mifi = new GoodsModel();
        mifi.type = 2;
        mifi.activity = new ActivityList();
        mifi.activity.setActivityId(101);
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("goods_model", mifi));
        click(goods, R.id.title_right_iv);
        dials(goods, "400-800-1234");
    }

    // 59: the 我的 tab shows the account's name, its balance as the server has it now, and the agent entries
    @Test
    public void mineTabShowsAccount() {
        logIn("13900139000");
        // The balance changes after logging in, so a value kept from the login response would not
        // match the one expected below.
        account("13900139000").addProperty("balance", "66.60");
        HomeActivity home = open(HomeActivity.class);
        tab(home, 4);
        idleUntil(() -> "余额：66.60元".equals(text(home, R.id.tv_mine_balance)));
        assertEquals("李代理", text(home, R.id.tv_mine_phone));
        // Both agent entries are shown for this account. The other account in the logout test has
        // its release entry hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_mine_release).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_mine_retail).getVisibility());
    }

    // 60: log out from Settings (the push alias cleared); the 我的 tab then shows a logged-out user
    @Test
    public void logOutFromSettings() {
        logIn("13800138000");
        // The controller is kept so the activity can be paused and resumed after logout.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        HomeActivity home = c.get();
        tab(home, 4);
        assertEquals("张小明", text(home, R.id.tv_mine_phone));
        assertEquals(View.GONE, home.findViewById(R.id.linear_mine_release).getVisibility());
        click(home, R.id.linear_mine_setting);
        SettingActivity settings = open(SettingActivity.class, shadowOf(home).getNextStartedActivity());
        click(settings, R.id.linear_setting_quit);
        assertTrue(settings.isFinishing());
        assertFalse(AccountConfig.isLogin());
        // The push alias is cleared asynchronously; the log line ends with "alias " followed by an
        // empty alias.
        idleUntil(() -> ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(l -> l.msg.endsWith("alias ")));
        // Pausing and resuming makes the tab read the login state again.
        c.pause().resume();
        idleUntil(() -> "未登录".equals(text(home, R.id.tv_mine_phone)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_mine_phone_sub).getVisibility());
        // While logged out, the order entry starts only the login screen; nothing else follows it.
        click(home, R.id.tv_mine_order);
        next(home, LoginActivity.class);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
