/*
 * Response model shared by withdrawal results and withdrawal details. Content exposes public
 * fields, with no getters, for the state, the amount, the fee, the remaining balance, the failure
 * reason, the trade number, the card holder, the bank, the card number and a long date.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 提现结果/提现详情
 */
public class WithdrawResultEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 0 处理中 1 成功 2 失败 */
		public int state;
		/** 提现金额 */
		public String money;
		/** 手续费 */
		public String serviceMoney;
		/** 可提现余额 */
		public String availableMoney;
		/** 失败原因 */
		public String failReason;
		/** 交易号 */
		public String tradeNumber;
		/** 持卡人 */
		public String name;
		/** 银行名称 */
		public String bankName;
		/** 卡号 */
		public String cardNumber;
		/** 时间 */
		public long date;

	}

}
