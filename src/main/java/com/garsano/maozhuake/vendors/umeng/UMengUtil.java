/*
 * Declares an empty public class that holds no fields or behaviour.
 */
package com.garsano.maozhuake.vendors.umeng;

public class UMengUtil {
}
