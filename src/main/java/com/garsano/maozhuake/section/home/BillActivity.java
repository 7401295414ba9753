/*
 * Shows the recharge denominations for one of three recharge kinds, chosen by the "recharge_type"
 * intent extra, as BillFragment pages in a ViewPager with tab titles. initUI reads the type in
 * initToolbar, builds the pager and tabs, and then sends the single list request that matches the
 * type. The success callback replaces the matching list field and calls notifyDataSetChanged on
 * the pager adapter. Because getItemPosition returns POSITION_NONE, that call makes the pager
 * recreate its fragments, so each new BillFragment receives the new list. The title-bar "声明"
 * button opens a web page with the statement for the current type.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragmentActivity;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.GeneralWebActivity;
import com.garsano.maozhuake.general.widget.TabsContainer;
import com.garsano.maozhuake.section.home.entity.RechargeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * Set from the intent in initToolbar; it is -1 when the extra is missing, and then no title is
	 * set, no list is fetched and the pages get moneyList.
	 */
	private int type;
	private FragmentStatePagerAdapter fragmentStatePagerAdapter;
	private TabsContainer mTabsContainer;
	private ViewPager mViewPager;
	/**
	 * Two tabs by default; for the hotspot type initToolbar replaces this with a single title
	 * before initTabsContainer reads it.
	 */
	private List<String> mTitles=Arrays.asList("运营商充值", "虚商充值");
	private View line;
	private HomeApi homeApi;
	/**
	 * The request callbacks replace these fields rather than filling them, so a fragment built
	 * before a reply keeps the older list object.
	 */
	private List<RechargeEntity.moneyDetail> moneyList=new ArrayList<RechargeEntity.moneyDetail>();
	private List<RechargeEntity.flowDetail> flowList = new ArrayList<RechargeEntity.flowDetail>();
	private List<RechargeEntity.hotspotDetail> hotspotList=new ArrayList<RechargeEntity.hotspotDetail>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill);
		homeApi = new HomeApi();
		initUI();
	}

	private void initUI() {
		// Must run first, because it sets type and mTitles, which initTabsContainer and the
		// request choice below depend on.
		initToolbar();
		initTabsContainer();
		if (type == Constant.CHARGE.BILL) {
			getBillRechargeList();
		} else if (type == Constant.CHARGE.FLOW) {
			getFlowRechargeList();
		} else if (type == Constant.CHARGE.HOT) {
			getHotspotRechargeList();
		}
	}

	private void initToolbar(){
		type = getIntent().getIntExtra("recharge_type", -1);
		String title=null;
		if(type==Constant.CHARGE.BILL){
			title="充话费";
		}else if(type==Constant.CHARGE.FLOW){
			title="充流量";
		}else if(type==Constant.CHARGE.HOT){
			title="热点充值";
			mTitles=Arrays.asList("热点充值");
			// The divider is looked up and hidden only for the single-page hotspot layout.
			line = findViewById(R.id.line_bill);
			line.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.title_name)).setText(title);
		((TextView) (findViewById(R.id.title_right_tv))).setVisibility(View.VISIBLE);
		((TextView) (findViewById(R.id.title_right_tv))).setText("声明");
		((TextView)(findViewById(R.id.title_right_tv))).setTextColor(getResources().getColor(R.color.txt_balance));
		((TextView)(findViewById(R.id.title_right_tv))).setOnClickListener(this);
	}
	private void initTabsContainer(){

		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getItemPosition(Object object) {
				// Without this, notifyDataSetChanged would keep the pages already built from the
				// initial empty lists.
				return POSITION_NONE;
			}
			@Override
			public int getCount() {
				// Two pages for bill and flow, one for hotspot.
				return mTitles.size();
			}
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public Fragment getItem(int position) {

				// Each page gets its position, the type and the list for that type; an unknown
				// type falls through to moneyList.
				if(type==Constant.CHARGE.BILL){
					return new BillFragment(position, type,moneyList);
				}else if(type==Constant.CHARGE.FLOW){
					return new BillFragment(position, type,flowList);
				}else if(type==Constant.CHARGE.HOT){
					return new BillFragment(position, type,hotspotList);
				}

				return new BillFragment(position, type,moneyList);
			}
		};

		mViewPager.setAdapter(fragmentStatePagerAdapter);
		mTabsContainer = (TabsContainer) findViewById(R.id.tabs_container);
		mTabsContainer.setTabTitles(mTitles);
		// Starts on the first tab.
		mTabsContainer.setViewPager(mViewPager, 0);
		if(type==Constant.CHARGE.HOT){
			// The single hotspot page needs no tab strip.
			mTabsContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * 获取充话费的充值面额列表
	 */
	private List<RechargeEntity.moneyDetail> getBillRechargeList(){
		// Returns moneyList as it is at the moment of return; the callback is what swaps in the
		// fetched list and refreshes the pager.
		homeApi.getBillchargeList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				RechargeEntity rechargeEntity = (RechargeEntity) object;
				moneyList = rechargeEntity.getContent().getTelFeeList();
				fragmentStatePagerAdapter.notifyDataSetChanged();
			}
			@Override
			public void onNetworkError() {
                // Network errors and server failures only show a toast; the list field and pages
                // stay as they were.
                ToastUtil.toastShow(BillActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BillActivity.this, msg);

			}
		});
		return moneyList;
	}
    /**
	 * 获取流量的充值面额列表
	 */
	private List<RechargeEntity.flowDetail> getFlowRechargeList(){

		homeApi.getFlowchargeList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				RechargeEntity rechargeEntity = (RechargeEntity) object;
				flowList = rechargeEntity.getContent().getFlowList();
				fragmentStatePagerAdapter.notifyDataSetChanged();
			}
			@Override
			public void onNetworkError() {
                ToastUtil.toastShow(BillActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BillActivity.this, msg);
			}
		});

		return flowList;
	}
	/**
	 * 获取热点的充值面额列表
	 */
	private List<RechargeEntity.hotspotDetail> getHotspotRechargeList(){

		homeApi.getHotspotchargeList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				RechargeEntity rechargeEntity = (RechargeEntity) object;
				hotspotList = rechargeEntity.getContent().getHotspotList();
				fragmentStatePagerAdapter.notifyDataSetChanged();
			}
			@Override
			public void onNetworkError() {
                ToastUtil.toastShow(BillActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BillActivity.this, msg);
			}
		});
		return hotspotList;
	}

	@Override
	public void onClick(View v) {
		// Only the title-bar text view is handled here; initToolbar registers it.
		switch (v.getId()) {
		case R.id.title_right_tv:
			Intent intent = new Intent(this,GeneralWebActivity.class);
			// Chooses the statement address and page title by type; for an unknown type the intent
			// carries neither extra.
			if(type==Constant.CHARGE.BILL){
				intent.putExtra("url", "http://www.vendor.example/wx/view/statement/statementfortariffe");
				intent.putExtra("name", "话费充值声明");
			}else if(type==Constant.CHARGE.FLOW){
				intent.putExtra("url", "http://www.vendor.example/wx/view/statement/statementforflow");
				intent.putExtra("name", "流量充值声明");
			}else if(type==Constant.CHARGE.HOT){
				intent.putExtra("url", "http://www.vendor.example/wx/view/statement/statementforwifi");
				intent.putExtra("name", "热点充值声明");
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
