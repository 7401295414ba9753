package mzkserver;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import mzkserver.StubServer.Fail;
import mzkserver.StubServer.Req;

/**
 * Part of the backend stand-in (see StubServer): the account area — log in, register, verification codes,
 * forgotten/changed login password, pay password, profile and its edits, changing the bound mobile — and the
 * two image-upload URLs (res image_url_head_and_certificates, image_url_sale).
 */
public class AccountRoutes {

    /**
     * Holds the StubServer's store, which provides accounts, sessions, codes, ids and saved
     * images.
     */
    private final Store store;
    /** Accounts that passed to-update-mobile (old mobile + password) and may now bind a new mobile. */
    private final Set<String> mobileChecked = new HashSet<>();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    /**
     * Builds one instance per call, so mobileChecked lives as long as these routes. Both upload
     * URLs share the same handler.
     */
    public static void register(StubServer s) {
        AccountRoutes a = new AccountRoutes(s.store);
        s.route("/mobile/account/login", a::login);
        s.route("/mobile/account/resign", a::register);
        s.route("/mobile/account/code", a::code);
        s.route("/mobile/account/resetPassword", a::resetPassword);
        s.route("/mobile/account/updatePassword", a::updatePassword);
        s.route("/mobile/after/order/setpaypassword", a::setPayPassword);
        s.route("/mobile/account/account", r -> profile(r.login()));
        s.route("/mobile/account/updateUrl", a::updateUrl);
        s.route("/mobile/account/updateSex", a::updateSex);
        s.route("/mobile/account/updateBirthday", a::updateBirthday);
        s.route("/mobile/account/to-update-mobile", a::checkMobile);
        s.route("/mobile/account/update-mobile", a::updateMobile);
        s.route("/mobile/upload/head", a::upload);
        s.route("/mobile/upload/sale", a::upload);
    }

    /** The account as the app reads it (LoginEntity / PersonInfoEntity): every stored field but the password. */
    static JsonObject profile(JsonObject account) {
        // Works on a deep copy, so removing the password leaves the stored account whole.
        JsonObject p = account.deepCopy();
        p.remove("password");
        return p;
    }

