/*
 * Response model for the selectable numbers of a marketing product: Content carries the total page
 * count and a list of NumberList entries, each pairing a number string with its price.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 营销商品可选号码
 */
public class MarketingNumberEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 总页数 */
		private int pageNum;
		/** 号码 */
		private List<NumberList> numberList;

		public int getPageNum() {
			return pageNum;
		}

		public List<NumberList> getNumberList() {
			return numberList;
		}

	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing MarketingNumberEntity.
	 */
	public class NumberList {

		/** 号码 */
		private String number;
		/** 号码价格 */
		private double numberPrice;

		public String getNumber() {
			return number;
		}

		/**
		 * The price is a double here, unlike the string amounts used by the other entities.
		 */
		public double getNumberPrice() {
			return numberPrice;
		}

	}

}
