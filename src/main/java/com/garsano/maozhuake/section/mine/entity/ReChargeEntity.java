/*
 * Models a page of recharge records as a BaseEntity subclass. Its Content holds an int page number
 * and a list of rechargeDetail entries with an id, an int recharge type, a string price, a title,
 * an int trade state, a long date and a tel. It declares no serialVersionUID of its own.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class ReChargeEntity  extends BaseEntity{
	
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}

	/**
	 * Fields are private and reached only through the accessors; the list is stored and returned
	 * by reference.
	 */
	public class Content{
		 private List<rechargeDetail> rechargeRecordList;
		 private int pageNum;
		 
		public List<rechargeDetail> getRechargeRecordList() {
			return rechargeRecordList;
		}
		
		public void setRechargeRecordList(List<rechargeDetail> rechargeRecordList) {
			this.rechargeRecordList = rechargeRecordList;
		}
		
		public int getPageNum() {
			return pageNum;
		}
		
		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

	}
	
	/**
	 * Every field except tel has a getter and a setter; tel can be reached only as a public field.
	 */
	public class rechargeDetail{
		public String rechargeRecordId;
		public int rechargeType;
		public String price;
		public String title;
		public int tradeState;
		public long date;
		public String tel;
		
		public String getRechargeRecordId() {
			return rechargeRecordId;
		}
		
		public void setRechargeRecordId(String rechargeRecordId) {
			this.rechargeRecordId = rechargeRecordId;
		}
		
		public int getRechargeType() {
			return rechargeType;
		}
		
		public void setRechargeType(int rechargeType) {
			this.rechargeType = rechargeType;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setPrice(String price) {
			this.price = price;
		}
		
		public String getTitle() {
			return title;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public int getTradeState() {
			return tradeState;
		}
		
		public void setTradeState(int tradeState) {
			this.tradeState = tradeState;
		}
		
		public long getDate() {
			return date;
		}
		
		public void setDate(long date) {
			this.date = date;
		}
		
	}
	
}
