/*
 * Drives the account screens as a user would against the in-process stub server, then checks the
 * stored account rows and the app's saved account to confirm each job's effect. Each test starts
 * from the seed data the base class loads fresh, so 13800138000 exists with password a123456 and
 * NEW has no account. Verification codes are never read from the screen: the helper asks for one
 * on a screen, waits for the sent toast, then reads the code the store issued for that mobile and
 * type. The last three tests skip the screens and post straight to the server to pin down the
 * session, code and password rules.
 */
package com.garsano.maozhuake.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.GridView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.ServerTest;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.widget.GeneralWebActivity;
import com.garsano.maozhuake.general.widget.InputPayPwdPopupWindow;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.HomeActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.mine.PhoneChangeActivity;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;
import com.garsano.maozhuake.section.mine.info.InfoActivity;
import com.garsano.maozhuake.section.mine.info.MyBalanceActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawActivity;
import com.garsano.maozhuake.section.mine.setting.SettingActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The account jobs (notes/jobs.md 51–58, 4) through the app's screens against the backend stand-in, then the rules
 * they rest on: an ended session (code 4), verification codes, passwords as the screens send them.
 */
public class AccountJobsTest extends ServerTest {

    /**
     * A mobile with no account in the seed data: login with it is refused, and register and
     * changeBoundPhone give it one.
     */
    private static final String NEW = "13600136000";

    /** Asks for a code on a screen and returns the one the server issued. */
    private String code(Activity a, int button, String mobile, int type) {
        // Waits for the sent toast before reading the store, because the code exists only once the
        // screen's request has reached the server; type is the purpose the server binds the code
        // to (register 1, reset 3, login password 2, pay password 5 and 6, new phone 9 in these
        // tests).
        toastAfterClick(a, button, "验证码已发送");
        return server.store.issuedCode(mobile, type);
    }

