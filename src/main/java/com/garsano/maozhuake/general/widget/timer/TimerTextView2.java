/*
 * Counts a deadline down on a TextView, showing the before text, then the remaining time, then the
 * after text, and moving the time on the main looper until it reaches zero. setTime cancels any
 * pending tick, stores the new state, renders at once and schedules the first tick so that it
 * lands on a whole-second boundary. Each tick subtracts the step it waited for, re-renders,
 * notifies a snapshot of the observers (onTimeNotice while time remains, onTimeOver at zero) and
 * then reschedules itself. Detaching from the window drops the pending tick, and reattaching does
 * not restart it.
 */
package com.garsano.maozhuake.general.widget.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 截止时间倒计时文字：before + 剩余时间 + after，例如“还剩1天2小时 自动关闭”，每秒更新一次，
 * 到 0 时显示“0秒”并通知观察者 onTimeOver。
 */
public class TimerTextView2 extends TextView {
	private static final String[] UNIT_NAMES = { "天", "小时", "分", "秒" };

	/**
	 * Bound to the main looper so that tick() and its setText call always run on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<TimerEventListner> mObservers = new ArrayList<TimerEventListner>();
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};
	/** 剩余毫秒数 */
	private long mRemain;
	private String mBefore, mAfter;
	private int mUnitCount;
	private int mFlag;

	public TimerTextView2(Context context) {
		super(context);
	}

	public TimerTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始倒计时
	 *
	 * @param millis    剩余毫秒数
	 * @param before    时间前面的文字
	 * @param after     时间后面的文字
	 * @param unitCount 显示几个时间单位，从最大的非零单位数起（天、小时、分、秒）：
	 *                  2 时显示“1天2小时”、“3小时5分”、“5分9秒”
	 * @param flag      原样交给观察者的标记
	 */
	public void setTime(long millis, String before, String after, int unitCount, int flag) {
		// Cancelling first means a second setTime call cannot leave two tick chains running, which
		// would make the countdown go down twice as fast.
		mHandler.removeCallbacks(mTick);
		// Negative input is clamped to 0. At 0 the text shows "0秒", no tick is scheduled, and
		// observers are not notified.
		mRemain = Math.max(0, millis);
		mBefore = before;
		mAfter = after;
		mUnitCount = unitCount;
		mFlag = flag;
		show();
		if (mRemain > 0) {
			mHandler.postDelayed(mTick, nextDelay());
		}
	}

	public void addObserve(TimerEventListner listener) {
		mObservers.add(listener);
	}

	public void removeObserve(TimerEventListner listener) {
		mObservers.remove(listener);
	}

	/** 到下一个整秒的毫秒数 */
	private long nextDelay() {
		// Aligns ticks to whole seconds. For example, 2500 ms left gives 500, so the next tick
		// hits 2000 and the rounded-up display changes from 3秒 to 2秒 at that moment.
		long rest = mRemain % 1000;
		return rest == 0 ? 1000 : rest;
	}

	private void tick() {
		// Subtracts the same delay that the tick was scheduled with, so mRemain follows the
		// wall-clock countdown without drifting.
		mRemain = Math.max(0, mRemain - nextDelay());
		show();
		// Iterates over a copy so that a listener can remove itself inside its callback without a
		// ConcurrentModificationException.
		for (TimerEventListner listener : new ArrayList<TimerEventListner>(mObservers)) {
			if (mRemain == 0) {
				listener.onTimeOver(mFlag);
			} else {
				listener.onTimeNotice(mFlag, mRemain);
			}
		}
		if (mRemain > 0) {
			mHandler.postDelayed(mTick, nextDelay());
		}
	}

	private void show() {
		// Plain string concatenation, so a null before or after shows up as the text "null".
		setText(mBefore + formatRemain(mRemain, mUnitCount) + mAfter);
	}

	/** 剩余时间文字，不足一秒按一秒算 */
	private static String formatRemain(long millis, int unitCount) {
		// Rounds up, so 1500 ms shows as 2秒. The display only reads "0秒" when mRemain is exactly
		// 0.
		long seconds = (millis + 999) / 1000;
		long[] values = { seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60 };
		int first = 0;
		// Skips leading zero units but never goes past seconds, so zero time still yields "0秒".
		while (first < values.length - 1 && values[first] == 0) {
			first++;
		}
		// Takes unitCount consecutive units starting at the first non-zero one, with values of 1
		// or less treated as 1. For 93784 s the values are {1,2,3,4} and 2 units give "1天2小时". For
		// 3605 s they give "1小时0分", because zero units in the middle are kept.
		int last = Math.min(values.length, first + Math.max(1, unitCount));
		StringBuilder sb = new StringBuilder();
		for (int i = first; i < last; i++) {
			sb.append(values[i]).append(UNIT_NAMES[i]);
		}
		return sb.toString();
	}

	@Override
	protected void onDetachedFromWindow() {
		// 界面关闭后不再计时
		mHandler.removeCallbacks(mTick);
		// After this the countdown stays frozen until setTime is called again.
		super.onDetachedFromWindow();
	}
}
