/*
 * Holds one capacity filter option as a single string value.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 容量筛选项
 */
public class PhoneCapacityList {

	private String value;

	public String getValue() {
		return value;
	}

}
