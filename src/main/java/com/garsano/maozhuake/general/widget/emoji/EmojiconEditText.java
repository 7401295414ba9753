/*
 * An EditText that adds only a setter, which records a boolean choice in mUseSystemDefault.
 */
package com.garsano.maozhuake.general.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可输入表情的输入框。项目里没有表情图片，表情总是用系统字体显示；
 * setUseSystemDefault 只记下调用方的选择。
 */
public class EmojiconEditText extends EditText {
	/** true：用系统字体显示表情 */
	private boolean mUseSystemDefault;

	public EmojiconEditText(Context context) {
		super(context);
	}

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setUseSystemDefault(boolean useSystemDefault) {
		mUseSystemDefault = useSystemDefault;
	}
}
