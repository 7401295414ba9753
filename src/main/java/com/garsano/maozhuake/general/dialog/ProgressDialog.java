/*
 * Keeps at most one loading dialog through a lazily created singleton. Each create call first
 * dismisses and drops the previous dialog, then shows a new one that neither the back key nor an
 * outside touch can close. It stays up until dismissDialog is called.
 */
package com.garsano.maozhuake.general.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garsano.maozhuake.R;

/***********
 * 加载中对话框（单例）：createLoadingDialog 显示一个不能取消的小对话框，dismissDialog 关闭它。
 * 注意不是 android.app.ProgressDialog。
 */
public class ProgressDialog {
    private static ProgressDialog instance;
    private Dialog dialog;

    private ProgressDialog() {
    }

    public static synchronized ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    /** 显示加载对话框；已有一个在显示时先关掉它 */
    public void createLoadingDialog(Context context) {
        dismissDialog();
        dialog = new Dialog(context, R.style.Dialog_confirm);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 关闭加载对话框 */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing, so the singleton does not
        // hold on to an old screen's context.
        dialog = null;
    }
}
