/*
 * Shows a paged list of goods of one kind, chosen by the int extra "goods": marketing activities,
 * MiFi or car networking. Pull-down, pull-up and the reload of the load-state view each set page
 * and isRefresh and then call initData, which sends the request that matches type. Each success
 * callback either replaces or extends mData, depending on isRefresh, and turns on pull-up from the
 * page count that the server returns. For marketing, a filter dialog is built from the option
 * lists that requestParams fills; judge checks the prices and commitSift sends them. All the
 * callbacks share page, isRefresh, isSift, pageNum and the chosen filter values as fields.
 */
package com.garsano.maozhuake.section.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.garsano.maozhuake.general.util.EditPriceInputFilter;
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

/**
 * 商品列表页面（营销活动、MiFi、车联网）
 */
public class GoodsListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {
	
	/**
	 * Switches between the list and the empty or error views, and calls back onLoadData when the
	 * user asks to reload.
	 */
	private CustomView customview;
	private PullToRefreshListView ptrListView;
	private CommonAdapter<ActivityList> adapter;
	/**
	 * One list object is shared by the adapter and the item click handler, so a row index maps
	 * straight into it.
	 */
	private List<ActivityList> mData = new ArrayList<ActivityList>();
	private MarketingParamEntity marketingParamEntity;
	private Dialog dialog;//筛选dialog
	/**
	 * These three lists are refilled by requestParams, and each ends with a no-limit entry. They
	 * are handed by reference to the tag adapters that are built each time the dialog opens.
	 */
	private List<String> operators = new ArrayList<String>();//运营商
	private List<String> phoneColors = new ArrayList<String>();//颜色
	private List<String> phoneCapacities = new ArrayList<String>();//储存容量
	private EditText et_marketing_sift_highest, et_marketing_sift_lowest;//最高价，最低价
	/**
	 * Total page count reported by the last successful list response. It stays null until the
	 * first success.
	 */
	private Integer pageNum;
	/**
	 * When true, the next successful response clears mData before adding its rows. When false, the
	 * rows are appended.
	 */
	private boolean isRefresh;
	private boolean isSift;//已确认筛选：刷新和加载更多都按筛选条件请求
	/**
	 * Zero-based: pull-down resets it to 0 and pull-up adds one.
	 */
	private int page = 0;// 页码
	private int rows = 10;// 每页条数
	private int type;//商品类型：1营销活动，2 MiFi，3车联网
	private String operator ="";//运营商
	private String phoneColor = "";//手机颜色
	private String phoneCapacity = "";//手机内存
	private String lowestPrice = "",heightestPrice = "";//最低价，最高价
	/**
	 * Index of the tag chosen in each group, or -1 for none. The index outlives the dialog, so
	 * reopening the filter marks the same tags again.
	 */
	int operatorSelected = -1;
	int colorSelected = -1;
	int capacitySelected = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marketing_list);
		// getExtra must run before initUI, because initToolbar reads type to choose the title and
		// whether the filter button is shown.
		getExtra();
		initUI();
		initData();
	}
	
	private void getExtra()
	{
		// type is 0 when the extra is missing.
		type = getIntent().getIntExtra("goods", 0);
	}
	
	private void initData() {
		// For marketing, the filter options are fetched again on every refresh alongside the list's
		// page, which keeps to a confirmed filter.
		if (type == Constant.GOODS.MARKETING) {
			if (isSift) {
				commitSift();
			} else {
				requestList();
			}
			requestParams();
		} else if (type == Constant.GOODS.MIFI) {
			requestMifi();
		} else if (type == Constant.GOODS.CAR) {
			requestCar();
		}
	}

	private void requestCar() {
		// Requests the car list for the current page and rows. The success path is the same as
		// requestMifi and requestList; only the endpoint differs.
		HomeApi.getInstance().getCarList(this, page,rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity) object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				// Only an empty first page is the empty state: an empty load-more page leaves the
				// loaded rows shown.
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
					customview.showLoadStateView(CustomView.STATE_NONE);
				}
				pageNum = entity.getContent().getPageNum();
				// Pull-up is turned on only while pages remain after the one just loaded. That also
				// means onPullUpToRefresh() never runs before pageNum has been assigned.
				if (pageNum > page + 1) {
					ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				// When isRefresh is true, page 0 replaces the old rows. When it is false, a
				// pull-up page is appended after them.
				if (isRefresh) {
					mData.clear();
				}
				mData.addAll(activityList);
				adapter.notifySetChange(mData);
				ptrListView.onRefreshComplete();
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(GoodsListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				// Undoes the increment made in onPullUpToRefresh, so the next pull-up asks for the
				// same page again. Page 0 is never taken below 0.
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(GoodsListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	private void requestMifi() {
		// Requests the MiFi list; the callbacks handle paging and state the same way as the car
		// list.
		HomeApi.getInstance().getMifiList(this, page, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity) object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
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
				ToastUtil.toastShow(GoodsListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(GoodsListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	private void requestParams() {
		// Fetches the filter options for the marketing list and rebuilds operators, phoneColors
		// and phoneCapacities from them.
		HomeApi.getInstance().getMarketingParam(this, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				marketingParamEntity = (MarketingParamEntity) object;
				// The lists are cleared first, so fetching again on each refresh replaces the
				// options and does not duplicate them.
				operators.clear();
				phoneColors.clear();
				phoneCapacities.clear();
				for (OperatorList operatorList : marketingParamEntity.getContent().getOperatorList()) {
					operators.add(operatorList.getValue());
				}
				// The no-limit entry is always added last, so its index is the list size minus
				// one. With two operators from the server it sits at index 2.
				operators.add(getString(R.string.nolimit));
				for (PhoneColorList phoneColorList : marketingParamEntity.getContent().getPhoneColorList()) {
					phoneColors.add(phoneColorList.getValue());
				}
				phoneColors.add(getString(R.string.nolimit));
				for (PhoneCapacityList phoneCapacityList : marketingParamEntity.getContent().getPhoneCapacityList()) {
					phoneCapacities.add(phoneCapacityList.getValue());
				}
				phoneCapacities.add(getString(R.string.nolimit));
				// Ends the pull indicator on the marketing path, because commitSift's callbacks
				// never call onRefreshComplete.
				ptrListView.onRefreshComplete();
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(GoodsListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(GoodsListActivity.this, msg);
				ptrListView.onRefreshComplete();
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	private void requestList() {
		// Requests the marketing list without a filter. initData uses it until a filter has been
		// confirmed.
		HomeApi.getInstance().getMarketingList(this, page,rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				MarketingListEntity entity = (MarketingListEntity) object;
				List<ActivityList> activityList = entity.getContent().getActivityList();
				if (activityList.isEmpty() && page == 0) {
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				} else {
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
				ToastUtil.toastShow(GoodsListActivity.this, getResources().getString(R.string.net_error));
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(GoodsListActivity.this, msg);
				ptrListView.onRefreshComplete();
				if (page > 0) page--;
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	private void initUI() {
		initToolbar();
		
		customview = (CustomView) findViewById(R.id.customview);
		// The list is shown at once; the first response switches it to the empty state if page 0
		// comes back empty.
		customview.showLoadStateView(CustomView.STATE_NONE);
		customview.setLoadStateLinstener(this);
		
		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_marketing);
		// Only pull-down is allowed at the start. The success callbacks switch to BOTH once more
		// pages remain.
		ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ptrListView.setOnRefreshListener(this);
		final ListView listView = ptrListView.getRefreshableView();
		adapter = new CommonAdapter<ActivityList>(this, mData, R.layout.listview_item_marketing) {

			@Override
			public void convert(ViewHolder helper,ActivityList item,int position) {
				helper.setText(R.id.tv_marketing_item_title, item.getName());
				// The currency symbol from StringUtils.getRMB is followed by the price as
				// formatted by save2Money, with the price converted to double first.
				helper.setText(R.id.tv_marketing_item_subtitle, "" + StringUtils.getRMB(GoodsListActivity.this) + StringUtils.save2Money(item.getPrice().doubleValue()));

				ImageView imageView = (ImageView) helper.getView(R.id.iv_marketing_item_img);
				// The item's image path is relative and is joined to the base image address before
				// it is loaded.
				AsyncImageLoader.setAsynImages(imageView, ApiConfig.IMAGE_URL + item.getImgUrl());
			}

		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the list's header views, so they are subtracted to get the index
				// into mData. With one header, position 3 gives index 2.
				int i = position - listView.getHeaderViewsCount();
				// Marketing rows open MarketingDetailActivity, while MiFi and car rows open
				// GoodsDetailActivity. Each passes a GoodsModel that holds type and the tapped
				// row.
				if (type == Constant.GOODS.MARKETING) {
					GoodsModel goodsModel = new GoodsModel();
					goodsModel.type = type;
					goodsModel.activity = mData.get(i);
					Intent intent = new Intent(GoodsListActivity.this, MarketingDetailActivity.class);
					intent.putExtra("goods_model", goodsModel);
					startActivity(intent);
				} else if (type == Constant.GOODS.MIFI) {
					GoodsModel goodsModel = new GoodsModel();
					goodsModel.type = type;
					goodsModel.activity = mData.get(i);
					Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
					intent.putExtra("goods_model", goodsModel);
					startActivity(intent);
				} else if (type == Constant.GOODS.CAR) {
					GoodsModel goodsModel = new GoodsModel();
					goodsModel.type = type;
					goodsModel.activity = mData.get(i);
					Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
					intent.putExtra("goods_model", goodsModel);
					startActivity(intent);
				}
			}
		});
	}

	private void initToolbar() {
		// Only the marketing list shows the filter text button and routes its clicks to onClick.
		// The other two types set just the title.
		if (type == Constant.GOODS.MARKETING) {
			((TextView) findViewById(R.id.title_name)).setText("营销活动");
			((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.title_right_tv)).setText("筛选");
			((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
			((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
		} else if (type == Constant.GOODS.MIFI) {
			((TextView) findViewById(R.id.title_name)).setText("MiFi列表");
		} else if (type == Constant.GOODS.CAR) {
			((TextView) findViewById(R.id.title_name)).setText("车联网列表");
		}
	}

	@Override
	public void onClick(View v) {
		// One listener serves the activity's filter button and the views inside the dialog. Any id
		// outside the three cases, such as the outer layout, is clicked with no effect.
		switch (v.getId()) {
		case R.id.view_trans:
			dialog.dismiss();
			break;
		case R.id.btn_marketing_sift_confirm: // 确认筛选
			judge();
			break;
		case R.id.title_right_tv:
			sift();
			break;
		}
	}
	
	/**
	 * 获取输入的价格
	 */
	private void judge() {
		// Both price fields are trimmed, so input of only spaces counts as empty and adds no price
		// bound.
		lowestPrice = et_marketing_sift_lowest.getText().toString().trim();
		heightestPrice = et_marketing_sift_highest.getText().toString().trim();
		// The order check runs only when both prices are filled in. One empty bound is sent as an
		// empty string. A field left holding only "." (a deletion the price filter lets through) is
		// no number and is refused first.
		if (".".equals(lowestPrice) || ".".equals(heightestPrice)) {
			ToastUtil.toastShow(this, "请输入正确的价格");
			return;
		}
		// With lowest "200" and highest "100", 200 > 100, so a toast is shown and nothing is sent;
		// the dialog stays open for correction.
		if (!TextUtils.isEmpty(lowestPrice) && !TextUtils.isEmpty(heightestPrice)
				&& Double.parseDouble(lowestPrice) > Double.parseDouble(heightestPrice)) {
			ToastUtil.toastShow(this, "最低价不能高于最高价");
		} else {
			// TextUtils.isEmpty is true for null as well as "", so these steps make sure every
			// filter value passed on is a non-null string.
			if (TextUtils.isEmpty(operator)) {
				operator = "";
			} 
			if (TextUtils.isEmpty(phoneColor)) {
				phoneColor = "";
			}
			if (TextUtils.isEmpty(phoneCapacity)) {
				phoneCapacity = "";
			}
			// A tag equal to the literal "不限" means no constraint and is sent as an empty string,
			// the same as making no choice.
			if ("不限".equals(operator)) {
				operator = "";
			} 
			if ("不限".equals(phoneColor)) {
				phoneColor = "";
			}
			if ("不限".equals(phoneCapacity)) {
				phoneCapacity = "";
			}
			// The dialog is dismissed before the request, so results replace the list behind it:
			// a confirmed filter starts again from page 0 and holds for later refreshes and pages.
			page = 0;
			isRefresh = true;
			isSift = true;
			dialog.dismiss();
			commitSift();
		}
	}

	/**
	 * 提交筛选参数
	 */
	private void commitSift() {
		// Sends the confirmed filter for the current page: from judge and pull-down page 0, whose
		// results replace the list; from pull-up the next page, appended. Pull-up stays on while
		// pages remain; the refresh is completed by requestParams, which runs alongside.
		HomeApi.getInstance().getMarketingSift(this, lowestPrice, heightestPrice, operator, phoneColor, phoneCapacity, page, rows,
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						MarketingListEntity entity = (MarketingListEntity) object;
						List<ActivityList> activityList = entity.getContent().getActivityList();
						if (isRefresh) {
							mData.clear();
						}
						pageNum = entity.getContent().getPageNum();
						// This callback sets the mode both ways, not just on. With pageNum 3, page
						// 0 gives BOTH and page 2 gives PULL_FROM_START.
						ptrListView.setMode(pageNum > page + 1 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
						mData.addAll(activityList);
						adapter.notifySetChange(mData);
						// The empty check covers all of mData, not only this page, so an empty
						// appended page still leaves the earlier rows shown.
						if (mData.size() == 0) {
							customview.showLoadStateView(CustomView.STATE_EMPTY);
						} else {
							customview.showLoadStateView(CustomView.STATE_NONE);
						}
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(GoodsListActivity.this, getResources().getString(R.string.net_error));
						// As in the list callbacks, a failed page is taken back so that the next
						// pull-up asks for it again.
						if (page > 0) page--;
						customview.showLoadStateView(CustomView.STATE_ERROR);
					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						ToastUtil.toastShow(GoodsListActivity.this, msg);
						if (page > 0) page--;
						customview.showLoadStateView(CustomView.STATE_EMPTY);
					}
				});
	}


	private void sift() {
		// A new dialog is built on every open. findViews then points the price fields and tag
		// layouts at this dialog's views.
		dialog = new Dialog(this, R.style.Dialog_sift);
		dialog.setContentView(R.layout.dialog_purchase_sift);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Touching outside or pressing back closes the dialog without applying anything. The price
		// and tag values already picked stay in the fields until the next confirm or open.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		// The width is set here to the display width, and the window attributes are set again
		// below before show.
		setMatchWidth();
		findViews();
		View view_trans = dialog.findViewById(R.id.view_trans);
		view_trans.setOnClickListener(this);
		RelativeLayout outer = (RelativeLayout) dialog.findViewById(R.id.outer);
		// The outer layout gets this listener too. Because onClick has no case for its id, taps on
		// it do nothing.
		outer.setOnClickListener(this);
		((TextView) dialog.findViewById(R.id.title_name)).setText("营销活动");
		// The dialog has its own title bar, whose left item closes it without applying the filter.
		dialog.findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Rect rect = new Rect();
		View view = getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(rect);
		// The height is the screen height minus the top of the visible frame. With 1920 pixels and
		// a frame top of 72, the dialog is 1848 pixels tall.
		lay.height = dm.heightPixels - rect.top;
		lay.width = dm.widthPixels;
		dialog.show();

		// The last confirmed prices are put back into the new fields, so reopening shows the
		// current filter. On first open both are empty strings.
		et_marketing_sift_lowest.setText(lowestPrice);
		et_marketing_sift_highest.setText(heightestPrice);
	}

	private void findViews() {
		et_marketing_sift_lowest = (EditText) dialog.findViewById(R.id.et_marketing_sift_lowest);
		et_marketing_sift_highest = (EditText) dialog.findViewById(R.id.et_marketing_sift_highest);
		// One filter array is shared by both price fields, so they accept the same input rules.
		InputFilter[] filters = { new EditPriceInputFilter() };
		et_marketing_sift_lowest.setFilters(filters);
		et_marketing_sift_highest.setFilters(filters);
		initFlowLayoutOperator();
		initFlowLayoutColor();
		initFlowLayoutStorage();

		Button btn_marketing_sift_confirm = (Button) dialog.findViewById(R.id.btn_marketing_sift_confirm);
		btn_marketing_sift_confirm.setOnClickListener(this);
	}

	private void initFlowLayoutOperator() {
		// Builds the operator tags from the operators list as it is when the dialog opens. Options
		// that arrive later are not shown until the dialog is opened again.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_operator);
		final TagAdapter<String> adapter = new TagAdapter<String>(operators) {

			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift);
				if (csl != null) {
					tv.setTextColor(csl);
				}
				tv.setText(t);
				return tv;
			}

		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Both the index and the text are stored. The index marks the tag again on the
				// next open, and the text is what judge sends.
				operatorSelected = position;
				operator = operators.get(position);
				return true;
			}
		});
		// A previous choice is marked again only if one was made; -1 leaves every tag unmarked.
		if (operatorSelected > -1) {
			adapter.setSelectedList(operatorSelected);
		}
	}

	private void initFlowLayoutColor() {
		// Same pattern as the operator tags, over phoneColors, storing colorSelected and
		// phoneColor.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_color);
		final TagAdapter<String> adapter = new TagAdapter<String>(phoneColors) {

			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift);
				if (csl != null) {
					tv.setTextColor(csl);
				}
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				colorSelected = position;
				phoneColor = phoneColors.get(position);
				return true;
			}
		});
		if (colorSelected > -1) {
			adapter.setSelectedList(colorSelected);
		}
	}

	private void initFlowLayoutStorage() {
		// Same pattern again, over phoneCapacities, storing capacitySelected and phoneCapacity.
		final TagFlowLayout flowlayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout_sift_storage);
		final TagAdapter<String> adapter = new TagAdapter<String>(phoneCapacities) {
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_sift);
				ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.selector_color_text_sift);
				if (csl != null) {
					tv.setTextColor(csl);
				}
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				capacitySelected = position;
				phoneCapacity = phoneCapacities.get(position);
				return true;
			}
		});
		if (capacitySelected > -1) {
			adapter.setSelectedList(capacitySelected);
		}
	}


	private void setMatchWidth() {
		// Stretches the dialog window to the full width of the default display.
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets to page 0 so the next response replaces mData. Once a filter is confirmed, isSift
		// keeps the filter applied to this refresh.
		page = 0;
		isRefresh = true;
		initData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		// Pages count from 0, so the last page is pageNum - 1: the pull that reaches it turns
		// pull-up off. With pageNum 3, the second pull-up sets page to 2, switches the mode back
		// to PULL_FROM_START, and still issues the request for page 2.
		if (page == pageNum - 1) {
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		// Later pages are appended, not swapped in, and for marketing they still go through
		// commitSift when a filter is active.
		isRefresh = false;
		initData();
	}

	@Override
	public void onLoadData() {
		// Called by the load-state view when the user asks to reload. It does the same as a
		// pull-down and keeps any confirmed filter.
		page = 0;
		isRefresh = true;
		initData();
	}

}
