/*
 * Holds one color filter option as a single string value.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 颜色筛选项
 */
public class PhoneColorList {

	private String value;

	public String getValue() {
		return value;
	}

}
