/*
 * Response model for distribution earnings: Content carries the total profit string and a list of
 * ProfitDetail entries.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 我的分销：总收益和收益明细
 */
public class MyRetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 总收益 */
		private String totalProfit;
		/** 收益明细 */
		private List<ProfitDetail> profitList;

		public String getTotalProfit() {
			return totalProfit;
		}

		public List<ProfitDetail> getProfitList() {
			return profitList;
		}

	}

	/**
	 * Public fields with no getters: a long date and a string profit, read directly.
	 */
	public class ProfitDetail {

		/** 时间 */
		public long date;
		/** 收益 */
		public String profit;

	}

}
