/*
 * Uses a ListView as the refreshable view, puts the pull-down header inside it as a non-selectable
 * header row, and tests the edges from the first and last visible children. autoRefresh jumps to
 * the header row and starts a pull-down refresh with no gesture.
 */
package com.garsano.maozhuake.general.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView。下拉的头部是列表的第一个 header 行（不可点击），
 * 所以 getHeaderViewsCount() 为 1，点击回调里第一条数据的 position 是 1。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}

	@Override
	protected void addHeader(View header) {
		// 头部随列表一起滚动
		getRefreshableView().addHeaderView(header, null, false);
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView listView = getRefreshableView();
		if (listView.getChildCount() == 0) {
			return true;
		}
		// Position 0 is the collapsed header row, and its top must not sit above the top padding,
		// so a list scrolled even one pixel is not ready.
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView listView = getRefreshableView();
		int childCount = listView.getChildCount();
		if (childCount == 0) {
			return true;
		}
		// getCount includes the header row, so this checks the last data row, whose bottom must
		// lie within the bottom padding.
		return listView.getLastVisiblePosition() >= listView.getCount() - 1
				&& listView.getChildAt(childCount - 1).getBottom()
						<= listView.getHeight() - listView.getPaddingBottom();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** 不用手拉，直接显示头部为“正在刷新”并回调 onPullDownToRefresh */
	public void autoRefresh() {
		getRefreshableView().setSelection(0);
		startRefreshing(true);
	}
}
