/*
 * Touch handling is split in two. onInterceptTouchEvent watches gestures a child already took and
 * steals them once a vertical drag starts; onTouchEvent handles gestures no child took. Both share
 * mInitialX/Y, mBeingDragged and mPullFromStart. checkStartDrag picks the direction, onPull maps
 * finger travel to the revealed height and state, and onRelease either starts refreshing or
 * collapses through onRefreshComplete. While refreshing, no new drag starts until
 * onRefreshComplete.
 */
package com.garsano.maozhuake.general.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsano.maozhuake.R;

/**
 * 下拉刷新 / 上拉加载的基类：竖直的 LinearLayout，从上到下是头部、可刷新的 View（T）、尾部。
 * 可刷新的 View 已在顶部时往下拉（模式允许 START）露出头部，拉够高度松手后显示“正在刷新”并回调
 * onPullDownToRefresh；已在底部时往上拉（模式允许 END）同样露出尾部并回调 onPullUpToRefresh。
 * 调用方在数据回来后调用 onRefreshComplete() 收起。没有设置监听时不能拉动。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 刷新模式 */
	public enum Mode {
		/** 不能拉动 */
		DISABLED,
		/** 只能下拉刷新 */
		PULL_FROM_START,
		/** 只能上拉加载 */
		PULL_FROM_END,
		/** 上下都可以 */
		BOTH;

		boolean canPullStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean canPullEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** 下拉、上拉的回调 */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 手指移动的距离 : 头部露出的高度 */
	private static final float FRICTION = 2.0f;

	private static final int STATE_RESET = 0;
	private static final int STATE_PULLING = 1;
	private static final int STATE_RELEASE_TO_REFRESH = 2;
	private static final int STATE_REFRESHING = 3;

	private final T mRefreshableView;
	private final LoadingLayout mHeader;
	private final LoadingLayout mFooter;
	private final int mTouchSlop;

	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mOnRefreshListener;
	private int mState = STATE_RESET;

	/** 正在拉动；mPullFromStart 为 true 是下拉，false 是上拉 */
	private boolean mBeingDragged;
	private boolean mPullFromStart;
	private float mInitialX, mInitialY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeader = new LoadingLayout(context, R.string.pull_to_refresh_pull_label,
				R.string.pull_to_refresh_release_label, R.string.pull_to_refresh_refreshing_label);
		mFooter = new LoadingLayout(context, R.string.pull_to_refresh_from_bottom_pull_label,
				R.string.pull_to_refresh_from_bottom_release_label,
				R.string.pull_to_refresh_from_bottom_refreshing_label);
		// Created before the header is added because a subclass's addHeader may put the header
		// inside this view, as the list version does.
		mRefreshableView = createRefreshableView(context);
		addHeader(mHeader);
		// super.addView bypasses the override below, which would forward into the refreshable
		// view. Height 0 with weight 1 lets it fill the space left by the header and footer.
		super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		super.addView(mFooter, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** 创建被包在里面、可刷新的 View */
	protected abstract T createRefreshableView(Context context);

	/** 可刷新的 View 已滚到顶部 */
	protected abstract boolean isReadyForPullStart();

	/** 可刷新的 View 已滚到底部 */
	protected abstract boolean isReadyForPullEnd();

	/** 放置头部，默认放在可刷新 View 的上面 */
	protected void addHeader(View header) {
		super.addView(header, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener = listener;
	}

	/** 刷新结束，收起头部和尾部 */
	public void onRefreshComplete() {
		mState = STATE_RESET;
		mBeingDragged = false;
		mHeader.reset();
		mFooter.reset();
	}

	/**
	 * 布局文件里写在本控件里面的子 View 放进可刷新的 View（例如 ScrollView 的内容）。
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) mRefreshableView).addView(child, index, params);
	}

	/** 显示头部（下拉）或尾部（上拉）为“正在刷新”，并回调监听 */
	protected void startRefreshing(boolean fromStart) {
		mState = STATE_REFRESHING;
		mBeingDragged = false;
		(fromStart ? mHeader : mFooter).refreshing();
		if (mOnRefreshListener != null) {
			if (fromStart) {
				mOnRefreshListener.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener.onPullUpToRefresh(this);
			}
		}
	}

	private boolean isPullEnabled() {
		// With no listener, in DISABLED mode, or while refreshing, both touch handlers return
		// false and leave events to the child.
		return mMode != Mode.DISABLED && mOnRefreshListener != null && mState != STATE_REFRESHING;
	}

	/** 已移动超过 touch slop，且方向与位置允许时开始拉动 */
	private void checkStartDrag(MotionEvent ev) {
		float dy = ev.getY() - mInitialY;
		float dx = ev.getX() - mInitialX;
		// Needs vertical travel beyond the touch slop and larger than the horizontal travel. With
		// slop 16, dy 20 and dx 25 does not start a drag.
		if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
			return;
		}
		// Downward drags start only at the top and upward drags only at the bottom; anywhere else
		// the child keeps scrolling.
		if (dy > 0 && mMode.canPullStart() && isReadyForPullStart()) {
			mBeingDragged = true;
			mPullFromStart = true;
		} else if (dy < 0 && mMode.canPullEnd() && isReadyForPullEnd()) {
			mBeingDragged = true;
			mPullFromStart = false;
		}
	}

	/** 按手指位置更新露出的头部或尾部 */
	private void onPull(float y) {
		float moved = mPullFromStart ? y - mInitialY : mInitialY - y;
		// Finger travel divided by FRICTION, never negative. Dragging 300 px reveals 150 px, which
		// with a refresh height of 120 switches to release-to-refresh; moving back past the start
		// gives 0.
		int height = Math.max(0, Math.round(moved / FRICTION));
		LoadingLayout layout = mPullFromStart ? mHeader : mFooter;
		boolean release = height >= layout.getRefreshHeight();
		mState = release ? STATE_RELEASE_TO_REFRESH : STATE_PULLING;
		layout.pull(height, release);
	}

	/** 松手：拉够了开始刷新，否则收起 */
	private void onRelease(MotionEvent ev) {
		mBeingDragged = false;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			// The final position may differ from the last move, so height and state are recomputed
			// from it first.
			onPull(ev.getY());
		}
		// A cancel never refreshes, even when fully pulled.
		if (mState == STATE_RELEASE_TO_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
			startRefreshing(mPullFromStart);
		} else {
			onRefreshComplete();
		}
	}

	/** 子 View 接手了按下事件时，在这里判断是否改由本控件处理拉动 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isPullEnabled()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mInitialX = ev.getX();
			mInitialY = ev.getY();
			mBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mBeingDragged) {
				checkStartDrag(ev);
				if (mBeingDragged) {
					// The drag is confirmed only after passing the slop, so the header appears at
					// once at half the travel so far, not at zero.
					onPull(ev.getY());
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mBeingDragged = false;
			break;
		}
		// Returning true steals the gesture from the child; later events arrive in onTouchEvent.
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isPullEnabled()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 没有子 View 接手按下事件：能拉动时由本控件接手后续事件
			if ((mMode.canPullStart() && isReadyForPullStart())
					|| (mMode.canPullEnd() && isReadyForPullEnd())) {
				mInitialX = ev.getX();
				mInitialY = ev.getY();
				mBeingDragged = false;
				// Claims the gesture only at an edge where a pull could start; returning false
				// means the rest of the gesture is not delivered here.
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!mBeingDragged) {
				checkStartDrag(ev);
			}
			if (mBeingDragged) {
				onPull(ev.getY());
			}
			// Consumes every move of a claimed gesture, even before a drag has started.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mBeingDragged) {
				onRelease(ev);
			}
			return true;
		}
		return true;
	}
}
