package com.garsano.maozhuake.general.widget.timer;

/**
 * 倒计时控件（TimerTextView、TimerTextView2）的观察者。flag 是开始倒计时时传入的标记。
 */
public interface TimerEventListner {
	/** 倒计时结束 */
	void onTimeOver(int flag);

	/** 每秒一次，time 为剩余毫秒数 */
	void onTimeNotice(int flag, long time);
}
