/*
 * Base class for screens that host support-library fragments. Each instance joins MZKApplaciton's
 * activity list in onCreate and leaves it in onDestroy, so exit() can finish it, and the title
 * bar's back click finishes it.
 */
package com.garsano.maozhuake.general.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garsano.maozhuake.MZKApplaciton;

/**
 * 含Fragment界面的基类：登记到MZKApplaciton（exit()时一并关闭），标题栏返回键关闭界面
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MZKApplaciton.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MZKApplaciton.getInstance().removeActivity(this);
        // The activity is unregistered before super.onDestroy, so the list stops holding it as it
        // is torn down.
        super.onDestroy();
    }

    /**
     * 标题栏返回（title_base.xml中android:onClick="onClickLeft"，Fragment里的标题栏也调到这里）
     */
    public void onClickLeft(View view) {
        finish();
    }
}
