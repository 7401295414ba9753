/*
 * Card-type list model: content wraps a list of card types, each with an id, a name and a
 * description.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 卡类型列表（字段拼写 cart 与接口一致）
 */
public class CardTypeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<CardTypeDetail> cartTypeList;

		public List<CardTypeDetail> getCartTypeList() {
			return cartTypeList;
		}

	}

	/**
	 * Fields are public and have no getters, so callers read them directly.
	 */
	public class CardTypeDetail {

		/** 卡类型id */
		public int cartTypeId;
		/** 卡类型名称 */
		public String cartTypeName;
		/** 说明 */
		public String description;

	}

}
