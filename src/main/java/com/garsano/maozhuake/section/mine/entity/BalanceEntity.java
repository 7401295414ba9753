/*
 * Holds a balance response as a BaseEntity subclass. Its content field carries a Content record
 * with the withdrawable, non-withdrawable and available amounts, a page number and a list of
 * BalanceDetail records. Content and BalanceDetail are inner, non-static classes, so code that
 * creates one directly needs an enclosing BalanceEntity instance. The setters store the given
 * reference without checks and the getters return it as is.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class BalanceEntity extends BaseEntity{
	private static final long serialVersionUID = 1L;
	private Content content;
    
	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
    
	/**
	 * Amounts and the page number are kept as strings, so callers must parse them before doing
	 * arithmetic; detailList is null until it is set.
	 */
	public class Content {
    	/** 可提现面值 */
		private String withdrawable;
		/** 不可提现面值 */
		private String unwithdrawble;
		/** 可用余额 */
		private String balance;
		/** 页码 */
		private String pageNum;
		/**余额明细列表  */
		private List<BalanceDetail> detailList;

		public String getWithdrawable() {
			return withdrawable;
		}
		
		public void setWithdrawable(String withdrawable) {
			this.withdrawable = withdrawable;
		}
		
		public String getUnwithdrawble() {
			return unwithdrawble;
		}
		
		public void setUnwithdrawble(String unwithdrawble) {
			this.unwithdrawble = unwithdrawble;
		}
		
		public String getBalance() {
			return balance;
		}
		
		public void setBalance(String balance) {
			this.balance = balance;
		}
		
		public String getPageNum() {
			return pageNum;
		}
		
		public void setPageNum(String pageNum) {
			this.pageNum = pageNum;
		}
		
		public List<BalanceDetail> getDetailList() {
			return detailList;
		}
		
		public void setDetailList(List<BalanceDetail> detailList) {
			this.detailList = detailList;
		}

		@Override
		public String toString() {
			// Prints detailList through the list's own toString; BalanceDetail has no override, so
			// each entry appears as its class name and hash.
			return "Content [withdrawable=" + withdrawable + ", unwithdrawble="
					+ unwithdrawble + ", balance=" + balance + ", pageNum="
					+ pageNum + ", detailList=" + detailList + "]";
		}
	}	 
    
	/**
	 * A record of public fields with no accessors; date is a long while money is a string, and
	 * type is an int code.
	 */
	public class BalanceDetail {
        /** 金额id */
        public String id;
        /** 金额 */
        public String money;
        /** 时间 */
        public long date;
        /** 手机号 */
        public String mobile;
        /** 类型名称 */
        public String typeName;
        /** 状态 */
        public String status;
        /** 类型 */
        public int type;
        /** 全名 */
        public String allKey;
    }
}
