/*
 * Shows one pick-list screen whose contents are chosen by the int "display" extra of the starting
 * Intent, and returns the tapped row's id and text to the caller with RESULT_OK. initUI sets the
 * title and fills the list for that type, either from fixed strings or through a HomeApi or
 * MineApi request whose callback fills one of the typed lists. The single BaseAdapter and the
 * click listener both branch on the same type field, so each type's list, row text and result
 * extras must be kept in step. CustomView shows the load state, and its reload callback,
 * onLoadData, empties the typed list and sends the request again.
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

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.section.home.entity.BankListEntity;
import com.garsano.maozhuake.section.home.entity.NumberLawEntity;
import com.garsano.maozhuake.section.home.entity.OperatorEntity;
import com.garsano.maozhuake.section.home.entity.ReasonListEntity;
import com.garsano.maozhuake.section.home.entity.VirtualEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.LogisticsListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with CustomView as the load-state listener so that onLoadData is called back
 * for reloads.
 */
public class ListDisplayActivity extends BaseActivity implements CustomView.OnLoadStateLinstener {

	/**
	 * Set once in initUI from the "display" extra, or -1 when that extra is absent; every branch
	 * in the adapter, the click handler and onLoadData reads it.
	 */
	private int type;
	private CustomView customview;
	private HomeApi homeApi;
	private BaseAdapter adapter;
	
	/**
	 * Holds the fixed strings for SORT and GOODSSTATUS, and is also the fallback list for an
	 * unmatched type, where it stays empty so no rows are shown.
	 */
	private List<String>mData = new ArrayList<String>();
	private List<OperatorEntity.operatorDetail> mOperatorList = new ArrayList<OperatorEntity.operatorDetail>();
	private List<VirtualEntity.virtualDetail> mVirtualList = new ArrayList<VirtualEntity.virtualDetail>();
	private List<NumberLawEntity.ruleDetail> mNumberLawList = new ArrayList<NumberLawEntity.ruleDetail>();
	private List<BankListEntity.BankListDetail> mBankList = new ArrayList<BankListEntity.BankListDetail>();
	private List<ReasonListEntity.ReasonListDetail> mReasonList = new ArrayList<ReasonListEntity.ReasonListDetail>();
	private List<LogisticsListEntity.logisticsDetail> mLogisticsList = new ArrayList<LogisticsListEntity.logisticsDetail>();
	/**
	 * Page number and page size for the virtual-merchant request; page stays 1 here, because later
	 * pages are passed as arguments and this field is never changed.
	 */
	private int page = 1;
	private int rows = 10;
	
