/*
 * Holds the one Application object and sets up the API config, preferences, image loader and
 * payment API object in onCreate, before any screen runs. It keeps a list of open activities: the
 * base activity classes add themselves in onCreate and remove themselves in onDestroy, and exit()
 * finishes whatever is still listed. initCustomerService reads the stored service phone and passes
 * it to the dialer.
 */
package com.garsano.maozhuake;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.SharedPreferencesUtil;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Application：初始化接口地址、SharedPreferences、图片加载和微信接口，记录打开的界面供exit()关闭。
 * 这里没有在线客服（聊天）服务：initAli/logoutAli只打日志，initCustomerService拨打首页数据里的客服电话。
 */
public class MZKApplaciton extends Application {

    private static final String TAG = "MZKApplaciton";

    private static MZKApplaciton instance;

    /** 微信支付接口 */
    public IWXAPI msgApi;

    /**
     * Registered activities in the order they were added. addActivity skips duplicates, so each
     * activity appears at most once and a single removeActivity call drops it.
     */
    private final List<Activity> activityList = new ArrayList<Activity>();

    public static MZKApplaciton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiConfig.init(this);
        SharedPreferencesUtil.init(this);
        AsyncImageLoader.init(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有记录的界面
     */
    public void exit() {
        // Finishing an activity later runs its onDestroy, which calls removeActivity on this list.
        // Looping over a copy keeps the loop independent of those removals.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once, even though the finished activities' onDestroy runs later.
        // Their removeActivity calls then find nothing left to remove.
        activityList.clear();
    }

    /**
     * 登录后登录客服聊天：这里没有聊天服务，只打日志
     */
    public void initAli() {
        AppLog.redLog(TAG, "no chat service here, initAli does nothing");
    }

    /**
     * 退出客服聊天：这里没有聊天服务，只打日志
     */
    public void logoutAli() {
        AppLog.redLog(TAG, "no chat service here, logoutAli does nothing");
    }

    /**
     * 联系客服：没有聊天服务，打开拨号界面并填入客服电话（首页数据里保存的）
     */
    public void initCustomerService(Context context) {
        String phone = AccountConfig.getServicePhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastShow(context, "暂无客服电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShow(context, "没有找到关联程序");
        }
    }
}
