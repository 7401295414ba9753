/*
 * STAND-IN for the Umeng social SDK logger com.umeng.socialize.utils.Log (outside SDK, not available
 * here). Logs through android.util.Log. Only the members the app calls.
 */
package com.umeng.socialize.utils;

public class Log {

    private static final String TAG = "umengsocial";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
