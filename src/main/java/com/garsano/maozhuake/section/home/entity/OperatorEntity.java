/*
 * Response model for the operator list: Content wraps a list of operatorDetail items, each pairing
 * an operator id with its display name, both as strings.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 运营商列表
 */
public class OperatorEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<operatorDetail> operatorList;

		public List<operatorDetail> getOperatorList() {
			return operatorList;
		}

	}

	public class operatorDetail {

		/**
		 * The id is kept as a string, so ids compare as text.
		 */
		private String operatorId;
		private String operatorName;

		public String getOperatorId() {
			return operatorId;
		}

		public String getOperatorName() {
			return operatorName;
		}

	}

}