    // 51 + 4: checks before sending, refusals with the server's msg, then the account saved and the push alias set
    @Test
    public void logInChecksAndRefusals() {
        LoginActivity login = open(LoginActivity.class);
        // Empty or malformed fields are caught by the screen before any request, so these toasts
        // come from string resources, in the order: phone empty, phone format, password empty,
        // password format.
        toastAfterClick(login, R.id.btn_login_login, string(R.string.please_input_phone));
        type(login, R.id.et_login_phone, "1380013");
        toastAfterClick(login, R.id.btn_login_login, string(R.string.please_input_right_phone));
        type(login, R.id.et_login_phone, "13800138000");
        toastAfterClick(login, R.id.btn_login_login, string(R.string.please_input_pwd));
        type(login, R.id.et_login_psw, "a12");
        toastAfterClick(login, R.id.btn_login_login, string(R.string.please_input_right_pwd));
        // From here the fields pass the screen's checks, so the toast carries the server's msg: a
        // wrong password for a seeded mobile, then a mobile with no account.
        type(login, R.id.et_login_psw, "b123456");
        toastAfterClick(login, R.id.btn_login_login, "密码错误");
        type(login, R.id.et_login_phone, NEW);
        toastAfterClick(login, R.id.btn_login_login, "该手机号未注册");
        // Neither refusal may leave a saved login behind.
        assertFalse(AccountConfig.isLogin());

        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_psw, "a123456");
        // A successful login finishes the screen with RESULT_OK and saves the id, name, balance
        // and session from the reply into AccountConfig.
        toastAfterClick(login, R.id.btn_login_login, "登录成功");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AccountConfig.isLogin());
        assertEquals(10001, AccountConfig.getAccountId());
        assertEquals("张小明", AccountConfig.getAccountName());
        assertEquals("5000.00", AccountConfig.getAccountBalance());
        // The saved session must equal the random the server stored for the account, or later
        // requests would fail its session check.
        assertEquals(account("13800138000").get("random").getAsString(), AccountConfig.getAccountRandom());
        // The alias is set asynchronously, so the test polls the JPushInterface log tag until a
        // line ends with the alias built from the account id 10001.
        idleUntil(() -> ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(l -> l.msg.endsWith("alias maozhuake_10001")));
    }

    // 52 + 53: register with the SMS code and the agreement; a taken mobile and a wrong code are refused
    @Test
    public void register() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_register);
        // Register is the same LoginActivity class opened with another intent, so next only checks
        // the class; the button text tells the modes apart.
        Intent toRegister = next(login, LoginActivity.class);
        LoginActivity reg = open(LoginActivity.class, toRegister);
        assertEquals("注册", text(reg, R.id.btn_login_login));

        click(reg, R.id.tv_agreement);
        Intent web = next(reg, GeneralWebActivity.class);
        GeneralWebActivity page = open(GeneralWebActivity.class, web);
        assertEquals("猫爪客用户协议", text(page, R.id.title_name));
        // The agreement page must load exactly the url its intent carried.
        assertEquals(web.getStringExtra("url"),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        type(reg, R.id.et_login_phone, "13800138000");
        // Asking for a code for a taken mobile is refused by the server, and no code is issued.
        toastAfterClick(reg, R.id.tv_phone_verify, "该手机号已注册");
        type(reg, R.id.et_login_phone, NEW);
        String code = code(reg, R.id.tv_phone_verify, NEW, 1);
        type(reg, R.id.et_login_psw, "Pass2024");
        toastAfterClick(reg, R.id.btn_login_login, string(R.string.please_input_verification));
        // Picks a code certain to differ from the issued one: if the issued code is 000000 it
        // types 111111, otherwise 000000, so the wrong-code refusal is guaranteed.
        type(reg, R.id.et_login_verify, code.equals("000000") ? "111111" : "000000");
        // The agreement check runs before the server call: with the box unticked, the wrong code
        // is not reported yet.
        toastAfterClick(reg, R.id.btn_login_login, "请勾选同意服务条款");
        reg.findViewById(R.id.checkbox_bankcard).performClick(); // the box has no listener: performClick only toggles it
        toastAfterClick(reg, R.id.btn_login_login, "验证码错误");
        type(reg, R.id.et_login_verify, code);
        toastAfterClick(reg, R.id.btn_login_login, "注册成功，请登录");
        // The server stores the MD5 of the typed password, as the screen sends it.
        assertEquals(MD5.getMD5ofStr("Pass2024"), account(NEW).get("password").getAsString());

        // back on the log-in screen with the phone filled in
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // The test hands the register screen's result to the login screen, which fills in the
        // phone from it.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertEquals(NEW, text(login, R.id.et_login_phone));
        type(login, R.id.et_login_psw, "Pass2024");
        toastAfterClick(login, R.id.btn_login_login, "登录成功");
        assertEquals(NEW, AccountConfig.getAccountPhone());
    }

    // 54: reset a forgotten password from the log-in screen
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        // Forgot-password reuses PhoneChangeActivity; the title shows which mode the intent chose.
        PhoneChangeActivity reset = open(PhoneChangeActivity.class, next(login, PhoneChangeActivity.class));
        assertEquals("忘记密码", text(reset, R.id.title_name));
        type(reset, R.id.et_phone_phone, "13800138000");
        String code = code(reset, R.id.tv_phone_verify, "13800138000", 3);
        type(reset, R.id.et_phone_verify, code);
        // A valid code is not enough: an empty new password is still caught on the screen.
        toastAfterClick(reset, R.id.btn_phone_finish, string(R.string.please_input_pwd));
        type(reset, R.id.et_phone_psw, "c654321");
        toastAfterClick(reset, R.id.btn_phone_finish, "密码已重置，请重新登录");
        assertTrue(reset.isFinishing());

        // The login screen stayed open underneath, so the same instance now shows the old password
        // refused and the new one accepted.
        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_psw, "a123456");
        toastAfterClick(login, R.id.btn_login_login, "密码错误");
        type(login, R.id.et_login_psw, "c654321");
        toastAfterClick(login, R.id.btn_login_login, "登录成功");
    }

    // 56: change the log-in password from 我的 → name → InfoActivity; the app asks to log in again, then home is back
    @Test
    public void changeLoginPassword() {
        logIn("13800138000");
        HomeActivity home = open(HomeActivity.class);
        // Tab index 4 holds tv_mine_phone; tapping that view opens InfoActivity.
        tab(home, 4);
        click(home, R.id.tv_mine_phone);
        InfoActivity info = open(InfoActivity.class, next(home, InfoActivity.class));
        click(info, R.id.linear_info_loginpsw);
        PswChangeActivity change = open(PswChangeActivity.class, next(info, PswChangeActivity.class));
        assertEquals("修改登录密码", text(change, R.id.title_name));
        assertEquals("13800138000", text(change, R.id.tv_psw_phone));
        type(change, R.id.et_psw_newpsw, "d777777");
        toastAfterClick(change, R.id.btn_psw_confirm, string(R.string.please_input_verification));
        type(change, R.id.et_psw_verify, code(change, R.id.tv_psw_verify, "13800138000", 2));
        toastAfterClick(change, R.id.btn_psw_confirm, "密码修改成功，请重新登录");
        // After the change the app clears the saved login and opens LoginActivity from the change
        // screen, finishing both the change and info screens.
        LoginActivity login = open(LoginActivity.class, next(change, LoginActivity.class));
        assertTrue(info.isFinishing() && change.isFinishing());
        assertFalse(AccountConfig.isLogin());
        assertEquals(MD5.getMD5ofStr("d777777"), account("13800138000").get("password").getAsString());
        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_psw, "d777777");
        click(login, R.id.btn_login_login);
        // Logging in again finishes only the login screen; home stays alive, so the user lands
        // back on it.
        idleUntil(login::isFinishing);
        assertFalse(home.isFinishing());
    }

    // 57: set the 6-digit pay password (agent without one, from 我的余额 提现), then change it (the pay window's 忘记密码)
    @Test
    public void setThenChangePayPassword() {
        // This seeded account has no pay password yet, which is why the balance screen's title
        // button leads to the set form rather than WithdrawActivity.
        logIn("13900139000");
        MyBalanceActivity balance = open(MyBalanceActivity.class);
        click(balance, R.id.title_right_tv);
        PswChangeActivity set = open(PswChangeActivity.class, next(balance, PswChangeActivity.class));
        assertEquals("设置交易密码", text(set, R.id.title_name));
        // A pay password must be six digits, so five are refused on the screen.
        type(set, R.id.et_psw_newpsw, "12345");
        toastAfterClick(set, R.id.btn_psw_confirm, string(R.string.please_input_right_pay_pwd));
        type(set, R.id.et_psw_newpsw, "654321");
        type(set, R.id.et_psw_verify, code(set, R.id.tv_psw_verify, "13900139000", 5));
        toastAfterClick(set, R.id.btn_psw_confirm, "支付密码设置成功");
        assertTrue(set.isFinishing());
        // Both the app's saved copy and the stored row hold the MD5 of the digits.
        assertEquals(MD5.getMD5ofStr("654321"), AccountConfig.getAccountPayPWD());
        assertEquals(MD5.getMD5ofStr("654321"), account("13900139000").get("payPassword").getAsString());
        // With a pay password now saved, the same button opens withdrawal instead of the set form.
        click(balance, R.id.title_right_tv);
        next(balance, WithdrawActivity.class);

        // The pay window is only built here, not shown; tapping its forget link opens the change
        // form from the balance screen.
        new InputPayPwdPopupWindow(balance).getContentView().findViewById(R.id.tv_paypwd_forget).performClick();
        PswChangeActivity change = open(PswChangeActivity.class, next(balance, PswChangeActivity.class));
        assertEquals("修改交易密码", text(change, R.id.title_name));
        type(change, R.id.et_psw_newpsw, "135790");
        type(change, R.id.et_psw_verify, code(change, R.id.tv_psw_verify, "13900139000", 6));
        toastAfterClick(change, R.id.btn_psw_confirm, "支付密码修改成功");
        assertEquals(MD5.getMD5ofStr("135790"), account("13900139000").get("payPassword").getAsString());
    }

    // 55: change the bound phone from InfoActivity: old phone + password, then the new phone + its code
    @Test
    public void changeBoundPhone() {
        logIn("13800138000");
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.linear_info_phone);
        PhoneChangeActivity old = open(PhoneChangeActivity.class, next(info, PhoneChangeActivity.class));
        // The first step fills in the current phone from the saved account and asks only for the
        // login password.
        assertEquals("13800138000", text(old, R.id.et_phone_phone));
        toastAfterClick(old, R.id.btn_phone_finish, string(R.string.please_input_pwd));
        type(old, R.id.et_phone_psw, "b123456");
        toastAfterClick(old, R.id.btn_phone_finish, "密码错误");
        type(old, R.id.et_phone_psw, "a123456");
        // A correct password finishes this step and starts a second PhoneChangeActivity for the
        // new number.
        click(old, R.id.btn_phone_finish);
        idleUntil(old::isFinishing);

        PhoneChangeActivity bind = open(PhoneChangeActivity.class, next(old, PhoneChangeActivity.class));
        type(bind, R.id.et_phone_phone, "13700137000");
        // A mobile that belongs to another seeded account is refused when asking for the code.
        toastAfterClick(bind, R.id.tv_phone_verify, "该手机号已被使用");
        type(bind, R.id.et_phone_phone, NEW);
        String code = code(bind, R.id.tv_phone_verify, NEW, 9);
        toastAfterClick(bind, R.id.btn_phone_finish, string(R.string.please_input_verification));
        type(bind, R.id.et_phone_verify, code);
        toastAfterClick(bind, R.id.btn_phone_finish, "手机号修改成功，请重新登录");
        next(bind, LoginActivity.class);
        assertTrue(bind.isFinishing() && info.isFinishing());
        assertFalse(AccountConfig.isLogin());
        // The old mobile no longer finds any row: the same account now carries NEW and keeps its
        // name, as the final login shows.
        assertNull(account("13800138000"));
        logIn(NEW);
        assertEquals("张小明", AccountConfig.getAccountName());
    }

    // 58: avatar (a photo taken in the picker, uploaded), sex and birthday in InfoActivity, shown again after reopening
    @Test
    public void editProfile() throws Exception {
        logIn("13800138000");
        InfoActivity info = open(InfoActivity.class);
        assertEquals("张小明", text(info, R.id.tv_info_name));
        assertEquals("男", text(info, R.id.tv_info_sex));

        // a photo in the device's gallery
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery(info, photo);

        click(info, R.id.linear_info_head);
        Intent toPicker = next(info, MultiImageSelectorActivity.class);
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, toPicker);
        ((GridView) picker.findViewById(R.id.gv_pic)).performItemClick(null, 1, 1);
        // Only the picker's result intent is handed back; the upload starts from InfoActivity's
        // result handling, so the test waits for the stored avatarUrl to move off its seed value.
        shadowOf(info).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idleUntil(() -> !"/img/avatar.png".equals(account("13800138000").get("avatarUrl").getAsString()));
        String avatar = account("13800138000").get("avatarUrl").getAsString();
        try (InputStream served = new URL(ApiConfig.getImageUrl(avatar)).openStream()) {
            // 0xFF is the first byte of every JPEG, so what comes back is the uploaded JPEG, not
            // the PNG written above.
            assertEquals(0xFF, served.read()); // the JPEG the app uploaded, served back at image_url
        }

        click(info, R.id.linear_info_sex);
        Intent toSex = next(info, GeneralListActivity.class);
        GeneralListActivity sexList = open(GeneralListActivity.class, toSex);
        list(sexList, R.id.plv).performItemClick(null, 1, 0);
        shadowOf(info).receiveResult(toSex, Activity.RESULT_OK, shadowOf(sexList).getResultIntent());
        idleUntil(() -> "女".equals(text(info, R.id.tv_info_sex)));

        click(info, R.id.linear_info_birthday);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(1992, 2, 8);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "1992-03-08".equals(text(info, R.id.tv_info_birthday)));

        JsonObject a = account("13800138000");
        // The stored sex is the server's value for the choice the screen displays as 女.
        assertEquals("0", a.get("sex").getAsString());
        assertEquals("1992-03-08", a.get("birthday").getAsString());
        // logged out and in again, the profile comes back from the server
        click(open(SettingActivity.class), R.id.linear_setting_quit);
        logIn("13800138000");
        InfoActivity again = open(InfoActivity.class);
        assertEquals("女", text(again, R.id.tv_info_sex));
        assertEquals("1992-03-08", text(again, R.id.tv_info_birthday));
        assertEquals(avatar, AccountConfig.getAccountHead());
    }

    // code 4: a session that ended (log-in on another device, password reset) sends the app to log in again
    @Test
    public void endedSessionLeadsToLogIn() throws Exception {
        logIn("13800138000");
        // mine is the session from the first login; the direct login below gives the account a
        // newer one.
        String mine = AccountConfig.getAccountRandom();
        session("13800138000");
        InfoActivity info = open(InfoActivity.class);
        // The newer login ends the earlier session, so a request InfoActivity makes gets code 4,
        // and the app logs out and opens LoginActivity.
        idleUntil(() -> !AccountConfig.isLogin());
        next(info, LoginActivity.class);
        reply(post("/mobile/account/account", "random", mine), 4, "登录已过期，请重新登录");
        // A request with no random at all gets the same code 4 as an ended one.
        reply(post("/mobile/account/account"), 4, "登录已过期，请重新登录");

        String other = session("13800138000");
        server.store.issueCode("13800138000", 3);
        post("/mobile/account/resetPassword", "mobile", "13800138000", "password", MD5.getMD5ofStr("e123456"),
                "verificationCode", server.store.issuedCode("13800138000", 3));
        // A session opened before a password reset is refused after it.
        reply(post("/mobile/account/account", "random", other), 4, "登录已过期，请重新登录");
    }

    // verification codes: bound to the phone and the purpose, good once, expiring; the code-only types need the account's phone
    @Test
    public void codeRules() throws Exception {
        String random = session("13800138000");
        String reset = MD5.getMD5ofStr("f123456");
        reply(post("/mobile/account/code", "mobile", "13800138000", "type", "3"), 1, "验证码已发送");
        String code = server.store.issuedCode("13800138000", 3);
        // A code is bound to its mobile: the right code sent with another mobile is refused.
        reply(post("/mobile/account/resetPassword", "mobile", "13700137000", "password", reset,
                "verificationCode", code), 0, "验证码错误");
        // It is also bound to its purpose: a reset code cannot set a pay password, even with the
        // same account's session.
        reply(post("/mobile/after/order/setpaypassword", "random", random, "type", "0", "payPassword", reset,
                "verificationCode", code), 0, "验证码错误");
        reply(post("/mobile/account/resetPassword", "mobile", "13800138000", "password", reset,
                "verificationCode", code), 1, "密码已重置，请重新登录");
        // Once used, the same code is refused again.
        reply(post("/mobile/account/resetPassword", "mobile", "13800138000", "password", reset,
                "verificationCode", code), 0, "验证码错误");

        post("/mobile/account/code", "mobile", "13800138000", "type", "3");
        // Moves the store's clock 11 minutes ahead; the code issued just before is then reported
        // expired, so codes last less than that.
        server.store.passTime(11 * 60 * 1000L);
        reply(post("/mobile/account/resetPassword", "mobile", "13800138000", "password", reset,
                "verificationCode", server.store.issuedCode("13800138000", 3)), 0, "验证码已过期，请重新获取");

        // The earlier reset succeeded, so the new password logs in and gives a fresh session.
        String again = post("/mobile/account/login", "mobile", "13800138000", "password", reset)
                .getAsJsonObject("content").get("random").getAsString();
        // Type 2 codes go only to the account's own mobile, found through the session.
        reply(post("/mobile/account/code", "random", again, "mobile", "13700137000", "type", "2"), 0,
                "请使用账号绑定的手机号");
        // Without a session the same request is refused as an ended login.
        reply(post("/mobile/account/code", "mobile", "13800138000", "type", "2"), 4, "登录已过期，请重新登录");
    }

    // passwords as the screens send them: lower-case MD5 stored; any 32-hex hash compared without case (A11 does not force it)
    @Test
    public void passwordHashing() throws Exception {
        // Upper-cases the hex of the right hash to show the server compares hashes without regard
        // to case.
        String upper = MD5.getMD5ofStr("a123456").toUpperCase();
        assertEquals(MD5.getMD5ofStr("a123456"), account("13800138000").get("password").getAsString());
        JsonObject login = post("/mobile/account/login", "mobile", "13800138000", "password", upper);
        reply(login, 1, "登录成功");
        // The login reply's content must not carry the password hash.
        assertFalse(login.getAsJsonObject("content").has("password"));
        String random = login.getAsJsonObject("content").get("random").getAsString();
        reply(post("/mobile/account/to-update-mobile", "random", random, "oldMobile", "13800138000", "password",
                upper), 1, "验证成功");
        // A capital A hashes to a different value entirely, so even a comparison that ignores case
        // rejects it.
        reply(post("/mobile/account/to-update-mobile", "random", random, "oldMobile", "13800138000", "password",
                MD5.getMD5ofStr("A123456")), 0, "密码错误");
    }
}
