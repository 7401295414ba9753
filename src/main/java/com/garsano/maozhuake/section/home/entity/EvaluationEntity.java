/*
 * Model for a page of evaluation records: content holds the total page count and the records, each
 * with an id, a number, a state and the evaluation text.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 号码评估记录列表
 */
public class EvaluationEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 总页数 */
		private int pageNum;
		/**
		 * Entries for this page; pageNum tells callers whether to request another page.
		 */
		private List<evaluationDetail> evaluationList;

		public int getPageNum() {
			return pageNum;
		}

		public List<evaluationDetail> getEvaluationList() {
			return evaluationList;
		}

	}

	/**
	 * Lower-case class name used as it stands; it is a sibling of Content.
	 */
	public class evaluationDetail {

		/** 评估id */
		private String numberEvaluationId;
		/** 号码 */
		private String tel;
		/** 0 等待评估 1 评估完成 */
		private int state;
		/** 评估信息 */
		private String erevaluationInfo;

		public String getNumberEvaluationId() {
			return numberEvaluationId;
		}

		public String getTel() {
			return tel;
		}

		/**
		 * Only the values 0 and 1 are documented; other values are passed through unchanged.
		 */
		public int getState() {
			return state;
		}

		/**
		 * Holds the evaluation text once the state is 1.
		 */
		public String getErevaluationInfo() {
			return erevaluationInfo;
		}

	}

}
