/*
 * Lists the user's recharge records ten at a time through chargeList and opens
 * RechargeDetailActivity for a tapped row. Pulling down reloads page 0 and pulling up asks for the
 * next page. The page field, the shared chargeList and the pull mode change in the request
 * callbacks, and pulling up also advances the page when the request is sent. A CustomView over the
 * list shows the empty state until a non-empty page arrives and an error state on any failure, and
 * its retry hook starts a refresh through the list.
 */
package com.garsano.maozhuake.section.mine;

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
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.entity.ReChargeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的充值
 */
public class RechargeListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,CustomView.OnLoadStateLinstener{

	private PullToRefreshListView ptrListView;
	private CommonAdapter<ReChargeEntity.rechargeDetail> adapter;
	/**
	 * Backing list handed to the adapter; each page is appended to it, and only a reply to a
	 * page-0 request clears it.
	 */
	private List<ReChargeEntity.rechargeDetail> chargeList=new ArrayList<ReChargeEntity.rechargeDetail>();
	/**
	 * Zero-based index of the last requested page.
	 */
	private int page=0;
	/**
	 * Page size; a reply shorter than this marks the last page.
	 */
	private int rows=10;
	private int maxPage=1;
	private MineApi mineApi;
	CustomView mCustom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_list);
		initUI();
		initData();
	}

	private void initData(){
		reChargeList(page, rows);
	}

	private void initUI(){
		mineApi=new MineApi();
		TextView title_name=(TextView) findViewById(R.id.title_name);
		title_name.setText("充值记录");
		mCustom=(CustomView) findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		// Starts in the empty state, so an empty first page needs no extra handling.
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(getResources().getString(R.string.no_data));
		initListView();
	}

	private void initListView(){
		ptrListView=(PullToRefreshListView) findViewById(R.id.listview_recharge_list);
		// Both directions stay enabled until a short page turns pull-up off.
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		setAdapter();
	}

	private void setAdapter(){
		adapter=new CommonAdapter<ReChargeEntity.rechargeDetail>(this, chargeList, R.layout.listview_item_recharge_list) {

			@Override
			public void convert(ViewHolder helper, ReChargeEntity.rechargeDetail item,final int position) {
				/*充值金额*/
				String mark="-";
				// Balance top-ups show as income with a plus sign, and everything else as
				// spending.
				if(item.getRechargeType()==Constant.RECHARGE_TYPE.BALANCE){
					mark="+";
				}
				helper.setText(R.id.tv_release_item_phone,mark+StringUtils.save2Money(Double.valueOf(chargeList.get(position).getPrice())));
				/*充值状态*/
				if(chargeList.get(position).getTradeState()==0){
					// Only trade state 0 counts as success; unlike the detail screen, the list has
					// no refund text.
					helper.setText(R.id.tv_release_item_money,"交易成功");
				}else{
					helper.setText(R.id.tv_release_item_money,"交易失败");
				}
				helper.setText(R.id.tv_release_item_operator, chargeList.get(position).getTitle());
				helper.setText(R.id.tv_release_item_date, DateFormatUtils.formatWithYMD(chargeList.get(position).getDate()));
				helper.setOnClickListener(R.id.linear_item_recharge, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(RechargeListActivity.this,RechargeDetailActivity.class);
						// Only the record id is passed, so the detail screen's isReturn flag stays
						// false.
						intent.putExtra("rechargeRecordId", chargeList.get(position).getRechargeRecordId());
						startActivity(intent);
					}
				});
			}
		};
		ptrListView.setAdapter(adapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page=0;
		// The list is cleared when the first page's reply arrives, so that page replaces the old
		// rows rather than appending to them, and a failed refresh keeps them.
		reChargeList(page, rows);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is advanced before the request is sent, and goes back if it fails.
		page=page+1;
		reChargeList(page, rows);
	}

	private void setListdata(List<ReChargeEntity.rechargeDetail> list){
		// The empty view is hidden only when this page has rows; an empty later page leaves the
		// state as it was.
		if(list.size()>0){
			mCustom.showLoadStateView(CustomView.STATE_NONE);
		}
		chargeList.addAll(list);
		// A short page means there is no more data: 7 rows with rows=10 leaves only pull-down
		// enabled, while a full 10 keeps pull-up on.
		if(list.size()<rows){
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else{
			ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		adapter.notifySetChange(chargeList);
	}

	private void reChargeList(int page,int rows){
		mineApi.chargeList(this, page, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// The refresh indicator is stopped first, whatever the outcome.
				ptrListView.onRefreshComplete();
				ReChargeEntity entity=(ReChargeEntity) object;
				maxPage=entity.getContent().getPageNum();
				// Here page is the parameter captured for this request, so only the reply to a
				// page-0 request drops the old rows.
				if(page==0) chargeList.clear();
				setListdata(entity.getContent().getRechargeRecordList());
			}

			@Override
			public void onNetworkError() {
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
				// The check reads the request's page parameter but decrements the field, undoing
				// the advance from onPullUpToRefresh so the same page is asked for again next
				// time.
				if(page>0) RechargeListActivity.this.page--;
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
				// Same rollback as for network errors, so a failed page is requested again.
				if(page>0) RechargeListActivity.this.page--;
			}
		});
	}

	@Override
	public void onLoadData() {
		// A retry from the error view goes through the list's own refresh.
		ptrListView.autoRefresh();
	}
}
