/*
 * STAND-IN for the Umeng social SDK class com.umeng.socialize.media.UMImage (outside service, not
 * available here). Holds nothing: sharing never reaches a platform here.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
