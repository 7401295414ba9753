/*
 * Model for a product's plan options. content holds the plans, an order remark, the operator and
 * the activity type name. Both Content and PlanList are Serializable so that a chosen plan can
 * travel with an Intent.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 营销商品的套餐计划，PlanList 随 GoodsModel 传递，须可序列化
 */
public class MarketingMealEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * Serializable, but non-static, so it is tied to its enclosing entity.
	 */
	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 套餐计划 */
		private List<PlanList> planList;
		/** 订单描述 */
		private String remark;
		/** 运营商 */
		private String business;
		/** 活动类型 */
		private String activityTypeName;

		public List<PlanList> getPlanList() {
			return planList;
		}

		public String getRemark() {
			return remark;
		}

		public String getBusiness() {
			return business;
		}

		public String getActivityTypeName() {
			return activityTypeName;
		}

		/**
		 * Nested inside Content, so it is referred to as MarketingMealEntity.Content.PlanList.
		 */
		public class PlanList implements Serializable {

			private static final long serialVersionUID = 1L;

			/** 计划id */
			private String planId;
			/** 在网月数 */
			private String planName;
			/** 套餐 */
			private String comboType;
			/** 资费说明 */
			private String planIntro;

			/**
			 * A string id, which callers send back as is.
			 */
			public String getPlanId() {
				return planId;
			}

			/**
			 * Holds the in-network months as text, not a number.
			 */
			public String getPlanName() {
				return planName;
			}

			public String getComboType() {
				return comboType;
			}

			public String getPlanIntro() {
				return planIntro;
			}

		}

	}

}
