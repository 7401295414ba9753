/*
 * Wraps Log.e behind the ApiConfig.IS_LOG switch. String.valueOf turns a null message into "null"
 * instead of passing null to Log.
 */
package com.garsano.maozhuake.general.helper.log;

import android.util.Log;

import com.garsano.maozhuake.general.marco.ApiConfig;

/***********
 * 日志工具，只有配置里打开日志（ApiConfig.IS_LOG）时才输出
 */
public class AppLog {

    /**
     * 以error级别输出（logcat里显示为红色）。ApiConfig.init之前IS_LOG为null，此时不输出
     */
    public static void redLog(String tag, String msg) {
        if (Boolean.TRUE.equals(ApiConfig.IS_LOG)) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
