/*
 * Model for the convenience-service list: content wraps a list of entries, each of which has only
 * a name.
 */
package com.garsano.maozhuake.section.convenience.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 便民服务列表
 */
public class ConvEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<ConvenienceList> convenienceList;

		public List<ConvenienceList> getConvenienceList() {
			return convenienceList;
		}

	}

	/**
	 * A sibling of Content, not nested inside it, so it is referred to as
	 * ConvEntity.ConvenienceList.
	 */
	public class ConvenienceList {

		/** 服务名称 */
		private String name;

		public String getName() {
			return name;
		}

	}

}
