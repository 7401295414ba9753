/*
 * Response model for one recharge record: Content carries the recharge type and trade state as
 * ints, the price, operator name, phone number, face value, flux amount and title as strings, and
 * the date as a long, all read through getters.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 充值记录详情
 */
public class ChargeInfoEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 充值类型 */
		private int rechargeType;
		/** 0 交易成功 */
		private int tradeState;
		/** 金额 */
		private String price;
		/** 运营商 */
		private String name;
		/** 手机号 */
		private String phoneNum;
		/** 面值 */
		private String value;
		/** 流量 */
		private String flux;
		/** 时间 */
		private long date;
		/** 标题 */
		private String title;

		/**
		 * The type code is returned unchanged; nothing in this class maps its values to kinds of
		 * recharge.
		 */
		public int getRechargeType() {
			return rechargeType;
		}

		public int getTradeState() {
			return tradeState;
		}

		public String getPrice() {
			return price;
		}

		public String getName() {
			return name;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public String getValue() {
			return value;
		}

		public String getFlux() {
			return flux;
		}

		public long getDate() {
			return date;
		}

		public String getTitle() {
			return title;
		}

	}

}
