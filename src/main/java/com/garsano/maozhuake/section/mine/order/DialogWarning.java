/*
 * Shows a message in a cancelable dialog with confirm and cancle buttons. Both buttons are wired
 * to this object's onClick. Only confirm can carry a callback, set through a chainable setter;
 * cancle only dismisses.
 */
package com.garsano.maozhuake.section.mine.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.R;

/**
 * 警示性对话框
 */
public class DialogWarning implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    private OnPositiveListener positiveListener;

    public DialogWarning setOnPositiveListener(OnPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public DialogWarning(Context context, String text) {
        dialog = new Dialog(context, R.style.Dialog_confirm);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv = (TextView) dialog.findViewById(R.id.tv);
        tv.setText(text);

        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        // Looked up by R.id.cancle, the same id the onClick switch matches.
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    public interface OnPositiveListener {
        void onClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.confirm:
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            // Dismissed after the callback, so the callback runs while the dialog is still
            // visible.
            dialog.dismiss();
            break;
        case R.id.cancle: // 取消
            dialog.dismiss();
            break;
        default:
            break;
        }
    }
}
