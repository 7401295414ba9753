/*
 * Posts form requests to the payment endpoint through one shared client and hands the raw reply
 * text to an HttpCallback. It also has null-tolerant getters with fixed fallbacks for reading JSON
 * replies.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;

import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/***********
 * 直接读写JSON的请求（微信、银联支付下单）和JSON取值
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * 不重试：支付下单不能重发
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // With zero retries, a failed post goes to onFailure once and is never sent again.
        client.setMaxRetriesAndTimeout(0, 1000);
    }

    /**
     * 取整数，对象为空或没有该键时返回-1
     */
    public static int getJSONInt(JSONObject json, String key) {
        if (json == null) {
            return -1;
        }
        // optInt also falls back to -1 when the value cannot be read as a number.
        return json.optInt(key, -1);
    }

    /**
     * 取字符串，对象为空、没有该键或值为null时返回""
     */
    public static String getJSONString(JSONObject json, String key) {
        // isNull is checked first because optString turns a JSON null into the text "null" rather
        // than the fallback.
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /**
     * 取JSON对象，没有或不是对象时返回null
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return json.optJSONObject(key);
    }

    /**
     * 表单POST到 ApiConfig.WX_PAY_URL + path，带上登录会话（BaseApi.putSession），
     * 原始返回内容交给callback.onSuccess，请求失败时callback.onNetworkError。
     * flag、isShow与BaseApi.postThree的参数对应，这里不起作用
     */
    public static void postWXPayUrl(Context context, String path, RequestParams params, int flag, boolean isShow,
                                    final HttpCallback callback) {
        // The session fields are added into the caller's own params object before posting.
        BaseApi.putSession(params);
        final String url = ApiConfig.WX_PAY_URL + path;
        client.post(context, url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callback.onSuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The failure is logged with URL, status and cause, but the callback itself gets
                // no details.
                AppLog.redLog(TAG, url + " 请求失败 " + statusCode + " " + throwable);
                callback.onNetworkError();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // The byte counts are narrowed to int to fit HttpCallback.onProgress.
                callback.onProgress((int) bytesWritten, (int) totalSize);
            }
        });
    }
}
