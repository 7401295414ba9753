/*
 * STAND-IN for the Baidu location SDK class com.baidu.location.BDLocation (outside service, not
 * available here). One fix as LocationClient makes it: a type, a city and a province.
 */
package com.baidu.location;

public class BDLocation {

    /** Network fix: success. */
    public static final int TypeNetWorkLocation = 161;
    /** Offline fix: success. */
    public static final int TypeOffLineLocation = 66;

    private final int locType;
    private final String city;
    private final String province;

    BDLocation(int locType, String city, String province) {
        this.locType = locType;
        this.city = city;
        this.province = province;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
