/*
 * Wraps an Android Dialog that shows a message with confirm and cancel buttons; both buttons route
 * clicks to this object. Optional positive and negative callbacks are attached through setters
 * that return this, so they can be chained before show(). A button click runs its callback, if one
 * is set, and then dismisses the dialog. Back press and outside touches close the dialog without
 * calling either callback.
 */
package com.garsano.maozhuake.section.mine.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.R;

/**
 * 确认对话框
 */
public class DialogConfirm implements View.OnClickListener {
    private Dialog dialog;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;
    /**
     * Kept as a field so GoneCancle can hide it after construction.
     */
    private TextView cancel;

    public DialogConfirm setOnPositiveListener(OnPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * A null listener makes cancel only dismiss.
     */
    public DialogConfirm setOnNegativeListene(OnNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public DialogConfirm(Context context, String text) {
        dialog = new Dialog(context, R.style.Dialog_confirm);
        dialog.setContentView(R.layout.dialog_order);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv = (TextView) dialog.findViewById(R.id.tv);
        tv.setText(text);

        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        cancel = (TextView) dialog.findViewById(R.id.cancel);
        
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }
  
    /**
     * GONE also frees the button's layout space, which INVISIBLE would not.
     */
    public void GoneCancle(){
        cancel.setVisibility(View.GONE);
    }

    public interface OnPositiveListener {
        void onClick();
    }
    
    public interface OnNegativeListener {
        void onClick();
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it still runs while the dialog is showing.
        switch (v.getId()) {
        case R.id.cancel:
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            dialog.dismiss();
            break;
        case R.id.confirm:
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dialog.dismiss();
            break;
        default:
            break;
        }

    }
}
