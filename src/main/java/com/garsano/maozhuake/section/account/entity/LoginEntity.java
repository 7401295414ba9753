/*
 * Login response model: content carries the account fields, including the login token and the
 * various money amounts. There are no setters, so app code can only read these values.
 */
package com.garsano.maozhuake.section.account.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 登录返回的账户信息
 */
public class LoginEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds all account data; nothing else sits at the top level.
	 */
	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * Non-static inner class, so creating one in code needs an enclosing LoginEntity instance.
	 */
	public class Content {

		/** 账户id */
		private long accountId;
		/** 登录凭证 */
		private String random;
		/** 头像 */
		private String avatarUrl;
		/** 用户名 */
		private String userName;
		/** 手机号 */
		private String mobile;
		/** 性别 */
		private String sex;
		/** 生日 */
		private String birthday;
		/** 余额 */
		private String balance;
		/** 冻结金额（拼写与接口一致） */
		private String freezeMonry;
		/** 可提现金额 */
		private String availableMoney;
		/** 支付密码 */
		private String payPassword;
		/** 1/2 代理 */
		private int isAgent;

		public long getAccountId() {
			return accountId;
		}

		public String getRandom() {
			return random;
		}

		public String getAvatarUrl() {
			return avatarUrl;
		}

		public String getUserName() {
			return userName;
		}

		public String getMobile() {
			return mobile;
		}

		public String getSex() {
			return sex;
		}

		public String getBirthday() {
			return birthday;
		}

		/**
		 * Amounts come back as strings; callers parse or display them as they are.
		 */
		public String getBalance() {
			return balance;
		}

		public String getFreezeMonry() {
			return freezeMonry;
		}

		public String getAvailableMoney() {
			return availableMoney;
		}

		public String getPayPassword() {
			return payPassword;
		}

		/**
		 * A primitive int, so it is 0 when never set, a value outside the 1/2 noted above.
		 */
		public int getIsAgent() {
			return isAgent;
		}

	}

}
