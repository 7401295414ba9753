/*
 * STAND-IN for the Umeng social SDK enum com.umeng.socialize.bean.SHARE_MEDIA (outside service, not
 * available here). Only the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
