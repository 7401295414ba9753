/*
 * Dialog subclass that inflates progressbar_dialog, finds its title, message and progress views by
 * the platform ids, and offers setters for them. Touching outside the dialog does not close it.
 */
package com.garsano.maozhuake.general.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsano.maozhuake.R;

/***********
 * 带横向进度条的对话框：标题、说明文字和百分比进度（0–100）。
 * 下载对话框 DownloadingSoftwareDialog 继承它。
 */
public class ProgressBarDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvInfo;
    private ProgressBar progressBar;

    public ProgressBarDialog(Activity activity) {
        super(activity, R.style.Dialog_confirm);
        setContentView(R.layout.progressbar_dialog);
        setCanceledOnTouchOutside(false);
        // The layout must use android.R.id.title, message and progress, or these lookups return
        // null.
        tvTitle = (TextView) findViewById(android.R.id.title);
        tvInfo = (TextView) findViewById(android.R.id.message);
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
    }

    /** 设置标题 */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置说明文字和进度
     * @param info 说明文字
     * @param percent 进度百分比 0–100
     */
    public void setInfo(String info, int percent) {
        tvInfo.setText(info);
        // ProgressBar's max defaults to 100, so the percent maps directly unless the layout sets a
        // different max.
        progressBar.setProgress(percent);
    }
}
