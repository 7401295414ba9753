/*
 * Builds and shows a new two-button Dialog on each showDialog call. Both buttons start out only
 * closing it, and sure then replaces the confirm button's listener. sure must be called after
 * showDialog, because tvSure is set only there.
 */
package com.garsano.maozhuake.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.R;

/***********
 * 确认对话框：showDialog 显示提示文字和“取消”“确定”两个按钮；
 * “取消”关闭对话框，“确定”执行 sure 设置的动作（没设置时只关闭）。
 */
public class GeneralDialog {
    private Dialog dialog;
    private TextView tvSure;

    public void showDialog(Context context, String msg) {
        dialog = new Dialog(context, R.style.Dialog_confirm);
        dialog.setContentView(R.layout.dialog_delete_prompt);
        ((TextView) dialog.findViewById(android.R.id.message)).setText(msg);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        dialog.findViewById(R.id.cancel).setOnClickListener(close);
        tvSure = (TextView) dialog.findViewById(R.id.confirm);
        // The confirm button gets the close listener first, so the dialog still closes if sure is
        // never called.
        tvSure.setOnClickListener(close);
        dialog.show();
    }

    /** 设置“确定”的动作（动作里自己调用 dismiss） */
    public void sure(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    public void dismiss() {
        // Does nothing when no dialog has been created or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
