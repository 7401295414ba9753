/*
 * Holds one operator option of a product detail as a single string value.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 商品详情的运营商选项
 */
public class OpeList {

	private String value;

	public String getValue() {
		return value;
	}

}
