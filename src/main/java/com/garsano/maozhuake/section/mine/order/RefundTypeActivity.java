/*
 * Lets the user choose between a goods return and a refund for the order passed in the intent,
 * then opens the apply screen with that choice and the same order id. It does not finish itself,
 * so backing out of the apply screen returns here.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

public class RefundTypeActivity extends BaseActivity implements View.OnClickListener {
	private String orderID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_type);
		initUI();
	}

	private void initUI() {
		orderID = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.title_name)).setText("申请售后");
		LinearLayout linear_refund_type_goods = (LinearLayout) findViewById(R.id.linear_refund_type_goods);
		linear_refund_type_goods.setOnClickListener(this);
		LinearLayout linear_refund_type_money = (LinearLayout) findViewById(R.id.linear_refund_type_money);
		linear_refund_type_money.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Both rows pass the order id on unchanged and differ only in the return-type extra, which
		// the apply screen uses to pick its titles, labels and reason list.
		switch (v.getId()) {
		case R.id.linear_refund_type_goods:
			Intent intent = new Intent(RefundTypeActivity.this, RefundApplyActivity.class);
			intent.putExtra("return_type", Constant.RETURN_TYPE.RETURN_GOODS);
			intent.putExtra("order_id", orderID);
			startActivity(intent);
			break;
		case R.id.linear_refund_type_money:
			Intent intent1 = new Intent(RefundTypeActivity.this, RefundApplyActivity.class);
			intent1.putExtra("return_type", Constant.RETURN_TYPE.REFUND);
			intent1.putExtra("order_id", orderID);
			startActivity(intent1);
			break;
		}
	}

}
