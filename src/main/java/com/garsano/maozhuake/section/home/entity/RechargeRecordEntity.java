/*
 * Payment information for a recharge record or an order, read through getContent(). Content is
 * Serializable so it can travel as an intent extra; it carries the amounts as strings and three
 * timestamps as longs. orderId is the only field with a setter, so a caller can attach an order id
 * after the entity is received.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;

/**
 * 充值记录/订单的支付信息，作为 extra 传给支付页，content 也须可序列化
 */
public class RechargeRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * As a non-static inner class, Content keeps a reference to its enclosing entity, and Java
	 * serialization writes that instance too.
	 */
	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 充值记录id */
		private String rechargeRecordId;
		/** 订单id */
		private String orderId;
		/** 价格 */
		private String price;
		/** 实付金额 */
		private String realPay;
		/** 账户余额 */
		private String balance;
		/** 支付截止时间 */
		private long endTime;
		/** 系统时间（充值） */
		private long systemTime;
		/** 当前时间（订单） */
		private long nowTime;

		public String getRechargeRecordId() {
			return rechargeRecordId;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getPrice() {
			return price;
		}

		public String getRealPay() {
			return realPay;
		}

		public String getBalance() {
			return balance;
		}

		public long getEndTime() {
			return endTime;
		}

		public long getSystemTime() {
			return systemTime;
		}

		public long getNowTime() {
			return nowTime;
		}

	}

}
