/*
 * Asks the server whether a newer app version exists and, if so, offers an update dialog that
 * leads to a download dialog. The type passed to run() decides whether no-update results and
 * failures are shown or stay silent. showUpdateDialog() and download() follow only when the reply
 * carries a non-empty url. For a forced update, both dialogs are made non-cancelable and the later
 * button is left out.
 */
package com.garsano.maozhuake.general.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.dialog.DownloadingSoftwareDialog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.section.account.entity.InfoVersionEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.UpdataSoftEntity;

/***********
 * 版本检查：服务端按上送的versionCode判断，有新版本时返回下载地址（url非空）和是否强制更新（isMustUpdate==1）
 */
public class Version {

    /**
     * 用户手动检查（设置页）：没有新版本或检查失败也提示；1为启动时自动检查，只在有新版本时提示
     */
    private static final int CHECK_BY_USER = 2;

    /**
     * This context is used for the toasts and for building both dialogs; showing a dialog needs an
     * Activity context.
     */
    private Context mContext;

    public Version(Context context) {
        mContext = context;
    }

    /**
     * @param type 1 启动时自动检查，2 用户手动检查
     */
    public void run(final int type) {
        MineApi.getInstance().checkUpdate(mContext, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The callback object is cast to UpdataSoftEntity. A non-null content with a
                // non-empty url is the only sign that an update exists.
                InfoVersionEntity info = ((UpdataSoftEntity) object).getContent();
                if (info != null && !TextUtils.isEmpty(info.url)) {
                    showUpdateDialog(info);
                } else if (type == CHECK_BY_USER) {
                    ToastUtil.toastShow(mContext, R.string.version_newest);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                if (type == CHECK_BY_USER) {
                    ToastUtil.toastShow(mContext, msg);
                }
            }

            @Override
            public void onNetworkError() {
                if (type == CHECK_BY_USER) {
                    ToastUtil.toastShow(mContext, R.string.net_error);
                }
            }
        });
    }

    /**
     * 提示更新；强制更新时只能选择更新
     */
    private void showUpdateDialog(final InfoVersionEntity info) {
        // The reply can arrive while the screen is closing, and a dialog cannot be shown on a
        // finishing Activity, so the prompt is dropped in that case.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // For example, isMustUpdate 1 gives a non-cancelable dialog with only the update button;
        // any other value adds the later button and allows back-key dismissal.
        final boolean must = info.isMustUpdate == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(R.string.version_update_title)
                .setMessage(R.string.version_is_update)
                .setCancelable(!must)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(info, must);
                    }
                });
        if (!must) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(InfoVersionEntity info, boolean must) {
        final DownloadingSoftwareDialog dialog = new DownloadingSoftwareDialog(mContext);
        // The raw isMustUpdate value is passed on as well as the derived must flag.
        dialog.isMustUpdate(info.isMustUpdate);
        dialog.setDownloadUrl(ApiConfig.getDownUrl(info.url), null);
        // A forced download cannot be closed with the back key.
        if (must) {
            dialog.setCancelable(false);
        } else {
            // 返回键关闭下载框时停止下载
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    dialog.stopDownload();
                }
            });
        }
        dialog.show();
    }
}
