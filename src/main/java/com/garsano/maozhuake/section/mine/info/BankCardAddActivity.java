/*
 * Collects the details of a new bank card, checks them on the device and sends them to the server
 * to bind the card. The bank is picked on a list screen started for result with request code 8,
 * and its reply fills bankID and the bank label. Tapping confirm runs submit, which stops at the
 * first invalid field with a toast. Only a fully valid form reaches addBankCard, which on success
 * returns RESULT_OK and closes the screen.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.CommonUtils;
import com.garsano.maozhuake.general.util.EditStringInputFilter;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.GeneralWebActivity;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.section.account.AccountApi;
import com.garsano.maozhuake.section.account.GetVerificationUtil;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.MineApi;

/**
 * 银行卡添加界面
 */
public class BankCardAddActivity extends BaseActivity implements View.OnClickListener {
	//银行名称
	private TextView tv_bankcard_bank;
	//银行卡号
	private EditText et_bankcard_num;
	//持卡人姓名
	private EditText et_bankcard_name;
	//持卡人身份证号
	private EditText et_bankcard_id_num;
	//预留手机号
	private EditText et_bankcard_phone;
	//输入验证码
	private EditText et_bankcard_verify;
	//银行卡协议
	private TextView tv_agreement;
	//确定
	private Button btn_bankcard_confirm;
	//获取验证码
	private TimerTextView btn_bankcard_verify;
	//银行名称
	private LinearLayout linear_bankcard_bank;
	//勾选按钮
	private CheckBox checkbox_bankcard;
	//银行卡id
	private String bankID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initUI, because every view lookup there depends on it.
		setContentView(R.layout.activity_bank_card_add);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("添加银行卡");
		linear_bankcard_bank = (LinearLayout) findViewById(R.id.linear_bankcard_bank);
		linear_bankcard_bank.setOnClickListener(this);
		et_bankcard_num = (EditText) findViewById(R.id.et_bankcard_num);
		et_bankcard_name = (EditText) findViewById(R.id.et_bankcard_name);
		InputFilter[] filters = {new EditStringInputFilter()};
		// Only the name field filters characters as they are typed; the other fields take any
		// input and are checked by submit.
		et_bankcard_name.setFilters(filters);
		et_bankcard_id_num = (EditText) findViewById(R.id.et_bankcard_id_num);
		et_bankcard_phone = (EditText) findViewById(R.id.et_bankcard_phone);
		et_bankcard_verify = (EditText) findViewById(R.id.et_bankcard_verify);
		tv_bankcard_bank = (TextView) findViewById(R.id.tv_bankcard_bank);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		tv_agreement.setOnClickListener(this);
		btn_bankcard_confirm = (Button) findViewById(R.id.btn_bankcard_confirm);
		btn_bankcard_verify = (TimerTextView) findViewById(R.id.btn_bankcard_verify);
		btn_bankcard_confirm.setOnClickListener(this);
		btn_bankcard_verify.setOnClickListener(this);
		checkbox_bankcard = (CheckBox) findViewById(R.id.checkbox_bankcard);
		// The listener does nothing, so the agreement box matters only when submit reads
		// isChecked.
		checkbox_bankcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or a reply without data leaves the previous bankID and bank label as
		// they were.
		if (resultCode == RESULT_OK && null != data) {
			switch (requestCode) {
				case 8:
					//选中银行的id
					bankID = data.getStringExtra("bankid");
					// bankID is set only in this branch, so submit rejects the form until a bank
					// has been picked from the list.
					tv_bankcard_bank.setText(data.getStringExtra("bankname"));
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_bankcard_bank://选择银行名字
				Intent intent = new Intent(this, ListDisplayActivity.class);
				intent.putExtra("display", Constant.DISPLAY.BANKLIST);
				// Request code 8 is the one onActivityResult reads the chosen bank's id and name
				// from.
				startActivityForResult(intent, 8);
				break;
			case R.id.btn_bankcard_verify://获取验证码
				// A new helper is made on each tap and is handed the phone field and the timer
				// button.
				new GetVerificationUtil(this, et_bankcard_phone, btn_bankcard_verify, new AccountApi()).getVerification(8);
				break;
			case R.id.tv_agreement://银行卡协议
				Intent intent1 = new Intent(this, GeneralWebActivity.class);
				intent1.putExtra("url", "http://www.shop.example/wx/view/statement/statementforbankcard");
				intent1.putExtra("name", "示例银行卡协议");
				startActivity(intent1);
				break;
			case R.id.btn_bankcard_confirm:
				submit();
				break;
			default:
				break;
		}
	}

	/**
	 * Checks run in a fixed order, and the first failure shows its toast and ends the call. With
	 * no bank picked and an empty card number, only the bank message appears. Values are trimmed
	 * first, so input of only spaces counts as empty.
	 */
	private void submit() {
		//银行卡号
		String cardNum = et_bankcard_num.getText().toString().trim();
		//持卡人姓名
		final String owner = et_bankcard_name.getText().toString().trim();
		//持卡人身份证号
		final String idCardNum = et_bankcard_id_num.getText().toString().trim();
		//预留手机号
		final String mobile = et_bankcard_phone.getText().toString().trim();
		//输入验证码
		final String code = et_bankcard_verify.getText().toString().trim();
		if (StringUtils.isEmpty(bankID)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_bank));
		} else if (StringUtils.isEmpty(cardNum)) {
			/*银行卡号*/
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_cardnum));
		} else if (!StringUtils.isBankCard(cardNum)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_cardnum));
		} else if (StringUtils.isEmpty(owner)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_name));
		} else if (owner.length() < 2) {
			// A name left with a single character after trimming is rejected; two or more pass.
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_name));
		} else if (StringUtils.isEmpty(idCardNum)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_identification_card));
		} else if (!CommonUtils.isIdCard(idCardNum)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_identification_card));
		} else if (StringUtils.isEmpty(mobile)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_phone));
		} else if (!StringUtils.isPhone(mobile)) {
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_phone));
		} else if (StringUtils.isEmpty(code)) {
			/*验证码*/
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_verification));
		} else if (code.length() != 6) {
			// Only the length is checked: a code of 5 or 7 characters is refused, while any 6
			// characters go on to the agreement check.
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_verification));
		} else if (!checkbox_bankcard.isChecked()) {
			// The agreement box is checked last, so its message appears only once every field is
			// valid.
			ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_agree_bank_agreement));
		} else {
			// The stored bankID is sent, not the label text, together with the five trimmed field
			// values.
			addBankCard(bankID, cardNum, owner, idCardNum, mobile, code);
		}
	}

	/**
	 * 绑定银行卡
	 */
	private void addBankCard(String bankId, String cardNum, String owner, String idCardNum, String mobile, String code) {
		// This call goes through MineApi.getInstance(), while the detail and list screens each
		// make their own MineApi.
		MineApi.getInstance().addBankCard(this, bankId, cardNum, owner, idCardNum, mobile, code, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				ToastUtil.toastShow(BankCardAddActivity.this, "绑定成功");
				//提示成功后,通知上一界面刷新
				Intent data = new Intent();
				// The list screen reloads only on RESULT_OK. On failure the screen stays open with
				// the entered data.
				setResult(RESULT_OK, data);
				// setResult has to come before finish for the result to reach the caller.
				finish();
			}

			@Override
			public void onNetworkError() {
				// A network error only shows a toast; the form stays filled so confirm can be
				// tapped again.
				ToastUtil.toastShow(BankCardAddActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(BankCardAddActivity.this, msg);
			}
		});
	}
}
