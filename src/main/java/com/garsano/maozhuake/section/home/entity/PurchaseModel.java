/*
 * Holds a price and a phone number, both as strings, in public fields with no methods.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 购买实体
 */
public class PurchaseModel {

	public String price;
	public String phone;
}
