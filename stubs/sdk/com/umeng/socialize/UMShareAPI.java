/*
 * STAND-IN for the Umeng social SDK class com.umeng.socialize.UMShareAPI (outside service, not
 * available here). Third-party sign-in can't reach any platform here: every call answers its
 * listener with onError (service unreachable) on the main thread. Action numbers as passed to the
 * listener: 0 authorize, 1 delete authorization, 2 get profile.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerUnreachable(platform, 0, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerUnreachable(platform, 1, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerUnreachable(platform, 2, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answerUnreachable(final SHARE_MEDIA platform, final int action,
            final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, action,
                        new IOException("sign-in service unreachable (stand-in)"));
            }
        });
    }
}
