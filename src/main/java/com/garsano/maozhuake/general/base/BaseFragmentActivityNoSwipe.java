package com.garsano.maozhuake.general.base;

/**
 * 带Fragment的界面基类（首页用）：与BaseFragmentActivity相同，登记到MZKApplaciton，标题栏返回键关闭界面
 */
public class BaseFragmentActivityNoSwipe extends BaseFragmentActivity {
}
