/*
 * Collapsible header or footer. pull() shows the content at any given height with the pull or
 * release label, refreshing() shows it at the layout's full height with a spinner, and reset()
 * hides it. The constructor ends with reset(), so a new instance starts collapsed.
 */
package com.garsano.maozhuake.general.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsano.maozhuake.R;

/**
 * 下拉刷新的头部（或上拉加载的尾部）。外层 FrameLayout 的内容隐藏时高度为 0，
 * 所以放进 ListView 当 header 行时也能完全收起。
 */
class LoadingLayout extends FrameLayout {
	private final View mContent;
	private final ProgressBar mProgress;
	private final TextView mText;
	/** 布局里头部的高度，也是松手即刷新需要拉出的高度 */
	private final int mRefreshHeight;
	private final int mPullLabel, mReleaseLabel, mRefreshingLabel;

	LoadingLayout(Context context, int pullLabel, int releaseLabel, int refreshingLabel) {
		super(context);
		mPullLabel = pullLabel;
		mReleaseLabel = releaseLabel;
		mRefreshingLabel = refreshingLabel;
		mContent = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
		// Inflating with this as root but without attaching still gives the content layout params,
		// so the height written in the layout can be read here.
		mRefreshHeight = mContent.getLayoutParams().height;
		addView(mContent);
		mProgress = (ProgressBar) mContent.findViewById(android.R.id.progress);
		mText = (TextView) mContent.findViewById(android.R.id.text1);
		reset();
	}

	int getRefreshHeight() {
		return mRefreshHeight;
	}

	/** 拉动中：露出 height 像素，拉够了提示松开 */
	void pull(int height, boolean releaseToRefresh) {
		setContentHeight(height);
		mProgress.setVisibility(View.GONE);
		mText.setText(releaseToRefresh ? mReleaseLabel : mPullLabel);
	}

	/** 刷新中：完整显示，转圈 */
	void refreshing() {
		setContentHeight(mRefreshHeight);
		mProgress.setVisibility(View.VISIBLE);
		mText.setText(mRefreshingLabel);
	}

	/** 收起 */
	void reset() {
		mContent.setVisibility(View.GONE);
		mProgress.setVisibility(View.GONE);
		mText.setText(mPullLabel);
	}

	private void setContentHeight(int height) {
		// While pulling, the height may exceed the refresh height; it is written straight into the
		// params and applied by requestLayout.
		mContent.getLayoutParams().height = height;
		mContent.setVisibility(View.VISIBLE);
		mContent.requestLayout();
	}
}
