/*
 * STAND-IN for the JPush SDK interface cn.jpush.android.api.TagAliasCallback (outside push service,
 * not available here).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
