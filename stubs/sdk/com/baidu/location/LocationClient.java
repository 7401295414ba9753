/*
 * STAND-IN for the Baidu location SDK class com.baidu.location.LocationClient (outside service, a
 * device position, not available here).
 *
 * Where the fix comes from: the JVM system properties
 *   stub.location.city      e.g. "厦门市"
 *   stub.location.province  e.g. "福建省" (optional)
 * After start(), the registered listeners get ONE fix on the main thread: type
 * BDLocation.TypeNetWorkLocation (161) with that city and province when stub.location.city is set
 * and not empty, otherwise a failure (type 167, server error) with a null city and province.
 * stop() before the fix has come cancels it. Only the members the app calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PROP_CITY = "stub.location.city";
    public static final String PROP_PROVINCE = "stub.location.province";

    /** Failure type answered when no city is set (Baidu's "server error"). */
    private static final int TYPE_FAILURE = 167;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            String city = System.getProperty(PROP_CITY);
            BDLocation location;
            if (city != null && city.length() > 0) {
                location = new BDLocation(BDLocation.TypeNetWorkLocation, city,
                        System.getProperty(PROP_PROVINCE));
            } else {
                location = new BDLocation(TYPE_FAILURE, null, null);
            }
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }
}
