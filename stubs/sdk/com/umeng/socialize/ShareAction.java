/*
 * STAND-IN for the Umeng social SDK class com.umeng.socialize.ShareAction (outside service, not
 * available here). Sharing can't reach any platform here: open() and share() answer every listener
 * with onError (service unreachable) on the main thread. Only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener[] listeners = new UMShareListener[0];

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list.length > 0) {
            platform = list[0];
        }
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        return this;
    }

    /**
     * The text, title, URL, media and content list are dropped in this stub. Umeng's ShareAction
     * keeps them as the content it shares.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        listeners = new UMShareListener[] { listener };
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA media) {
        platform = media;
        return this;
    }

    public void open() {
        answerUnreachable();
    }

    public void share() {
        answerUnreachable();
    }

    private void answerUnreachable() {
        final UMShareListener[] targets = listeners;
        final SHARE_MEDIA media = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener l : targets) {
                    if (l != null) {
                        l.onError(media, new IOException("share service unreachable (stand-in)"));
                    }
                }
            }
        });
    }
}
