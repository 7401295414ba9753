/*
 * Loads one withdrawal record by id and shows its status, amounts, card and time. onCreate builds
 * the views first, then reads "withdraw_id" and requests the record, because the callback writes
 * into the fields that initUI fills. The success callback picks the title and panels from the
 * record's state, then fills the detail rows for any state. The retry button replaces this screen
 * with WithdrawActivity.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.WithdrawResultEntity;

/**
 * 			提现详情
 *
 *
 */
public class WithdrawInfoActivity extends BaseActivity{

	private LinearLayout linear_withdraw_info, linear_fail, linear_success ;
	private TextView tv_head_withdraw_money, tv_withdraw_money, tv_withdraw_fail;
	private TextView tv_withdraw_trade, tv_withdraw_serviceMoney, tv_withdraw_name, tv_withdraw_cardNumber,
							tv_withdraw_date;
	private Button btn_rewithdraw ;
	/**
	 * Starts as an empty string and is overwritten by the "withdraw_id" extra before the request
	 * is sent.
	 */
	private String withdrawID = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawinfo);
		// Must run before getWithdrawInfo, so the view fields are set by the time the callback
		// uses them.
		initUI () ;
		withdrawID = getIntent().getStringExtra("withdraw_id") ;
		getWithdrawInfo(withdrawID);
	}

	private void initUI() {
		((TextView)this.findViewById(R.id.title_name)).setText("确认提现");
		linear_withdraw_info = (LinearLayout) this.findViewById(R.id.linear_withdraw_info) ;
		linear_fail = (LinearLayout) this.findViewById(R.id.linear_fail) ;
		linear_success = (LinearLayout) this.findViewById(R.id.linear_success) ;
		tv_head_withdraw_money = (TextView) this.findViewById(R.id.tv_head_withdraw_money) ;
		tv_withdraw_trade = (TextView) this.findViewById(R.id.tv_withdraw_trade) ;
		tv_withdraw_money = (TextView) this.findViewById(R.id.tv_withdraw_money) ;
		tv_withdraw_serviceMoney = (TextView) this.findViewById(R.id.tv_withdraw_serviceMoney) ;
		tv_withdraw_name = (TextView) this.findViewById(R.id.tv_withdraw_name) ;
		tv_withdraw_cardNumber = (TextView) this.findViewById(R.id.tv_withdraw_cardNumber) ;
		tv_withdraw_date = (TextView) this.findViewById(R.id.tv_withdraw_date) ;
		tv_withdraw_fail = (TextView) this.findViewById(R.id.tv_withdraw_fail) ;
		btn_rewithdraw = (Button) this.findViewById(R.id.btn_rewithdraw) ;
		// Retry opens WithdrawActivity without extras and finishes this screen, so going back does
		// not return to these details.
		btn_rewithdraw.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(WithdrawInfoActivity.this,WithdrawActivity.class);
				startActivity(it);
				WithdrawInfoActivity.this.finish() ;
			}
		});
	}
	
	/**
	 * 		获取提现详情
	 * @param id
	 */
	private void getWithdrawInfo(String id) {
		// The record arrives as a WithdrawResultEntity whose content holds every value shown
		// below.
		MineApi.getInstance().widthInfo(this,id, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int statusCode, String desc, Object entity) {
				WithdrawResultEntity withdrawInfo = (WithdrawResultEntity) entity ;
				// State 0 is processing and hides linear_withdraw_info; 1 is success and shows it;
				// 2 is failure and swaps linear_success for linear_fail with the reason. Any other
				// value keeps the title and panels as laid out.
				if (withdrawInfo.getContent().state == 0) {
					((TextView)WithdrawInfoActivity.this.findViewById(R.id.title_name)).setText("提现处理中");
					linear_withdraw_info.setVisibility(View.GONE);
				} else if (withdrawInfo.getContent().state == 1) {
					((TextView)WithdrawInfoActivity.this.findViewById(R.id.title_name)).setText("提现成功");
					linear_withdraw_info.setVisibility(View.VISIBLE);
				} else if (withdrawInfo.getContent().state == 2) {
					((TextView)WithdrawInfoActivity.this.findViewById(R.id.title_name)).setText("提现失败");
					linear_success.setVisibility(View.GONE);
					linear_fail.setVisibility(View.VISIBLE);
					tv_withdraw_fail.setText("原因：" + withdrawInfo.getContent().failReason);
				}
				// These rows are filled after the branch, so they appear for every state.
				tv_withdraw_trade.setText(withdrawInfo.getContent().tradeNumber);
				// The same money string is parsed with Double.valueOf and formatted twice, for the
				// header and for the detail row.
				tv_head_withdraw_money.setText(StringUtils.getRMB(WithdrawInfoActivity.this)+StringUtils.save2Money(Double.valueOf(withdrawInfo.getContent().money)));
				tv_withdraw_money.setText(StringUtils.getRMB(WithdrawInfoActivity.this)+StringUtils.save2Money(Double.valueOf(withdrawInfo.getContent().money)));
				// An empty or null serviceMoney is not parsed; the row shows the currency symbol
				// followed by the fixed "0.00".
				if (TextUtils.isEmpty(withdrawInfo.getContent().serviceMoney)) {
					tv_withdraw_serviceMoney.setText(StringUtils.getRMB(WithdrawInfoActivity.this)+ "0.00") ;
				} else {
					tv_withdraw_serviceMoney.setText(StringUtils.getRMB(WithdrawInfoActivity.this)+StringUtils.save2Money(Double.valueOf(withdrawInfo.getContent().serviceMoney)));
				}
				tv_withdraw_name.setText(withdrawInfo.getContent().name);
				// Bank name, a separator, then the last four characters of the card number, taken
				// as in the confirm screen.
				tv_withdraw_cardNumber.setText(withdrawInfo.getContent().bankName+"、尾号"+withdrawInfo.getContent().cardNumber.
						subSequence(withdrawInfo.getContent().cardNumber.length()-4, withdrawInfo.getContent().cardNumber.length()));
				// The raw date value is passed to DateFormatUtils.formatWithYMDHm for display.
				tv_withdraw_date.setText(DateFormatUtils.formatWithYMDHm(withdrawInfo.getContent().date));
				
			}
			
			@Override
			public void onNetworkError() {
				// A network failure leaves the fields as initUI left them and only shows a toast.
				ToastUtil.toastShow(WithdrawInfoActivity.this, R.string.net_error);
			}
			
			@Override
			public void onFailure(int statusCode, String errorDesc, Object entity) {
				ToastUtil.toastShow(WithdrawInfoActivity.this,errorDesc);
			}
		});
	}
}
