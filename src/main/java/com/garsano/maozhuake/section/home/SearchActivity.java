/*
 * Collects number-search filters (operator, area, sort order, number rule, excluded digits, a
 * number fragment and the IsMantissa switch) and passes them on as a SearchInfoEntity. Operator,
 * sort and rule are picked in ListDisplayActivity and area in CityActivity; each picker's result
 * comes back through onActivityResult, keyed by request code. The two text fields are read only
 * when the search button is pressed. The choose_number extra decides whether the search then
 * starts ChooseNumberActivity or returns the entity to the caller.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.entity.SearchInfoEntity;

public class SearchActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private TextView tv_search_operator;
	private TextView tv_search_belong;
	private TextView tv_search_sort;
	private TextView tv_search_rule;

	private LinearLayout linear_search_operator;
	private LinearLayout linear_search_belong;
	private LinearLayout linear_search_sort;
	private LinearLayout linear_search_rule;

	private Button btn_search_search;
	private ImageView iv_search_switch;

	private EditText et_seach_exclude_num;
	private EditText et_seach_exclude_phone;

	/**
	 * Default filter values, used for any filter the user never sets. The area stays "不限" unless a
	 * city is picked, and the order stays "0".
	 */
	private String OperatorId = "";
	private String AreaName = "不限";
	private String OrderId = "0";
	private String NumberLawId = "";
	private String Number = "";
	private String IsMantissa = "0";
	private String ExcludeNum = "";

	/**
	 * Tracks the switch image; true goes with IsMantissa "1" and false with "0".
	 */
	private boolean isSwitchOpen;

	/**
	 * Read from the starting intent, or -1 when the extra is absent. It selects between forwarding
	 * and returning the search.
	 */
	private int searchType = 0 ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initUI();
	}

	
	
	private void initUI() {
		getExtra();
		tv_search_operator = (TextView) findViewById(R.id.tv_search_operator);
		tv_search_belong = (TextView) findViewById(R.id.tv_search_belong);
		tv_search_sort = (TextView) findViewById(R.id.tv_search_sort);
		tv_search_rule = (TextView) findViewById(R.id.tv_search_rule);

		linear_search_operator = (LinearLayout) findViewById(R.id.linear_search_operator);
		linear_search_operator.setOnClickListener(this);
		linear_search_belong = (LinearLayout) findViewById(R.id.linear_search_belong);
		linear_search_belong.setOnClickListener(this);
		linear_search_sort = (LinearLayout) findViewById(R.id.linear_search_sort);
		linear_search_sort.setOnClickListener(this);
		linear_search_rule = (LinearLayout) findViewById(R.id.linear_search_rule);
		linear_search_rule.setOnClickListener(this);
		btn_search_search = (Button) findViewById(R.id.btn_search_search);
		btn_search_search.setOnClickListener(this);
		iv_search_switch = (ImageView) findViewById(R.id.iv_search_switch);
		iv_search_switch.setOnClickListener(this);

		et_seach_exclude_num = (EditText) findViewById(R.id.et_seach_exclude_num);
		et_seach_exclude_phone = (EditText) findViewById(R.id.et_seach_exclude_phone);
	}

	private void getExtra() {
		searchType = getIntent().getIntExtra("choose_number", -1);
		((TextView) findViewById(R.id.title_name)).setText("更多搜索");
	}
	
	/** 保存搜索条件 */
	public void SetSearchInfo(String operatorId, String areaName, String orderId,
			String numberLawId, String number, String isMantissa,
			String excludeNum) {

		// Overwrites all seven filter fields without updating the labels or the switch image.
		// Number and ExcludeNum are replaced from the text fields again when search is pressed.
		OperatorId = operatorId;
		AreaName = areaName;
		OrderId = orderId;
		NumberLawId = numberLawId;
		Number = number;
		IsMantissa = isMantissa;
		ExcludeNum = excludeNum;
	};
	



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled picker, or one that returns no data, leaves the previous selection in place.
		if (resultCode == RESULT_OK && null != data) {

			switch (requestCode) {

			// Request codes match those set in onClick: 1 for operator, 2 for sort, 3 for rule and
			// 5 for area.
			case 1:
				OperatorId = data.getStringExtra("operatorid");
				tv_search_operator.setText(data.getStringExtra("name"));
				break;

			case 2:

				OrderId = data.getStringExtra("orderid");
				tv_search_sort.setText(data.getStringExtra("ordername"));
				break;

			case 3:

				NumberLawId = data.getStringExtra("lawid");
				tv_search_rule.setText(data.getStringExtra("lawname"));
				break;
			case 5:
				// The chosen city's name is stored, and it is later sent through setAreaId as the
				// area value.
				AreaName = data.getStringExtra("cityname");
				tv_search_belong.setText(AreaName);
				break;

			default:
				break;
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.linear_search_operator:

			Intent intent = new Intent(SearchActivity.this,
					ListDisplayActivity.class);
			intent.putExtra("display", Constant.DISPLAY.OPERATOR);
			startActivityForResult(intent, 1);
			break;

		case R.id.linear_search_belong:
			intent = new Intent(SearchActivity.this,
					CityActivity.class);
			intent.putExtra("display", 11);
			startActivityForResult(intent, 5);
			break;
		case R.id.linear_search_sort:
			intent = new Intent(SearchActivity.this,
					ListDisplayActivity.class);
			intent.putExtra("display", Constant.DISPLAY.SORT);
			startActivityForResult(intent, 2);
			break;

		case R.id.linear_search_rule:
			intent = new Intent(SearchActivity.this,
					ListDisplayActivity.class);
			intent.putExtra("display", Constant.DISPLAY.RULE);
			startActivityForResult(intent, 3);
			break;

		case R.id.btn_search_search:

			// Text inputs are read only at this point, so edits made before pressing search are
			// all that count.
			ExcludeNum = et_seach_exclude_num.getText().toString().trim();
			Number = et_seach_exclude_phone.getText().toString().trim();
			// A number fragment longer than 11 characters shows a toast and sends nothing; shorter
			// input, including empty, passes.
			if (Number.length() > 11) {
				ToastUtil.toastShow(this,
						StringUtils.getString(this, R.string.please_input_right_phone));
				return;
			}
			SearchInfoEntity entity = new SearchInfoEntity();

			entity.setOrderId(OrderId);
			Log.e(AreaName);
			entity.setAreaId(AreaName);
			entity.setExcludeNum(ExcludeNum);
			entity.setIsMantissa(IsMantissa);
			entity.setNumber(Number);
			// Only the rule's "不限" is turned into an empty string; an area left at "不限" is sent as
			// it stands.
			if ("不限".equals(NumberLawId)) {
				NumberLawId = "";
			}
			entity.setNumberLawId(NumberLawId);
			entity.setOperatorId(OperatorId);

			Intent data = new Intent();
			data.putExtra("NumberLawInfo", entity);
			// searchType is passed along so the receiving screen knows which flow started the
			// search.
			data.putExtra("choose_number", searchType);
			
			// In the HOME flow, ChooseNumberActivity is started and this screen stays open. Any
			// other value returns the entity to the caller and closes this screen.
			if (searchType == Constant.ALL_OR_SALE.HOME) {
				data.setClass(this,
						ChooseNumberActivity.class);
				startActivity(data);
			}else {
				setResult(RESULT_OK, data);
				finish();
			}

			break;
		case R.id.iv_search_switch:
			// Each tap flips the switch image, isSwitchOpen and IsMantissa together, keeping the
			// three in step.
			if (isSwitchOpen) {
				iv_search_switch.setImageResource(R.drawable.ic_switch_close);
				isSwitchOpen = false;
				IsMantissa = "0";
			} else {
				IsMantissa = "1";
				iv_search_switch.setImageResource(R.drawable.ic_switch_open);
				isSwitchOpen = true;
			}
			break;

		default:
			break;
		}
	}
}
