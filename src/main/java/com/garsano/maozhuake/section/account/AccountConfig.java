/*
 * Keeps the logged-in account's profile and session values, plus the located city and a service
 * phone, in shared preferences through static getters and setters keyed by fixed strings.
 * saveLoginData writes the whole set at login, and the single setters later overwrite individual
 * entries under the same keys, so writer and reader must use identical key strings. Unset values
 * read back as defaults: false for the login flag, -1 for the id, 0 for the agent flag and empty
 * strings for the rest. checkIsOutTime reads the code field of a server response.
 */
package com.garsano.maozhuake.section.account;

import com.garsano.maozhuake.general.util.HttpUtils;
import com.garsano.maozhuake.general.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆信息配置类
 * 
 */
public class AccountConfig {
	public static boolean isLogin() {
		return SharedPreferencesUtil.getBoolean("is_login", false);
	}

	/**
	 * Each argument becomes its own preference entry; keys are shared with the single accessors,
	 * e.g. account_avatarul with getAccountHead and setAccountHead, and paypwd with
	 * getAccountPayPWD.
	 */
	public static void saveLoginData(boolean isLogin, long accountId,
			String random, String avatarUrl, String userName, String mobile,
			String sex, String birthday, String balance, int isAgent,
			String freezeMonry, String availableMoney, String payPassword) {
		SharedPreferencesUtil.saveBoolean("is_login", isLogin);
		SharedPreferencesUtil.saveLong("account_id", accountId);
		SharedPreferencesUtil.saveString("random", random);
		SharedPreferencesUtil.saveString("account_avatarul", avatarUrl);
		SharedPreferencesUtil.saveString("account_name", userName);
		SharedPreferencesUtil.saveString("account_phone", mobile);
		SharedPreferencesUtil.saveString("account_sex", sex);
		SharedPreferencesUtil.saveString("account_birthday", birthday);
		SharedPreferencesUtil.saveString("account_balance", balance);
		SharedPreferencesUtil.saveInt("account_isAgent", isAgent);
		SharedPreferencesUtil.saveString("account_freezeMonry", freezeMonry);
		SharedPreferencesUtil.saveString("account_availableMoney",
				availableMoney);
		SharedPreferencesUtil.saveString("paypwd", payPassword);
	}

	public static String getAccountName() {
		return SharedPreferencesUtil.getString("account_name", "");
	}

	public static String getAccountHead() {
		return SharedPreferencesUtil.getString("account_avatarul", "");
	}

	public static void setAccountHead(String img) {
		SharedPreferencesUtil.saveString("account_avatarul", img);
	}

	public static String getAccountBalance() {
		return SharedPreferencesUtil.getString("account_balance", "");
	}

	public static void setAccountBalance(String balance) {
		SharedPreferencesUtil.saveString("account_balance", balance);
	}

	public static void setAccountName(String accountName) {
		SharedPreferencesUtil.saveString("account_name", accountName);
	}

	public static String getAccountPhone() {
		return SharedPreferencesUtil.getString("account_phone", "");
	}

	public static String getAccountPayPWD() {
		return SharedPreferencesUtil.getString("paypwd", "");
	}

	public static void setAccountPayPWD(String paypwd) {
		SharedPreferencesUtil.saveString("paypwd", paypwd);
	}

	public static long getAccountId() {
		return SharedPreferencesUtil.getLong("account_id", -1);
	}

	/**
	 * Stored as an int and widened to long on return.
	 */
	public static long getIsAgent() {
		return SharedPreferencesUtil.getInt("account_isAgent", 0);
	}

	public static String getAccountRandom() {
		return SharedPreferencesUtil.getString("random", "");
	}

	public static String getLocationCity() {
		return SharedPreferencesUtil.getString("location_city", "");
	}

	/**
	 * Removes every occurrence of both characters, not just a trailing one; a null city throws
	 * NullPointerException before anything is saved.
	 */
	public static void setLocationCity(String city) {
		SharedPreferencesUtil.saveString("location_city",
				city.replace("市", "").replace("省", ""));
	}

	/**
	 * Returns true only when the response's "code" equals 4. If content is not valid JSON, the
	 * exception is printed and data stays null, which is still handed to HttpUtils.getJSONInt.
	 */
	public static boolean checkIsOutTime(String content) {
		boolean result = false;
		JSONObject data = null;
		try {
			data = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (HttpUtils.getJSONInt(data, "code") == 4) {
			result = true;
		}
		return result;
	}

	public static void setServicePhone(String phone) {
		SharedPreferencesUtil.saveString("service_phone", phone);
	}

	public static String getServicePhone() {
		return SharedPreferencesUtil.getString("service_phone", "");
	}

	public static String getAccountWithdrawable() {
		return SharedPreferencesUtil.getString("account_availableMoney", "");
	}

	public static void setAccountWithdrawable(String withdrawable) {
		SharedPreferencesUtil.saveString("account_availableMoney", withdrawable);
	}
}
