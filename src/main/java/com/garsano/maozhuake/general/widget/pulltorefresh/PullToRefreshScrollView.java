/*
 * Wraps a ScrollView that holds the layout's inner views; the top edge means scrollY 0.
 */
package com.garsano.maozhuake.general.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新、上拉加载的 ScrollView。布局文件里写在本控件里面的内容放进这个 ScrollView。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new ScrollView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View content = scrollView.getChildAt(0);
		// Content 2000 tall in an 800 view is at the end from scrollY 1200. Content shorter than
		// the view makes the difference negative, so it always counts as at the end.
		return content == null || scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
	}
}
