/*
 * Shows a bottom sheet of text rows. The chained setters only store the titles, the text size and
 * the listener. show() inflates a fresh layout, adds one row per title with dividers, styles the
 * cancel row and opens a full-width dialog anchored to the bottom. A row click closes the dialog
 * before reporting the position and title; the background, the cancel row and outside touches only
 * close it.
 */
package com.garsano.maozhuake.general.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;

import java.util.List;

/**
 * 底部弹出的选择框（PopupWindowiOS 的 Dialog 版本）：每个标题一行，最下面一行取消。
 * 用法：new DialogiOS(activity).setTitles(list).setTextSize(16).setOnItemClickListener(l).show();
 * 每次 show() 都按当前的标题重新建一个对话框，所以同一个对象可以反复 show。
 */
public class DialogiOS {
    private Activity activity;
    private Dialog dialog;
    /**
     * Holds the view from the latest show(). It is null before the first show, which is why
     * GoneCancle does nothing until then.
     */
    private View view;
    private List<String> list;
    /**
     * Text size in sp for the rows and the cancel row; it stays 20 unless setTextSize is called.
     */
    private int sp = 20;
    private OnItemClickListener listener;

    public DialogiOS(Activity activity) {
        this.activity = activity;
    }

    public DialogiOS setTitles(List<String> list) {
        this.list = list;
        return this;
    }

    public DialogiOS setTextSize(int sp) {
        this.sp = sp;
        return this;
    }

    public DialogiOS setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void show() {
        // setTitles must be called before show(), since the loop below calls list.size() and
        // throws on a null list.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_layout, null);
        // 点到各行之外的空白处也关闭
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        // 16dp is converted to pixels for the current screen density and used as padding on all
        // four sides of each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        int textColor = activity.getResources().getColor(android.R.color.black);
        for (int i = 0; i < list.size(); i++) {
            // Copied to a final local so that each click listener keeps its own row index.
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setText(list.get(i));
            tv.setBackgroundResource(R.drawable.shape_rec_coner);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and the title is read from list
                    // at click time.
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(position, list.get(position));
                    }
                }
            });
            linear.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 行与行之间加一条1px的分割线，最后一行后面不加
            if (i < list.size() - 1) {
                View line = new View(activity);
                line.setBackgroundColor(activity.getResources().getColor(R.color.line));
                linear.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        cancel.setTextColor(textColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // dialog is replaced here, so dismiss() only closes the most recently shown dialog.
        dialog = new Dialog(activity, R.style.Dialog_confirm);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window is pinned to the bottom and stretched to full width so the sheet rises from
        // the screen edge with AnimFromBottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimFromBottom);
        dialog.show();
    }

    /** 隐藏取消按钮（在 show() 之后调用） */
    public void GoneCancle() {
        if (view != null) {
            // This acts on the current view only; the next show() inflates a new layout, and the
            // cancel row is visible again.
            view.findViewById(R.id.cancel).setVisibility(View.GONE);
        }
    }

    private void dismiss() {
        // Does nothing before the first show() or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }
}
