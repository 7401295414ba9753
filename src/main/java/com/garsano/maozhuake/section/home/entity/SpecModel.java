/*
 * Holds one product specification title with its list of option strings, set once through the
 * constructor and read through getters.
 */
package com.garsano.maozhuake.section.home.entity;

import java.util.List;

/**
 * 商品规格：规格标题和它的可选值
 */
public class SpecModel {

	/** 规格标题 */
	private String title;
	/** 可选值 */
	private List<String> spec;

	public SpecModel(String title, List<String> spec) {
		this.title = title;
		this.spec = spec;
	}

	public String getTitle() {
		return title;
	}

	public List<String> getSpec() {
		return spec;
	}

}
