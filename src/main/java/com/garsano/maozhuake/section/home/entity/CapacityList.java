/*
 * Single capacity option value for a product, read only.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 商品详情的容量选项
 */
public class CapacityList {

	private String value;

	public String getValue() {
		return value;
	}

}
