/*
 * Shows the user's published numbers under one of three status tabs (EXAMINE, SUCCESS, FAIL),
 * loading them page by page with pull-to-refresh. The current tab is held in type and the last
 * page asked for is held in page. Every load goes through reMyNumber, whose success callback drops
 * replies for a tab the user has already left, clears the rows for page 1, and passes the new rows
 * to setListdata. setListdata appends the rows, switches between the empty view and the list, and
 * turns off pull-up once a page comes back short. Tapping a row opens ReleaseResultActivity for
 * that number, and the title's right-hand text opens ReleaseActivity.
 */
package com.garsano.maozhuake.section.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragmentActivity;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.ReleaseListEntity;
import com.garsano.maozhuake.section.mine.entity.ReleaseListEntity.NumberListDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReleaseListActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		CustomView.OnLoadStateLinstener {

	private PullToRefreshListView ptrListView;
	private CommonAdapter<NumberListDetail> adapter;
	CustomView mCustom;

	private List<String> mTitles = Arrays.asList("审核中","发布成功", "发布失败");
	private List<NumberListDetail> ReleaseList = new ArrayList<NumberListDetail>();

	private int page = 1;
	/**
	 * Page size: a reply with fewer rows than this is taken as the last page.
	 */
	private int rows = 10;
	private int maxPage=1;
	/**
	 * Status sent with every request; reMyNumber's success callback compares its own copy against
	 * this field to spot stale replies.
	 */
	private int type=Constant.RELEASELIST.EXAMINE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_list);
		initUI();
		reMyNumber(page, rows,type);
	}

	private void initUI() {
		initToolbar();
		mCustom=(CustomView)findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		// The empty view shows until the first reply arrives.
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(this.getResources().getString(R.string.no_data));
		((RadioButton) findViewById(R.id.radio_examine))
				.setOnClickListener(this);
		((RadioButton) findViewById(R.id.radio_success))
				.setOnClickListener(this);
		((RadioButton) findViewById(R.id.radio_fail)).setOnClickListener(this);

		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_release_list);
		ptrListView.setMode(Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		adapter = new CommonAdapter<NumberListDetail>(this,
				ReleaseList, R.layout.listview_item_release_list) {

			@Override
			public void convert(ViewHolder helper, NumberListDetail item, int position) {
				helper.setText(R.id.tv_release_item_phone, item.number);
				// The amount is parsed from item.money and prefixed with the currency sign from
				// StringUtils.getRMB.
				helper.setText(R.id.tv_release_item_money, StringUtils.getRMB(ReleaseListActivity.this)+StringUtils.save2Money(Double.valueOf(item.money)));
				helper.setText(R.id.tv_release_item_operator, item.operator);
				helper.setText(R.id.tv_release_item_belong, item.area);
				// Appending "" turns createdTime into text, whatever its type.
				helper.setText(R.id.tv_release_item_date, item.createdTime + "");

			}
		};
		ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
				// The code treats list position 1 as ReleaseList index 0, so it looks up
				// position-1.
				intent.putExtra("id", ReleaseList.get(position-1).numberManangerId);
				intent.setClass(ReleaseListActivity.this, ReleaseResultActivity.class);
				startActivity(intent);
			}
		});
		ptrListView.setAdapter(adapter);

	}

	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("我的发布");
		((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_right_tv)).setText("发布");
		((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
		((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tab resets to page 1, drops the old rows and re-enables pull-up before loading, so
		// rows from two statuses are never mixed.
		case R.id.radio_examine:
			type=Constant.RELEASELIST.EXAMINE;
			page = 1;
			ReleaseList.clear();
			ptrListView.setMode(Mode.BOTH);
			reMyNumber(page,rows,type);
			break;
		case R.id.radio_success:
			type=Constant.RELEASELIST.SUCCESS;
			page = 1;
			ReleaseList.clear();
			ptrListView.setMode(Mode.BOTH);
			reMyNumber(page,rows,type);
			break;
		case R.id.radio_fail:
			type=Constant.RELEASELIST.FAIL;
			page = 1;
			ReleaseList.clear();
			ptrListView.setMode(Mode.BOTH);
			reMyNumber(page,rows,type);
			break;
		// Opens the publish form; this list is only reloaded by a later refresh or tab change.
		case R.id.title_right_tv:
			Intent intent=new Intent(this,ReleaseActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// setListdata appends to ReleaseList, so the first page's reply clears it when it arrives;
		// a failed refresh keeps the rows shown.
		page = 1;
		reMyNumber(page,rows,type);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is raised before the request; the failure callbacks lower it again, so a retry
		// asks for the same page.
		page++;
		reMyNumber(page,rows,type);
	}
	
	
	/**
	 * Example with rows = 10: a reply of 7 rows sets PULL_FROM_START, which turns off loading
	 * more; a reply of 10 keeps BOTH, so another pull-up asks for page+1.
	 */
	private void setListdata(List<NumberListDetail> list) {
		ReleaseList.addAll(list);
		// The empty view depends on the total shown, not on the size of this reply, so an empty
		// later page keeps the earlier rows visible.
		if (ReleaseList.size()>0) {
			mCustom.showLoadStateView(CustomView.STATE_NONE);
		}else {
			mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		}
		if (list.size() < rows) {
			ptrListView.setMode(Mode.PULL_FROM_START);
		}else {
			ptrListView.setMode(Mode.BOTH);
		}
		adapter.notifySetChange(ReleaseList);
	}

	private void reMyNumber(int pageIndex,int rows,int type){
		MineApi.getInstance().getMyNumber(this,pageIndex, rows,type, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String message, Object t) {
				// The spinner is stopped before the stale-tab check, so a dropped reply still ends
				// the refresh.
				ptrListView.onRefreshComplete();
				// A reply for a tab the user has left is dropped.
				if (type != ReleaseListActivity.this.type) return;
				ReleaseListEntity bean=(ReleaseListEntity) t;
				maxPage=bean.getContent().getPageNum();
				if (pageIndex == 1) ReleaseList.clear();
				setListdata(bean.getContent().getMyNumberList());
				
			}
			
			@Override
			public void onNetworkError() {
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
				// Undoes the increment from onPullUpToRefresh; page 1 is never lowered. It changes
				// the field, not pageIndex.
				if (page > 1) page--;
			}
			
			@Override
			public void onFailure(int code, String message, Object t) {
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
				if (page > 1) page--;
			}
		});
	}

	@Override
	public void onLoadData() {
		// A retry from the error view reloads the current tab from page 1.
		onPullDownToRefresh(ptrListView);
	}
	
	
}
