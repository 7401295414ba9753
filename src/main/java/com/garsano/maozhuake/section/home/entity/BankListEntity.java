/*
 * Bank list model: content wraps a list of banks, each with an id, a name and an icon, all as
 * strings.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 银行列表
 */
public class BankListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private List<BankListDetail> bankList;

		public List<BankListDetail> getBankList() {
			return bankList;
		}

	}

	/**
	 * A sibling of Content, not nested in it. bankId is a string, not a number.
	 */
	public class BankListDetail {

		private String bankId;
		private String bankName;
		/** 银行图标 */
		private String bankPic;

		public String getBankId() {
			return bankId;
		}

		public String getBankName() {
			return bankName;
		}

		public String getBankPic() {
			return bankPic;
		}

	}

}
