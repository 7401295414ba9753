/*
 * Carries one page of orders as a BaseEntity subclass wrapping Content, which holds an int page
 * number and a list of OrderListDetail summaries. Each summary has a subset of the order-detail
 * Content fields, with the same types for the shared ones: strings for amounts and numbers, ints
 * for type, status and flags.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity extends BaseEntity{
	private static final long serialVersionUID = 7436929950302979395L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
	
	/**
	 * pageNum is an int here, so an absent value reads as 0, unlike the string page numbers in the
	 * balance and favourites entities.
	 */
	public class Content {

		/** 页码 */
		private int pageNum;
		/** 订单列表*/
		private List<OrderListDetail> orderList;

		public int getPageNum() {
			return pageNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public List<OrderListDetail> getOrderList() {
			return orderList;
		}

		public void setOrderList(List<OrderListDetail> orderList) {
			this.orderList = orderList;
		}

		@Override
		public String toString() {
			// orderList entries print as Object's default class-and-hash text because
			// OrderListDetail does not override toString.
			return "Content [pageNum=" + pageNum + ", orderList=" + orderList
					+ "]";
		}

	}

	/**
	 * Public fields with no accessors; this class is Serializable while Content is not.
	 */
	public class OrderListDetail implements Serializable{
		private static final long serialVersionUID = -6252697242418422866L;
		/** 商品名称 */
		public String goodsName;
		/** 商品图片 */
		public String goodsImage;
		/** 商品规格 */
		public String combo;
		/** 商品售价 */
		public String price;
		/** 数量 */
		public String num;
		/** 实际支付 */
		public String realPay;
		/** 订单编号 */
		public String orderNumber;
		/** 卡店手机号 */
		public String mobile;
		/** 订单类型 */
		public int orderType;
		/** 最少消费 */
		public String minExpense;
		/** 解冻 */
		public String isFrontMoney;
		/** 定号号码 */
		public String number;
		/** 运营商 */
		public String operator;
		/** 订单Id */
		public String orderId;
		/** 特殊标识 */
		public String speciValue;
		/** 确定收货(是否-->1:是;0:否 ) */
		public int isDelayReceiveTime;
		/** 订单状态*/
		public int orderStatus;
		/** 是否提醒*/
		public int isRemind;

	}
}
