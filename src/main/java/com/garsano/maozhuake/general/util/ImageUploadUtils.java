/*
 * Compresses one Bitmap to JPEG in memory, posts it as a multipart form through a shared no-retry
 * client, and reports the outcome to the caller's Handler. A null bitmap, a transport failure, a
 * reply code other than 1 and unparsable JSON each give what=0. Every message carries the caller's
 * index in arg1, so the caller can match results to its images.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.entity.PictureEntity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import cz.msebera.android.httpclient.Header;

/***********
 * 图片上传：一次一张，multipart表单字段file（JPEG），带登录会话（accountId、random）。
 * 结果发给handler：成功 what=1、obj=PictureEntity；失败 what=0。arg1为调用方传入的index
 */
public class ImageUploadUtils {

    private static final String TAG = "ImageUploadUtils";

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // With zero retries, a failed upload is reported once and not posted again.
        client.setMaxRetriesAndTimeout(0, 1000);
    }

    public static void uploadImg(Context context, String uploadUrl, final int index, String path, Bitmap bitmap,
                                 final Handler handler) {
        // A null bitmap is reported as a failure at once, and no request is sent.
        if (bitmap == null) {
            AppLog.redLog(TAG, "图片读取失败 " + path);
            handler.sendMessage(Message.obtain(handler, 0, index, 0));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades size for detail. The bytes stay in memory and are wrapped in a stream
        // for the form part.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String fileName = new File(path.replace("sdcard://", "")).getName();
        RequestParams params = new RequestParams();
        params.put("file", new ByteArrayInputStream(out.toByteArray()), fileName, "image/jpeg");
        String random = AccountConfig.getAccountRandom();
        // The session fields are sent only when a random value is stored; otherwise the upload
        // goes out without accountId and random.
        if (!TextUtils.isEmpty(random)) {
            params.put("accountId", String.valueOf(AccountConfig.getAccountId()));
            params.put("random", random);
        }
        final String url = uploadUrl;
        client.post(context, url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppLog.redLog(TAG, url + " " + responseString);
                try {
                    // The reply is parsed twice: first as a JSONObject to read code, then with
                    // Gson into PictureEntity only when code is 1.
                    if (HttpUtils.getJSONInt(new JSONObject(responseString), "code") == 1) {
                        PictureEntity entity = new Gson().fromJson(responseString, PictureEntity.class);
                        handler.sendMessage(Message.obtain(handler, 1, index, 0, entity));
                        return;
                    }
                } catch (JSONException e) {
                    AppLog.redLog(TAG, url + " 返回无法解析: " + e);
                }
                handler.sendMessage(Message.obtain(handler, 0, index, 0));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppLog.redLog(TAG, url + " 上传失败 " + statusCode + " " + throwable);
                handler.sendMessage(Message.obtain(handler, 0, index, 0));
            }
        });
    }
}
