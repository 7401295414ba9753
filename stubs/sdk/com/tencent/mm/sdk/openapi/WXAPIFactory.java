/*
 * STAND-IN for the WeChat SDK class com.tencent.mm.sdk.openapi.WXAPIFactory (outside payment service,
 * not available here). The API it makes sends nothing: sendReq answers false and nothing is paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                Log.i("WXAPI", "stand-in WeChat: request not sent, prepayId " + req.prepayId);
                return false;
            }
        };
    }
}
