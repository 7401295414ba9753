/*
 * STAND-IN for the WeChat SDK class com.tencent.mm.sdk.modelpay.PayReq (outside payment service, not
 * available here). A plain holder of the fields the app fills; see IWXAPI: it is never paid.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
