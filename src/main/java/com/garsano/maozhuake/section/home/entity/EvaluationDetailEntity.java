/*
 * Model for one number evaluation: the number, its estimated price as a string, a recovery flag,
 * the evaluation text and the user's note.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 号码评估详情
 */
public class EvaluationDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 号码 */
		private String tel;
		/** 评估价 */
		private String price;
		/** 1 已申请回收 */
		private int isRecovery;
		/** 评估信息 */
		private String erevaluationInfo;
		/** 用户备注 */
		private String description;

		public String getTel() {
			return tel;
		}

		public String getPrice() {
			return price;
		}

		/**
		 * A primitive int, so it is 0 when never set. Only the value 1 is documented above.
		 */
		public int getIsRecovery() {
			return isRecovery;
		}

		/**
		 * Field and getter keep the spelling erevaluationInfo.
		 */
		public String getErevaluationInfo() {
			return erevaluationInfo;
		}

		public String getDescription() {
			return description;
		}

	}

}
