/*
 * Model for the cloud contact backup: Content holds a list of CommunicationList entries, each a
 * name and a mobile number.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 通讯录云端备份
 */
public class ContactBackupEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 联系人 */
		private List<CommunicationList> communicationList;

		public List<CommunicationList> getCommunicationList() {
			return communicationList;
		}

		/**
		 * Unlike most entries here it has setters. Because it is nested inside Content, creating
		 * one needs a Content instance, as in content.new CommunicationList().
		 */
		public class CommunicationList {

			/** 姓名 */
			private String name;
			/** 手机号 */
			private String mobile;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getMobile() {
				return mobile;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

		}

	}

}