	/**
	 * Read only for REFUNDREASON, and kept so that a reload asks for the same kind of reasons.
	 */
	private int return_type;
	/**
	 * The views must be created by initUI before initData runs, since the requests started in
	 * initUI report back through customview and adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_display);
		initUI();
		initData();
	}

	private void initData() {

	}

	private void initUI() {
		homeApi = new HomeApi();
		// With the -1 default, no branch matches: the title is left as it is, no request is sent,
		// and the list stays empty under STATE_EMPTY.
		type = getIntent().getIntExtra("display", -1);
		
		customview = (CustomView) findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		// STATE_EMPTY is shown until a request finishes; on success STATE_NONE means rows exist
		// and STATE_EMPTY none, failures also use STATE_EMPTY, and network errors STATE_ERROR.
		customview.showLoadStateView(CustomView.STATE_EMPTY);
		// For the request-backed types, adapter is assigned further down in this same method,
		// before the callbacks that call notifyDataSetChanged on it.
		if (type==Constant.DISPLAY.OPERATOR) {
			((TextView)findViewById(R.id.title_name)).setText("选择运营商");
			reOperatorList();	//请求运营商列表
		} else if(type==Constant.DISPLAY.VIRTUAL){
			((TextView)findViewById(R.id.title_name)).setText("选择虚商");
			// Starts at page 1 with rows 10; each full page's reply asks for the next one, so every
			// merchant is listed.
			reVirtualList(page, rows);
		}else if(type==Constant.DISPLAY.SORT){	//排序
			((TextView)findViewById(R.id.title_name)).setText("排序");
			// The fixed lists need no request, so the empty state set above is replaced at once.
			customview.showLoadStateView(CustomView.STATE_NONE);
			mData.add("默认");
			mData.add("价格由高到低");
			mData.add("价格由低到高");
		}else if(type==Constant.DISPLAY.RULE){	//号码规律
			((TextView)findViewById(R.id.title_name)).setText("号码规律");
			numberLawList();
		}else if(type==Constant.DISPLAY.BANKLIST){	//开户行
			((TextView)findViewById(R.id.title_name)).setText("开户行");
			getBankList();
		}else if(type == Constant.DISPLAY.REFUNDREASON){//原因
			((TextView)findViewById(R.id.title_name)).setText("原因");
			return_type = getIntent().getIntExtra("return_type", -1);
			getReturnReason(return_type);
		}else if(type == Constant.DISPLAY.LOGISTICS){//物流公司
			((TextView)findViewById(R.id.title_name)).setText("物流公司");
			getLogisticsList();
		}else if(type==Constant.DISPLAY.GOODSSTATUS){	//货物状态
			((TextView)findViewById(R.id.title_name)).setText("货物状态");
			customview.showLoadStateView(CustomView.STATE_NONE);
			mData.add("未收到货");
			mData.add("货物破损或货物有故障");
			mData.add("货物不符合描述");
			mData.add("其它");
		}
		
		// Every row shows a String from getItem; clicks send back either an id taken from the
		// typed list at that position or, for SORT and GOODSSTATUS, the position itself.
		ListView listView = (ListView) findViewById(R.id.listview_virtual);
		adapter = new BaseAdapter() {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ChoiceView view;
				// Recycled rows are reused by casting, which relies on getView creating only
				// ChoiceView rows.
				if (convertView == null) {
					view = new ChoiceView(ListDisplayActivity.this);
				} else {
					view = (ChoiceView) convertView;
				}
				// Visibility is set on every call because a recycled row may still carry the image
				// state of an earlier use.
				if (type==Constant.DISPLAY.BANKLIST) {
					view.setImageVisibility(View.VISIBLE);
					view.setImage(mBankList.get(position).getBankPic());
				} else {
					view.setImageVisibility(View.GONE);
				}

				// The text comes from getItem, so row text and the list used for clicks come from
				// the same branch.
				view.setText(getItem(position));

				return view;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public String getItem(int position) {
				// Every branch reads the field on each call, so a list that a callback replaced
				// with a new object is picked up at the next notifyDataSetChanged.
				if (type==Constant.DISPLAY.OPERATOR) {
					return mOperatorList.get(position).getOperatorName();
				} else if(type == Constant.DISPLAY.VIRTUAL){
					return mVirtualList.get(position).getVirtual();
				}else if(type == Constant.DISPLAY.SORT){
					return mData.get(position);
				}else if(type == Constant.DISPLAY.RULE){
					return mNumberLawList.get(position).getRuleStr();
				}else if(type == Constant.DISPLAY.BANKLIST){
					return mBankList.get(position).getBankName();
				}else if(type == Constant.DISPLAY.REFUNDREASON){
					return mReasonList.get(position).getReason();
				}else if(type == Constant.DISPLAY.LOGISTICS){
					return mLogisticsList.get(position).getLogisticsCompanyName();
				}else if(type == Constant.DISPLAY.GOODSSTATUS){
					return mData.get(position);
				}
				// Reached only for an unmatched type, where mData is empty; getCount returns 0
				// there as well, so this line is not called with an index.
				return mData.get(position);
			}

			@Override
			public int getCount() {
				if (type==Constant.DISPLAY.OPERATOR) {
					return mOperatorList.size();
				} else if(type == Constant.DISPLAY.VIRTUAL){
					return mVirtualList.size();
				}else if(type == Constant.DISPLAY.SORT){
					return mData.size();
				}else if(type == Constant.DISPLAY.RULE){
					return mNumberLawList.size();
				}else if(type == Constant.DISPLAY.BANKLIST){
					return mBankList.size();
				}else if(type == Constant.DISPLAY.REFUNDREASON){
					return mReasonList.size();
				}else if(type == Constant.DISPLAY.LOGISTICS){
					return mLogisticsList.size();
				}else if(type == Constant.DISPLAY.GOODSSTATUS){
					return mData.size();
				}
				return mData.size();
			}
		};
		listView.setAdapter(adapter);
		
		// Each branch puts two extras into a new Intent, sets RESULT_OK and finishes, so a tap
		// ends the screen; an unmatched type does nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's shown text is sent back as the name, and is the same string getItem
				// gave for that position.
				String text = ((ChoiceView)view).getText();
				if (type==Constant.DISPLAY.OPERATOR) {
					String OperatorId = mOperatorList.get(position).getOperatorId();
					String operatorName = mOperatorList.get(position).getOperatorName();
					Intent data = new Intent();
					data.putExtra("name", operatorName);
					data.putExtra("operatorid", OperatorId);
					setResult(RESULT_OK, data);
					finish();
				} else if(type == Constant.DISPLAY.VIRTUAL){
					String VirtualId = mVirtualList.get(position).getVirtualId();
					String VirtualName = mVirtualList.get(position).getVirtual();
					Intent data = new Intent();
					data.putExtra("virtualid", VirtualId);
					data.putExtra("virtualname", VirtualName);
					setResult(RESULT_OK, data);
					finish();
				}else if(type ==Constant.DISPLAY.SORT){
					Intent data = new Intent();
					data.putExtra("orderid", position+"");
					data.putExtra("ordername", text);
					setResult(RESULT_OK, data);
					finish();
				}else if(type == Constant.DISPLAY.RULE){
					Intent data = new Intent();
					// Picking the leading "不限" row sends back the empty ruleId that numberLawList
					// gave it.
					data.putExtra("lawid", mNumberLawList.get(position).getRuleId());
					data.putExtra("lawname", text);
					setResult(RESULT_OK, data);
					finish();
				}else if(type == Constant.DISPLAY.BANKLIST){
					Intent data = new Intent();
					data.putExtra("bankid", mBankList.get(position).getBankId());
					data.putExtra("bankname", text);
					setResult(RESULT_OK, data);
					finish();
				}else if(type == Constant.DISPLAY.REFUNDREASON){
					Intent data = new Intent();
					data.putExtra("reasonid", mReasonList.get(position).getReasonId());
					data.putExtra("reason", text);
					setResult(RESULT_OK, data);
					finish();
				}else if(type == Constant.DISPLAY.LOGISTICS){
					Intent data = new Intent();
					data.putExtra("logisticsid", mLogisticsList.get(position).getLogisticsCompanyId());
					data.putExtra("logisticsname", text);
					setResult(RESULT_OK, data);
					finish();
				}else if(type == Constant.DISPLAY.GOODSSTATUS){
					Intent data = new Intent();
					// The four statuses map to "0" to "3" in the order they were added, so "其它"
					// gives "3".
					data.putExtra("goodsstatus", String.valueOf(position));
					data.putExtra("goodstext", text);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
	}
	/*
	 * 请求运营商列表
	 */
	private void reOperatorList() {
		// The reply is appended, so onLoadData must clear mOperatorList first or the rows would
		// appear twice.
		homeApi.getOperatorList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				OperatorEntity.Content entity = ((OperatorEntity)object).getContent();
				mOperatorList.addAll(entity.getOperatorList());
				adapter.notifyDataSetChanged();
				// The check uses the reply's list, not mOperatorList.
				if (entity.getOperatorList().isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/*
	 * 号码规律
	 */
	private void numberLawList() {
		homeApi.numberLawList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				NumberLawEntity numberLawEntity = (NumberLawEntity)object;
				NumberLawEntity.Content entity = numberLawEntity.getContent();	
				// A placeholder row is made through the entity's inner class and put before the
				// server's rules, so it is always the first row.
				NumberLawEntity.ruleDetail rd = numberLawEntity.new ruleDetail();
				rd.setRuleId("");
				rd.setRuleStr("不限");
				mNumberLawList.add(rd);
				// Because of the placeholder, a reload that did not clear mNumberLawList would add
				// a second "不限" row.
				mNumberLawList.addAll(entity.getRuleList());
				adapter.notifyDataSetChanged();
				// The whole list is checked, placeholder included, so a reply with no rules still
				// shows the "不限" row to pick.
				if (mNumberLawList.isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/**
	 * Each call asks for one page; the callback may call this method again with page + 1, so a run
	 * of full pages makes a chain of requests.
	 */
	private void reVirtualList(int page,int rows) {
		homeApi.reVirtualList(this, page, rows, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				VirtualEntity.Content entity = ((VirtualEntity)object).getContent();
				// Both lists are checked, so an empty later page does not hide rows from earlier
				// pages: with exactly 20 merchants, page 3 returns 0 rows, the list already holds
				// 20, and STATE_NONE is shown.
				if (entity.getList().isEmpty() && mVirtualList.isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				// The state is set before the page is appended; both run in this callback before
				// notifyDataSetChanged, so the adapter sees the new rows either way. A full page may
				// have more after it, so the next page is asked for.
				mVirtualList.addAll(entity.getList());
				// The chain stops at the first short page: 10 rows on page 1 and 4 on page 2 give
				// 14 rows and no third request.
				if (entity.getList().size() == rows) {
					reVirtualList(page + 1, rows);
				}
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				// A failed page shows the empty state even when earlier pages already added rows
				// to mVirtualList.
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	
	/*
	 * 请求开户行列表
	 */
	private void getBankList() {
		homeApi.getBankList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				BankListEntity.Content entity = ((BankListEntity)object).getContent();
				// The field is pointed at the reply's list object instead of having rows copied
				// into it.
				mBankList = entity.getBankList();
				adapter.notifyDataSetChanged();
				if (entity.getBankList().isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/*
	 * 请求原因列表
	 */
	private void getReturnReason(int type) {
		// The parameter shadows the type field, so the reason kind sent is return_type and not the
		// display type.
		homeApi.getReturnReason(this,type, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				ReasonListEntity.Content entity = ((ReasonListEntity)object).getContent();
				// As with the bank list, the field now refers to the reply's list, and a later
				// onLoadData clear acts on that object.
				mReasonList = entity.getReasonList();
				adapter.notifyDataSetChanged();
				if (entity.getReasonList().isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/*
	 * 请求物流公司列表
	 */
	private void getLogisticsList() {
		// Uses MineApi's shared instance instead of the homeApi made in initUI.
		MineApi.getInstance().logisticsList(this, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				LogisticsListEntity.Content entity = ((LogisticsListEntity)object).getContent();
				// Replaces the field with the reply's list, so reloads do not duplicate rows even
				// without the clear.
				mLogisticsList = entity.getLogisticsCompanyList();
				adapter.notifyDataSetChanged();
				if (entity.getLogisticsCompanyList().isEmpty()) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/**
	 * SORT, GOODSSTATUS and unmatched types have no branch here, so a reload for them sends no
	 * request and leaves their rows as they are.
	 */
	@Override
	public void onLoadData() {
		if (type==Constant.DISPLAY.OPERATOR) {
			mOperatorList.clear();
			reOperatorList();
		} else if(type==Constant.DISPLAY.VIRTUAL){
			// The bank, reason and logistics lists are replaced by the reply's list on success, so
			// these clears empty the list held from the last reply; the virtual list is appended
			// to page by page, so it starts again empty.
			mVirtualList.clear();
			reVirtualList(page, rows);
		} else if(type==Constant.DISPLAY.RULE){
			// Clearing drops the old "不限" row too, and numberLawList adds a new one when the reply
			// succeeds.
			mNumberLawList.clear();
			numberLawList();
		}else if(type==Constant.DISPLAY.BANKLIST){
			mBankList.clear();
			getBankList();
		}else if(type==Constant.DISPLAY.REFUNDREASON){
			mReasonList.clear();
			getReturnReason(return_type);
		}else if(type==Constant.DISPLAY.LOGISTICS){
			mLogisticsList.clear();
			getLogisticsList();
		}
	}
}
