/*
 * STAND-IN for the Alipay SDK class com.alipay.sdk.app.PayTask (outside payment service, not available
 * here). Billing can't be had, so every payment answers "cancelled" (unpaid): resultStatus 6001.
 * Only test code may set ANSWER_PAID_FOR_TESTS to make it answer paid (resultStatus 9000).
 * Only the members the app calls are here.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    /** Test-only switch: true makes pay() answer "paid" (9000). The app never sets it. */
    public static volatile boolean ANSWER_PAID_FOR_TESTS = false;

    public PayTask(Activity activity) {
    }

    /** Called on a worker thread; answers at once with an Alipay-shaped result string. */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "stand-in Alipay, order: " + orderInfo);
        if (ANSWER_PAID_FOR_TESTS) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
