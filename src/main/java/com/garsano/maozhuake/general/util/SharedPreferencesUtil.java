/*
 * Wraps one private SharedPreferences file behind static typed getters and savers. init() must run
 * first, because every method reads the static sp and throws NullPointerException while it is
 * still null.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsano.maozhuake.general.marco.SystemConstant;

/***********
 * 共享参数读写（文件名SystemConstant.SP_NAME），使用前由Application调用init
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp;

    /**
     * 在Application.onCreate中调用
     */
    public static void init(Context context) {
        // The application context is used so that the static field never holds an Activity.
        sp = context.getApplicationContext().getSharedPreferences(SystemConstant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a save already sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
