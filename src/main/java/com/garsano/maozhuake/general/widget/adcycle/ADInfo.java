/*
 * Holds the image URL that is passed to the click callback of an image carousel.
 */
package com.garsano.maozhuake.general.widget.adcycle;

/**
 * 轮播图的一张图片，点击时交给 CycleViewPager.ImageCycleViewListener。
 */
public class ADInfo {
	/** 图片地址 */
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
