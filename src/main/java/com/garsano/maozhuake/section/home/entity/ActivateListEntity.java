/*
 * Holds one page of number-activation records: the entity wraps a Content, and Content pairs a
 * list of ActivationListDetail rows with a page count. Both nested classes are non-static inner
 * classes, so every Content or ActivationListDetail instance is bound to an enclosing
 * ActivateListEntity instance. There is no logic, only fields with getters and setters.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class ActivateListEntity extends BaseEntity{

	private static final long serialVersionUID = 7979717022877208287L;

	private Content content;

	public void setContent(Content content){
		this.content = content;
	}

	public Content getContent(){
		return this.content;
	}

	/**
	 * Being a non-static inner class, a Content can only be created through an existing
	 * ActivateListEntity, as in outer.new Content().
	 */
	public class Content{

		private List<ActivationListDetail> numberActivationList;
		private int pageNum;

		public void setNumberActivationList(List<ActivationListDetail> numberActivationList) {
			this.numberActivationList = numberActivationList;
		}

		public List<ActivationListDetail> getNumberActivationList() {
			return this.numberActivationList;
		}

		public void setPageNum(int pageNum){
			this.pageNum = pageNum;
		}

		public int getPageNum(){
			return this.pageNum;
		}

	}

	/**
	 * One activation row. Its fields are public and also have accessors, and both routes read and
	 * write the same field. This file gives no meaning to the int values of type and status.
	 */
	public class ActivationListDetail extends BaseEntity{

		private static final long serialVersionUID = -7166456505629418242L;
		public String number;
		public long buyTime;
		public String numberActivationId;
		public int type;
		public int status;

		public String getNumberActivationId() {
			return numberActivationId;
		}

		public void setNumberActivationId(String numberActivationId) {
			this.numberActivationId = numberActivationId;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public long getBuyTime() {
			return buyTime;
		}

		public void setBuyTime(long buyTime) {
			this.buyTime = buyTime;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}

}
