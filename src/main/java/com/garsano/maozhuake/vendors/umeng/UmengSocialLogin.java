/*
 * Wraps UMShareAPI for one Activity to start OAuth authorisation, remove it, and fetch a
 * platform's user info. The API handle is fetched once in the constructor and reused by every
 * call. The one-argument Auth and deletAuth use built-in listeners that only show short English
 * toasts. Callers who need the returned data pass their own listener to Auth or getUserInfo. The
 * host activity must forward its onActivityResult here so that the SDK can finish flows that
 * return through another activity.
 */
package com.garsano.maozhuake.vendors.umeng;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengSocialLogin {
    private Activity mContext;
    private UMShareAPI mShareAPI = null;

    public UmengSocialLogin(Activity context) {
        mContext = context;
        mShareAPI = UMShareAPI.get(mContext);
    }

    /**
     * 使用默认回调进行授权
     *
     * @param platform
     */
    public void Auth(SHARE_MEDIA platform) {
        mShareAPI.doOauthVerify(mContext, platform, umAuthListener);
    }

    /**
     * 删除授权
     *
     * @param platform
     */
    public void deletAuth(SHARE_MEDIA platform) {
        mShareAPI.deleteOauth(mContext, platform, umdelAuthListener);
    }

    /**
     * The results, including the user info map, reach only the listener passed in; nothing in this
     * class stores them.
     */
    public void getUserInfo(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        mShareAPI.getPlatformInfo(mContext, platform, umAuthListener);
    }

    /**
     * 使用自定义回调进行授权
     *
     * @param platform
     * @param umAuthListener
     */
    public void Auth(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        mShareAPI.doOauthVerify(mContext, platform, umAuthListener);
    }

    /**
     * authSDK回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The data map given to onComplete is dropped here, so a caller who needs the authorisation
     * result must use the two-argument Auth with its own listener.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(mContext, "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "Authorize cancel", Toast.LENGTH_SHORT)
                    .show();
        }
    };

    /**
     * Used only by deletAuth; each outcome just shows a toast.
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(mContext, "delete Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
}
