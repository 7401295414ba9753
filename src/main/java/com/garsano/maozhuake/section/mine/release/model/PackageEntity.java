/*
 * Serializable holder for one set-meal option: a title, a content text and an id string, read and
 * written through plain getters and setters.
 */
package com.garsano.maozhuake.section.mine.release.model;

import java.io.Serializable;

/**
 * 套餐实体类
 * 
 *
 */
public class PackageEntity implements Serializable{
	private static final long serialVersionUID = -2378885827701954603L;
	
	String comboTitle	;
	String combocontent ;
	String numberSetMealId ;
	
	public String getComboTitle() {
		return comboTitle;
	}
	public void setComboTitle(String comboTitle) {
		this.comboTitle = comboTitle;
	}
	public String getCombocontent() {
		return combocontent;
	}
	public void setCombocontent(String combocontent) {
		this.combocontent = combocontent;
	}
	public String getNumberSetMealId() {
		return numberSetMealId;
	}
	public void setNumberSetMealId(String numberSetMealId) {
		this.numberSetMealId = numberSetMealId;
	}

	@Override
	public String toString() {
		// The list text is the title and the content joined by two spaces, so title "A" and
		// content "B" give "A  B"; a null field prints as "null".
		return comboTitle+"  "+combocontent;
	}
	
	
}
