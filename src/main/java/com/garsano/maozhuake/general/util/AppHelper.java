/*
 * Reads this app's own versionCode from PackageManager and returns 0 if the lookup throws
 * NameNotFoundException.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.content.pm.PackageManager;

/***********
 * 应用信息
 */
public class AppHelper {

    /**
     * 当前安装包的versionCode，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
