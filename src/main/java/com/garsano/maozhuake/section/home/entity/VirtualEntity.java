/*
 * Response model for virtual operators: Content wraps a list of virtualDetail items, each an id
 * string paired with a name string.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 虚拟运营商列表
 */
public class VirtualEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<virtualDetail> list;

		public List<virtualDetail> getList() {
			return list;
		}

	}

	public class virtualDetail {

		/**
		 * String id, paired with the name held in virtual.
		 */
		private String virtualId;
		/** 虚拟运营商名称 */
		private String virtual;

		public String getVirtualId() {
			return virtualId;
		}

		public String getVirtual() {
			return virtual;
		}

	}

}
