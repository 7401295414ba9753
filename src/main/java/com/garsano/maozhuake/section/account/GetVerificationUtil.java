/*
 * Requests an SMS code for the number shown in a view and starts the code button's 60-second
 * countdown. getVerification checks the number locally first and only then calls AccountApi. The
 * countdown starts only in the success callback. A failure shows the server message, and a network
 * error shows a fixed string.
 */
package com.garsano.maozhuake.section.account;

import android.app.Activity;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;

/**
 * 获取短信验证码：检查手机号，请求验证码，成功后在按钮上倒计时（倒计时期间按钮不可点，结束后恢复）
 */
public class GetVerificationUtil {

	/** 倒计时60秒 */
	private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
	private static final int TIMER_FLAG = 1;

	private Activity mActivity;
	private TextView mPhoneView;
	private TimerTextView mTimerView;
	private AccountApi mAccountApi;

	/**
	 * @param phoneView 显示/输入手机号的控件（提现时是显示银行卡预留手机号的TextView）
	 * @param timerView 获取验证码按钮
	 */
	public GetVerificationUtil(Activity activity, TextView phoneView, TimerTextView timerView,
			AccountApi accountApi) {
		mActivity = activity;
		mPhoneView = phoneView;
		mTimerView = timerView;
		mAccountApi = accountApi;
	}

	/**
	 * @param type 1注册 2修改登录密码 3找回密码 5设置支付密码 6修改支付密码 7提现 8绑定银行卡 9绑定新手机号
	 */
	public void getVerification(int type) {
		// Trimmed so that stray spaces do not fail the phone check.
		String phone = mPhoneView.getText().toString().trim();
		// The empty check comes before the format check so that a blank field gets its own
		// message.
		if (StringUtils.isEmpty(phone)) {
			ToastUtil.toastShow(mActivity, R.string.please_input_phone);
			return;
		}
		if (!StringUtils.isPhone(phone)) {
			ToastUtil.toastShow(mActivity, R.string.please_input_right_phone);
			return;
		}
		mAccountApi.getVerification(mActivity, phone, type, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				ToastUtil.toastShow(mActivity, msg);
				// Started only after the server reports success, so a failed request does not
				// start the countdown.
				mTimerView.set2Time(COUNT_DOWN_MILLIS, TIMER_FLAG);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(mActivity, msg);
			}

			@Override
			public void onNetworkError() {
				// No server message is available here, so a resource string is shown instead.
				ToastUtil.toastShow(mActivity, R.string.net_error);
			}
		});
	}
}
