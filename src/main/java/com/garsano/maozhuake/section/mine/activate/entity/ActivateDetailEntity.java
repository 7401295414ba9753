/*
 * Response model for an activation detail: Content holds one ActivationList, whose public fields
 * carry the type, the status, the failure reason, the number, the applicant's identity data and
 * the image references.
 */
package com.garsano.maozhuake.section.mine.activate.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 激活详情
 */
public class ActivateDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 激活信息（单个对象） */
		private ActivationList activationList;

		public ActivationList getActivationList() {
			return activationList;
		}

	}

	/**
	 * Fields are public with no getters, so callers read them directly.
	 */
	public class ActivationList {

		/** 0 号码 1 物联网卡 */
		public int type;
		/** 0 未激活 1 激活中 2 成功 3 失败 */
		public int status;
		/** 失败原因 */
		public String failReason;
		/** 号码 */
		public String number;
		/** 姓名 */
		public String realName;
		/** 身份证号 */
		public String idCardNum;
		/** 联系电话 */
		public String mobile;
		/** 身份证正面 */
		public String idCardFront;
		/** 身份证反面 */
		public String idCardReverseSide;
		/** 手持身份证 */
		public String idCardInHand;
		/** 卡与身份证 */
		public String cardAndIdCard;
		/** 备注 */
		public String remark;

	}

}
