/*
 * Shows the outcome screen after a successful payment, reading the four extras PayActivity sends:
 * recharge_type, order_type, isDeposit and choose_number. initUI labels the title and two buttons
 * by recharge type, lets a deposit payment override those labels, and hides both buttons when no
 * type was given. onClick uses the same values: the first button contacts customer service for
 * deposits or goes back to shopping or recharging, and the second opens the recharge list or the
 * order list.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.section.mine.RechargeListActivity;
import com.garsano.maozhuake.section.mine.order.OrderActivity;

/**
 * 支付结果界面，支付成功后进入
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_pay_result_again;
	private Button btn_pay_result_record;
	/**
	 * -1 when the "recharge_type" extra is absent.
	 */
	private int recordType;
	private int all_or_sale;
	private int goodsType;

	private boolean isDeposit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay_result);
		initUI();
	}

	private void initUI() {

		recordType = getIntent().getIntExtra("recharge_type", -1);
		goodsType = getIntent().getIntExtra("order_type", 0);
		isDeposit = getIntent().getBooleanExtra("isDeposit", false);
		all_or_sale = getIntent().getIntExtra("choose_number", -1);
		btn_pay_result_again = (Button) findViewById(R.id.btn_pay_result_again);
		btn_pay_result_record = (Button) findViewById(R.id.btn_pay_result_record);

		btn_pay_result_again.setOnClickListener(this);
		btn_pay_result_record.setOnClickListener(this);

		// Bill, flow and hot recharges and orders relabel the buttons; MONRY hides both buttons
		// and shows its own message.
		if (recordType == Constant.CHARGE.BILL
				|| recordType == Constant.CHARGE.FLOW
				|| recordType == Constant.CHARGE.HOT) {
			btn_pay_result_again.setText("继续充值");
			btn_pay_result_record.setText("查看记录");
			((TextView) findViewById(R.id.title_name)).setText("充值成功");
		} else if (recordType == Constant.CHARGE.ORDER) {
			btn_pay_result_again.setText("再逛逛");
			((TextView) findViewById(R.id.title_name)).setText("付款成功");
		} else if (recordType == Constant.CHARGE.MONRY) {
			// 充值成功的返回界面
			((TextView) findViewById(R.id.title_name)).setText("充值成功");
			((TextView) findViewById(R.id.textView1)).setText("恭喜您！充值成功");
			btn_pay_result_again.setVisibility(View.GONE);
			btn_pay_result_record.setVisibility(View.GONE);
		}

		// Checked after the type branches, so the deposit wording wins over any of them.
		if (isDeposit) {
			btn_pay_result_again.setText("联系客服");
			btn_pay_result_record.setText("查看订单");
			((TextView) findViewById(R.id.title_name)).setText("付款成功");
		}

		// -1 means no "recharge_type" extra was given, so the user gets no navigation buttons.
		if (recordType == -1) {
			btn_pay_result_again.setVisibility(View.GONE);
			btn_pay_result_record.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay_result_again:
			// For deposits this button only opens customer service; none of the type-based
			// navigation below runs.
			if (isDeposit) {
				// 联系客服
				MZKApplaciton.getInstance().initCustomerService(this);
				return;
			}

			if (recordType == Constant.CHARGE.BILL
					|| recordType == Constant.CHARGE.FLOW
					|| recordType == Constant.CHARGE.HOT) {
				Intent intent = new Intent(this, BillActivity.class);
				intent.putExtra("recharge_type", recordType);
				startActivity(intent);
			} else if (recordType == Constant.CHARGE.ORDER) {

				Log.e(goodsType + "");
				// Marketing, MiFi and car open the matching Constant.GOODS list; home, all and
				// sale do nothing. Any other goods type opens ChooseNumberActivity, which gets
				// all_or_sale only when it is one of the three ALL_OR_SALE values.
				if (goodsType == Constant.ORDER_TYPE.MARKETING) {
					Intent intent = new Intent(this, GoodsListActivity.class);
					intent.putExtra("goods", Constant.GOODS.MARKETING);
					startActivity(intent);
				} else if (goodsType == Constant.ORDER_TYPE.MIFI) {

					Intent intent = new Intent(this, GoodsListActivity.class);
					intent.putExtra("goods", Constant.GOODS.MIFI);
					startActivity(intent);
				} else if (goodsType == Constant.ORDER_TYPE.CAR) {
					Intent intent = new Intent(this, GoodsListActivity.class);
					intent.putExtra("goods", Constant.GOODS.CAR);
					startActivity(intent);
				}
				else if (goodsType == Constant.ORDER_TYPE.HOME || goodsType == Constant.ORDER_TYPE.ALL || goodsType == Constant.ORDER_TYPE.SALE) {
					// 这些类型不跳转
				} else {
					Intent intent = new Intent(this, ChooseNumberActivity.class);

					if (all_or_sale == Constant.ALL_OR_SALE.ALL) {
						intent.putExtra("choose_number", Constant.ALL_OR_SALE.ALL);
					} else if (all_or_sale == Constant.ALL_OR_SALE.SALE) {
						intent.putExtra("choose_number", Constant.ALL_OR_SALE.SALE);
					} else if (all_or_sale == Constant.ALL_OR_SALE.HOME) {
						intent.putExtra("choose_number", Constant.ALL_OR_SALE.HOME);
					}

					startActivity(intent);

				}
			}
			break;
		// Recharge types open the recharge list and orders open the order list; other types, MONRY
		// included, do nothing.
		case R.id.btn_pay_result_record:
			// 充值记录
			if (recordType == Constant.CHARGE.BILL
					|| recordType == Constant.CHARGE.FLOW
					|| recordType == Constant.CHARGE.HOT) {
				Intent intent = new Intent(this, RechargeListActivity.class);
				startActivity(intent);
			} else if (recordType == Constant.CHARGE.ORDER) {
				// 我的订单
				Intent intent = new Intent(this, OrderActivity.class);
				startActivity(intent);
			}
			break;
		}
	}
}
