/*
 * STAND-IN for the Baidu location SDK interface com.baidu.location.BDLocationListener (outside
 * service, not available here). See LocationClient for where the fix comes from.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
