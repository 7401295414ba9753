package com.garsano.maozhuake;

public final class BuildConfig {

    public final static boolean DEBUG = false;

}
