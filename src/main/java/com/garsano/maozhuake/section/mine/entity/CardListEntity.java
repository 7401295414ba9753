/*
 * Response model for a page of bank cards: Content holds the page number and CardDetail entries.
 * Each entry carries the bank id, name and icon, the card number, the holder, the ID number and
 * the reserved phone, all strings with getters only. Content and CardDetail both implement
 * Serializable, each with its own serialVersionUID.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表；CardDetail 作为 extra 传递，须可序列化
 */
public class CardListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 页码 */
		private int pageNum;
		/** 银行卡 */
		private List<CardDetail> bankCardList;

		public int getPageNum() {
			return pageNum;
		}

		public List<CardDetail> getBankCardList() {
			return bankCardList;
		}

	}

	/**
	 * Non-static inner class, so serializing a CardDetail also writes the enclosing
	 * CardListEntity.
	 */
	public class CardDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 银行卡id */
		private String bankId;
		/** 银行名称 */
		private String bankName;
		/** 银行图标 */
		private String bankImgUrl;
		/** 卡号 */
		private String cardNum;
		/** 持卡人 */
		private String owner;
		/** 身份证号 */
		private String idCardNum;
		/** 预留手机号 */
		private String mobile;

		public String getBankId() {
			return bankId;
		}

		public String getBankName() {
			return bankName;
		}

		public String getBankImgUrl() {
			return bankImgUrl;
		}

		public String getCardNum() {
			return cardNum;
		}

		public String getOwner() {
			return owner;
		}

		public String getIdCardNum() {
			return idCardNum;
		}

		public String getMobile() {
			return mobile;
		}

	}

}
