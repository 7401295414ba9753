/*
 * Shows short or long Toast messages from a string or a string resource. Each call makes and shows
 * a new Toast.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.widget.Toast;

/***********
 * Toast提示
 */
public class ToastUtil {

    /**
     * 短时间提示
     */
    public static void toastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间提示，文字取自字符串资源
     */
    public static void toastShow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     */
    public static void showLong(Context context, String msg) {
        // LENGTH_LONG keeps the message on screen longer than the two short variants.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
