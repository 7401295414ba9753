/*
 * Wraps the shared ImageLoader. init configures it once with default settings on the application
 * context, and each display call runs init again, so display works even before the Application has
 * called init. Two option sets are built on first use, a gray placeholder for ordinary images and
 * ic_head for avatars, and both cache in memory and on disk.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.garsano.maozhuake.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/***********
 * 异步加载图片（universal-image-loader，内存+磁盘缓存，磁盘缓存在StorageUtils.getCacheDirectory，设置页可清除）。
 * 地址须是完整地址（调用处已拼好ApiConfig.IMAGE_URL），本地文件用 file:// 开头
 */
public class AsyncImageLoader {

    /**
     * 加载中、地址为空、加载失败时显示的浅灰底
     */
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    private static DisplayImageOptions imageOptions;
    private static DisplayImageOptions avatarOptions;

    /**
     * 初始化ImageLoader，在Application.onCreate中调用
     */
    public static void init(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            // The application context is used so the loader's configuration does not keep an
            // Activity alive.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * 普通图片
     */
    public static void setAsynImages(ImageView imageView, String url) {
        // isInited makes this repeat call do nothing once the loader is set up.
        init(imageView.getContext());
        // Built on the first call and reused for every later image.
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(new ColorDrawable(PLACEHOLDER_COLOR))
                    .showImageForEmptyUri(new ColorDrawable(PLACEHOLDER_COLOR))
                    .showImageOnFail(new ColorDrawable(PLACEHOLDER_COLOR))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        // A null or empty url shows the empty-uri placeholder instead of starting a load.
        ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
    }

    /**
     * 头像，没有或加载失败时显示默认头像
     */
    public static void setAsynAvatarImagesInfo(ImageView imageView, String url) {
        init(imageView.getContext());
        if (avatarOptions == null) {
            avatarOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_head)
                    .showImageForEmptyUri(R.drawable.ic_head)
                    .showImageOnFail(R.drawable.ic_head)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        ImageLoader.getInstance().displayImage(url, imageView, avatarOptions);
    }
}
