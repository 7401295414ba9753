/*
 * Holds one page of selectable phone numbers: Content pairs a list of optionalDetailList rows with
 * a page count. Every row field is a public String except isPrice, so prices, deposits and ids
 * arrive as text and must be parsed before any arithmetic.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class NationNumberEntity extends BaseEntity{
	
	private static final long serialVersionUID = 1L;

	private Content content;
	
	public void setContent(Content content){
	this.content = content;
	}
	public Content getContent(){
	return this.content;
	}

	/**
	 * Content is a non-static inner class, so creating one needs an enclosing NationNumberEntity.
	 */
	public class Content{

	private List<optionalDetailList> optionalList;
	private int pageNum;

	public void setOptionalList(List<optionalDetailList> optionalList){
	this.optionalList = optionalList;
	}
	public List<optionalDetailList> getOptionalList(){
	return this.optionalList;
	}
	public void setPageNum(int pageNum){
	this.pageNum = pageNum;
	}
	public int getPageNum(){
	return this.pageNum;
	}

	}

	/**
	 * Each instance is a single number row, whatever its name suggests. It is Serializable on its
	 * own, and serializing it also pulls in its enclosing entity through the hidden outer
	 * reference.
	 */
	public class optionalDetailList implements Serializable{

		private static final long serialVersionUID = 962816117881213560L;
		public String number;
		public String operator;
		public String numberLawId;
		public String price;
		public String numberManagerId;
		public String area;
		public String userId;
		public String createdTime;
		public String salePrice;
		public String opeParametersId;
		public String earnestMoney;
		public String areaId;
		public int isPrice;

	}

}
