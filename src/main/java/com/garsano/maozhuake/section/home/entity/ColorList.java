/*
 * Single colour option value for a product, read only.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 商品详情的颜色选项
 */
public class ColorList {

	private String value;

	public String getValue() {
		return value;
	}

}
