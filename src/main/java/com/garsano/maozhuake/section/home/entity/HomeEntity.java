/*
 * Plays two roles. It is the home response (content with banners and a service phone number), and,
 * through its constructor, a grid cell model holding a title, a url and an icon resource id.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 首页数据：接口返回的轮播图和客服电话；同时作为首页产品/服务格子的显示模型（标题 + 图标）
 */
public class HomeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null for objects built with the constructor below, since nothing assigns it.
	 */
	private Content content;
	/** 格子标题 */
	private String title;
	/** 格子链接（首页传 null） */
	private String url;
	/** 格子图标 */
	private int resId;

	/**
	 * Grid-cell constructor. url is stored but has no getter in this class.
	 */
	public HomeEntity(String title, String url, int resId) {
		this.title = title;
		this.url = url;
		this.resId = resId;
	}

	public Content getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * An Android resource id for the cell icon, not a URL.
	 */
	public int getResId() {
		return resId;
	}

	/**
	 * Non-static inner classes; BannerList is a sibling, so each banner is HomeEntity.BannerList.
	 */
	public class Content {

		/** 轮播图 */
		private List<BannerList> bannerList;
		/** 客服电话 */
		private String phone;

		public List<BannerList> getBannerList() {
			return bannerList;
		}

		public String getPhone() {
			return phone;
		}

	}

	public class BannerList {

		/** 轮播图地址 */
		private String slideImageUrl;

		public String getSlideImageUrl() {
			return slideImageUrl;
		}

	}

}
