/*
 * Confirms that a withdrawal was submitted and offers next steps. It keeps the "withdrawable"
 * balance sent by WithdrawCheckActivity only to pass on to WithdrawActivity when the user
 * withdraws again. Both the check-info button and the title bar's left action open
 * MyBalanceActivity.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

/**
 * 
 * 		提现申请已提交
 *
 */
public class WithdrawResultActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Null when the intent carries no "withdrawable" extra; it is forwarded unchanged.
	 */
	private String withdrawable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_result);
		initUI();
	}
	
	private void initUI () {
		((TextView)findViewById(R.id.title_name)).setText("提现申请已提交");
		((Button)findViewById(R.id.bt_withdraw_rewithdraw)).setOnClickListener(this);
		((Button)findViewById(R.id.bt_withdraw_checkinfo)).setOnClickListener(this);
		withdrawable = getIntent().getStringExtra("withdrawable");
	}
	
	@Override
	public void onClickLeft(View view) {
		super.onClickLeft(view);
		Intent it = new Intent(this,MyBalanceActivity.class);
		startActivity(it);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_withdraw_rewithdraw:
				Intent it1 = new Intent(this,WithdrawActivity.class);
				it1.putExtra("withdrawable", withdrawable);
				startActivity(it1);
				// Withdrawing again finishes this screen; the check-info branch below leaves it on
				// the stack.
				finish();
				break;
			case R.id.bt_withdraw_checkinfo:
				Intent it2 = new Intent(this,MyBalanceActivity.class);
				startActivity(it2);
				break;
			default:
				break;
		}
	}
}
