/*
 * Keeps at most one RadioButton checked among buttons at any depth under this LinearLayout.
 * addView walks each new child's subtree and installs one shared listener on every RadioButton it
 * finds. When a button becomes checked, setChecked unchecks the previous one, records the new one
 * in mChecked and reports its id. Buttons added to a nested group after that group was added are
 * not registered.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可以嵌套布局的单选组：RadioButton 放在任意层的子布局里（例如支付方式每行一个 LinearLayout），
 * 选中一个时取消其它的，并把选中按钮的 id 告诉监听器。
 * 按钮在加入本布局时登记（布局加载时子树先建好再 addView，所以整棵子树都能找到）。
 */
public class RadioGroupCustom extends LinearLayout {
    /**
     * The button currently checked; null until a button is checked or a pre-checked one is
     * registered.
     */
    private CompoundButton mChecked;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Shared by every registered button. It replaces any listener the button had before, and it
     * reacts only to a button becoming checked.
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setChecked(buttonView);
        }
    };

    public RadioGroupCustom(Context context) {
        super(context);
    }

    public RadioGroupCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Registration happens after the super call so that the child is already part of this
        // group.
        register(child);
    }

    /** 登记子树里所有的 RadioButton；已选中的按钮成为当前选中项 */
    private void register(View child) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // Several pre-checked buttons are handled in registration order, and the last one
                // stays checked.
                setChecked(button);
            }
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    private void setChecked(CompoundButton button) {
        if (mChecked != null && mChecked != button) {
            // 取消上一个选中的按钮
            mProtectFromCheckedChange = true;
            mChecked.setChecked(false);
            mProtectFromCheckedChange = false;
        }
        mChecked = button;
        if (mOnCheckedChangeListener != null) {
            // Also called when the same button is checked again, since only a different mChecked
            // is unchecked.
            mOnCheckedChangeListener.onCheckedChanged(this, button.getId());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupCustom group, int checkedId);
    }
}
