/*
 * Model for a number lookup result, holding the number, its home region and its carrier. Content
 * implements Serializable so it can be passed on its own as an Intent extra.
 */
package com.garsano.maozhuake.section.belong.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;

/**
 * 号码归属地查询结果；作为 extra 传递，content 须可序列化
 */
public class BelongEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * Serializable for that extra. Being non-static, it still belongs to an enclosing
	 * BelongEntity.
	 */
	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 号码 */
		private String number;
		/** 归属地 */
		private String city;
		/** 运营商 */
		private String cardType;

		public String getNumber() {
			return number;
		}

		public String getCity() {
			return city;
		}

		public String getCardType() {
			return cardType;
		}

	}

}
