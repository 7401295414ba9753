/*
 * Undoes the parent's registration right after it happens, so screens built on this class never
 * remain in the application's activity list.
 */
package com.garsano.maozhuake.general.base;

import android.os.Bundle;

import com.garsano.maozhuake.MZKApplaciton;

/**
 * 带Fragment的界面基类（首页用）：与BaseFragmentActivity相同，但不登记到MZKApplaciton——exit()只关闭流程中的界面，首页留着
 */
public class BaseFragmentActivityNoSwipe extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MZKApplaciton.getInstance().removeActivity(this);
    }
}
