/*
 * Shows a paged, pull-to-refresh list of goods of one of three kinds, chosen by the "goods" intent
 * extra: marketing activities, MiFi devices or connected-car products. onCreate reads the kind,
 * builds the toolbar and list, then initData sends the matching list request. Pull-down, pull-up
 * and the load-state retry each adjust page and isRefresh and call initData again, and each
 * callback merges the results into mData and sets the pull mode and load-state view. For marketing
 * only, a filter dialog offers price bounds plus operator, color and capacity tags taken from a
 * parameter request, and its confirm button sends a filtered query whose results replace the list.
 */
package com.garsano.maozhuake.section.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.flowlayout.FlowLayout;
import com.garsano.maozhuake.general.widget.flowlayout.TagAdapter;
import com.garsano.maozhuake.general.widget.flowlayout.TagFlowLayout;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.entity.ActivityList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.MarketingListEntity;
import com.garsano.maozhuake.section.home.entity.MarketingParamEntity;
import com.garsano.maozhuake.section.home.entity.OperatorList;
import com.garsano.maozhuake.section.home.entity.PhoneCapacityList;
import com.garsano.maozhuake.section.home.entity.PhoneColorList;

import java.util.ArrayList;
import java.util.List;

public class MarketingListActivity extends BaseActivity implements View.OnClickListener,
					PullToRefreshBase.OnRefreshListener2<ListView>,CustomView.OnLoadStateLinstener{

	/** 适配器 */
	private CommonAdapter<ActivityList> adapter;
	/** 数据列表 */
	private List<ActivityList> mData = new ArrayList<ActivityList>();
	/**下拉刷新的列表*/
	private PullToRefreshListView ptrListView;
	/**自定义view*/
	private  CustomView customview;
	/**
	 * Total page count from the last list response. It stays null until a list request succeeds,
	 * and onPullUpToRefresh unboxes it.
	 */
	private Integer pageNum;
	/**
	 * Zero-based index of the page being requested. Pull-up increments it before the request, and
	 * the error callbacks step it back, so a failure on page 2 leaves page at 1 and the next
	 * pull-up asks for page 2 again.
	 */
	private int page = 0;
	/**
	 * Page size sent with every list and filter request.
	 */
	private int rows= 10;
	
	/** 营销活动参数实体 */
	private MarketingParamEntity marketingParamEntity;
	/** 是否刷新 */
	private boolean isRefresh;
	/** 筛选弹窗 */
	private Dialog dialog;
	/**
	 * Price inputs of the current filter dialog; findViews rebinds them each time sift builds a
	 * new dialog.
	 */
	private EditText et_marketing_sift_lowest;
	private EditText et_marketing_sift_highest;
	/**
	 * Price bounds exactly as the filter request sends them; judge turns blank input into "0".
	 */
	private String lowestPrice;
	private String heightestPrice;
	/**
	 * Each chosen-tag string pairs with the option list after it: empty means no tag chosen, and a
	 * tag's position in its flow layout indexes the list directly.
	 */
	private String operator = "";
	private List<String> operators = new ArrayList<String>();
	private String phoneColor = "";
	private List<String> phoneColors = new ArrayList<String>();
	private String phoneCapacity = "";
	private List<String> phoneCapacities = new ArrayList<String>();
	/**
	 * Which goods list is shown. It picks the request in initData, the title in initToolbar and
	 * the detail screen on item click.
	 */
	private int type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marketing_list);
		
		// getExtra must run before initUI, because initToolbar and the item click handler both
		// branch on type.
		getExtra();
		initUI();
		initData();
	}
	
	private void getExtra(){
		// Without the extra, type is 0. A value matching none of the three kinds makes initData
		// load nothing and leaves the title unset.
		type = getIntent().getIntExtra("goods", 0);
	}

	private void initData() {
		// Marketing sends two requests: the page of activities and the filter options. Both run
		// again on every pull, and a failed options request also sets the load-state view, so it
		// can replace the state the list request set.
		if (type == Constant.GOODS.MARKETING) {//营销活动
			requestList();
			requestParams();
		} else if (type == Constant.GOODS.MIFI) {//MiFi
			requestMifi();
		} else if (type == Constant.GOODS.CAR) {//车联网
			requestCar();
		}
	}
	
	/** 车联网 */
	private void requestCar() {
		// Requests page number page with rows items from the connected-car list. The callbacks
		// read page and isRefresh when the response arrives, not when the request was sent.
		HomeApi.getInstance().getCarList(this, page, rows, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				// The callback hands back the parsed response as an Object, which is cast here to
				// the list entity.
				MarketingListEntity entity = (MarketingListEntity)object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				// An empty first page shows STATE_EMPTY and any other page STATE_NONE, so an empty
				// load-more page leaves the loaded rows shown. Errors use STATE_ERROR for a network
				// error and STATE_EMPTY for a server failure.
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				}else{
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				pageNum = entity.getContent().getPageNum();
				// Pull-up is enabled only while pages remain after the one just loaded. This is the
				// only place the mode becomes BOTH, so onPullUpToRefresh can run only after
				// pageNum has been set here.
				if (pageNum > page + 1) {
					
					ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				// True after a pull-down or retry, so the rows are replaced. False on pull-up, so
				// the page is appended after the loaded rows. The first load leaves it false,
				// which appends to the empty list.
				if (isRefresh) {
					mData.clear();
				}
				mData.addAll(activityList);
				adapter.notifySetChange(mData);
				// Ends the pull indicator on success; both error paths end it as well.
				ptrListView.onRefreshComplete();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				// Undoes the increment from onPullUpToRefresh so the same page is asked for next
				// time; page 0 is never stepped below zero.
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MarketingListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
		
	}

	/** MiFi */
	private void requestMifi() {
		// Same flow as requestCar but against getMifiList, with the same paging, pull-mode and
		// state-view rules.
		HomeApi.getInstance().getMifiList(this, page, rows, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity)object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				}else{
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				pageNum = entity.getContent().getPageNum();
				if (pageNum > page + 1) {
					
					ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				if (isRefresh) {
					mData.clear();
				}
				mData.addAll(activityList);
				adapter.notifySetChange(mData);
				ptrListView.onRefreshComplete();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MarketingListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	/** 请求营销活动筛选参数列表 */
	private void requestParams() {
		HomeApi.getInstance().getMarketingParam(this, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Keeps the whole response and rebuilds the three option lists from it. Clearing
				// first stops the repeated loads, which happen on every pull, from piling up
				// duplicates.
				marketingParamEntity = (MarketingParamEntity)object;
				operators.clear();
				phoneColors.clear();
				phoneCapacities.clear();
				// Each row's options are the server values in response order followed by one
				// no-limit entry. With two operators, the tags read operator one, operator two, no
				// limit.
				for (OperatorList operatorList : marketingParamEntity.getContent().getOperatorList()) {
					operators.add(operatorList.getValue());
				}
				operators.add(getString(R.string.nolimit));//添加"不限"选项
				for (PhoneColorList phoneColorList : marketingParamEntity.getContent().getPhoneColorList()) {
					phoneColors.add(phoneColorList.getValue());
				}
				phoneColors.add(getString(R.string.nolimit));//添加"不限"选项
				for (PhoneCapacityList phoneCapacityList : marketingParamEntity.getContent().getPhoneCapacityList()) {
					phoneCapacities.add(phoneCapacityList.getValue());
				}
				phoneCapacities.add(getString(R.string.nolimit));//添加"不限"选项
				// Ends the pull indicator here as well, since this request runs alongside
				// requestList on every pull.
				ptrListView.onRefreshComplete();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MarketingListActivity.this, msg);
				ptrListView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	/**
	 * Marketing list request. Its callbacks follow the same paging, pull-mode and state-view rules
	 * as requestCar.
	 */
	private void requestList() {
		HomeApi.getInstance().getMarketingList(this, page, rows, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity)object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				}else{
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				pageNum = entity.getContent().getPageNum();
				if (pageNum > page + 1) {
					
					ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				if (isRefresh) {
					mData.clear();
				}
				mData.addAll(activityList);
				adapter.notifySetChange(mData);
				ptrListView.onRefreshComplete();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MarketingListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	
	}

	
	/** 初始化控件 */
	private void initUI(){
		initToolbar();
		customview = (CustomView)findViewById(R.id.customview);
		// Starts with no state overlay; the callbacks switch it to empty or error. Registering
		// this activity makes onLoadData the retry path.
		customview.showLoadStateView(CustomView.STATE_NONE);
		customview.setLoadStateLinstener(this);
		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_marketing);
		// The list starts with pull-down only. Pull-up is added once a response reports pages after
		// the one loaded.
		ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ptrListView.setOnRefreshListener(this);
		ListView listView = ptrListView.getRefreshableView();
		// The adapter is built over mData itself, and every callback passes that same list to
		// notifySetChange after changing it.
		adapter = new CommonAdapter<ActivityList>(MarketingListActivity.this, mData, R.layout.listview_item_marketing) {
			
			@Override
			public void convert(ViewHolder helper, ActivityList item,int position) {
				helper.setText(R.id.tv_marketing_item_title, item.getName());
				// The subtitle is the currency prefix followed by the price as formatted by
				// save2Money.
				helper.setText(R.id.tv_marketing_item_subtitle, StringUtils.getRMB(MarketingListActivity.this) + StringUtils.save2Money(item.getPrice().doubleValue()));
				ImageView imageView = (ImageView) helper.getView(R.id.iv_marketing_item_img);
				// The item's image path is appended to the IMAGE_URL base before the asynchronous
				// load.
				AsyncImageLoader.setAsynImages(imageView, ApiConfig.IMAGE_URL + item.getImgUrl());
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The click position runs one ahead of mData, so position 1 opens mData.get(0).
				int i = position - 1;
				if (type == Constant.GOODS.MARKETING) {//营销活动
					// Marketing items go to the marketing detail screen with both the id and the
					// whole item. MiFi and car items are wrapped in a GoodsModel carrying type, so
					// one goods detail screen serves both.
					Intent intent = new Intent(MarketingListActivity.this,MarketingDetailActivity.class);
					intent.putExtra("activity_id", mData.get(i).getActivityId());
					intent.putExtra("marketing_item", mData.get(i));//序列化对象进行传递
					startActivity(intent);
				} else if (type == Constant.GOODS.MIFI) {//MiFi
					GoodsModel goodsModel = new GoodsModel();
					goodsModel.type = type;
					goodsModel.activity = mData.get(i);
					Intent intent = new Intent(MarketingListActivity.this, GoodsDetailActivity.class);
					intent.putExtra("goods_model", goodsModel);
					startActivity(intent);
				} else if (type == Constant.GOODS.CAR) {//车联网
					GoodsModel goodsModel = new GoodsModel();
					goodsModel.type = type;
					goodsModel.activity = mData.get(i);
					Intent intent = new Intent(MarketingListActivity.this, GoodsDetailActivity.class);
					intent.putExtra("goods_model", goodsModel);
					startActivity(intent);
				}
			}
		});
	}
	
	/** 初始化toolbar */
	private void initToolbar(){
		// Only the marketing list gets the right-hand filter button; the other kinds show just a
		// title.
		if (type == Constant.GOODS.MARKETING) {
			((TextView) findViewById(R.id.title_name)).setText("营销活动");
			((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.title_right_tv)).setText("筛选");
			((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
			((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
		} else if (type == Constant.GOODS.MIFI) {
			((TextView) findViewById(R.id.title_name)).setText("MiFi列表");
		} else if (type == Constant.GOODS.CAR) {
			((TextView) findViewById(R.id.title_name)).setText("车联网");
		}
	}

	@Override
	public void onClick(View v) {
		// Handles the toolbar filter button, the dialog backdrop and the dialog's confirm button.
		// The dialog's outer layout is also registered with this listener, but its id has no case,
		// so a tap there does nothing.
		switch (v.getId()) {
		case R.id.title_right_tv:// 筛选
			sift();
			break;
		case R.id.view_trans:// 弹窗背景
			dialog.dismiss();
			break;
		case R.id.btn_marketing_sift_confirm:// 确认筛选
			judge();
			break;
		}
	}

	/** 判断筛选条件是否合法并提交 */
	private void judge() {
		// Reads the fields of the dialog that findViews bound most recently.
		lowestPrice = et_marketing_sift_lowest.getText().toString().trim();
		heightestPrice = et_marketing_sift_highest.getText().toString().trim();
		if (TextUtils.isEmpty(lowestPrice)) {
			lowestPrice = "0";
		}
		if (TextUtils.isEmpty(heightestPrice)) {
			heightestPrice = "0";
		}
		// Blank fields already count as 0. A lowest price of 500 with the highest left blank
		// compares 500 against 0 and is rejected. Leaving both blank sends 0 and 0. Text that is
		// no number (a lone ".") is refused.
		try {
			if (Double.parseDouble(lowestPrice) > Double.parseDouble(heightestPrice)) {
				ToastUtil.toastShow(this, "最低价不能高于最高价");
				return;
			}
		} catch (NumberFormatException e) {
			ToastUtil.toastShow(this, "请输入正确的价格");
			return;
		}
		// An empty selection and the "不限" choice both become "0", so a row left untouched and a
		// row set to no limit send the same value.
		if (TextUtils.isEmpty(operator)) {
			operator = "0";
		}
		if (TextUtils.isEmpty(phoneColor)) {
			phoneColor = "0";
		}
		if (TextUtils.isEmpty(phoneCapacity)) {
			phoneCapacity = "0";
		}
		if ("不限".equals(operator)) {
			operator = "0";
		}
		if ("不限".equals(phoneColor)) {
			phoneColor = "0";
		}
		if ("不限".equals(phoneCapacity)) {
			phoneCapacity = "0";
		}
		dialog.dismiss();
		commitSift();
	}
	
	/** 提交筛选条件 */
	private void commitSift(){
		// Filtering starts again from page 0, so the results replace the list from their first page.
		page = 0;
		// Only the first page of filtered results is requested, and pageNum and the pull mode stay
		// as the last list response set them.
		HomeApi.getInstance().getMarketingSift(this, lowestPrice, heightestPrice, operator, phoneColor, phoneCapacity, page, rows, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity)object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				// A filtered result always replaces the list, whatever isRefresh holds. It is
				// requested from page 0. The next pull-down loads the unfiltered list through
				// initData.
				mData.clear();
				mData.addAll(activityList);
				adapter.notifySetChange(mData);
				// The state view follows the result size: zero rows shows the empty state, and any
				// rows hide the overlay.
				if (mData.size() == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				}else{
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingListActivity.this, getResources().getString(R.string.net_error));
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MarketingListActivity.this, msg);
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}
	
	/** 显示筛选弹窗 */
	private void sift(){
		// A new dialog is built on each tap, so earlier tag picks are not shown again.
		dialog = new Dialog(MarketingListActivity.this, R.style.Dialog_sift);
		dialog.setContentView(R.layout.dialog_purchase_sift);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Back, a backdrop tap and an outside touch all end here, so the next dialog
				// starts with no tag chosen.
				operator = "";
				phoneColor = "";
				phoneCapacity = "";
			}
		});
		// setMatchWidth and findViews both read the dialog field, so they must run after it is
		// assigned.
		setMatchWidth();
		findViews();
		View view_trans = dialog.findViewById(R.id.view_trans);//弹窗背景
		view_trans.setOnClickListener(MarketingListActivity.this);
		RelativeLayout outer = (RelativeLayout) dialog.findViewById(R.id.outer);//可点击区域
		outer.setOnClickListener(MarketingListActivity.this);
		((TextView) dialog.findViewById(R.id.title_name)).setText("营销活动");
		dialog.findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {//返回键点击
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Before show, the window is sized to the full screen width and to the screen height below
		// the visible frame's top. A 1920-pixel screen with a frame top of 72 gives a dialog 1848
		// pixels tall.
		WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Rect rect= new Rect();//获取整个app窗口可视的范围
		View view = getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(rect);
		lay.height = dm.heightPixels - rect.top;//设置dialog高度为屏幕高度减去可视区域顶部偏移
		lay.width = dm.widthPixels;//宽度为屏幕宽度
		dialog.show();
	}
	
	/** 初始化筛选弹窗中的控件 */
	private void findViews(){
		et_marketing_sift_lowest = (EditText) dialog.findViewById(R.id.et_marketing_sift_lowest);
		et_marketing_sift_highest = (EditText) dialog.findViewById(R.id.et_marketing_sift_highest);
		// The three tag rows are built from operators, phoneColors and phoneCapacities, so they
		// stay empty until requestParams has succeeded.
		initFlowLayoutOperator();//流布局--运营商
		initFlowLayoutColor();//流布局--机身颜色
		initFlowLayoutStorage();//流布局--机身内存
		Button btn_marketing_sift_confirm = (Button) dialog.findViewById(R.id.btn_marketing_sift_confirm);
		btn_marketing_sift_confirm.setOnClickListener(this);
	}
	
	/** 流布局--运营商 */
	private void initFlowLayoutOperator(){
		// Final so getView can inflate each tag with this row as its layout parent without
		// attaching it.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_operator);
		TagAdapter<String> adapter = new TagAdapter<String>(operators) {
			
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView)getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift); 
				if(csl != null)
					tv.setTextColor(csl);
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				
			@Override
			public boolean onTagClick(View view, int position,FlowLayout parent) {
				// Only the last tag tapped in this row is kept; tapping another one overwrites it.
				operator = operators.get(position);
				return true;
			}
		});
	}
	
	/** 流布局--机身颜色 */
	private void initFlowLayoutColor(){
		// Same tag row as initFlowLayoutOperator, bound to phoneColors and the phoneColor pick.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_color);
		TagAdapter<String> adapter = new TagAdapter<String>(phoneColors) {
			
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView)getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift); 
				if(csl != null)
					tv.setTextColor(csl);
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				phoneColor = phoneColors.get(position);
				return true;
			}
		});
	}
	
	/** 流布局--机身内存 */
	private void initFlowLayoutStorage(){
		// Same tag row as initFlowLayoutOperator, bound to phoneCapacities and the phoneCapacity
		// pick.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_storage);
		TagAdapter<String> adapter = new TagAdapter<String>(phoneCapacities) {
			
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView)getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift); 
				if(csl != null)
					tv.setTextColor(csl);
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				phoneCapacity = phoneCapacities.get(position);
				return true;
			}
		});
	}
	
	/** 设置dialog宽度 */
	@SuppressWarnings("deprecation")
	private void setMatchWidth(){
		WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Display.getWidth is deprecated, hence the suppression. sift sets the width again from
        // DisplayMetrics before showing.
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts from page 0 and replaces the rows once the response comes back.
		page = 0;
		isRefresh = true;
		initData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		// Pages count from 0, so the last page is pageNum - 1: the pull that reaches it turns
		// pull-up off. With pageNum 3, the pull-ups ask for pages 1 and 2, and the one that sets
		// page 2 switches pull-up off.
		if (page == pageNum - 1) {
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		// Pull-up appends, so isRefresh is cleared before the request.
		isRefresh = false;
		initData();
	}
	/** 加载失败  点击重新加载*/
	@Override
	public void onLoadData() {
		// A retry from the error or empty view reloads the first page as a refresh, and the rows
		// loaded so far are dropped once it succeeds.
		page = 0;
		isRefresh = true;
		initData();
	}

}
