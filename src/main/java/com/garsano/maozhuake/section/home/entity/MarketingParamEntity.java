/*
 * Response model for the filter options of a marketing product: Content holds three lists, for
 * operator, color and capacity, each made of single-value option classes read through getters.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 营销商品筛选参数
 */
public class MarketingParamEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * The getters return the fields as stored, with no empty-list default, so a list that was
	 * never filled stays null.
	 */
	public class Content {

		/** 运营商 */
		private List<OperatorList> operatorList;
		/** 颜色 */
		private List<PhoneColorList> phoneColorList;
		/** 容量 */
		private List<PhoneCapacityList> phoneCapacityList;

		public List<OperatorList> getOperatorList() {
			return operatorList;
		}

		public List<PhoneColorList> getPhoneColorList() {
			return phoneColorList;
		}

		public List<PhoneCapacityList> getPhoneCapacityList() {
			return phoneCapacityList;
		}

	}

}
