/*
 * Confirms the phone number for the zero-cost purchase, taking the goods model from the previous
 * screen and showing its remark. Tapping the number row opens PurchaseListActivity, whose result
 * fills phone. The confirm button writes phone into the goods model. For a logged-in user with a
 * number it opens OrderConfirmActivity as a marketing order; a user who is not logged in is sent
 * to LoginActivity instead.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.entity.GoodsModel;

/**
 * 确认手机号
 *	
 */
public class PurchaseNextActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Request code matched in onActivityResult to accept the number picked from the list.
	 */
	private static final int PHONENUM = 234;
	private TextView tv_purchase_number;
	private GoodsModel goods;
	/**
	 * Starts empty; a logged-in confirm is refused until a number is chosen from the list.
	 */
	private String phone = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_next);
		getExtra();
		initUI();
	}
	

	private void getExtra() {
		goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
		
	}
	
	
	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("零元购机");
		LinearLayout linear_purchase_number = (LinearLayout) findViewById(R.id.linear_purchase_number);
		linear_purchase_number.setOnClickListener(this);
		tv_purchase_number = (TextView) findViewById(R.id.tv_purchase_number);
		TextView tv_purchase_remark = (TextView) findViewById(R.id.tv_purchase_remark);
		tv_purchase_remark.setText(goods.remark);
		Button btn_purchase_confirm = (Button) findViewById(R.id.btn_purchase_confirm);
		btn_purchase_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_purchase_confirm:
			// phone is copied before the login check, so goods.phoneNum is set even on the refused
			// and login paths.
			goods.phoneNum = phone;
			if(AccountConfig.isLogin()){
				if(TextUtils.isEmpty(phone)){
					ToastUtil.toastShow(this, "请选择号码");
					break;
				}
				Intent intent = new Intent(this, OrderConfirmActivity.class);
				intent.putExtra("order_type", Constant.ORDER_TYPE.MARKETING);
				intent.putExtra("goods_model", goods);
				startActivity(intent);
			}else{
				// This screen stays beneath the login screen, so phone is kept when the user
				// returns.
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.linear_purchase_number:
			Intent intent = new Intent(this,PurchaseListActivity.class);
			// The goods model goes along so the list can query by its activity, business and city.
			intent.putExtra("goods_model", goods);
			startActivityForResult(intent, PHONENUM);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with data for PHONENUM replaces phone and its label.
		if(resultCode == RESULT_OK && requestCode == PHONENUM && data != null){
			phone = data.getStringExtra("phone");
			tv_purchase_number.setText(phone);
		}
	}
}
