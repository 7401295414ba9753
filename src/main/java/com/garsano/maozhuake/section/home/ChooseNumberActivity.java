/*
 * Shows a paged, pull-to-refresh list of phone numbers fetched through HomeApi.getAllNumber,
 * filtered by operator, area, sort order and search criteria kept in string fields. The
 * "choose_number" extra from the launching intent sets the title and is sent with every request.
 * It is also passed on to the search and detail screens. Each filter bar opens a picker with
 * startActivityForResult, and onActivityResult copies the returned value into the filter fields
 * and reloads from page 1. Pulling down restarts at page 1, pulling up requests the next page, and
 * setListdata appends each reply to the list the adapter shares.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi.RequestCallBack;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.CustomView.OnLoadStateLinstener;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.entity.NationNumberEntity;
import com.garsano.maozhuake.section.home.entity.NationNumberEntity.optionalDetailList;
import com.garsano.maozhuake.section.mine.entity.SearchInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 选号(号码列表)
 */
public class ChooseNumberActivity extends BaseActivity implements OnClickListener, OnRefreshListener2<ListView>,
		OnLoadStateLinstener {

	/**
	 * Backing list shared with the adapter; setListdata appends each page here, and it is emptied
	 * before every page-1 reload.
	 */
	private List<optionalDetailList> optionalList = new ArrayList<optionalDetailList>();
	/**
	 * 1-based page sent with each request; pull-down and onLoadData reset it to 1, pull-up
	 * increments it, and a failed request for a page above 1 steps it back.
	 */
	private int page = 1;
	/**
	 * Page size; a reply with fewer items than this is treated as the last page.
	 */
	private int rows = 10;
	private PullToRefreshListView ptrListView;
	private CommonAdapter<optionalDetailList> adapter;
	private LinearLayout linear_choose_number_operator, linear_choose_number_sort, linear_choose_number_search;
	private View linear_choose_number_belong;
	private CustomView customview;

	// 搜索筛选条件
	private String OperatorId = "", AreaName = "", OrderId = "", NumberLaw = "", Number = "", IsMantissa = "",
			ExcludeNum = "", cityType = "";
	/**
	 * Read from the "choose_number" extra, so it is -1 when the extra is absent, which falls into
	 * the number-list branch.
	 */
	private int searchType = 0;// 0代表全国自选,1代表今日特价,其他为号码列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI must run before initData, because it reads the intent filters and creates the
		// list view, state view and adapter that the request callbacks use.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_number);
		initUI();
		initData();
	}

	private void initUI() {
		getExtra();
		// Only number-list mode reads "NumberLawInfo"; cityType stays "" here because
		// SetSearchInfo does not set it.
		if (searchType == Constant.ALL_OR_SALE.ALL) {
			((TextView) findViewById(R.id.title_name)).setText("全国自选");
		} else if (searchType == Constant.ALL_OR_SALE.SALE) {
			((TextView) findViewById(R.id.title_name)).setText("今日特价");
		} else {
			((TextView) findViewById(R.id.title_name)).setText("号码列表");
			// 获取搜索的筛选数据
			SearchInfoEntity searchInfo = (SearchInfoEntity) getIntent().getSerializableExtra("NumberLawInfo");
			if (searchInfo != null) {
				SetSearchInfo(searchInfo.getOperatorId(), searchInfo.getAreaId(), searchInfo.getOrderId(),
						searchInfo.getNumberLawId(), searchInfo.getNumber(), searchInfo.getIsMantissa(),
						searchInfo.getExcludeNum());
			}
		}
		customview = (CustomView) findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		// No overlay at start; setListdata and the request callbacks switch it to empty, error or
		// none.
		customview.showLoadStateView(CustomView.STATE_NONE);

		linear_choose_number_operator = (LinearLayout) findViewById(R.id.linear_choose_number_operator);
		linear_choose_number_operator.setOnClickListener(this);

		linear_choose_number_belong = (LinearLayout) findViewById(R.id.linear_choose_number_belong);
		linear_choose_number_belong.setOnClickListener(this);

		linear_choose_number_sort = (LinearLayout) findViewById(R.id.linear_choose_number_sort);
		linear_choose_number_sort.setOnClickListener(this);

		linear_choose_number_search = (LinearLayout) findViewById(R.id.linear_choose_number_search);
		linear_choose_number_search.setOnClickListener(this);

		initListView();
	}

	/**
	 * 获取intent传递过来的参数 01 首页的 全国自选---今日特价 02获取筛选页面里面的搜索类型
	 */
	private void getExtra() {
		searchType = getIntent().getIntExtra("choose_number", -1);
	}

	private void initData() {
		// First load uses the filters set in initUI and page 1.
		getList(OperatorId, AreaName, OrderId, NumberLaw, Number, IsMantissa, ExcludeNum, searchType, page, rows);
	}

	private void initListView() {
		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_choose_number);
		// BOTH allows pull-down reload and pull-up paging; setListdata narrows this once a short
		// page arrives.
		ptrListView.setMode(Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		ListView listView = ptrListView.getRefreshableView();
		adapter = new CommonAdapter<optionalDetailList>(ChooseNumberActivity.this, optionalList,
				R.layout.listview_item_choose_number) {

			@Override
			public void convert(ViewHolder helper, final optionalDetailList item, int position) {
				helper.setText(R.id.tv_choose_number_item_phone, item.number);
				helper.setText(R.id.tv_choose_number_item_operator, item.operator + " " + item.area);
				// For a non-special item the main price field shows salePrice, and it is written
				// only when salePrice is non-empty.
				if (!TextUtils.isEmpty(item.salePrice)) {
					helper.setText(R.id.tv_choose_number_item_price, StringUtils.getRMB(ChooseNumberActivity.this)
							+ StringUtils.save2Money(Double.valueOf(item.salePrice)));
				}
				// For a special-price item the struck-through field shows salePrice (hidden when it is
				// empty) and the main field shows price.
				if (item.isPrice == 1) {// 1为特价，0为非特价
					helper.setVisible(R.id.tv_choose_number_item_special_price, !TextUtils.isEmpty(item.salePrice));
					helper.setDelLine(R.id.tv_choose_number_item_special_price);// 设置删除线
					if (!TextUtils.isEmpty(item.salePrice)) {
						helper.setText(R.id.tv_choose_number_item_special_price, StringUtils.getRMB(ChooseNumberActivity.this)
								+ StringUtils.save2Money(Double.valueOf(item.salePrice)));
					}
					helper.setText(R.id.tv_choose_number_item_price, StringUtils.getRMB(ChooseNumberActivity.this)
							+ StringUtils.save2Money(Double.valueOf(item.price)));
				} else {// 非特价时隐藏原价
					helper.setVisible(R.id.tv_choose_number_item_special_price, false);
				}

				helper.setOnClickListener(R.id.linear_choose_number_item, new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ChooseNumberActivity.this, NumberDetailActivity.class);
						// The detail screen receives the same mode plus this row's
						// numberManagerId.
						intent.putExtra("choose_number", searchType);
						intent.putExtra("numID", item.numberManagerId);
						startActivity(intent);
					}
				});
			}
		};
		listView.setAdapter(adapter);
	}

	/**
	 * Resets all eight filters including cityType, so a single-filter picker result replaces the
	 * whole filter set rather than adding to it.
	 */
	public void cleanSearchInfo() {
		OperatorId = "";
		AreaName = "";
		OrderId = "";
		NumberLaw = "";
		Number = "";
		IsMantissa = "";
		ExcludeNum = "";
		cityType = "";
	}

	/**
	 * Sets seven filters but leaves cityType untouched, so callers that need it must set it
	 * themselves.
	 */
	public void SetSearchInfo(String operatorId, String areaName, String orderId, String numberLawId, String number,
			String isMantissa, String excludeNum) {
		this.OperatorId = operatorId;
		this.AreaName = areaName;
		this.OrderId = orderId;
		this.NumberLaw = numberLawId;
		this.Number = number;
		this.IsMantissa = isMantissa;
		this.ExcludeNum = excludeNum;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker, or one that returns no data, leaves every filter unchanged.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			// Operator picker (request code 1 from onClick); every other filter is dropped.
			case 1:
				cleanSearchInfo();
				OperatorId = data.getStringExtra("operatorid");
				onPullDownToRefresh(ptrListView);
				break;
			case 2:
				cleanSearchInfo();
				OrderId = data.getStringExtra("orderid");
				onPullDownToRefresh(ptrListView);
				break;
			// Search result is not cleared first, but SetSearchInfo overwrites seven filters and
			// cityType is recomputed, so all eight are replaced. For example, area "不限" gives
			// cityType "1" and any other area gives "2".
			case 3:
				SearchInfoEntity searchInfo = (SearchInfoEntity) data.getSerializableExtra("NumberLawInfo");
				if ("不限".equals(searchInfo.getAreaId())) {
					cityType = "1";
				} else {
					cityType = "2";
				}
				SetSearchInfo(searchInfo.getOperatorId(), searchInfo.getAreaId(), searchInfo.getOrderId(),
						searchInfo.getNumberLawId(), searchInfo.getNumber(), searchInfo.getIsMantissa(),
						searchInfo.getExcludeNum());
				onPullDownToRefresh(ptrListView);
				break;
			// City picker (request code 5); only the area and its cityType survive.
			case 5:
				cleanSearchInfo();
				AreaName = data.getStringExtra("cityname");
				Log.e(AreaName + "re");
				if ("不限".equals(AreaName)) {
					cityType = "1";
				} else {
					cityType = "2";
				}
				onPullDownToRefresh(ptrListView);
				break;
			}
		}
		// super is called for every result, including cancelled ones.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_choose_number_operator:
			Intent operatorIntent = new Intent(ChooseNumberActivity.this, ListDisplayActivity.class);
			operatorIntent.putExtra("display", Constant.DISPLAY.OPERATOR);
			// Request codes are operator 1, sort 2, search 3 and city 5. They must match the cases
			// in onActivityResult.
			startActivityForResult(operatorIntent, 1);
			break;
		case R.id.linear_choose_number_belong:
			Intent belongIntent = new Intent(ChooseNumberActivity.this, CityActivity.class);
			belongIntent.putExtra("display", 11);
			startActivityForResult(belongIntent, 5);
			break;
		case R.id.linear_choose_number_sort:
			Intent sortIntent = new Intent(ChooseNumberActivity.this, ListDisplayActivity.class);
			sortIntent.putExtra("display", Constant.DISPLAY.SORT);
			startActivityForResult(sortIntent, 2);
			break;
		case R.id.linear_choose_number_search:
			Intent searchIntent = new Intent(ChooseNumberActivity.this, SearchActivity.class);
			// The search screen gets the mode only for ALL or SALE; in number-list mode no
			// "choose_number" extra is sent.
			if (searchType == Constant.ALL_OR_SALE.ALL) {// 全国自选
				searchIntent.putExtra("choose_number", Constant.ALL_OR_SALE.ALL);
			} else if (searchType == Constant.ALL_OR_SALE.SALE) {// 今日特价
				searchIntent.putExtra("choose_number", Constant.ALL_OR_SALE.SALE);
			}
			startActivityForResult(searchIntent, 3);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The list is cleared before the request, so page-1 results replace the old rows instead
		// of being appended.
		page = 1;
		optionalList.clear();
		getList(OperatorId, AreaName, OrderId, NumberLaw, Number, IsMantissa, ExcludeNum, searchType, page, rows);
		adapter.notifySetChange(optionalList);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances before the request; the failure callbacks step the page back.
		page++;
		getList(OperatorId, AreaName, OrderId, NumberLaw, Number, IsMantissa, ExcludeNum, searchType, page, rows);
		adapter.notifySetChange(optionalList);
	}

	private void setListdata(List<optionalDetailList> list) {
		// Always appends, which is why page-1 callers clear the list first.
		optionalList.addAll(list);
		if (optionalList.size() == 0) {
			customview.showLoadStateView(CustomView.STATE_EMPTY);
		} else {
			customview.showLoadStateView(CustomView.STATE_NONE);
		}
		// A short page ends paging. With rows 10, a reply of 7 sets PULL_FROM_START. A reply of
		// exactly 10 keeps BOTH, and the next pull-up then returns a short or empty page that
		// switches it.
		if (list.size() < rows) {
			ptrListView.setMode(Mode.PULL_FROM_START);
		} else {
			ptrListView.setMode(Mode.BOTH);
		}
		adapter.notifySetChange(optionalList);
	}

	private void getList(String operatorId, String areaName, String orderId, String numberLawId, String number,
			String isMantissa, String excludeNum, int searchType, int page, int rows) {
		// Sends the cityType field rather than a parameter, and the location city from
		// AccountConfig.
		HomeApi.getInstance().getAllNumber(this, operatorId, areaName, orderId, numberLawId, number, isMantissa,
				excludeNum, AccountConfig.getLocationCity(), cityType, searchType, page, rows, new RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						// All three callbacks call onRefreshComplete so the pull indicator stops
						// whatever the outcome.
						ptrListView.onRefreshComplete();
						NationNumberEntity entity = (NationNumberEntity) object;
						setListdata(entity.getContent().getOptionalList());
					}

					@Override
					public void onNetworkError() {
						ptrListView.onRefreshComplete();
						// Here page is getList's parameter, the page that was requested, while the
						// decrement targets the field. If page 3 fails, the field returns to 2 and
						// the next pull-up asks for page 3 again.
						if (page > 1) ChooseNumberActivity.this.page--;
						// STATE_ERROR is shown only on a network error. STATE_EMPTY covers a failed
						// request and an empty list.
						customview.showLoadStateView(CustomView.STATE_ERROR);
					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						ptrListView.onRefreshComplete();
						if (page > 1) ChooseNumberActivity.this.page--;
						// A failed request shows the empty state but keeps any rows already
						// loaded.
						customview.showLoadStateView(CustomView.STATE_EMPTY);
					}
				});

	}

	@Override
	public void onLoadData() {
		// Called by the CustomView registered in initUI; reloads page 1 with the current filters.
		page = 1;
		optionalList.clear();
		initData();
	}

}
