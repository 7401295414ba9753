/*
 * Decodes a local image file at a reduced size, halving repeatedly until the longest side fits
 * MAX_SIDE.
 */
package com.garsano.maozhuake.general.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/***********
 * 图片文件读取
 */
public class ImageUtils {

    /**
     * 上传前图片的最长边上限（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 读取本地图片，按2的倍数缩小到最长边不超过MAX_SIDE；读不出时返回null
     */
    public static Bitmap File2Bitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions and allocates no pixels. If the bounds are not
        // positive, sample stays 1 and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, with 4000x3000, both 4000 and 2000 exceed 1280 but 1000 does not, so sample
        // is 4 and about 1000x750 is decoded.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
