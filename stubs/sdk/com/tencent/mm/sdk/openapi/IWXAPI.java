/*
 * STAND-IN for the WeChat SDK interface com.tencent.mm.sdk.openapi.IWXAPI (outside payment service,
 * not available here). Only the member the app calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /** Stand-in: WeChat can't be reached, the request is not sent (false) and never pays. */
    boolean sendReq(PayReq req);
}
