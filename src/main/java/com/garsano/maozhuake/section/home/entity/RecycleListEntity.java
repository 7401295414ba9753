/*
 * Response model for number recycling: the list form wraps a page count and recoveryListDetail
 * items. recoveryListDetail extends BaseEntity itself, and its content field leads through
 * RecoveryContent to RecoveryInfo. RecoveryInfo repeats tel and state and adds prices, notes, a
 * reminder and two failure reasons.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 号码回收记录列表；recoveryListDetail 同时是回收详情/确认接口的返回类型
 */
public class RecycleListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 总页数 */
		private int pageNum;
		private List<recoveryListDetail> recoveryList;

		public int getPageNum() {
			return pageNum;
		}

		public List<recoveryListDetail> getRecoveryList() {
			return recoveryList;
		}

	}

	/**
	 * Nested three levels deep as non-static inner classes: a RecoveryInfo needs a
	 * RecoveryContent, which needs a recoveryListDetail, which needs a RecycleListEntity.
	 */
	public class recoveryListDetail extends BaseEntity {

		private static final long serialVersionUID = 1L;

		/** 回收id */
		private String recoveryId;
		/** 号码 */
		private String tel;
		/** 回收状态 */
		private int state;
		/** 回收详情接口的返回内容 */
		private RecoveryContent content;

		public String getRecoveryId() {
			return recoveryId;
		}

		public String getTel() {
			return tel;
		}

		public int getState() {
			return state;
		}

		/**
		 * Returns the nested detail; an item whose data did not set this field gives null here.
		 */
		public RecoveryContent getContent() {
			return content;
		}

		public class RecoveryContent {

			private RecoveryInfo recoveryInfo;

			public RecoveryInfo getRecoveryInfo() {
				return recoveryInfo;
			}

			public class RecoveryInfo {

				/** 号码 */
				private String tel;
				/** 评估价 */
				private String price;
				/** 协商价 */
				private String consultPrice;
				/** 备注 */
				private String description;
				/** 回收状态 */
				private int state;
				/** 提示 */
				private String reminder;
				/** 申请失败原因 */
				private String applyFailReason;
				/** 回收失败原因 */
				private String recoveryFailReason;

				public String getTel() {
					return tel;
				}

				public String getPrice() {
					return price;
				}

				public String getConsultPrice() {
					return consultPrice;
				}

				public String getDescription() {
					return description;
				}

				/**
				 * Same kind of value as the outer state, but the two are separate fields and
				 * nothing here keeps them in step.
				 */
				public int getState() {
					return state;
				}

				public String getReminder() {
					return reminder;
				}

				public String getApplyFailReason() {
					return applyFailReason;
				}

				public String getRecoveryFailReason() {
					return recoveryFailReason;
				}

			}

		}

	}

}
