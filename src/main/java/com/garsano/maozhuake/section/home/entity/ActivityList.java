/*
 * Serializable product item carried inside other models. The id and price are boxed types, so
 * missing values are null rather than 0.
 */
package com.garsano.maozhuake.section.home.entity;

import java.io.Serializable;

/**
 * 商品（活动）条目，作为 GoodsModel 的字段随 Intent 传递
 */
public class ActivityList implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 活动id */
	private Integer activityId;
	/** 名称 */
	private String name;
	/** 图片 */
	private String imgUrl;
	/** 价格 */
	private Double price;

	public Integer getActivityId() {
		return activityId;
	}

	/**
	 * There are setters for id, name and image, but price can only be read.
	 */
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * May return null; unboxing it directly into a double would throw a NullPointerException.
	 */
	public Double getPrice() {
		return price;
	}

}
