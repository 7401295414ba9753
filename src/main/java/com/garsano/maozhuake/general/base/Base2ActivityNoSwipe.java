package com.garsano.maozhuake.general.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garsano.maozhuake.MZKApplaciton;

/**
 * 界面基类（登录界面用）：登记到MZKApplaciton（exit()时一并关闭），标题栏返回键关闭界面
 */
public class Base2ActivityNoSwipe extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MZKApplaciton.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MZKApplaciton.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 标题栏返回（title_base.xml中android:onClick="onClickLeft"）
     */
    public void onClickLeft(View view) {
        finish();
    }
}
