/*
 * Sends form POSTs through one shared AsyncHttpClient and turns each JSON reply into one of three
 * callbacks. putSession adds the stored session fields, postThree posts the request and parses the
 * reply, and onOutTime handles an expired session. The code field is read from the raw JSON first.
 * The whole top-level object is then mapped with Gson to the caller's class, so entity classes
 * must match the full reply shape and not just content.
 */
package com.garsano.maozhuake.general.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 接口请求基类。
 * <p>
 * 表单参数以POST发到 ApiConfig.BASE_URL + path，并带上登录时保存的会话（accountId、random）。
 * 返回 {"code":int,"msg":String,"content":...}，整体用Gson解析成调用方给的实体类：
 * code 1 → onSuccess(code, msg, 实体)；其他 → onFailure(code, msg, 实体或null)；
 * 请求失败或返回无法解析 → onNetworkError()。回调都在主线程（发起请求的线程的Looper）。
 * <p>
 * code 4 = 会话过期（AccountConfig.checkIsOutTime）：清除本地登录状态；
 * flag 为 1 时若原来是登录状态再打开登录界面，flag 为 0（后台刷新，未登录时也会请求）时不打开。
 */
public class BaseApi {

    protected static final String TAG = "BaseApi";

    /** 重试次数为0：这些POST会改动服务端数据（下单、支付），不能重发 */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // With 0 retries, a failed POST goes straight to onFailure and from there to
        // onNetworkError.
        client.setMaxRetriesAndTimeout(0, 1000);
    }

    /**
     * One Gson instance serves every request; Gson holds no per-call state.
     */
    private static final Gson gson = new Gson();

    public interface RequestCallBack {
        void onSuccess(int code, String msg, Object object);

        void onFailure(int code, String msg, Object object);

        void onNetworkError();
    }

    public BaseApi() {
    }

    /**
     * 带上登录时保存的会话（accountId、random），服务端据此识别账号；未登录时不带
     */
    public static void putSession(RequestParams params) {
        // Only the random token decides whether the session is sent: when it is empty, neither
        // field is added. accountId is sent as its decimal string, e.g. 42 becomes "42".
        String random = AccountConfig.getAccountRandom();
        if (!TextUtils.isEmpty(random)) {
            params.put("accountId", String.valueOf(AccountConfig.getAccountId()));
            params.put("random", random);
        }
    }

    /**
     * @param flag 1：会话过期时打开登录界面；0：只清除登录状态
     */
    protected void post(Context context, String path, RequestParams params, int flag,
                        RequestCallBack callBack, Class<?> entityClass) {
        postThree(context, path, params, flag, true, callBack, entityClass);
    }

    /**
     * @param isLog 是否打印返回内容（支付传false，返回里是支付参数）
     */
    protected void postThree(final Context context, final String path, RequestParams params,
                             final int flag, final boolean isLog, final RequestCallBack callBack,
                             final Class<?> entityClass) {
        putSession(params);
        final String url = ApiConfig.BASE_URL + path;
        client.post(context, url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isLog) {
                    AppLog.redLog(TAG, url + " " + responseString);
                }
                int code;
                String msg;
                JsonObject json;
                try {
                    // A reply that is not JSON, not an object, or has no code is reported as a
                    // network error and not as a failure. A missing code makes json.get return
                    // null, so getAsInt throws NullPointerException; each of these cases is a
                    // RuntimeException.
                    json = JsonParser.parseString(responseString).getAsJsonObject();
                    code = json.get("code").getAsInt();
                    JsonElement m = json.get("msg");
                    msg = (m == null || m.isJsonNull()) ? "" : m.getAsString();
                } catch (RuntimeException e) {
                    AppLog.redLog(TAG, url + " 返回无法解析: " + e);
                    callBack.onNetworkError();
                    return;
                }
                if (code == 1) {
                    Object entity;
                    try {
                        // The whole reply is mapped, not just content. A content shape that does
                        // not fit the entity class throws here, and a successful code is then
                        // reported as a network error.
                        entity = gson.fromJson(json, entityClass);
                    } catch (RuntimeException e) {
                        AppLog.redLog(TAG, url + " 返回无法解析: " + e);
                        callBack.onNetworkError();
                        return;
                    }
                    callBack.onSuccess(code, msg, entity);
                    return;
                }
                // 失败时content多为空，解析不了就给null
                Object entity = null;
                try {
                    entity = gson.fromJson(json, entityClass);
                } catch (RuntimeException e) {
                    // 保持null
                }
                // This check runs on the raw text before onFailure. By the time the caller's
                // onFailure runs, the login state is already cleared and LoginActivity may already
                // be starting.
                if (AccountConfig.checkIsOutTime(responseString)) {
                    onOutTime(context, flag);
                }
                callBack.onFailure(code, msg, entity);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // Non-2xx replies also arrive here, so their body is never parsed for a code.
                AppLog.redLog(TAG, url + " 请求失败 " + statusCode + " " + throwable);
                callBack.onNetworkError();
            }
        });
    }

    /**
     * 会话过期：清除登录状态，flag为1且原来已登录时打开登录界面
     */
    private void onOutTime(Context context, int flag) {
        // This value is read before the state is cleared, so the check below uses the login state
        // that held when the session expired.
        boolean wasLogin = AccountConfig.isLogin();
        AccountConfig.saveLoginData(false, -1L, "", "", "", "", "", "", "", -1, "", "", "");
        // When context is null, only the stored state is cleared.
        if (flag == 1 && wasLogin && context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
