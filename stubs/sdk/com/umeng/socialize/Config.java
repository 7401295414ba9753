/*
 * STAND-IN for the Umeng social SDK class com.umeng.socialize.Config (outside service, not available
 * here). Only the field the app sets; nothing reads it here.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
