/*
 * Countdown driven by one Runnable posted to a main-thread Handler. set2Time saves the text once,
 * disables the view and schedules ticks aligned to whole seconds. Each tick subtracts the delay it
 * waited, updates the text and notifies observers; finish restores the text, re-enables the view
 * and sends onTimeOver. Restarting cancels any pending tick first.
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
 * 倒计时文字（获取验证码按钮、付款剩余时间）。set2Time 后每秒显示一次剩余时间（如“59秒”、“14分59秒”），
 * 倒计时期间不可点击；结束后恢复原来的文字并可再次点击。
 */
public class TimerTextView extends TextView {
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
	private int mFlag;
	private boolean mCounting;
	/** 开始倒计时前的文字，结束后恢复 */
	private CharSequence mOriginalText;

	public TimerTextView(Context context) {
		super(context);
	}

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始倒计时
	 *
	 * @param millis 倒计时毫秒数
	 * @param flag   原样交给观察者的标记
	 */
	public void set2Time(long millis, int flag) {
		mHandler.removeCallbacks(mTick);
		// When restarted mid-countdown, the text saved by the first start is kept rather than the
		// countdown text.
		if (!mCounting) {
			mOriginalText = getText();
		}
		mCounting = true;
		mRemain = millis;
		mFlag = flag;
		setEnabled(false);
		if (mRemain <= 0) {
			finish();
			return;
		}
		setText(formatRemain(mRemain));
		mHandler.postDelayed(mTick, nextDelay());
	}

	public void addObserve(TimerEventListner listener) {
		mObservers.add(listener);
	}

	public void removeObserve(TimerEventListner listener) {
		mObservers.remove(listener);
	}

	/** 到下一个整秒的毫秒数 */
	private long nextDelay() {
		long rest = mRemain % 1000;
		// Aligns to whole seconds: 59500 ms waits 500 first, reaching 59000, then waits 1000 each
		// time.
		return rest == 0 ? 1000 : rest;
	}

	private void tick() {
		mRemain -= nextDelay();
		if (mRemain <= 0) {
			finish();
			return;
		}
		setText(formatRemain(mRemain));
		// Iterates over a copy, so a listener can remove itself inside its callback.
		for (TimerEventListner listener : new ArrayList<TimerEventListner>(mObservers)) {
			listener.onTimeNotice(mFlag, mRemain);
		}
		mHandler.postDelayed(mTick, nextDelay());
	}

	private void finish() {
		mCounting = false;
		mRemain = 0;
		setText(mOriginalText);
		setEnabled(true);
		for (TimerEventListner listener : new ArrayList<TimerEventListner>(mObservers)) {
			listener.onTimeOver(mFlag);
		}
	}

	/** 剩余时间文字，不足一秒按一秒算：59秒、14分59秒、1小时0分5秒 */
	private static String formatRemain(long millis) {
		// Rounds up: 59500 ms shows 60 s as "1分0秒", and 3605000 ms shows "1小时0分5秒".
		long seconds = (millis + 999) / 1000;
		long hours = seconds / 3600;
		long minutes = seconds % 3600 / 60;
		StringBuilder sb = new StringBuilder();
		if (hours > 0) {
			sb.append(hours).append("小时");
		}
		if (hours > 0 || minutes > 0) {
			sb.append(minutes).append("分");
		}
		return sb.append(seconds % 60).append("秒").toString();
	}

	@Override
	protected void onDetachedFromWindow() {
		// 界面关闭后不再计时
		mHandler.removeCallbacks(mTick);
		super.onDetachedFromWindow();
	}
}
