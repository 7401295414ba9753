/*
 * Response model for province, city or county lists; each Area is an integer id with a name.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 省/市/县列表，content 是数组
 */
public class AreaEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private List<Area> content;

	public List<Area> getContent() {
		return content;
	}

	public class Area {

		/** 地区id */
		private int areaId;
		/** 地区名称 */
		private String areaName;

		public int getAreaId() {
			return areaId;
		}

		public String getAreaName() {
			return areaName;
		}

	}

}
