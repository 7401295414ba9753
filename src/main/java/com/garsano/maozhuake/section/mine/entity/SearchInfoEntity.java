/*
 * Holds number-search criteria: operator, area, order and number-rule ids, a number, excluded tail
 * digits and a tail-number flag, all as strings. It implements Serializable directly rather than
 * extending BaseEntity, and its accessors only store and return values.
 */
package com.garsano.maozhuake.section.mine.entity;

import java.io.Serializable;

public class SearchInfoEntity implements Serializable{
	private static final long serialVersionUID = 1583213961670129250L;
	/** 运营商Id */
	private String OperatorId;
	/** 所在地Id */
	private String AreaId;
	/** 订单Id */
	private String OrderId;
	/** 号码规则Id */
	private String NumberLawId; 
	/** 号码 */
	private String Number;
	/** 排除尾号 */
	private String ExcludeNum; 
	/** 是否尾号 1 : 不是  2 : 是 */
	private String IsMantissa; 
	
    /**
     * Fields start with a capital letter, so bean accessors expose names such as operatorId while
     * tools that read fields directly see OperatorId.
     */
    public String getOperatorId() { 
		return OperatorId;
	}

	/**
	 * The parameter name is lower-case, so the assignment needs no this prefix; the other setters
	 * follow the same pattern.
	 */
	public void setOperatorId(String operatorId) { 
		OperatorId = operatorId;
	}

	public String getAreaId() {
		return AreaId;
	}

	public void setAreaId(String areaId) {
		AreaId = areaId;
	}
	
	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getNumberLawId() {
		return NumberLawId;
	}

	public void setNumberLawId(String numberLawId) {
		NumberLawId = numberLawId;
	}

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		Number = number;
	}

	public String getIsMantissa() {
		return IsMantissa;
	}

	public void setIsMantissa(String isMantissa) {
		IsMantissa = isMantissa;
	}

	public String getExcludeNum() {
		return ExcludeNum;
	}

	public void setExcludeNum(String excludeNum) {
		ExcludeNum = excludeNum;
	}


	@Override
	public String toString() {
		// Prints every field, with IsMantissa printed before ExcludeNum.
		return "SearchInfoEntity [OperatorId=" + OperatorId + ", AreaId="
				+ AreaId + ", OrderId=" + OrderId + ", NumberLawId="
				+ NumberLawId + ", Number=" + Number + ", IsMantissa="
				+ IsMantissa + ", ExcludeNum=" + ExcludeNum + "]";
	}
}
