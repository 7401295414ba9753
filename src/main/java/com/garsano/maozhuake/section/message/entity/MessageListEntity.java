/*
 * Response model for a page of messages: Content carries the page number and MessageListDetail
 * items holding a type, text, time, read flag and push key. isRead is the only field with a
 * setter, so a caller can mark an item read locally.
 */
package com.garsano.maozhuake.section.message.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 页码 */
		private int pageNum;
		private List<MessageListDetail> messageList;

		public int getPageNum() {
			return pageNum;
		}

		public List<MessageListDetail> getMessageList() {
			return messageList;
		}

	}

	public class MessageListDetail {

		/** 消息id */
		private String messageId;
		/** 0 系统 1 订单 99 声明 */
		private int type;
		/** 内容 */
		private String content;
		/** 时间 */
		private long time;
		/** "1" 已读 */
		private String isRead;
		/** 订单id */
		private String pushKey;

		public String getMessageId() {
			return messageId;
		}

		public int getType() {
			return type;
		}

		public String getContent() {
			return content;
		}

		public long getTime() {
			return time;
		}

		/**
		 * The read flag is a string, so checks compare it with "1" as text rather than as a
		 * number.
		 */
		public String getIsRead() {
			return isRead;
		}

		/**
		 * Changes only this local object; nothing here tells the server.
		 */
		public void setIsRead(String isRead) {
			this.isRead = isRead;
		}

		public String getPushKey() {
			return pushKey;
		}

	}

}
