/*
 * Keeps order-screen state in static fields for the whole process: record type, a deposit flag,
 * goods type, an all-or-sale selector and an order-or-recharge selector. Each int starts at -1 and
 * isDeposit starts at false. A value stays until something sets it again, so a reader sees
 * whatever the last writer left. The fields are public, so writes can also skip the setters.
 */
package com.garsano.maozhuake.section.home.entity;

public class OrderGlobalVariable {

	/**
	 * 记录类型
	 */
	public static int recordType = -1;
	/**
	 * 是否是预购
	 */
	public static boolean isDeposit = false;

	/**
	 * 商品类型
	 */
	public static int goodsType = -1;

	/**
	 * 全部或出售
	 */
	public static int all_or_sale = -1;

	/**
	 * 订单或充值
	 */
	public static int order_or_recharge = -1;

	public static int getOrder_or_recharge() {
		return order_or_recharge;
	}

	public static void setOrder_or_recharge(int order_or_recharge) {
		OrderGlobalVariable.order_or_recharge = order_or_recharge;
	}

	/**
	 * Shares its name with the field, and its matching setter is setDeposit.
	 */
	public static boolean isDeposit() {
		return isDeposit;
	}

	public static void setDeposit(boolean isDeposit) {
		OrderGlobalVariable.isDeposit = isDeposit;
	}

	public static int getRecordType() {
		return recordType;
	}

	public static void setRecordType(int recordType) {
		OrderGlobalVariable.recordType = recordType;
	}

	public static int getGoodsType() {
		return goodsType;
	}

	public static void setGoodsType(int goodsType) {
		OrderGlobalVariable.goodsType = goodsType;
	}

	public static int getAll_or_sale() {
		return all_or_sale;
	}

	public static void setAll_or_sale(int all_or_sale) {
		OrderGlobalVariable.all_or_sale = all_or_sale;
	}
}
