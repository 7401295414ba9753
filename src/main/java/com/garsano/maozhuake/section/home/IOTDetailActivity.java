/*
 * Shows one IoT card's details and collects an order for it. On create it reads the card id from
 * the intent and binds the views, then sends two independent requests: one fills the operator,
 * deposit, delivery and real-name text, and the other fills the package list. The user picks a
 * package in IOTPackageActivity, which comes back through onActivityResult into combo, and picks a
 * standard from a dialog. The buy button checks quantity, combo and standard, then opens order
 * confirmation if logged in and the login screen otherwise. mData is shared: it feeds the inline
 * list and is also handed to the package picker.
 */
package com.garsano.maozhuake.section.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.general.widget.NoScrollListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.entity.ComboList;
import com.garsano.maozhuake.section.home.entity.IOTDetailEntity;
import com.garsano.maozhuake.section.home.entity.IOTPackageEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({ "ResourceAsColor", "InflateParams" })
public class IOTDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_iot_detail_operator, tv_iot_detail_margain;
	private EditText et_iot_num;
	private ImageView iv_iot_detail_warning;
	private TextView tv_iot_detail_deliver, tv_iot_detail_realname;
	private TextView tv_iot_detail_package, tv_iot_detail_system;
	private LinearLayout linear_iot_detail_package, linear_iot_detail_system;
	private NoScrollListView listview_iot_detail;
	private Button btn_iot_detail_buy;
	// Renders mData inline; refreshed through notifySetChange when the package request returns.
	private CommonAdapter<ComboList> adapterPackage;
	// Starts empty and is replaced by the package response, so a package tap before that response
	// hands an empty list to the picker.
	private ArrayList<ComboList> mData = new ArrayList<ComboList>();
	private PopupWindow popupWindow;
	// Stays null until the detail request succeeds; it is forwarded as the "item" extra of the
	// order.
	private IOTDetailEntity.Content iotDetail;

	// Is -1 when the launching intent carries no "iotcard_id" extra.
	private int iotcard_id;

	// Request code that onActivityResult uses to recognise the package picker's result.
	private static final int PACKAGE = 123;

	// The only values the buy check accepts as a standard, so the initial text of
	// tv_iot_detail_system fails until a dialog choice is made.
	private List<String> titles = Arrays.asList("11位", "13位");
	// Null until the package picker returns a choice; buying is refused while it is null.
	private ComboList combo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iotdetail);

		// Must run before requestData because both requests are keyed by iotcard_id, and initUI
		// must run before them because their callbacks write to the views and the adapter.
		getExtra();

		initUI();

		requestData();

	}

	private void requestData() {
		// The two requests run with no ordering between them, and each callback touches only its
		// own views, so either may finish first.
		HomeApi.getInstance().iotDetail(this, iotcard_id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				IOTDetailEntity entity = (IOTDetailEntity) object;
				iotDetail = entity.getContent();
				tv_iot_detail_operator.setText(iotDetail.getOperatorName());
				tv_iot_detail_margain.setText(StringUtils.getRMB(IOTDetailActivity.this)
						+ StringUtils.save2Money(iotDetail.getDeposit()));
				tv_iot_detail_deliver.setText(iotDetail.getDistributionMode());

				// realNameMode arrives as a JSON string and is parsed with Gson into
				// NumberDetailActivity.realNameEntity; only cardReverseAndIdCard equal to 1
				// selects the longer requirement text, which adds the card-back item.
				String realName = iotDetail.getRealNameMode();
				Gson gson = new Gson();
				NumberDetailActivity.realNameEntity realNameOption = gson.fromJson(realName,
						NumberDetailActivity.realNameEntity.class);
				if (realNameOption.cardReverseAndIdCard == 1) {
					tv_iot_detail_realname
							.setText("真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证、卡背面信息+身份证");
				} else {
					tv_iot_detail_realname.setText("真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证");
				}

			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(IOTDetailActivity.this, getString(R.string.net_error));
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(IOTDetailActivity.this, msg);
			}
		});

		HomeApi.getInstance().iotDetailPackage(this, iotcard_id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				IOTPackageEntity entity = (IOTPackageEntity) object;

				// Stored as an ArrayList so it can later go into an intent with
				// putParcelableArrayListExtra.
				ArrayList<ComboList> comboList = (ArrayList<ComboList>) entity.getContent().getComboList();
				// Replacing the field means later package taps send the fetched list, not the
				// initial empty one.
				mData = comboList;
				adapterPackage.notifySetChange(mData);

			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(IOTDetailActivity.this, getResources().getString(R.string.net_error));
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(IOTDetailActivity.this, msg);
			}
		});

	}

	private void getExtra() {
		iotcard_id = getIntent().getIntExtra("iotcard_id", -1);
	}

	private void initUI() {

		initToolbar();

		tv_iot_detail_operator = (TextView) findViewById(R.id.tv_iot_detail_operator);
		tv_iot_detail_margain = (TextView) findViewById(R.id.tv_iot_detail_margain);
		iv_iot_detail_warning = (ImageView) findViewById(R.id.iv_iot_detail_warning);
		iv_iot_detail_warning.setOnClickListener(this);
		et_iot_num = (EditText) findViewById(R.id.et_iot_num);
		tv_iot_detail_deliver = (TextView) findViewById(R.id.tv_iot_detail_deliver);
		tv_iot_detail_realname = (TextView) findViewById(R.id.tv_iot_detail_realname);
		linear_iot_detail_package = (LinearLayout) findViewById(R.id.linear_iot_detail_package);
		linear_iot_detail_package.setOnClickListener(this);
		tv_iot_detail_package = (TextView) findViewById(R.id.tv_iot_detail_package);
		linear_iot_detail_system = (LinearLayout) findViewById(R.id.linear_iot_detail_system);
		tv_iot_detail_system = (TextView) findViewById(R.id.tv_iot_detail_system);
		linear_iot_detail_system.setOnClickListener(this);
		btn_iot_detail_buy = (Button) findViewById(R.id.btn_iot_detail_buy);
		btn_iot_detail_buy.setOnClickListener(this);

		listview_iot_detail = (NoScrollListView) findViewById(R.id.listview_iot_detail);
		// Each row shows the combo name followed by a full-width colon, then the combo intro.
		adapterPackage = new CommonAdapter<ComboList>(this, mData, R.layout.listview_item_iot_detail) {

			@Override
			public void convert(ViewHolder helper, ComboList item, int position) {

				helper.setText(R.id.tv_iot_detail_item_title, item.getCombo() + "：");
				helper.setText(R.id.tv_iot_detail_item_detail, item.getComboIntro());
			}
		};
		listview_iot_detail.setAdapter(adapterPackage);

	}

	// The right-hand title icon is routed to onClick, where it opens customer service.
	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("套餐详情");
		((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_home_customer_service);
		((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_iot_detail_warning:
			// 弹出框
			popup(v);

			break;

		case R.id.linear_iot_detail_package:
			Intent intent = new Intent(this, IOTPackageActivity.class);
			// The picker receives the whole current list and does not load it again.
			intent.putParcelableArrayListExtra("iotcard_packge", mData);
			startActivityForResult(intent, PACKAGE);
			break;

		case R.id.linear_iot_detail_system:

			// The chosen string is written into tv_iot_detail_system, and the buy check later
			// reads it back from that view.
			new DialogiOS(this).setTitles(titles).setTextSize(16)
					.setOnItemClickListener(new DialogiOS.OnItemClickListener() {

				@Override
				public void onItemClick(int position, String str) {
					tv_iot_detail_system.setTextColor(getResources().getColor(R.color.txt));
					tv_iot_detail_system.setText(str);
				}
			}).show();

			break;
		case R.id.btn_iot_detail_buy:
			// Trimmed, so input made only of spaces counts as empty.
			String quantity = et_iot_num.getText().toString().trim();
			if (TextUtils.isEmpty(quantity)) {
				ToastUtil.toastShow(this, "请输入数量");
				break;
			}

			// The minimum is 10000: "9999" is rejected and "10000" passes.
			if (Integer.parseInt(quantity) < 10000) {
				ToastUtil.toastShow(this, "数量不能少于1万张");
				break;
			}

			if (combo == null) {
				ToastUtil.toastShow(this, "请选择套餐");
				break;
			}

			// The standard is read from the view's text rather than from a field, so it is valid
			// only after a dialog pick.
			String standard = tv_iot_detail_system.getText().toString();
			if (!titles.contains(standard)) {
				ToastUtil.toastShow(this, "请选择制式");
				break;
			}

			if (AccountConfig.isLogin()) {
				Intent intentAccount = new Intent(IOTDetailActivity.this, OrderConfirmActivity.class);
				intentAccount.putExtra("order_type", Constant.ORDER_TYPE.IOT);
				// Quantity is forwarded as the trimmed string, not as an int.
				intentAccount.putExtra("quantity", quantity);
				intentAccount.putExtra("combo", combo);
				intentAccount.putExtra("item", iotDetail);
				intentAccount.putExtra("standard", standard);
				startActivity(intentAccount);
			} else {
				Intent intentAcc = new Intent(this, LoginActivity.class);
				startActivity(intentAcc);

			}

			break;

		case R.id.title_right_iv:
			MZKApplaciton.getInstance().initCustomerService(this);
			break;
		}
	}

	// Inflates the hint layout and shows it as a focusable popup to the left of the tapped warning
	// icon, dismissed by an outside touch.
	private void popup(View v) {
		View view = getLayoutInflater().inflate(R.layout.popup_iot_detail, null);

		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		/* 设置弹出窗体的位置 */
		int[] location = new int[2];
		v.getLocationOnScreen(location);

		// Measuring with unspecified specs gives the content width before showing. The x position
		// is the icon's left minus that width minus 5dp, and y is the icon's top minus 5dp.
		// Example: icon at x=600px, width 300px, density 2 gives 5dp=10px, so x=290.
		popupWindow.getContentView().measure(0, 0);
		int width = popupWindow.getContentView().getMeasuredWidth();
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - width - getDpValue(5),
				location[1] - getDpValue(5));
	}

	// Converts dp to pixels with the display density and truncates; for example, 5dp at density 3
	// gives 15px.
	private int getDpValue(int w) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, getResources().getDisplayMetrics());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks and other request codes return early, so combo keeps any earlier choice.
		if (resultCode != RESULT_OK || requestCode != PACKAGE) {
			return;
		} else {
			if (data != null) {
				// Uses the same key the picker puts the chosen ComboList under.
				combo = data.getParcelableExtra("iotcard_packge");
				tv_iot_detail_package.setText(combo.getCombo());
				tv_iot_detail_package.setTextColor(getResources().getColor(R.color.txt));
			}
		}

	}

}
