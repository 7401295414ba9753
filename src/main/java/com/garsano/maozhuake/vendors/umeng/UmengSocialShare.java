/*
 * Shares a title, a text, a link and an image to social platforms through the Umeng ShareAction
 * builder. There is one method per target, plus an open panel that offers three platforms. Each
 * single-platform method first stores id and isWho in fields, then picks the image: the given
 * string if it is non-empty, otherwise the app icon decoded from resources. All targets except
 * SHARE_MEDIA.SINA report through the shared umShareListener, which shows a toast for success,
 * failure or cancel. The host activity must forward its onActivityResult to this class.
 */
package com.garsano.maozhuake.vendors.umeng;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.util.ToastUtil;

public class UmengSocialShare {
    private Activity mContext;
    private int isWho;
    private long id;

    public UmengSocialShare(Activity context) {
        mContext = context;
        // Config.dialog is a static SDK setting, so each new instance replaces the shared progress
        // dialog with one bound to its own activity.
        Config.dialog = new ProgressDialog(context);
    }

    public void shareOpenShare(final String title, final String content, final String url,
                               final String image) {
        // The panel offers SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE and QQ, and it reports through
        // umShareListener once the user picks one.
        new ShareAction(mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ).setContentList(new ShareContent()).withText(content)
                .withTitle(title).withTargetUrl(url).setListenerList(umShareListener).open();
    }

    public void shareQQ(final String title, final String content, final String url,
                        final String image, final long id, final int iswho) {
        // id and isWho are stored before the share starts because the listeners read isWho later,
        // when the SDK calls back; a later share call overwrites them.
        this.id = id;
        this.isWho = iswho;
        UMImage images;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the app icon; any
        // non-empty string is given to UMImage as it is.
        if (!TextUtils.isEmpty(image)) {
            images = new UMImage(mContext, image);
        } else {
            images = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_launcher));//默认使用应用图标
        }
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener).withText(content)
                .withTitle(title)
                .withTargetUrl(url).withMedia(images).share();
    }

    public void shareSina(final String title, final String content, final String url,
                          final String image, final long id, final int iswho) {
        this.id = id;
        this.isWho = iswho;
        UMImage images;
        if (!TextUtils.isEmpty(image)) {
            images = new UMImage(mContext, image);
        } else {
            images = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_launcher));//默认使用应用图标
        }
        // Only this share gets an inline listener instead of umShareListener, and its callbacks
        // show no toast for any outcome.
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        switch (isWho) {
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                }).withText(content).withTitle(title).withTargetUrl(url)
                .withMedia(images).share();
    }

    public void shareWx(final String title, final String content, final String url,
                        final String image, final long id, final int iswho) {
        this.id = id;
        this.isWho = iswho;
        UMImage images;
        if (!TextUtils.isEmpty(image)) {
            images = new UMImage(mContext, image);
        } else {
            images = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_launcher));//默认使用应用图标
        }
        // Targets SHARE_MEDIA.WEIXIN with the same content, image choice and listener as shareQQ.
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle(title)
                .withTargetUrl(url).withMedia(images).withText(content).share();
    }

    public void shareWxCircle(final String title, final String content, final String url,
                              final String image, final long id, final int iswho) {
        this.id = id;
        this.isWho = iswho;
        UMImage images;
        if (!TextUtils.isEmpty(image)) {
            images = new UMImage(mContext, image);
        } else {
            images = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_launcher));//默认使用应用图标
        }
        // Targets SHARE_MEDIA.WEIXIN_CIRCLE and otherwise builds the same share as shareWx.
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).withText(content).withTitle(title)
                .withTargetUrl(url).withMedia(images).share();
    }

    /**
     * Shared by every share method except shareSina. isWho is read at callback time, so it holds
     * the value from the most recent share call, and every value falls into the default branch.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (isWho) {
                default:
                    ToastUtil.toastShow(mContext, "分享成功");
                    break;
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toastShow(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toastShow(mContext, "分享取消");
        }
    };

    /**
     * This looks up the API through UMShareAPI.get on each call; the host Activity must forward
     * its results here for platforms that answer through another activity.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
