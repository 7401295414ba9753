/*
 * Model for a page of number-customization posts. content holds the total page count and the
 * posts. Both Content and customDetail are Serializable, so one post can be passed to another
 * screen as an Intent extra.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 号码定制列表；customDetail 作为 extra 传递，须可序列化
 */
public class CustomEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * Serializable, but as a non-static inner class each instance is tied to its enclosing
	 * CustomEntity.
	 */
	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 总页数 */
		private int pageNum;
		/**
		 * The posts on this page; callers compare getPageNum() with the page they requested to
		 * decide whether more pages exist.
		 */
		private List<customDetail> formulateManagerList;

		public int getPageNum() {
			return pageNum;
		}

		public List<customDetail> getFormulateManagerList() {
			return formulateManagerList;
		}

	}

	/**
	 * The lower-case class name is used as it stands; this is the type passed on its own as an
	 * extra.
	 */
	public class customDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 标题 */
		private String title;
		/** 运营商 */
		private String merchant;
		/** 归属地 */
		private String callerloc;
		/** 备注 */
		private String remarks;
		/** 发布时间 */
		private String createdTime;

		/**
		 * Every field is a string, including the posting time, which is not parsed here.
		 */
		public String getTitle() {
			return title;
		}

		public String getMerchant() {
			return merchant;
		}

		public String getCallerloc() {
			return callerloc;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getCreatedTime() {
			return createdTime;
		}

	}

}
