/*
 * Asks the media scanner to index one path, passing the application context so that no Activity is
 * held.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/***********
 * 通知媒体库扫描新文件（拍照后相册里才能看到）
 */
public class MediaScannerUtils {

    public static void mediaScan(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
