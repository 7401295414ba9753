/*
 * Serves as both the login and the registration screen, with the mode taken from an intent extra
 * before the layout is adjusted. Login mode hides the verification row, the agreement checkbox and
 * link; register mode hides the register/forgot-password row. One button runs onClickLogin or
 * onClickRegister, each validating the fields and calling AccountApi with a callback. Login
 * success saves the profile through AccountConfig, sets the push alias and finishes with
 * RESULT_OK. Registration success returns the phone to the login screen that opened it with
 * request code 1, which fills in its phone field.
 */
package com.garsano.maozhuake.section.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.Base2ActivityNoSwipe;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.GeneralWebActivity;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.section.account.entity.LoginEntity;
import com.garsano.maozhuake.section.mine.PhoneChangeActivity;

/**
 * 登陆界面
 * 
 */
@SuppressLint("DefaultLocale")
public class LoginActivity extends Base2ActivityNoSwipe implements
		View.OnClickListener {
	private EditText et_login_phone, et_login_psw;

	private Button btn_login_login;
	private TextView tv_login_register, tv_login_forget;

	private TimerTextView tv_phone_verify;
	private EditText et_login_verify;
	private RelativeLayout rela_login_verify;

	private LinearLayout linear_login_register;

	private TextView tv_agreement;
	private CheckBox checkbox_bankcard;

	/**
	 * Holds a Constant.LOGIN_OR_REGISTER value; defaults to LOGIN when the extra is missing. Any
	 * other value leaves every view visible and makes the main button do nothing.
	 */
	private int login_or_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initUI();
	}

	private void initUI() {
		// Must run before the mode checks below, because login_or_register keeps its default 0
		// until getExtra reads the intent.
		getExtra();
		initToolbar();
		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		et_login_psw = (EditText) findViewById(R.id.et_login_psw);
		et_login_verify = (EditText) findViewById(R.id.et_login_verify);
		btn_login_login = (Button) findViewById(R.id.btn_login_login);
		tv_login_register = (TextView) findViewById(R.id.tv_login_register);
		tv_login_forget = (TextView) findViewById(R.id.tv_login_forget);
		tv_phone_verify = (TimerTextView) findViewById(R.id.tv_phone_verify);
		checkbox_bankcard = (CheckBox) findViewById(R.id.checkbox_bankcard);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);

		rela_login_verify = (RelativeLayout) findViewById(R.id.rela_login_verify);
		linear_login_register = (LinearLayout) findViewById(R.id.linear_login_register);

		btn_login_login.setOnClickListener(this);
		tv_login_register.setOnClickListener(this);
		tv_login_forget.setOnClickListener(this);
		tv_phone_verify.setOnClickListener(this);
		tv_agreement.setOnClickListener(this);

		if (login_or_register == Constant.LOGIN_OR_REGISTER.LOGIN) {
			rela_login_verify.setVisibility(View.GONE);
			checkbox_bankcard.setVisibility(View.GONE);
			tv_agreement.setVisibility(View.GONE);
			btn_login_login.setText("登录");
		} else if (login_or_register == Constant.LOGIN_OR_REGISTER.REGISTER) {
			linear_login_register.setVisibility(View.GONE);
			btn_login_login.setText("注册");
			et_login_psw.setHint("请设置密码");
		}
	}

	private void getExtra() {
		login_or_register = getIntent().getIntExtra(Constant.EXTRA.EXTRA_LOGIN,
				Constant.LOGIN_OR_REGISTER.LOGIN);
	}

	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("");
		findViewById(R.id.title).setBackgroundColor(
				getResources().getColor(R.color.white));
		((ImageView) findViewById(R.id.title_left)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.title_left))
				.setImageResource(R.drawable.ic_login_close);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A new GetVerificationUtil is built on each tap, given the phone field, the timer view
		// and the shared AccountApi instance.
		case R.id.tv_phone_verify:
			new GetVerificationUtil(this, et_login_phone, tv_phone_verify,
					AccountApi.getInstance()).getVerification(1);
			break;
		case R.id.btn_login_login:
			if (login_or_register == Constant.LOGIN_OR_REGISTER.LOGIN) {
				onClickLogin();
			} else if (login_or_register == Constant.LOGIN_OR_REGISTER.REGISTER) {
				onClickRegister();
			}
			break;
		// Opens a second instance of this activity in register mode; request code 1 matches the
		// case in onActivityResult that copies the registered phone back.
		case R.id.tv_login_register: {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra(Constant.EXTRA.EXTRA_LOGIN, Constant.LOGIN_OR_REGISTER.REGISTER);
			startActivityForResult(intent, 1);
			break;
		}
		case R.id.tv_login_forget: {
			Intent intent = new Intent(this, PhoneChangeActivity.class);
			intent.putExtra(Constant.EXTRA.EXTRA_BIND, Constant.BIND.FORGET);
			startActivity(intent);
			break;
		}
		case R.id.tv_agreement:
			Intent wintent = new Intent(this, GeneralWebActivity.class);
			wintent.putExtra("url",
					"http://www.agreement.example/wx/view/statement/statementforaccount");
			wintent.putExtra("name", "猫爪客用户协议");
			startActivity(wintent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with a data intent is handled; toHome sets RESULT_OK without data, so
		// that result is ignored here.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case 1:
				String phone = data.getStringExtra("user");
				// A missing or empty "user" extra leaves the phone field as it was.
				if (!TextUtils.isEmpty(phone)) {
					et_login_phone.setText(phone);
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Checks run in order and stop at the first failure, each with one toast: empty phone, bad
	 * phone format, empty password, then a password for which StringUtils.isPassWord returns true.
	 * Only when all pass is login called, with the trimmed password not hashed, unlike
	 * registration.
	 */
	public void onClickLogin() {
		String phone = et_login_phone.getText().toString().trim();
		String password = et_login_psw.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			ToastUtil.toastShow(LoginActivity.this,
					StringUtils.getString(this, R.string.please_input_phone));
		} else if (!StringUtils.isPhone(phone)) {
			ToastUtil.toastShow(LoginActivity.this, StringUtils.getString(
					this, R.string.please_input_right_phone));
		} else if (password.equals("")) {
			ToastUtil.toastShow(LoginActivity.this,
					StringUtils.getString(this, R.string.please_input_pwd));
		} else if (StringUtils.isPassWord(password)) {
			ToastUtil.toastShow(LoginActivity.this, StringUtils.getString(this,
					R.string.please_input_right_pwd));
		} else {
			login(phone, password);
		}
	}

	private void login(String phone, String pwd) {
		AccountApi.getInstance().login(this, phone, pwd,
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						// The result object is cast to LoginEntity; a null or empty pay password
						// is stored as "", so the saved value is never null.
						LoginEntity entity = (LoginEntity) object;
						LoginEntity.Content content = entity.getContent();
						String payPassword = "";
						if (!TextUtils.isEmpty(content.getPayPassword())) {
							payPassword = content.getPayPassword();
						}
						AccountConfig.saveLoginData(true,
								content.getAccountId(), content.getRandom(),
								content.getAvatarUrl(), content.getUserName(),
								content.getMobile(), content.getSex(),
								content.getBirthday(), content.getBalance(),
								content.getIsAgent(), content.getFreezeMonry(),
								content.getAvailableMoney(), payPassword);
						// The alias is built from the account id just saved, so saveLoginData must
						// come first; otherwise getAccountId returns -1 or a previous account's
						// id.
						new SetAliasActivity(LoginActivity.this).setAlias();
						MZKApplaciton.getInstance().initAli();
						ToastUtil.toastShow(LoginActivity.this, msg);
						// Closes with RESULT_OK after the profile is saved and the alias request
						// is posted.
						toHome();
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(LoginActivity.this,
								R.string.net_error);

					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						ToastUtil.toastShow(LoginActivity.this, msg);
					}
				});
	}

	@SuppressLint("DefaultLocale")
	private void onClickRegister() {
		final String phone = et_login_phone.getText().toString().trim();
		String verification = et_login_verify.getText().toString().trim();
		String password = et_login_psw.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtil.toastShow(LoginActivity.this,
					getString(R.string.please_input_phone));
			return;
		}
		if (!StringUtils.isPhone(phone)) {
			ToastUtil.toastShow(LoginActivity.this,
					getString(R.string.please_input_right_phone));
			return;
		}
		if (StringUtils.isEmpty(password)) {
			ToastUtil.toastShow(LoginActivity.this,
					getString(R.string.please_input_pwd));
			return;
		}
		if (StringUtils.isPassWord(password)) {
			ToastUtil.toastShow(LoginActivity.this,
					getString(R.string.please_input_right_pwd));
			return;
		}
		if (StringUtils.isEmpty(verification)) {
			ToastUtil.toastShow(LoginActivity.this,
					getString(R.string.please_input_verification));
			return;
		}
		if (!checkbox_bankcard.isChecked()) {
			ToastUtil.toastShow(LoginActivity.this, "请勾选同意服务条款");
			return;
		}
		password = MD5.getMD5ofStr(password).toLowerCase();
		register(phone, verification, password);
	}

	private void register(final String phone, String verification,
			String password) {

		AccountApi.getInstance().register(this, phone, verification, password,
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						// Puts the phone in the "user" extra with RESULT_OK and closes, so the
						// calling login screen's onActivityResult pre-fills its phone field.
						ToastUtil.toastShow(LoginActivity.this, msg);
						Intent intent = new Intent();
						intent.putExtra("user", phone);
						setResult(RESULT_OK, intent);
						finish();
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(LoginActivity.this,
								R.string.net_error);

					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						ToastUtil.toastShow(LoginActivity.this, msg);
					}
				});

	}

	/**
	 * Finishes with RESULT_OK and no data intent.
	 */
	public void toHome() {
		setResult(RESULT_OK);
		finish();
	}

}
