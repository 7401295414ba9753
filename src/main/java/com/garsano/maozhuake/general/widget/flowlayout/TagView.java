/*
 * Checkable FrameLayout that stores its checked flag and rebuilds its drawable state only when the
 * flag actually changes. While checked it adds android:state_checked, so selectors on it, and on
 * children that duplicate its state, switch.
 */
package com.garsano.maozhuake.general.widget.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 包住一个标签 View 的可选中容器。标签 View 设了 duplicateParentState，
 * 所以它按 android:state_checked 写的背景和文字颜色跟着容器的选中状态变化。
 */
class TagView extends FrameLayout implements Checkable {
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	private boolean mChecked;

	TagView(Context context) {
		super(context);
	}

	@Override
	public void setChecked(boolean checked) {
		if (mChecked != checked) {
			mChecked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot, which mergeDrawableStates fills with state_checked while
		// checked.
		int[] states = super.onCreateDrawableState(extraSpace + 1);
		if (mChecked) {
			mergeDrawableStates(states, CHECKED_STATE_SET);
		}
		return states;
	}
}
