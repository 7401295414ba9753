/*
 * Builds account requests on top of BaseApi.post. Each method fills a RequestParams, then posts it
 * to an ApiConfig path with the argument 1 and a response class. login hashes the raw password
 * itself. register, sureFindPwd and changePwd share postWithCode and expect a password that is
 * already hashed. getInstance creates a shared instance lazily, but the public constructor still
 * allows separate instances.
 */
package com.garsano.maozhuake.section.account;

import android.content.Context;

import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.section.account.entity.LoginEntity;
import com.loopj.android.http.RequestParams;

/**
 * 账号相关接口：登录、注册、验证码、找回/修改登录密码、设置支付密码。
 * 密码都以小写MD5发送（登录时在这里转换，其他由调用方转换好）。
 */
public class AccountApi extends BaseApi {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	static AccountApi mInstance = null;

	public static AccountApi getInstance() {
		if (mInstance == null) {
			mInstance = new AccountApi();
		}
		return mInstance;
	}

	public AccountApi() {
	}

	// 登录
	public void login(Context mContext, String phone, String password, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// The only place that hashes a password. Passing an already hashed value here would hash
		// it a second time.
		params.put("password", MD5.getMD5ofStr(password).toLowerCase());
		// Parsed as LoginEntity so the callback receives the account fields; the other calls in
		// this class parse as BaseEntity.
		post(mContext, ApiConfig.LOGIN, params, 1, aCallBack, LoginEntity.class);
	}

	// 注册（password已是小写MD5）
	public void register(Context mContext, String phone, String verification, String password,
			RequestCallBack aCallBack) {
		// Sends the same mobile, verificationCode and password keys as the other two code-checked
		// calls.
		postWithCode(mContext, ApiConfig.REGISTER, phone, verification, password, aCallBack);
	}

	/**
	 * 获取验证码，type：1注册 2修改登录密码 3找回密码 5设置支付密码 6修改支付密码 7提现 8绑定银行卡 9绑定新手机号
	 */
	public void getVerification(Context mContext, String phone, int type, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// Sent as the int code listed above; the server decides which flow the SMS code belongs
		// to.
		params.put("type", type);
		post(mContext, ApiConfig.VERFICATION, params, 1, aCallBack, BaseEntity.class);
	}

	// 找回密码（password已是小写MD5）
	public void sureFindPwd(Context mContext, String mobile, String code, String password,
			RequestCallBack aCallBack) {
		postWithCode(mContext, ApiConfig.FINDPWD, mobile, code, password, aCallBack);
	}

	// 修改登录密码（password已是小写MD5）
	public void changePwd(Context mContext, String mobile, String code, String password,
			RequestCallBack aCallBack) {
		postWithCode(mContext, ApiConfig.CHANGEPWD, mobile, code, password, aCallBack);
	}

	/** 手机号 + 验证码 + 密码（已是小写MD5）的请求：注册、找回密码、修改登录密码 */
	private void postWithCode(Context mContext, String path, String mobile, String code, String password,
			RequestCallBack aCallBack) {
		// One builder keeps the parameter names identical for register, password recovery and
		// password change.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("verificationCode", code);
		params.put("password", password);
		post(mContext, path, params, 1, aCallBack, BaseEntity.class);
	}

	/**
	 * 设置/修改支付密码，type："0"设置 "1"修改；password已是小写MD5
	 */
	public void setPaypwd(Context mContext, String type, String password, String phoneverifycode,
			RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		// type is a string ("0" or "1"). Unlike the calls above, no mobile number is sent.
		params.put("type", type);
		params.put("payPassword", password);
		params.put("verificationCode", phoneverifycode);
		post(mContext, ApiConfig.SETPAYPWD, params, 1, aCallBack, BaseEntity.class);
	}
}
