/*
 * STAND-IN for the UnionPay plugin class com.unionpay.UPPayAssistEx (outside payment service, not
 * available here). Billing can't be had: the payment is answered "cancel" (unpaid). As the plugin
 * does, the answer comes back to the calling activity's onActivityResult, with the extra
 * "pay_result" = "cancel", after the current main-thread message.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static int startPayByJAR(final Activity activity, Class<?> resultClass, String spId,
            String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "stand-in UnionPay, tn " + orderInfo + ", mode " + mode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", "cancel");
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class,
                            int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, 10, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return 0;
    }
}
