/*
 * Response model for one phone number's details, read through getContent().getNumberInfo().
 * Content and NumberInfo are Serializable so the entity can travel as an extra. NumberInfo holds
 * prices and money amounts as strings, state codes as ints, the publisher id as a long and a list
 * of PackageModel plans, all exposed through getters. isCollect and law are public fields without
 * getters.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.io.Serializable;
import java.util.List;

/**
 * 号码详情；作为 extra 传给下单页，内部类都须可序列化
 */
public class NumberDetail extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		private NumberInfo numberInfo;

		public NumberInfo getNumberInfo() {
			return numberInfo;
		}

	}

	/**
	 * Java serialization writes the enclosing NumberDetail and every PackageModel in
	 * numberSetMealList, so those must be serializable too for the extra to be written.
	 */
	public class NumberInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 号码 */
		private String number;
		/** 特价 */
		private String price;
		/** 售价 */
		private String salePrice;
		/** 所在地 */
		private String area;
		/** 运营商 */
		private String operator;
		/** 预存款 */
		private String prestoreMoney;
		/** 保底消费 */
		private String minimumConsume;
		/** 发布价 */
		private String money;
		/** 意向金 */
		private String earnestMoney;
		/** 发布失败原因 */
		private String failCause;
		/** 号码id（拼写与接口一致） */
		private String numberManangerId;
		/** 实名要求（JSON 字符串） */
		private String realName;
		/** 1 特价 */
		private int isPrice;
		/** 号码状态 */
		private int status;
		/** 发布人 */
		private long accountId;
		/** 套餐 */
		private List<PackageModel> numberSetMealList;
		/** 1 已收藏 */
		public int isCollect;
		/** 号码规律 */
		public String law;

		public String getNumber() {
			return number;
		}

		public String getPrice() {
			return price;
		}

		public String getSalePrice() {
			return salePrice;
		}

		public String getArea() {
			return area;
		}

		public String getOperator() {
			return operator;
		}

		public String getPrestoreMoney() {
			return prestoreMoney;
		}

		public String getMinimumConsume() {
			return minimumConsume;
		}

		public String getMoney() {
			return money;
		}

		public String getEarnestMoney() {
			return earnestMoney;
		}

		public String getFailCause() {
			return failCause;
		}

		public String getNumberManangerId() {
			return numberManangerId;
		}

		/**
		 * Returned as the raw JSON string; callers parse it themselves.
		 */
		public String getRealName() {
			return realName;
		}

		/**
		 * An int flag, compared with 1 rather than used as a boolean.
		 */
		public int getIsPrice() {
			return isPrice;
		}

		public int getStatus() {
			return status;
		}

		public long getAccountId() {
			return accountId;
		}

		public List<PackageModel> getNumberSetMealList() {
			return numberSetMealList;
		}

	}

}
