/*
 * STAND-IN for the JPush SDK class cn.jpush.android.api.JPushInterface (outside push service, not
 * available here). There is no push service here: setting the alias answers success (0) at once,
 * on the main thread. Only the member the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
            final TagAliasCallback callback) {
        Log.i("JPushInterface", "stand-in JPush, alias " + alias);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
