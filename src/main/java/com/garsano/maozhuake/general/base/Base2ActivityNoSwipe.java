package com.garsano.maozhuake.general.base;

/**
 * 界面基类（登录界面用）：与BaseActivity相同，登记到MZKApplaciton，标题栏返回键关闭界面
 */
public class Base2ActivityNoSwipe extends BaseActivity {
}
