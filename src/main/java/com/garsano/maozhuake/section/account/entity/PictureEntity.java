/*
 * Image-upload result model: content carries the stored image's id and path, both as strings,
 * exposed only through getters.
 */
package com.garsano.maozhuake.section.account.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 图片上传结果
 */
public class PictureEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 图片id */
		private String id;
		/** 图片路径 */
		private String address;

		public String getId() {
			return id;
		}

		public String getAddress() {
			return address;
		}

	}

}
