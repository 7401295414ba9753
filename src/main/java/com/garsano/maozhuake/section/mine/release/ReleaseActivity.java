/*
 * Collects the details of a phone number to publish and sends them to the server through MineApi.
 * Four rows each start a picker activity for a result: operator, home city, real-name option and
 * packages. onActivityResult copies each reply into a field and into that row's label, and submit
 * reads those fields together with the text boxes. submit checks the inputs in a fixed order and
 * toasts only the first problem it meets. Only when every check passes does numberIssue send the
 * request; on success the activity opens ReleaseListActivity and finishes.
 */
package com.garsano.maozhuake.section.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.EditPriceInputFilter;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {

	private EditText et_release_phone, et_release_price, et_release_bargain,et_release_money_pre, et_release_money_limit;
	private TextView tv_opeartor, tv_city, tv_realname, tv_pack;
	private LinearLayout linear_release_operator, linear_release_belong,linear_release_realname, linear_release_package;
	private Button btn_release_confirm;

	private MineApi mineApi;
	/**
	 * Empty string, -1 and the empty list mean "not chosen yet"; submit tests these exact values,
	 * so a picker reply is the only way to get past them.
	 */
	private String OperatorId = "";
	private String cityName = "";
	private int isRealName = -1;
	private List<PackageModel> packageList = new ArrayList<PackageModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release);
		initUI();

	}

	private void initUI() {
		mineApi = new MineApi();
		((TextView) findViewById(R.id.title_name)).setText("发布号码");
		et_release_phone = (EditText) findViewById(R.id.et_release_phone);
		et_release_price = (EditText) findViewById(R.id.et_release_price);
		et_release_bargain = (EditText) findViewById(R.id.et_release_bargain);
		et_release_money_pre = (EditText) findViewById(R.id.et_release_money_pre);
		et_release_money_limit = (EditText) findViewById(R.id.et_release_money_limit);
		// One filter array is shared by all four amount fields; the phone field keeps its default
		// input handling.
		EditPriceInputFilter filter = new EditPriceInputFilter();
		InputFilter[] inputfs = new InputFilter[1];
		inputfs[0] = filter;
		et_release_price.setFilters(inputfs);
		et_release_bargain.setFilters(inputfs);
		et_release_money_pre.setFilters(inputfs);
		et_release_money_limit.setFilters(inputfs);
		tv_opeartor = (TextView) findViewById(R.id.tv_opeartor);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_realname = (TextView) findViewById(R.id.tv_realname);
		tv_pack = (TextView) findViewById(R.id.tv_pack);
		linear_release_operator = (LinearLayout) findViewById(R.id.linear_release_operator);
		linear_release_operator.setOnClickListener(this);
		linear_release_belong = (LinearLayout) findViewById(R.id.linear_release_belong);
		linear_release_belong.setOnClickListener(this);
		linear_release_realname = (LinearLayout) findViewById(R.id.linear_release_realname);
		linear_release_realname.setOnClickListener(this);
		linear_release_package = (LinearLayout) findViewById(R.id.linear_release_package);
		linear_release_package.setOnClickListener(this);
		btn_release_confirm = (Button) findViewById(R.id.btn_release_confirm);
		btn_release_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// The request codes used below (1, 5, REALNAME and 6) must match the cases in
		// onActivityResult, or the picker's reply is silently ignored.
		case R.id.btn_release_confirm:
			submit();
			break;
		case R.id.linear_release_operator:
			intent = new Intent(ReleaseActivity.this, ListDisplayActivity.class);
			intent.putExtra(Constant.EXTRA.EXTRA_DISPLAY, Constant.DISPLAY.OPERATOR);
			startActivityForResult(intent, 1);
			break;
		case R.id.linear_release_belong:
			intent = new Intent(ReleaseActivity.this, CityActivity.class);
			// The city picker also receives 5 as its display extra, the same number as its request
			// code.
			intent.putExtra(Constant.EXTRA.EXTRA_DISPLAY, 5);
			startActivityForResult(intent, 5);
			break;
		case R.id.linear_release_realname:
			intent = new Intent(ReleaseActivity.this, RealNameActivity.class);
			// Sends the current choice, which is -1 until the real-name picker has replied once.
			intent.putExtra("isCheck", isRealName);
			startActivityForResult(intent, REALNAME);
			break;
		case R.id.linear_release_package:
			intent = new Intent(ReleaseActivity.this, PackageActivity.class);
			// Sends the current package list, so the picker starts from what was chosen before.
			intent.putExtra("packlist", (Serializable) packageList);
			startActivityForResult(intent, 6);
			break;
		default:
			break;
		}

	}

	/**
	 * Request code for the real-name picker; its value 0 sits alongside the literal codes 1, 5 and
	 * 6.
	 */
	private static final int REALNAME = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker, or one that returns no data, leaves every field and label unchanged;
		// super still runs for every request code.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case REALNAME:
				tv_realname.setText(data.getStringExtra(Constant.EXTRA.EXTRA_REALNAME_OPTION));
				// A reply without "isCheck" sets -1 again, so submit keeps asking for the
				// real-name option.
				isRealName = data.getIntExtra("isCheck", -1);
				tv_realname.setTextColor(getResources().getColor(R.color.txt));
				break;
			case 1:
				tv_opeartor.setText(data.getStringExtra("name"));
				OperatorId = data.getStringExtra("operatorid");
				tv_opeartor.setTextColor(getResources().getColor(R.color.txt));
				break;

			case 5: // 选择城市
				// Submit only checks that it is non-empty.
				cityName = data.getStringExtra("cityname");
				// The label is the parent city, a space, then the city. For example, parent "A"
				// and city "B" give "A B"; with no parent the label starts with a single space.
				String fathercityname = "";
				if (!TextUtils.isEmpty(data.getStringExtra("fathercityname"))) {
					fathercityname = data.getStringExtra("fathercityname");
				}
				tv_city.setText(fathercityname + " " + data.getStringExtra("cityname"));
				tv_city.setTextColor(getResources().getColor(R.color.txt));
				break;
			case 6:
				packageList = (List<PackageModel>) data.getSerializableExtra("pack");
				// Strips the outer brackets from List.toString(), so "[x, y]" becomes "x, y" and
				// an empty list "[]" becomes "".
				tv_pack.setText(packageList.toString().substring(1, packageList.toString().length() - 1));
				tv_pack.setTextColor(getResources().getColor(R.color.txt));
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void submit() {
		String tel = et_release_phone.getText().toString().trim();
        String sellPrice = et_release_price.getText().toString().trim();
        String bargain = et_release_bargain.getText().toString().trim();
        String operatorId = OperatorId;
        String areaName = cityName;
        String unReleaseCharge = et_release_money_limit.getText().toString().trim();
        String charge = et_release_money_pre.getText().toString().trim();
        // These three values are fixed and are not taken from the form.
        String distributionMode ="0";
        String selectNoSet = "0";
        String numberSetMeal = "";
        Gson gson = new Gson();
        
		// Each branch toasts one message and stops, so the user fixes the fields one at a time in
		// this order.
		if (StringUtils.isEmpty(tel)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_phone));
		} else if (!StringUtils.isPhone(tel)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_right_phone));
		}else if (StringUtils.isEmpty(sellPrice)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_price));
		}else if (!(Double.parseDouble(sellPrice) > 0)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_right_price));
		}else if(!StringUtils.isEmpty(bargain)&&Double.parseDouble(bargain)==0){
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_bargain));
		} else if (StringUtils.isEmpty(operatorId)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_operator));
		} else if (StringUtils.isEmpty(areaName)) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_area));
		}else if (isRealName == -1) {
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_realname));
		}else if(packageList.size() == 0){
			ToastUtil.toastShow(ReleaseActivity.this, StringUtils.getString(ReleaseActivity.this, R.string.please_input_package));
		} else {
			// The package list is turned into JSON only once validation has passed.
			numberSetMeal = gson.toJson(packageList);
			numberIssue(tel, sellPrice, bargain, operatorId, areaName, unReleaseCharge,charge,isRealName, distributionMode, selectNoSet,numberSetMeal);
		}
	}
	
	/**
	 * Forwards every argument unchanged to MineApi.numberIssue, with this activity as the context
	 * and the callbacks below.
	 */
	private void numberIssue(String tel,String sellPrice,String bargain,String operatorId,String areaName,String unReleaseCharge,String charge,int isRealName,String distributionMode,String selectNoSet,String numberSetMeal){
		mineApi.numberIssue(ReleaseActivity.this,tel, sellPrice, bargain, operatorId, areaName, unReleaseCharge,charge,isRealName, distributionMode, selectNoSet,numberSetMeal,new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String message, Object t) {
				// After a successful publish, the list screen is opened and this form is finished,
				// so Back does not return to the filled-in form.
				Intent it = new Intent(ReleaseActivity.this,ReleaseListActivity.class);
				startActivity(it);
				finish();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(ReleaseActivity.this, R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String message, Object t) {
				// The server's message is shown as it is.
				ToastUtil.toastShow(ReleaseActivity.this, message);
			}
		});
	}
}
