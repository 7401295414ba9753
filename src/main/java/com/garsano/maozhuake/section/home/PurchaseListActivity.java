/*
 * Pages through the numbers available for the goods' activity, business and city, and returns the
 * one the user taps to the caller. page counts from 0 and rows fixes 10 per request. Pull-down and
 * the load-state retry reset page to 0 and set isRefresh so the next response clears mData first;
 * pull-up advances page and appends. Each response updates pageNum, which decides whether pull-up
 * stays enabled, and every outcome ends the refresh indicator. Tapping a row finishes the screen
 * with RESULT_OK and the number under the phone extra.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.MarketingNumberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择零元购机号码
 *	
 */
public class PurchaseListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,CustomView.OnLoadStateLinstener {
	
	/**
	 * Set from each successful response; 0 until the first one.
	 */
	private int pageNum;
	private CustomView customview;
	private PullToRefreshListView ptrListView;
	/**
	 * When true, the next successful response clears mData before appending, making it a reload
	 * from page 0.
	 */
	private boolean isRefresh;
	private List<MarketingNumberEntity.NumberList> mData = new ArrayList<MarketingNumberEntity.NumberList>();
	/**
	 * Zero-based page sent with the next request.
	 */
	private int page = 0;
	private int rows = 10;
	private GoodsModel goods;
	private BaseAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_list);
		getExtra();
		initUI();
		initData();
	}
	
	private void getExtra() {
		goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		// Shared by the first load, both pull directions and the retry; each sets page and
		// isRefresh before calling it.
		HomeApi.getInstance().getMarketingNumber(this, goods.activity.getActivityId(), goods.business, goods.city, page, rows, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingNumberEntity numberEntity = (MarketingNumberEntity) object;
				pageNum = numberEntity.getContent().getPageNum();
				// pageNum is the index of the last page: pull-up is enabled only while it lies
				// beyond the page just loaded; initUI starts with pull-down only.
				if(pageNum>page){
					ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				// Clearing waits for the response, so old rows stay visible during a reload.
				if(isRefresh){
					mData.clear();
				}
				// An empty page shows STATE_EMPTY, the same state used in onFailure; any other
				// page shows STATE_NONE.
				if(numberEntity.getContent().getNumberList().isEmpty()){
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				}else{
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				mData.addAll(numberEntity.getContent().getNumberList());
				adapter.notifyDataSetChanged();
				ptrListView.onRefreshComplete();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(PurchaseListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				// Takes back the increment from onPullUpToRefresh so the next pull-up asks for the
				// same page again; at page 0 there is nothing to undo.
				if (page > 0) page--;
				// Network errors show the error state, while onFailure shows the empty state.
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(PurchaseListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("选择号码");
		customview = (CustomView) findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		customview.showLoadStateView(CustomView.STATE_NONE);
		
		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_purchase_choose);
		// Pull-up starts disabled; the first response enables it when more pages exist.
		ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ptrListView.setOnRefreshListener(this);
		
		ListView listView = ptrListView.getRefreshableView();
		
		adapter = new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				NumberChoiceView view;
				if(convertView == null){
					view = new NumberChoiceView(PurchaseListActivity.this);
				}else{
					// A recycled row is reused, and only its number and price are reset below.
					view = (NumberChoiceView) convertView;
				}
				view.setPhone(mData.get(position).getNumber());
				// Price shows the currency symbol followed by the amount formatted by save2Money.
				view.setPrice(StringUtils.getRMB(PurchaseListActivity.this)+StringUtils.save2Money(mData.get(position).getNumberPrice()));
				return view;
			}
			
			@Override
			public long getItemId(int position) {
				// Every id is 0; the click handler reads the number from the row view rather than
				// from the id.
				return 0;
			}
			
			@Override
			public MarketingNumberEntity.NumberList getItem(int position) {
				return mData.get(position);
			}
			
			@Override
			public int getCount() {
				return mData.size();
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The number is read back from the tapped row, which getView filled from mData.
				NumberChoiceView view = (NumberChoiceView) itemView;
				String phone = view.getPhone();
				Intent intent = new Intent();
				intent.putExtra("phone", phone);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 0;
		isRefresh = true;
		initData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		isRefresh = false;
		// Example: with pageNum 2, page moves from 1 to 2; 2 >= 2, so pull-up is switched off
		// before the last page is requested.
		if(page>=pageNum){
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		initData();
	}

	@Override
	public void onLoadData() {
		// The load-state retry behaves like a pull-down, reloading from page 0.
		page = 0;
		isRefresh = true;
		initData();
	}
}
