/*
 * Model for the IoT-card operator types. Unlike the other models, content here is a list, not a
 * single object.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 物联网卡运营商类型列表，content 是数组
 */
public class IOTListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * A JSON array at this key, so the list itself is the content.
	 */
	private List<Content> content;

	public List<Content> getContent() {
		return content;
	}

	public class Content {

		/** 名称 */
		private String name;
		/** 图标 */
		private String image;
		/** 运营商类型id */
		private int operatortypeId;

		/**
		 * Builds an entry with only a name, leaving image null and operatortypeId 0. Because
		 * Content is an inner class, it is created as entity.new Content(name).
		 */
		public Content(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getImage() {
			return image;
		}

		public int getOperatortypeId() {
			return operatortypeId;
		}

	}

}
