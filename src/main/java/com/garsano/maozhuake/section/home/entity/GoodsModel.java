/*
 * A serializable set of public fields for one item being ordered: plan, phone number, operator,
 * location, quantity, price and activity. It has no methods, so callers fill it by assigning
 * fields directly.
 */
package com.garsano.maozhuake.section.home.entity;

import java.io.Serializable;

/**
 * 商品信息实体
 *
 */
public class GoodsModel implements Serializable {

	private static final long serialVersionUID = 1160854464178445931L;
	// 套餐计划
	public MarketingMealEntity.Content.PlanList plan;
	// 号码
	public String phoneNum;
	// 运营商
	public String business;
	// 号码归属
	public String city;
	// 数量
	public int num;
	// 金额
	public double price;
	public String capacity;
	public String value;
	// 类型
	public int type;
	public String color;
	// 商品类型
	public int groupId;
	public String operator;
	//订单描述
	public String remark;
	/**
	 * Java serialization of a GoodsModel also serializes plan and activity when they are non-null,
	 * so their classes must be serializable too.
	 */
	public ActivityList activity;


}
