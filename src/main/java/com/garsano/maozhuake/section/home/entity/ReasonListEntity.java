/*
 * Response model for return and refund reasons: Content holds a list of ReasonListDetail entries,
 * each an integer id paired with its reason text.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 退货/退款原因列表
 */
public class ReasonListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<ReasonListDetail> reasonList;

		public List<ReasonListDetail> getReasonList() {
			return reasonList;
		}

	}

	public class ReasonListDetail {

		/**
		 * The id is numeric, unlike the string ids used by most other entities here.
		 */
		private int reasonId;
		private String reason;

		public int getReasonId() {
			return reasonId;
		}

		public String getReason() {
			return reason;
		}

	}

}
