/*
 * Convenience tab: three fixed tiles open GameActivity with different titles, and a list inside a
 * pull-to-refresh scroll view shows names fetched from HomeApi.getConvenience. A pull-down and the
 * CustomView onLoadData callback both go back to page 1 and request again. The request's callbacks
 * fill or replace mData, set the CustomView load state and end the refresh gesture in every
 * branch. Nothing is fetched when the view is first created, since initData is empty.
 */
package com.garsano.maozhuake.section.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragment;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshScrollView;
import com.garsano.maozhuake.section.convenience.entity.ConvEntity;
import com.garsano.maozhuake.section.game.GameActivity;
import com.garsano.maozhuake.section.home.HomeApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民
 */
public class ConvenienceFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>, CustomView.OnLoadStateLinstener, View.OnClickListener {

	private View view;
	private PullToRefreshScrollView ptrScrollView;
	private CustomView customview;

	/**
	 * Backing list shared with the adapter; onSuccess changes it and then passes it to the adapter
	 * with notifySetChange.
	 */
	private List<ConvEntity.ConvenienceList> mData = new ArrayList<>();
	private CommonAdapter<ConvEntity.ConvenienceList> adapter;

	/**
	 * Sent with rows as the request's paging values; every caller shown sets it to 1, and rows
	 * fixes a page at 10 items.
	 */
	private int page = 1;
	private int rows = 10;
	private int allPage;
	/**
	 * When true, onSuccess clears mData before adding the new items; both request triggers set it
	 * to true and nothing resets it, so every response replaces the list rather than extending it.
	 */
	private boolean isRefresh = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is cached so initUI and initData run once per fragment instance.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_convenience, container, false);
			initUI();
			initData();
		}
		return view;
	}

	private void initData() {
	}

	private void requestConvenience() {

		HomeApi.getInstance().getConvenience(getContext(), page, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {

				ConvEntity convEntity = (ConvEntity) object;
				List<ConvEntity.ConvenienceList> list = convEntity.getContent().getConvenienceList();
				// An empty page shows STATE_EMPTY, the same state as onFailure. A network error
				// shows STATE_ERROR.
				if (list.isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}

				// E.g. a refresh returning 10 items followed by one returning 4 leaves 4 items in
				// mData, not 14.
				if (isRefresh) {
					mData.clear();
				}
				mData.addAll(list);
				adapter.notifySetChange(mData);

				// Each of the three callbacks calls this, so the pull-to-refresh indicator is
				// closed whatever the outcome.
				ptrScrollView.onRefreshComplete();
			}

			@Override
			public void onNetworkError() {

				ToastUtil.toastShow(getContext(), getResources().getString(R.string.net_error));
				ptrScrollView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {

				ToastUtil.toastShow(getContext(), msg);
				ptrScrollView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	private void initUI() {

		// init toolbar
		initToolbar();

		customview = (CustomView) view.findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		// Starts at STATE_NONE, so an empty list and no load-state view show until the first
		// request finishes.
		customview.showLoadStateView(CustomView.STATE_NONE);

		ptrScrollView = (PullToRefreshScrollView) view.findViewById(R.id.ptr_conv);
		ptrScrollView.setOnRefreshListener(this);
		adapter = new CommonAdapter<ConvEntity.ConvenienceList>(getContext(), mData, R.layout.listview_item_conv) {
			@Override
			public void convert(ViewHolder helper, ConvEntity.ConvenienceList item, int position) {
				// Each row shows only the item's name.
				helper.setText(R.id.tv_conv_name, item.getName());
			}
		};
		((ListView) view.findViewById(R.id.listview_conv)).setAdapter(adapter);

		FrameLayout frame_conv_life = (FrameLayout) view.findViewById(R.id.frame_conv_life);
		FrameLayout frame_conv_phone = (FrameLayout) view.findViewById(R.id.frame_conv_phone);
		FrameLayout frame_conv_movie = (FrameLayout) view.findViewById(R.id.frame_conv_movie);
		frame_conv_life.setOnClickListener(this);
		frame_conv_phone.setOnClickListener(this);
		frame_conv_movie.setOnClickListener(this);
	}

	private void initToolbar() {

		view.findViewById(R.id.title_left).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.title_name)).setText("便民");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

		page = 1;
		isRefresh = true;
		requestConvenience();
	}

	/**
	 * Pull-up does nothing, so page never advances past 1.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}

	/**
	 * Called by CustomView through the listener set in initUI; it does the same as a pull-down
	 * refresh.
	 */
	@Override
	public void onLoadData() {
		
		page = 1;
		isRefresh = true;
		requestConvenience();
	}

	@Override
	public void onClick(View v) {

		// The Intent is built before the switch; each of the three tiles registered in initUI sets
		// its own EXTRA_TITLE from string resources, and the default branch would still start
		// GameActivity with no title.
		Intent intent = new Intent(getContext(), GameActivity.class);
		switch (v.getId()) {
		case R.id.frame_conv_life:
			intent.putExtra(Constant.EXTRA.EXTRA_TITLE, getResources().getString(R.string.conv_life));
			break;
		case R.id.frame_conv_phone:
			intent.putExtra(Constant.EXTRA.EXTRA_TITLE, getResources().getString(R.string.conv_phone));
			break;
		case R.id.frame_conv_movie:
			intent.putExtra(Constant.EXTRA.EXTRA_TITLE, getResources().getString(R.string.conv_movie));
			break;

		default:
			break;
		}
		startActivity(intent);
	}
}
