/*
 * Shows a paged list of evaluation records fetched through HomeApi, with pull-down to reload from
 * page one and pull-up to load the next page. Every request goes through getnumberEvaList. Its
 * callback clears the shared evaluationList when a page-1 reply arrives, then appends the page
 * through setListdata, which updates the adapter and the empty or error state of the CustomView.
 * When a request fails, the page counter is rolled back so the next pull-up asks for the same page
 * again. Tapping a row opens AssessDetailActivity with that record's state and id.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.entity.EvaluationEntity;

import java.util.ArrayList;
import java.util.List;

public class AssessListActivity extends BaseActivity
		implements PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

	private PullToRefreshListView ptrListView;
	private CommonAdapter<EvaluationEntity.evaluationDetail> adapter;
	CustomView mCustom;

	private int assess_or_recycle;

	private List<EvaluationEntity.evaluationDetail> evaluationList = new ArrayList<EvaluationEntity.evaluationDetail>();
	/**
	 * Number of the page most recently requested, starting at 1; pull-up increments it before
	 * asking, and a failed request above page 1 decrements it again.
	 */
	private int page = 1;
	/**
	 * Page size sent with each request, also compared with each reply's length in setListdata to
	 * decide whether pull-up stays enabled.
	 */
	private int rows = 10;
	private int maxPage = 1;

	private HomeApi homeApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_list);
		initUI();
		initData();
	}

	private void initData() {
		getnumberEvaList(page, rows);
		// Binds the adapter to evaluationList as it stands now; rows from the reply are pushed to
		// the adapter by setListdata.
		adapter.notifySetChange(evaluationList);
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {

		homeApi = new HomeApi();
		((TextView) findViewById(R.id.title_name)).setText("评估记录");

		mCustom = (CustomView) findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);

		// 设置空数据提示
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(getResources().getString(R.string.no_data));

		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_assess);
		// BOTH enables pull-down and pull-up; setListdata narrows this when a short page arrives.
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		ListView lv_assess = ptrListView.getRefreshableView();

		adapter = new CommonAdapter<EvaluationEntity.evaluationDetail>(this, evaluationList,
				R.layout.listview_item_assess) {
			@Override
			public void convert(ViewHolder helper, final EvaluationEntity.evaluationDetail item,
					final int position) {
				// Only SUCCESS and WAITING set the state label, its colour and the detail row; any
				// other state leaves those views untouched by this call.
				if (item.getState() == Constant.ASSESS.SUCCESS) {// 评估完成
					helper.setVisible(R.id.linear_assess_detail, View.VISIBLE);
					helper.setTextColor(R.id.tv_assess_state, getResources()
							.getColor(R.color.assess_success));
					helper.setText(R.id.tv_assess_state, "评估完成");
				} else if (item.getState() == Constant.ASSESS.WAITING) {
					helper.setTextColor(R.id.tv_assess_state, getResources()
							.getColor(R.color.assess_waiting));
					helper.setVisible(R.id.linear_assess_detail, View.GONE);
					helper.setText(R.id.tv_assess_state, "等待评估");
				}

				helper.setText(R.id.tv_assess_phone, item.getTel());
				helper.setText(R.id.tv_assess_detail,
						item.getErevaluationInfo());
				helper.setOnClickListener(R.id.linear_item_assess,
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										AssessListActivity.this,
										AssessDetailActivity.class);
								// Tells the detail screen it was opened from the assess records
								// rather than the recycle side.
								intent.putExtra("assess_or_recycle", Constant.ASSESS_OR_RECYCLE.ASSESS);
								// Reads the record by position from evaluationList, the same list
								// the adapter is showing.
								intent.putExtra("assess_state",
										evaluationList.get(position)
												.getState());
								intent.putExtra("assess_id",
										evaluationList.get(position)
												.getNumberEvaluationId());
								startActivity(intent);
							}
						});
			}
		};
		lv_assess.setAdapter(adapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Resets the page before requesting; the rows shown stay until page 1's reply replaces them.
		page = 1;
		getnumberEvaList(page, rows);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Advanced before the request; onNetworkError and onFailure undo this if the request does
		// not succeed.
		page++;
		getnumberEvaList(page, rows);
	}

	/**
	 * Appends one page to the shown list. STATE_NONE is used when any rows exist and STATE_EMPTY
	 * when the whole list is empty.
	 */
	private void setListdata(List<EvaluationEntity.evaluationDetail> list) {
		evaluationList.addAll(list);
		if (evaluationList.size() > 0) {
			mCustom.showLoadStateView(CustomView.STATE_NONE);
		} else {
			mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		}

		// Example: with rows 10, a reply of 7 items switches to PULL_FROM_START, so pull-up stays
		// off until a full page of 10 arrives again, for instance after a pull-down.
		if (list.size() < rows) {// 当获取的列表数小于页大小的时候（上拉刷新不可用）
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		}

		adapter.notifySetChange(evaluationList);
	}

	private void getnumberEvaList(int page, int rows) {
		homeApi.numberEvaList(this, page, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Stops the refresh indicator in every outcome, whether a pull gesture or
				// autoRefresh started the request.
				ptrListView.onRefreshComplete();
				EvaluationEntity evaluationEntity = (EvaluationEntity) object;
				// Here page is the request's parameter, not the field, so only a page-1 reply
				// drops the old rows; replies for later pages add to them.
				if (page == 1) evaluationList.clear();
				maxPage = evaluationEntity.getContent().getPageNum();
				setListdata(evaluationEntity.getContent().getEvaluationList());
			}

			@Override
			public void onNetworkError() {
				ptrListView.onRefreshComplete();
				// Moves the field back by one for any page above 1 so the failed page is requested
				// again on the next pull-up; page 1 stays at 1.
				if (page > 1) AssessListActivity.this.page--;
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ptrListView.onRefreshComplete();
				if (page > 1) AssessListActivity.this.page--;
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}
		});
	}

	@Override
	public void onLoadData() {
		// Called by mCustom as its load-state listener; asks the list widget to refresh.
		ptrListView.autoRefresh();
	}
}
