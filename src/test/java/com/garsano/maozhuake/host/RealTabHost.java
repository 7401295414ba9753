package com.garsano.maozhuake.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration (robolectric.properties): Robolectric's own TabHost shadow keeps tab specs to itself and
 * adds no indicator views to the TabWidget, unlike Android. This empty shadow takes its place, so the real
 * TabHost code runs, as on a device (HomeActivity reads its tabs' indicator views).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for the tab specs, whose indicators Robolectric's shadow keeps to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
