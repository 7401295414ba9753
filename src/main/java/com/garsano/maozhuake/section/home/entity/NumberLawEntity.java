/*
 * Holds a list of number rules: Content wraps ruleDetail entries, and each entry is a ruleStr and
 * ruleId pair of strings. Unlike the other list entities here, it carries no page count.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class NumberLawEntity extends BaseEntity{
	
	private static final long serialVersionUID = 1L;
	private Content content;
	
	public void setContent(Content content){
	this.content = content;
	}
	public Content getContent(){
	return this.content;
	}

	public class Content{

	private List<ruleDetail> ruleList;

	public void setRuleList(List<ruleDetail> ruleList) {
		this.ruleList = ruleList;
	}

	public List<ruleDetail> getRuleList(){
		return this.ruleList;
	}

	}

	/**
	 * Its fields are public and also have getters and setters, and both routes touch the same
	 * values.
	 */
	public class ruleDetail{

	public String ruleStr;
	public String ruleId;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleStr() {
		return ruleStr;
	}

	public void setRuleStr(String ruleStr) {
		this.ruleStr = ruleStr;
	}

	}

}
