/*
 * Carries a page of the user's published numbers as a BaseEntity subclass wrapping Content.
 * Content has an int page number and a list of NumberListDetail records whose public string fields
 * hold ids, operator, area, number, prices and status.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ReleaseListEntity extends BaseEntity {

	private static final long serialVersionUID = 7436929950302979395L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}

	/**
	 * Fields are private behind accessors; toString prints each list entry as Object's default
	 * text because NumberListDetail does not override it.
	 */
	public class Content {

		/** 页码 */
		private int pageNum;
		/** 我的号码列表 */
		private List<NumberListDetail> myNumberList;

		public int getPageNum() {
			return pageNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public List<NumberListDetail> getMyNumberList() {
			return myNumberList;
		}

		public void setMyNumberList(List<NumberListDetail> myNumberList) {
			this.myNumberList = myNumberList;
		}

		@Override
		public String toString() {
			return "Content [pageNum=" + pageNum + ", myNumberList="
					+ myNumberList + "]";
		}

	}

	/**
	 * status is a string here, while the favourites NumberInfo keeps its status as an int.
	 */
	public class NumberListDetail implements Serializable{
		public String numberManangerId;
		public String operator;
		public String createdTime;
		public String areaId;
		public String opeParametersId;
		private static final long serialVersionUID = -5432667278589133263L;
		/** 所在地 */
		public String area;
		/** 发布的号码 */
		public String number;
		/** 出售价格 */
		public String salePrice;
		/** 用户Id */
		public String userId;
		/** 意向金 */
		public String earnestMoney;
		/** 预缴费 */
		public String money;
		/** 号码状态 */
		public String status;
		

	}

}