    private static String mobile(Req r, String key) {
        String m = r.need(key, "请输入手机号");
        // Requires 11 digits: a 1, then 3 to 9, then nine more. For example "13800138000" passes
        // and "12800138000" is refused.
        if (!m.matches("1[3-9]\\d{9}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        return m;
    }

    private static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private Object login(Req r) {
        // Unlike register, login does not check the mobile's format. An unknown number is reported
        // as not registered.
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        JsonObject a = store.find("accounts", "mobile", mobile);
        if (a == null) {
            throw new Fail(0, "该手机号未注册");
        }
        if (!Store.hash(password).equals(text(a, "password"))) {
            throw new Fail(0, "密码错误");
        }
        // The profile is copied after newSession, so the reply reflects anything newSession sets
        // on the account.
        store.newSession(a);
        r.msg = "登录成功";
        return profile(a);
    }

    private Object register(Req r) {
        String mobile = mobile(r, "mobile");
        String code = r.need("verificationCode", "请输入验证码");
        String password = r.need("password", "请输入密码");
        // The duplicate check runs before the type-1 code is spent.
        if (store.find("accounts", "mobile", mobile) != null) {
            throw new Fail(0, "该手机号已注册");
        }
        store.useCode(mobile, 1, code);
        JsonObject a = new JsonObject();
        a.addProperty("accountId", store.nextId());
        a.addProperty("mobile", mobile);
        a.addProperty("password", Store.hash(password));
        a.addProperty("payPassword", "");
        // The default name takes the last four digits, e.g. "13800138000" gives "用户8000".
        a.addProperty("userName", "用户" + mobile.substring(7));
        a.addProperty("avatarUrl", "");
        a.addProperty("sex", "");
        a.addProperty("birthday", "");
        a.addProperty("balance", "0.00");
        a.addProperty("availableMoney", "0.00");
        a.addProperty("freezeMonry", "0.00");
        a.addProperty("isAgent", 0);
        a.addProperty("random", "");
        store.list("accounts").add(a);
        r.msg = "注册成功，请登录";
        return null;
    }

    // 1 register, 2 login pwd, 3 forgot pwd, 5 set pay pwd, 6 change pay pwd, 7 withdraw, 8 bank card, 9 new mobile
    private Object code(Req r) {
        String mobile = mobile(r, "mobile");
        // A missing type reads as −1, which falls to the default and is refused, as is the unused
        // type 4.
        int type = r.integer("type", -1);
        JsonObject owner = store.find("accounts", "mobile", mobile);
        // Types 1 and 9 need an unregistered number, and type 3 needs a registered one. Types 2, 5
        // and 6 must go to the logged-in account's own mobile. Types 7 and 8 need only a login and
        // may go to any phone, such as a card's phone.
        switch (type) {
            case 1:
                if (owner != null) {
                    throw new Fail(0, "该手机号已注册");
                }
                break;
            case 3:
                if (owner == null) {
                    throw new Fail(0, "该手机号未注册");
                }
                break;
            case 9:
                if (owner != null) {
                    throw new Fail(0, "该手机号已被使用");
                }
                break;
            case 2:
            case 5:
            case 6:
                if (!mobile.equals(text(r.login(), "mobile"))) {
                    throw new Fail(0, "请使用账号绑定的手机号");
                }
                break;
            case 7:
            case 8:
                // The result is unused; the call is here only to require a session.
                r.login();
                break;
            default:
                throw new Fail(0, "验证码类型不正确");
        }
        store.issueCode(mobile, type);
        r.msg = "验证码已发送";
        return null;
    }

    private Object resetPassword(Req r) {
        String mobile = mobile(r, "mobile");
        String code = r.need("verificationCode", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        JsonObject a = store.find("accounts", "mobile", mobile);
        if (a == null) {
            throw new Fail(0, "该手机号未注册");
        }
        store.useCode(mobile, 3, code);
        a.addProperty("password", Store.hash(password));
        // Emptying random goes with a reply asking the user to log in again.
        a.addProperty("random", "");
        r.msg = "密码已重置，请重新登录";
        return null;
    }

    private Object updatePassword(Req r) {
        JsonObject a = r.login();
        String code = r.need("verificationCode", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        // A sent mobile only has to match the account's. The code is always checked against the
        // account's own mobile.
        if (r.has("mobile") && !r.str("mobile").equals(text(a, "mobile"))) {
            throw new Fail(0, "手机号与账号不符");
        }
        store.useCode(text(a, "mobile"), 2, code);
        a.addProperty("password", Store.hash(password));
        a.addProperty("random", "");
        r.msg = "密码修改成功，请重新登录";
        return null;
    }

    // type "0" set (code type 5), "1" change (code type 6)
    private Object setPayPassword(Req r) {
        JsonObject a = r.login();
        String type = r.str("type");
        // The type is checked before the password or code are read. "0" spends a type-5 code and
        // "1" a type-6 code.
        if (!type.equals("0") && !type.equals("1")) {
            throw new Fail(0, "操作类型不正确");
        }
        String password = r.need("payPassword", "请输入支付密码");
        String code = r.need("verificationCode", "请输入验证码");
        store.useCode(text(a, "mobile"), type.equals("0") ? 5 : 6, code);
        a.addProperty("payPassword", Store.hash(password));
        r.msg = type.equals("0") ? "支付密码设置成功" : "支付密码修改成功";
        return null;
    }

    private Object updateUrl(Req r) {
        JsonObject a = r.login();
        a.addProperty("avatarUrl", r.need("avatarUrl", "请上传头像"));
        r.msg = "头像修改成功";
        return null;
    }

    // sexType 0 女, 1 男
    private Object updateSex(Req r) {
        JsonObject a = r.login();
        String sex = r.str("sexType");
        // Only "0" or "1" is stored; anything else, including an absent value, is refused.
        if (!sex.equals("0") && !sex.equals("1")) {
            throw new Fail(0, "请选择性别");
        }
        a.addProperty("sex", sex);
        r.msg = "性别修改成功";
        return null;
    }

    private Object updateBirthday(Req r) {
        JsonObject a = r.login();
        String birthday = r.need("birthday", "请选择生日");
        // Only the shape is checked: "1990-13-45" passes because the pattern counts digits and
        // does not test the date.
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail(0, "生日格式不正确");
        }
        a.addProperty("birthday", birthday);
        r.msg = "生日修改成功";
        return null;
    }

    private Object checkMobile(Req r) {
        JsonObject a = r.login();
        String oldMobile = r.need("oldMobile", "请输入原手机号");
        String password = r.need("password", "请输入密码");
        if (!oldMobile.equals(text(a, "mobile"))) {
            throw new Fail(0, "原手机号不正确");
        }
        if (!Store.hash(password).equals(text(a, "password"))) {
            throw new Fail(0, "密码错误");
        }
        // The mark has no expiry and stays until update-mobile succeeds.
        mobileChecked.add(text(a, "accountId"));
        r.msg = "验证成功";
        return null;
    }

    private Object updateMobile(Req r) {
        JsonObject a = r.login();
        if (!mobileChecked.contains(text(a, "accountId"))) {
            throw new Fail(0, "请先验证原手机号");
        }
        String mobile = mobile(r, "newMobile");
        String code = r.need("verificationCode", "请输入验证码");
        // The checks run in order: the same number as now, then a number already taken, and only
        // then is the type-9 code sent to the new number spent.
        if (mobile.equals(text(a, "mobile"))) {
            throw new Fail(0, "新手机号不能与原手机号相同");
        }
        if (store.find("accounts", "mobile", mobile) != null) {
            throw new Fail(0, "该手机号已被使用");
        }
        store.useCode(mobile, 9, code);
        a.addProperty("mobile", mobile);
        a.addProperty("random", "");
        // The mark is cleared only on success, so a failed attempt can retry without passing the
        // check again.
        mobileChecked.remove(text(a, "accountId"));
        r.msg = "手机号修改成功，请重新登录";
        return null;
    }

    // multipart field "file"; reply PictureEntity {id, address}
    private Object upload(Req r) {
        r.login();
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Fail(0, "请选择图片");
        }
        String path = store.saveImage(file);
        JsonObject p = new JsonObject();
        // The id is the text between "/upload/" and the last dot of the saved path, e.g.
        // "/upload/abc.jpg" gives "abc".
        p.addProperty("id", path.substring("/upload/".length(), path.lastIndexOf('.')));
        p.addProperty("address", path);
        r.msg = "上传成功";
        return p;
    }
}
