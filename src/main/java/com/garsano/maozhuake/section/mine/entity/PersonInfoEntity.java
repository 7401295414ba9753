/*
 * Response model for personal info: Content carries the balance as a string and the avatar
 * reference, and InfoActivity copies both into AccountConfig.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 个人信息
 */
public class PersonInfoEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 余额 */
		private String balance;
		/** 头像 */
		private String avatarUrl;

		public String getBalance() {
			return balance;
		}

		public String getAvatarUrl() {
			return avatarUrl;
		}

	}

}
