/*
 * Serializable holder for one set-meal option as a name, a description and an id string, with
 * plain getters and setters.
 */
package com.garsano.maozhuake.section.mine.release.model;

import java.io.Serializable;

/**
 * 套餐实体类
 * 
 *
 */
public class PackageModel implements Serializable{
	private static final long serialVersionUID = -2378885827701954603L;

	String setMealName	;
	String description ;
	String numberSetMealId ;
	
	public String getSetMealName() {
		return setMealName;
	}
	public void setSetMealName(String setMealName) {
		this.setMealName = setMealName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getNumberSetMealId() {
		return numberSetMealId;
	}
	public void setNumberSetMealId(String numberSetMealId) {
		this.numberSetMealId = numberSetMealId;
	}

	@Override
	public String toString() {
		// Only the name appears, followed by two spaces, and the description is left out, so name
		// "A" gives "A  ".
		return setMealName+"  ";
	}
	
	
}
