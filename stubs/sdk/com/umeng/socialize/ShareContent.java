/*
 * STAND-IN for the Umeng social SDK class com.umeng.socialize.ShareContent (outside service, not
 * available here). An empty holder.
 */
package com.umeng.socialize;

public class ShareContent {
}
