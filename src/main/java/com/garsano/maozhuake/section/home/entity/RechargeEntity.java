/*
 * Response model for recharge denominations: Content carries three separate lists, one per kind,
 * and each detail class pairs server fields, exposed by getters, with a selected flag that has
 * both a getter and a setter. Prices and amounts are strings, so callers parse them before doing
 * arithmetic. The selected flag is the only field in these classes that can be changed from
 * outside.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 充值面额列表：话费、流量、热点三种面额，selected 只在客户端记录选中状态
 */
public class RechargeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/**
		 * The three lists share no state: setSelected on an item changes only that item's flag, so
		 * keeping one selection per list means clearing the other flags by hand.
		 */
		private List<moneyDetail> telFeeList;
		private List<flowDetail> flowList;
		private List<hotspotDetail> hotspotList;

		public List<moneyDetail> getTelFeeList() {
			return telFeeList;
		}

		public List<flowDetail> getFlowList() {
			return flowList;
		}

		public List<hotspotDetail> getHotspotList() {
			return hotspotList;
		}

	}

	/**
	 * 话费面额
	 */
	public class moneyDetail {

		/** 面额id */
		private String moneyId;
		/** 面值 */
		private String money;
		/** 售价 */
		private String price;
		/** 是否选中（客户端） */
		private boolean selected;

		public String getMoneyId() {
			return moneyId;
		}

		/**
		 * In this class money is the face value and price the sale price, whereas in flowDetail
		 * and hotspotDetail money is the sale price.
		 */
		public String getMoney() {
			return money;
		}

		public String getPrice() {
			return price;
		}

		public boolean isSelected() {
			return selected;
		}

		/**
		 * Plain setter with no check; several items can be selected at once unless the caller
		 * clears the others.
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	/**
	 * 流量面额
	 */
	public class flowDetail {

		/** 面额id */
		private String flowId;
		/** 流量 */
		private String flow;
		/** 单位 */
		private String unit;
		/** 售价 */
		private String money;
		/** 是否选中（客户端） */
		private boolean selected;

		public String getFlowId() {
			return flowId;
		}

		public String getFlow() {
			return flow;
		}

		/**
		 * The unit is stored apart from flow, so showing an amount needs both fields.
		 */
		public String getUnit() {
			return unit;
		}

		public String getMoney() {
			return money;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	/**
	 * 热点时长面额
	 */
	public class hotspotDetail {

		/** 面额id */
		private String hotspotId;
		/** 时长（分钟） */
		private String hotspot;
		/** 售价 */
		private String money;
		/** 是否选中（客户端） */
		private boolean selected;

		public String getHotspotId() {
			return hotspotId;
		}

		public String getHotspot() {
			return hotspot;
		}

		public String getMoney() {
			return money;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

}
