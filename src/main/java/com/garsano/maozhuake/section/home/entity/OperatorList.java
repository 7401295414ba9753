/*
 * Holds one operator filter option as a single string value.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 运营商筛选项
 */
public class OperatorList {

	private String value;

	public String getValue() {
		return value;
	}

}
