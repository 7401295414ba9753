/*
 * Runs three flows on one screen, chosen by the EXTRA_BIND int extra: confirming the current phone
 * with the login password, binding a new phone with a verification code, and resetting a forgotten
 * password with phone, code and new password. initUI shapes the form for the chosen mode. onClick
 * sends the finish button to check, bindMobile or findPwd, and the code button to
 * GetVerificationUtil with a type number for each mode. A successful first step starts this same
 * activity in the second mode and finishes itself, so changing the phone takes two instances in
 * turn. The second and third flows both overwrite the saved login through
 * AccountConfig.saveLoginData on success.
 */
package com.garsano.maozhuake.section.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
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
import com.garsano.maozhuake.section.mine.info.InfoActivity;

/**
 * 改绑手机号
 */
public class PhoneChangeActivity extends BaseActivity implements
        View.OnClickListener {

    private TimerTextView tv_phone_verify;
    private Button btn_phone_finish;
    private LinearLayout linear_phone_psw;
    private EditText et_phone_phone, et_phone_psw, et_phone_verify;

    /**
     * Mode read once from EXTRA_BIND, defaulting to -1 when the extra is absent; initUI and
     * onClick both compare it with Constant.BIND.FIRST, SECOND and FORGET.
     */
    private int type;
    private MineApi mineApi;
    private AccountApi mAccountApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        initUI();
    }

    private void initUI() {
        mAccountApi = new AccountApi();
        mineApi = new MineApi();

        type = getIntent().getIntExtra(Constant.EXTRA.EXTRA_BIND, -1);
        et_phone_phone = (EditText) findViewById(R.id.et_phone_phone);
        et_phone_verify = (EditText) findViewById(R.id.et_phone_verify);
        tv_phone_verify = (TimerTextView) findViewById(R.id.tv_phone_verify);
        tv_phone_verify.setOnClickListener(this);

        btn_phone_finish = (Button) findViewById(R.id.btn_phone_finish);
        btn_phone_finish.setOnClickListener(this);
        linear_phone_psw = (LinearLayout) findViewById(R.id.linear_phone_psw);
        et_phone_psw = (EditText) findViewById(R.id.et_phone_psw);
        //0: 验证旧手机号 1：验证新手机号 2：忘记密码
        if (type == Constant.BIND.FIRST) {
            ((TextView) findViewById(R.id.title_name)).setText("修改绑定手机号");
            linear_phone_psw.setVisibility(View.VISIBLE);
            et_phone_phone.setHint("请输入原手机号");
            et_phone_psw.setHint("请输入登录密码");
            // The stored phone is filled in, and the code field and its button are hidden because
            // this step checks the password instead.
            et_phone_phone.setText(AccountConfig.getAccountPhone());
            et_phone_verify.setVisibility(View.GONE);
            tv_phone_verify.setVisibility(View.GONE);
            btn_phone_finish.setText("下一步");
        } else if (type == Constant.BIND.SECOND) {
            ((TextView) findViewById(R.id.title_name)).setText("修改绑定手机号");
            linear_phone_psw.setVisibility(View.GONE);
            et_phone_phone.setHint("请输入新手机号");
            et_phone_verify.setHint("验证码");
            tv_phone_verify.setVisibility(View.VISIBLE);
            btn_phone_finish.setText("完成");
        } else if (type == Constant.BIND.FORGET) {
            ((TextView) findViewById(R.id.title_name)).setText("忘记密码");
            linear_phone_psw.setVisibility(View.VISIBLE);
            et_phone_phone.setHint("请输入手机号");
            et_phone_psw.setHint("请设置新密码");
            et_phone_verify.setHint("验证码");
            tv_phone_verify.setVisibility(View.VISIBLE);
            btn_phone_finish.setText("完成");
        }

    }

    /**
     * First step of the phone change. It checks the phone, then the password, stops at the first
     * failing check with a toast, and only then sends the phone and the MD5 of the password to
     * MineApi.CheckMoblie.
     */
    public void check() {
        final String phone = et_phone_phone.getText().toString();
        String psw = et_phone_psw.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.please_input_phone));
        } else if (!StringUtils.isPhone(phone)) {
            ToastUtil
                    .toastShow(
                            this,
                            StringUtils.getString(this,
                                    R.string.please_input_right_phone));
        } else if (TextUtils.isEmpty(psw)) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.please_input_pwd));
        } else if (StringUtils.isPassWord(psw)) {
            ToastUtil
                    .toastShow(this, StringUtils.getString(this,
                            R.string.please_input_right_pwd));
        } else {
            // Here the MD5 digest is sent as returned, while findPwd also lowercases it before
            // sending.
            mineApi.CheckMoblie(this, phone, MD5.getMD5ofStr(psw), new BaseApi.RequestCallBack() {
                @Override
                public void onSuccess(int code, String msg, Object object) {
                    // On success the next step is this same activity relaunched with SECOND.
                    // finish() removes the first step from the back stack, so Back does not return
                    // to it.
                    Intent intent = new Intent(
                            PhoneChangeActivity.this, PhoneChangeActivity.class);
                    intent.putExtra(Constant.EXTRA.EXTRA_BIND, Constant.BIND.SECOND);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onNetworkError() {
                    ToastUtil.toastShow(PhoneChangeActivity.this, R.string.net_error);
                }

                @Override
                public void onFailure(int code, String msg, Object object) {
                    ToastUtil.toastShow(PhoneChangeActivity.this, msg);
                }
            });
        }
    }

    @SuppressLint("DefaultLocale")
    private void bindMobile() {
        String mobile = et_phone_phone.getText().toString().trim();
        String verfication = et_phone_verify.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_phone));
        } else if (!StringUtils.isPhone(mobile)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_right_phone));
        } else if (StringUtils.isEmpty(verfication)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_verification));
        } else {
            mineApi.upDataMoblie(PhoneChangeActivity.this, mobile, verfication, new BaseApi.RequestCallBack() {
                @Override
                public void onSuccess(int code, String msg, Object object) {
                    ToastUtil.toastShow(PhoneChangeActivity.this, msg);
                    // Once the phone changes, the user is sent to LoginActivity and the saved
                    // login is overwritten with false, blank and -1 values. Both this screen and
                    // InfoActivity are closed; this relies on InfoActivity._instance being set
                    // when the call runs.
                    Intent intent = new Intent(PhoneChangeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    AccountConfig.saveLoginData(false, -1L, "", "", "", "", "", "", "", -1, "", "", "");
                    finish();
                    InfoActivity._instance.finish();

                }

                @Override
                public void onNetworkError() {
                    ToastUtil.toastShow(PhoneChangeActivity.this, R.string.net_error);
                }

                @Override
                public void onFailure(int code, String msg, Object object) {
                    ToastUtil.toastShow(PhoneChangeActivity.this, msg);
                }
            });
        }
    }

    @SuppressLint("DefaultLocale")
    private void findPwd() {
        String mobile = et_phone_phone.getText().toString().trim();
        String verfication = et_phone_verify.getText().toString().trim();
        String psw = et_phone_psw.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_phone));
        } else if (!StringUtils.isPhone(mobile)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_right_phone));
        } else if (StringUtils.isEmpty(psw)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_pwd));
        } else if (StringUtils.isPassWord(psw)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_right_pwd));
        } else if (StringUtils.isEmpty(verfication)) {
            ToastUtil.toastShow(PhoneChangeActivity.this,
                    getString(R.string.please_input_verification));
        } else {
            // Lowercasing makes the server receive the same digest whatever letter case
            // getMD5ofStr returns; this toLowerCase call, which gives no Locale, is what the
            // DefaultLocale suppression covers.
            psw = MD5.getMD5ofStr(psw).toLowerCase();
            mAccountApi.sureFindPwd(PhoneChangeActivity.this, mobile, verfication, psw, new BaseApi.RequestCallBack() {
                @Override
                public void onSuccess(int code, String msg, Object object) {
                    // On success the saved login is cleared, so the user must sign in again with
                    // the new password. RESULT_OK reports the reset to a caller that started this
                    // screen for a result.
                    AccountConfig.saveLoginData(false, -1L, "", "", "", "", "", "", "", -1, "", "", "");
                    ToastUtil.toastShow(PhoneChangeActivity.this, msg);
                    setResult(RESULT_OK);
                    finish();

                }

                @Override
                public void onNetworkError() {
                    ToastUtil.toastShow(PhoneChangeActivity.this, R.string.net_error);
                }

                @Override
                public void onFailure(int code, String msg, Object object) {
                    ToastUtil.toastShow(PhoneChangeActivity.this, msg);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only SECOND and FORGET set this button visible, and each passes its own type number
            // to getVerification; any other mode does nothing here.
            case R.id.tv_phone_verify:
                if (type == Constant.BIND.SECOND) {
                    new GetVerificationUtil(PhoneChangeActivity.this, et_phone_phone, tv_phone_verify, mAccountApi).getVerification(9);
                } else if (type == Constant.BIND.FORGET) {
                    new GetVerificationUtil(PhoneChangeActivity.this, et_phone_phone, tv_phone_verify, mAccountApi).getVerification(3);
                }
                break;
            // One button, three actions: FIRST checks the old phone and password, SECOND binds the
            // new phone, FORGET resets the password; any other type does nothing.
            case R.id.btn_phone_finish:
                if (type == Constant.BIND.FIRST) {
                    check();
                } else if (type == Constant.BIND.SECOND) {
                    bindMobile();
                } else if (type == Constant.BIND.FORGET) {
                    findPwd();
                }
                break;


            default:
                break;
        }

    }

}
