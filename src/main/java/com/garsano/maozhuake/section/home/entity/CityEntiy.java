/*
 * City item holding its first letter, name, parent name and id, all as read-only strings.
 */
package com.garsano.maozhuake.section.home.entity;

/**
 * 城市
 */
public class CityEntiy {

	/** 首字母 */
	private String letter;
	/** 城市名称 */
	private String areaName;
	/** 上级名称 */
	private String fatherName;
	/** 城市id */
	private String areaId;

	/**
	 * The first letter used for grouping and indexing.
	 */
	public String getLetter() {
		return letter;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getFatherName() {
		return fatherName;
	}

	public String getAreaId() {
		return areaId;
	}

}
