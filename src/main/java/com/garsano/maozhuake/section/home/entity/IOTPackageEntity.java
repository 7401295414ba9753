/*
 * IoT-card package list model: content wraps the list of ComboList entries, exposed through a
 * getter.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 物联网卡套餐列表
 */
public class IOTPackageEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<ComboList> comboList;

		public List<ComboList> getComboList() {
			return comboList;
		}

	}

}
