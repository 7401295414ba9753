/*
 * Response model for one message detail: Content carries the title, a long timestamp and the body
 * text.
 */
package com.garsano.maozhuake.section.message.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 消息详情
 */
public class MessageEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 标题 */
		private String title;
		/** 时间 */
		private long time;
		/** 内容 */
		private String content;

		public String getTitle() {
			return title;
		}

		public long getTime() {
			return time;
		}

		/**
		 * This returns the inner body string, not the outer Content object that shares the name.
		 */
		public String getContent() {
			return content;
		}

	}

}
