/*
 * Shows the bank card and amount picked on the previous screen, collects a trading password and a
 * texted verification code, and submits the withdrawal. initUI reads the "cardDetail" and "money"
 * extras into cd and withdrawMoney, and onClick reuses both for the request. onClick checks the
 * inputs in a fixed order and only then calls sumbit. On success, sumbit stores the new
 * withdrawable balance and hands it to WithdrawResultActivity. Network and server failures only
 * show a toast, so the screen stays open for another try.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.GeneralWebActivity;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.section.account.AccountApi;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.GetVerificationUtil;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.CardListEntity;
import com.garsano.maozhuake.section.mine.entity.WithdrawResultEntity;

/**
 * 			确认提现
 *
 *
 */
public class WithdrawCheckActivity extends BaseActivity implements View.OnClickListener{

	private ImageView iv_withdraw_bankpic;
	private TextView tv_withdraw_bankname,tv_withdraw_cardnum,tv_withdraw_name,tv_withdraw_num,tv_agreement,tv_mine_phone;
	/**
	 * Card read from the intent; supplies the bank image, name, card tail, owner and mobile, and
	 * the card number sent on submit.
	 */
	private CardListEntity.CardDetail cd ; 
	private EditText et_bankcard_pwd,et_bankcard_verify;//交易密码
	private Button btn_withdraw_next;
	/**
	 * Amount string from the "money" extra; parsed with Double.valueOf only for display and sent
	 * unchanged in the request.
	 */
	private String withdrawMoney;
	private CheckBox checkbox_bankcard ;
	private TimerTextView btn_bankcard_verify;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawcheck);
		initUI();
	}
	
	private void initUI() {
		((TextView)this.findViewById(R.id.title_name)).setText("确认提现");
		Intent it = this.getIntent() ;
		cd = (CardListEntity.CardDetail) it.getSerializableExtra("cardDetail") ;
		withdrawMoney = it.getStringExtra("money") ;
		iv_withdraw_bankpic = (ImageView) this.findViewById(R.id.iv_withdraw_bankpic) ;
		tv_withdraw_bankname = (TextView) this.findViewById(R.id.tv_withdraw_bankname) ;
		tv_withdraw_cardnum = (TextView) this.findViewById(R.id.tv_withdraw_cardnum) ;
		tv_withdraw_name = (TextView) this.findViewById(R.id.tv_withdraw_name) ;
		tv_withdraw_num = (TextView) this.findViewById(R.id.tv_withdraw_num) ;
		et_bankcard_pwd = (EditText) this.findViewById(R.id.et_bankcard_pwd) ;
		btn_withdraw_next = (Button) this.findViewById(R.id.btn_withdraw_next) ;
		et_bankcard_verify = (EditText)this.findViewById(R.id.et_bankcard_verify);
		btn_bankcard_verify = (TimerTextView)this.findViewById(R.id.btn_bankcard_verify);
		checkbox_bankcard = (CheckBox) this.findViewById(R.id.checkbox_bankcard) ;
		tv_agreement = (TextView) this.findViewById(R.id.tv_agreement);
		tv_agreement.setOnClickListener(this) ;
		btn_bankcard_verify.setOnClickListener(this);
		btn_withdraw_next.setOnClickListener(this);
		// The card's image path is appended to ApiConfig.IMAGE_URL to form the full address that
		// is loaded into the bank icon.
		AsyncImageLoader.setAsynImages(iv_withdraw_bankpic, ApiConfig.IMAGE_URL+cd.getBankImgUrl());
		tv_withdraw_bankname.setText(cd.getBankName());
		// Shows only the last four characters: for "6222000012345678", subSequence(length-4,
		// length) gives "5678".
		tv_withdraw_cardnum.setText("尾号"+cd.getCardNum().subSequence(cd.getCardNum().length()-4, cd.getCardNum().length()));
		tv_withdraw_name.setText(cd.getOwner());
		// The amount is parsed to a double, formatted by save2Money and prefixed with the currency
		// symbol from getRMB.
		tv_withdraw_num.setText(StringUtils.getRMB(this)+StringUtils.save2Money(Double.valueOf(withdrawMoney)));
		tv_mine_phone = (TextView) this.findViewById(R.id.tv_mine_phone);
		// This view is also handed to GetVerificationUtil on a code request, so the code goes to
		// the card's mobile number.
		tv_mine_phone.setText(cd.getMobile());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_bankcard_verify:
				// A new GetVerificationUtil is built on each tap with the phone view and the
				// countdown TimerTextView; the argument 7 is passed as is.
				new GetVerificationUtil(WithdrawCheckActivity.this, tv_mine_phone, btn_bankcard_verify, AccountApi.getInstance()).getVerification(7);
				break;
			case R.id.tv_agreement:
				// Opens the withdrawal agreement in GeneralWebActivity, which receives the page
				// through the "url" and "name" extras.
				Intent it = new Intent(this,GeneralWebActivity.class);
				it.putExtra("url", "http://www.withdraw-terms.example/wx/view/statement/statementforwithdrawdeposit");
				it.putExtra("name", "猫爪客用户提现协议");
				startActivity(it);
				break;
			case R.id.btn_withdraw_next:
				String money = withdrawMoney ;
				String pwd = et_bankcard_pwd.getText().toString().trim() ;
				// The hash is computed before validation; only the hash is submitted, while the
				// checks below use the plain trimmed text.
				String payPassword = MD5.getMD5ofStr(pwd);
				String cardNumber = cd.getCardNum() ;
				String verificationCode = et_bankcard_verify.getText().toString().trim() ;
				// The checks run in this order, and each break leaves the switch after one toast,
				// so only the first failing rule is reported; a 5-character password with an empty
				// code shows only the password-length message.
				if (TextUtils.isEmpty(pwd)) {
					ToastUtil.toastShow(this,
							StringUtils.getString(this, R.string.please_input_paypassword));
					break;
				}
				// Only a minimum length of 6 is enforced; longer passwords pass.
				if (pwd.length() < 6) {
					ToastUtil.toastShow(this,
							StringUtils.getString(this, R.string.please_input_right_paypassword));
					break;
				}
				if (TextUtils.isEmpty(verificationCode)) {
					ToastUtil.toastShow(this,
							StringUtils.getString(this, R.string.please_input_verification));
					break;
				}
				if (verificationCode.length() < 6) {
					ToastUtil.toastShow(this,
							StringUtils.getString(this, R.string.please_input_right_verification));
					break;
				}
				// The agreement box is checked last, after both text fields pass.
				if (!checkbox_bankcard.isChecked()) {
					ToastUtil.toastShow(this,
							StringUtils.getString(this, R.string.please_agree_withdraw_agreement));
					break;
				}
				sumbit(money, payPassword, cardNumber, verificationCode) ;
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the confirmation through MineApi with this activity as context; the callback handles
	 * success, network error and server failure separately.
	 */
	private void sumbit(String money, String pwd, String cardNumber,
			String verificationCode) {
		MineApi.getInstance().withdrawConfirmation(this,money, pwd, cardNumber, verificationCode, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int statusCode, String desc, Object entity) {
				// exit is called before the result screen is started.
				MZKApplaciton.getInstance().exit();
				Intent it = new Intent(WithdrawCheckActivity.this, WithdrawResultActivity.class);
				// The success entity is cast to WithdrawResultEntity; its availableMoney is saved
				// in AccountConfig and passed as the "withdrawable" extra, which
				// WithdrawResultActivity reads.
				WithdrawResultEntity resultEntity = (WithdrawResultEntity) entity ;
				String balance = resultEntity.getContent().availableMoney;
				AccountConfig.setAccountWithdrawable(balance);
				it.putExtra("withdrawable", balance);
				startActivity(it);
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(WithdrawCheckActivity.this, R.string.net_error);
			}
			
			@Override
			public void onFailure(int statusCode, String errorDesc, Object entity) {
				// The server's error description is shown verbatim.
				ToastUtil.toastShow(WithdrawCheckActivity.this, errorDesc);
			}
		});
	}
}
