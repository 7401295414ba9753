/*
 * Lets the signed-in user change the login password, or set or change the payment password,
 * depending on the integer type read from the launching intent. initUI reads the title and type,
 * limits the new-password field to six digits for both payment types, and shows the stored account
 * phone. The timer view hands the verification-code request to GetVerificationUtil with the same
 * type. The confirm button runs changePwd(), which validates the fields, MD5-hashes the password
 * and sends it to the login or payment password request. The type field is the state every branch
 * reads.
 */
package com.garsano.maozhuake.section.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.section.account.AccountApi;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.GetVerificationUtil;
import com.garsano.maozhuake.section.account.LoginActivity;

/**
 * 功能：修改登录密码或设置支付密码
 */
public class PswChangeActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_psw_phone;
	private TimerTextView tv_psw_verify;
	private EditText et_psw_verify, et_psw_newpsw;
	private Button btn_psw_confirm;
	
	/**
	 * Created once in initUI and shared by the verification-code helper and both password
	 * requests.
	 */
	private AccountApi mAccountApi;
	
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psw_change);
		initUI();
	}

	/**
	 * 
	 * 方法功能:初始化View </br>
	 */
	private void initUI() {
		mAccountApi = new AccountApi();
		String title = getIntent().getStringExtra(Constant.EXTRA.EXTRA_TITLE);
		// Falls back to -1 when the extra is absent; no branch below matches -1, so confirm then
		// passes validation without sending any request.
		type = getIntent().getIntExtra(Constant.EXTRA.EXTRA_PWDTYPE, -1);
		((TextView)findViewById(R.id.title_name)).setText(title);
		et_psw_newpsw = (EditText) findViewById(R.id.et_psw_newpsw);
		// Both payment-password types get a 6-character length filter and a digits-only key
		// listener; the login-password type keeps free text.
		if(type == Constant.PASSWORD_TYPE.SETPAYPWD || type == Constant.PASSWORD_TYPE.CHANGEPAYPWD){
			InputFilter[] filters = {new InputFilter.LengthFilter(6)};
			et_psw_newpsw.setFilters(filters);
			String digits="0123456789";
			et_psw_newpsw.setKeyListener(DigitsKeyListener.getInstance(digits));
		}
		// Only setting a payment password relabels the field; changing one keeps the layout's
		// texts.
		if(type == Constant.PASSWORD_TYPE.SETPAYPWD){
			((TextView) findViewById(R.id.tv_newpsw_title)).setText("密    码");
			((EditText)findViewById(R.id.et_psw_newpsw)).setHint("请设置密码");
		}
		tv_psw_phone = (TextView) findViewById(R.id.tv_psw_phone);
		et_psw_verify = (EditText) findViewById(R.id.et_psw_verify);
		tv_psw_phone.setText(AccountConfig.getAccountPhone());
		
		tv_psw_verify = (TimerTextView) findViewById(R.id.tv_psw_verify);
		tv_psw_verify.setOnClickListener(this);
		
		btn_psw_confirm = (Button) findViewById(R.id.btn_psw_confirm);
		btn_psw_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 验证码 */
		case R.id.tv_psw_verify:
			// A new helper is built on each tap, and type is passed on so the code request matches
			// the operation chosen on this screen.
			new GetVerificationUtil(this, tv_psw_phone, tv_psw_verify, mAccountApi).getVerification(type);
			break;
			/** 确认 */
		case R.id.btn_psw_confirm:
			changePwd();
			break;

		default:
			break;
		}
	}

	
	@SuppressLint("DefaultLocale")
	private void changePwd(){
		String verification=et_psw_verify.getText().toString().trim();
		String password=et_psw_newpsw.getText().toString().trim();
		if(StringUtils.isEmpty(password)){
			ToastUtil.toastShow(this, getString(R.string.please_input_pwd));
		}else if((type == Constant.PASSWORD_TYPE.SETPAYPWD || type == Constant.PASSWORD_TYPE.CHANGEPAYPWD)&& !(StringUtils.isNum(password) && password.length()==6)){
			ToastUtil.toastShow(this, getString(R.string.please_input_right_pay_pwd));
		}else if(type == Constant.PASSWORD_TYPE.CHANGELOGINPWD && StringUtils.isPassWord(password)){
			Log.e("StringUtils.isNum(password)="+StringUtils.isPassWord(password));
			ToastUtil.toastShow(this, getString(R.string.please_input_right_pwd));
		}else if(StringUtils.isEmpty(verification)){
			ToastUtil.toastShow(this, getString(R.string.please_input_verification));
		}else{
			// Only the lowercase MD5 hex of the password leaves this method; the plain text is
			// never passed on.
			password=MD5.getMD5ofStr(password).toLowerCase();
			if(type == Constant.PASSWORD_TYPE.CHANGELOGINPWD){
				changePwd(AccountConfig.getAccountPhone(), verification,password);
			}else if(type == Constant.PASSWORD_TYPE.SETPAYPWD){//设置支付密码
				// The first argument selects the operation: "0" for setting and "1" for changing,
				// matching the two comments.
				setPaypwd("0", password, verification);
			}else if(type == Constant.PASSWORD_TYPE.CHANGEPAYPWD){//修改支付密码
				setPaypwd("1", password, verification);
			}
		}
	}
	/***
	 * 修改密码
	 */
	private void changePwd(String mobile, String code,String password) {
		mAccountApi.changePwd(this, mobile, code, password, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Only code 1 counts as success; any other code just shows the server message and
				// keeps the screen open.
				if(code==1){
					MZKApplaciton.getInstance().exit();
					// 修改密码成功，返回登录界面
					startActivity(new Intent(PswChangeActivity.this,LoginActivity.class));
					// Overwrites the stored login data with false, -1 and empty strings, so the
					// app holds no session when LoginActivity opens.
					AccountConfig.saveLoginData(false, -1L, "", "", "", "", "", "", "", -1, "", "", "");
					ToastUtil.toastShow(PswChangeActivity.this, msg);
				}else{
					ToastUtil.toastShow(PswChangeActivity.this, msg);
				}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(PswChangeActivity.this, StringUtils.getString(PswChangeActivity.this, R.string.net_error));
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(PswChangeActivity.this, msg);
			}
		});
	}
	
	
	/***
	 * 设置支付密码
	 * @param type
	 * @param password
	 * @param phoneverifycode
	 */
	private void setPaypwd(String type,final String password, String phoneverifycode) {
		// password is final because the callback stores it; it is already the hashed value from
		// changePwd().
		mAccountApi.setPaypwd(this, type, password, phoneverifycode, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				if(code==1){
					// The stored payment password is the lowercase MD5 hash, not what the user
					// typed.
					AccountConfig.setAccountPayPWD(password);
					finish();
					ToastUtil.toastShow(PswChangeActivity.this, msg);
				}else{
					ToastUtil.toastShow(PswChangeActivity.this, msg);
				}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(PswChangeActivity.this, StringUtils.getString(PswChangeActivity.this, R.string.net_error));
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(PswChangeActivity.this, msg);
			}
		});
	}
}
