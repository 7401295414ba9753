/*
 * A fragment for one release-status tab, picked by position 0, 1 or 2, showing a pull-to-refresh
 * list. On its first onCreateView it inflates the layout, builds the adapter for its own position
 * only, and then sends requests for all three statuses. The request callbacks log a status label
 * on success and show a toast on network or server errors. Pull gestures change page and end the
 * refresh indicator through requestData, without sending a request.
 */
package com.garsano.maozhuake.section.mine.release;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.release.model.ReleaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is suppressed because the fragment takes its position through a constructor argument. The
 * constructor also keeps it in the arguments, which the system hands back to the no-argument
 * constructor's instance when it makes the fragment again.
 */
@SuppressLint("ValidFragment")
public class ReleaseListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView ptrListView;
    /**
     * Three adapters and three lists exist, but each instance builds and attaches only the pair
     * that matches its position.
     */
    private CommonAdapter<ReleaseListModel> adapter_examine;
    private CommonAdapter<ReleaseListModel> adapter_success;
    private CommonAdapter<ReleaseListModel> adapter_fail;

	private List<ReleaseListModel> ReleaseListExamine = new ArrayList<ReleaseListModel>();
	private List<ReleaseListModel> ReleaseListSuccess = new ArrayList<ReleaseListModel>();
	private List<ReleaseListModel> ReleaseListFail = new ArrayList<ReleaseListModel>();

	/**
	 * Starting page and page size passed to each of the three status requests.
	 */
	private int page = 1;
	private int rows = 10;

	/**
	 * Kept after the first inflation, so later onCreateView calls return the same view and skip
	 * initUI and initData.
	 */
	private View view;
	private int position;

	private MineApi mineApi;

	/**
	 * Stores the position both in the field and in the arguments; onCreateView reads it back from
	 * the arguments.
	 */
	public ReleaseListFragment(int position) {
		this.position = position;
		Bundle args = new Bundle();
		args.putInt("position", position);
		setArguments(args);
	}

	public ReleaseListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			// Reads position before initUI, because initUI chooses the adapter from it.
			position = getArguments().getInt("position");
			view = inflater.inflate(R.layout.fragment_release_list, container,
					false);
			initUI();
			// Logs the position with the Log class imported from com.umeng.socialize.utils.
			Log.e(position + "");
			initData();
		}
		return view;
	}

	/**
	 * This must run after initUI: requestData uses ptrListView, and mineApi has to exist before
	 * the three requests that follow.
	 */
	private void initData() {
		requestData();
		mineApi = new MineApi();
		// All three statuses are requested whatever this fragment's position is, each for page 1
		// with 10 rows.
		this.reMyNumberExamine(page, rows, Constant.RELEASELIST.EXAMINE);
		this.reMyNumberSuccess(page, rows, Constant.RELEASELIST.SUCCESS);
		this.reMyNumberFail(page, rows, Constant.RELEASELIST.FAIL);
		
	}

	private void requestData() {

		// Ends the pull-to-refresh indicator; both pull handlers and initData rely on this.
		ptrListView.onRefreshComplete();
	}

	private void initUI() {
		ptrListView = (PullToRefreshListView) view
				.findViewById(R.id.listview_release_list);
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		// The adapter goes on the inner ListView that getRefreshableView returns, not on the
		// pull-to-refresh wrapper.
		ListView listView = ptrListView.getRefreshableView();
		// A position other than 0, 1 or 2 leaves the list with no adapter.
		if (position == 0) {
			adapter_examine = new CommonAdapter<ReleaseListModel>(getContext(),
					ReleaseListExamine, R.layout.listview_item_release_list) {

				@Override
				public void convert(ViewHolder helper, ReleaseListModel item,
						int position) {

				}
			};
			listView.setAdapter(adapter_examine);
		} else if (position == 1) {
			adapter_success = new CommonAdapter<ReleaseListModel>(getContext(),
					ReleaseListSuccess, R.layout.listview_item_release_list) {

				@Override
				public void convert(ViewHolder helper, ReleaseListModel item,
						int position) {

				}
			};
			listView.setAdapter(adapter_success);
		} else if (position == 2) {
			adapter_fail = new CommonAdapter<ReleaseListModel>(getContext(),
					ReleaseListFail, R.layout.listview_item_release_list) {

				@Override
				public void convert(ViewHolder helper, ReleaseListModel item,
						int position) {

				}
			};
			listView.setAdapter(adapter_fail);
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets to the first page, then only ends the refresh animation.
		page = 1;
		requestData();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Raises the page with no upper bound, since nothing here reads a page count.
		page += 1;
		requestData();

	}
	
	/**
	 * Called with type 0. reMyNumberSuccess and reMyNumberFail use types 1 and 2 and differ only in
	 * the label they log.
	 */
	private void reMyNumberExamine(int pageIndex,int rows,int type){
		mineApi.getMyNumber(getContext(),pageIndex, rows,type, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String message, Object t) {
				// On success only a status label is logged; the reply object t is not read.
				Log.e("审核中");
			}
			
			@Override
			public void onNetworkError() {
				// Network failures show the shared network-error string; server failures below
				// show the server's message.
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String message, Object t) {
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), message);
			}
		});
	}
	
	private void reMyNumberSuccess(int pageIndex,int rows,int type){
		mineApi.getMyNumber(getContext(),pageIndex, rows,type, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String message, Object t) {
				// Same handling as reMyNumberExamine, logging this status's label.
				Log.e("发布成功");
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String message, Object t) {
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), message);
			}
		});
	}
	
	private void reMyNumberFail(int pageIndex,int rows,int type){
		mineApi.getMyNumber(getContext(),pageIndex, rows,type, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String message, Object t) {
				// Same handling as reMyNumberExamine, logging this status's label.
				Log.e("发布失败");
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String message, Object t) {
				ToastUtil.toastShow(ReleaseListFragment.this.getActivity(), message);
				
			}
		});
	}

}
