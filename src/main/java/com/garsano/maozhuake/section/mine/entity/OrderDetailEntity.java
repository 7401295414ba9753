/*
 * Models one order's detail as a BaseEntity subclass. Its content field holds a Content record of
 * public fields for goods, price, buyer, delivery, after-sale and timing data, plus a list of
 * logisticsDetail time and content pairs. Most values are strings, while flags and codes are ints
 * and timestamps are longs. Only the logistics list has an accessor pair; every other field is
 * read and written directly.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity extends BaseEntity{
	private static final long serialVersionUID = 7460851056471219809L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
	 
	/**
	 * A serializable inner class: Java serialization also writes its hidden reference to the
	 * enclosing OrderDetailEntity, so that object must be serializable as well.
	 */
	public class Content implements Serializable{
		/** 收货人 */
		public String receiver;
		/**
		 * The explicit id keeps the serialized form stable across builds as long as the fields
		 * stay compatible.
		 */
		private static final long serialVersionUID = 3851967347402592950L;
		/** 商品名称 */
		public String goodsName;
		/** 商品图片 */
		public String goodsImage;
		/** 商品id */
		public String goodsId;
		/** 商品规格 */
		public String combo;
		/** 价格 */
		public String price;
		/** 店铺手机号 */
		public String mobile;
		/** 数量 */
		public String num;
		/** 收货地址 */
		public String address;
		/** 卡类id */
		public String cardTypeId;
		/** 卡类名称 */
		public String cardTypeName;
		/** 实际支付 */
		public String realPay;
		/** 物流公司 */
		public String logisticsCompany;
		/** 物流单号 */
		public String logisticsNum;
		/** 订单编号 */
		public String orderNumber;
		/** 买家留言 */
		public String leaveWord;
		/** 发货方式 */
		public String deliveryWay;
		/** 创建时间 */
		public long createdTime;
		/** 是否可以删除*/
		public String isCanDelete;
		/** 是否有售后标识*/
		public int isAfterSale;
		/** 售后状态*/
		public String afterSaleStatus;
		/** 是否可以售后标识*/
		public int isCanAfterSale;
		/** 售后时间*/
		public long applyAfterSaleTime;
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
		/** 特殊标识 */
		public String speciValue;
		/** 发货时间*/
		public long sendTime;
		/** 收货时间 */
		public long receiveTime;
		/** 确定收货(是否-->1:是;0:否 ) */
		public int isDelayReceiveTime;
		/** 订单状态*/
		public int orderStatus;
		/** 取消订单类型 */
		public int cancelOrderType;
		/** 是否提醒*/
		public int isRemind;
		/** 现在时间 */
		public long nowTime;
		/** 订单Id */
		public String orderId;
		/** 订单标题 */
		public String title;
		/** 自动收货时间 */
		public long automaticReceiveTime;
		/** 物流详情 */
		public List<logisticsDetail> logisticsList;
		/** 订单状态标题 */
		public String orderStatusTitle;
		/** 售后类型 */
		public int afterSaleType;
		/**付款时间*/
		public long payTime;
		/**结束时间*/
		public long endTime;
		/**推荐图片*/
		public String imageUrl;
		
		/**
		 * Returns the stored list itself, so changes made by the caller also change this Content.
		 */
		public List<logisticsDetail> getLogisticsList() {
			return logisticsList;
		}
		
		public void setLogisticsList(List<logisticsDetail> logisticsList) {
			this.logisticsList = logisticsList;
		}
	 
	}
	/**
	 * Declares no serialVersionUID, so the JVM computes one; here time is a string, unlike the
	 * long timestamps in Content.
	 */
	public class
	logisticsDetail implements Serializable {
		 public String time;

		 public String content;
	}
}
