/*
 * Paged product list model: content holds the current page of ActivityList items and the total
 * page count.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 营销/MiFi/车联网商品列表
 */
public class MarketingListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 商品列表 */
		private List<ActivityList> activityList;
		/** 总页数 */
		private int pageNum;

		public List<ActivityList> getActivityList() {
			return activityList;
		}

		public int getPageNum() {
			return pageNum;
		}

	}

}
