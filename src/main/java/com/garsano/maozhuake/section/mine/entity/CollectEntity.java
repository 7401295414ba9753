/*
 * Response model for a collect or uncollect call; its Content holds only the resulting isCollect
 * flag as an int.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 收藏/取消收藏结果
 */
public class CollectEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 1 已收藏 */
		private int isCollect;

		public int getIsCollect() {
			return isCollect;
		}

	}

}
