/*
 * Collects a withdrawal. The user picks a bank card in BankCardListActivity, which returns it
 * under request code 0, and types an amount that is checked against the withdrawable balance that
 * MyBalanceActivity cached in AccountConfig. The card and the amount text go on to
 * WithdrawCheckActivity only when a card is chosen and the amount is positive and within that
 * balance. The toolbar's right button opens MyBalanceActivity.
 */
package com.garsano.maozhuake.section.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.EditPriceInputFilter;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.mine.entity.CardListEntity.CardDetail;

/**
 * 提现
 * 
 */
public class WithdrawActivity extends BaseActivity implements OnClickListener {
	private LinearLayout linear_withdraw_bankcard;

	private TextView tv_withdraw_text, tv_card_num;
	private EditText et_withdraw_money;
	private Button btn_withdraw_next;

	/**
	 * Withdrawable balance as formatted by save2Money. The same string is shown in the hint and
	 * parsed back as the upper limit, so the limit is the formatted value rather than the raw
	 * cached one.
	 */
	private String withdrawable;
	/**
	 * Card chosen through BankCardListActivity. It stays null until a result arrives, and the next
	 * button refuses to continue while it is null.
	 */
	private CardDetail cardDetail;
	private CardDetail cd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("提现");
		TextView title_right_tv = (TextView) findViewById(R.id.title_right_tv);
		title_right_tv.setText("提现记录");
		title_right_tv.setTextColor(getResources().getColor(R.color.txt_balance));
		title_right_tv.setVisibility(View.VISIBLE);
		title_right_tv.setOnClickListener(this);

		withdrawable = StringUtils.save2Money(Double.valueOf(AccountConfig.getAccountWithdrawable()));
		linear_withdraw_bankcard = (LinearLayout) findViewById(R.id.linear_withdraw_bankcard);
		tv_withdraw_text = (TextView) findViewById(R.id.tv_withdraw_text);
		tv_card_num = (TextView) findViewById(R.id.tv_card_num);
		et_withdraw_money = (EditText) findViewById(R.id.et_withdraw_money);
		et_withdraw_money.setHint(Html.fromHtml("可提现余额" + withdrawable + "元"));
		// 过滤价格输入
		InputFilter[] filters = { new EditPriceInputFilter() };
		et_withdraw_money.setFilters(filters);
		btn_withdraw_next = (Button) findViewById(R.id.btn_withdraw_next);
		btn_withdraw_next.setOnClickListener(this);

		linear_withdraw_bankcard.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			// Request code 0 is the card picker started from linear_withdraw_bankcard; a result
			// without RESULT_OK or data is ignored and keeps any earlier card.
			case 0:
				cardDetail = (CardDetail) data.getSerializableExtra("cardDetail");
				String cardNum = cardDetail.getCardNum();
				// Only the last four digits are shown, so a card ending 2233 displays as "****
				// **** **** 2233".
				String codeCardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());//取后4位
				tv_card_num.setText("**** **** **** " + codeCardNum);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_withdraw_bankcard:
			Intent cardIntent = new Intent(this, BankCardListActivity.class);
			cardIntent.putExtra("bank_list", Constant.BANKLIST.WITHDRAW);
			startActivityForResult(cardIntent, 0);
			break;
		case R.id.btn_withdraw_next:
			// Checks run in this order: card chosen, amount entered, then amount below zero, equal
			// to zero, or above the withdrawable limit, each with its own toast. With a limit of
			// 100.00, entering 150 gives the over-balance toast and entering 0 gives the zero
			// toast.
			String money = et_withdraw_money.getText().toString().trim();
			if (cardDetail == null) {
				ToastUtil.toastShow(WithdrawActivity.this, StringUtils.getString(this, R.string.please_input_bankcard));
			} else if (TextUtils.isEmpty(money)) {
				ToastUtil.toastShow(WithdrawActivity.this, StringUtils.getString(this, R.string.please_input_withdraw_money));
			} else {
				double withdraw_money = Double.valueOf(et_withdraw_money.getText().toString().trim());
				double withdrawable_money = Double.valueOf(withdrawable);
				if (withdraw_money < 0.0) {
					ToastUtil.toastShow(WithdrawActivity.this, StringUtils.getString(this, R.string.withdraw_money_must_be_bigger_than_zero));
				} else if (withdraw_money == 0.0) {
					ToastUtil.toastShow(WithdrawActivity.this, StringUtils.getString(this, R.string.withdraw_money_cant_zero));
				} else if (withdraw_money > withdrawable_money) {
					ToastUtil.toastShow(WithdrawActivity.this, StringUtils.getString(this, R.string.withdraw_money_must_be_less_than_balance));
				} else {
					Intent withdrawCheck = new Intent(this, WithdrawCheckActivity.class);
					withdrawCheck.putExtra("cardDetail", cardDetail);
					// The trimmed text is passed on rather than the parsed double, so the next
					// screen receives exactly what was typed.
					withdrawCheck.putExtra("money", money);
					startActivity(withdrawCheck);
				}
			}
			break;
		case R.id.title_right_tv:
			Intent intent = new Intent(this, MyBalanceActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
