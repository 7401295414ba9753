/*
 * Carries the IoT card detail in a Content: operator id and name, deposit and its reminder text,
 * quantity, package intro, distribution mode, real-name mode and unit price. The entity and
 * Content both implement Serializable. Content is a non-static inner class, so it holds a hidden
 * reference to its enclosing IOTDetailEntity. Serializing a Content therefore serializes that
 * outer object as well, which works only because the outer class is serializable too.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;

public class IOTDetailEntity extends BaseEntity implements Serializable {
	
	/**
	 * A fixed ID keeps serialized copies readable after compatible field changes, as long as this
	 * value stays the same.
	 */
	private static final long serialVersionUID = 8122102031559393183L;
	private Content content;

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	/**
	 * Creating one needs an enclosing IOTDetailEntity, as in entity.new Content().
	 */
	public class Content implements Serializable{
		
		private static final long serialVersionUID = 2851477464842932842L;

		private int operatorId;
		private String operatorName;
		/**
		 * deposit is a double and can hold fractions.
		 */
		private double deposit;
		private String depositRemind;
		private int quantity;
		private String comboIntro;
		private String distributionMode;
		private String realNameMode;
		/**
		 * unitPrice is an int, so unlike deposit it can only hold whole numbers.
		 */
		private int unitPrice;

		public int getOperatorId() {
			return operatorId;
		}

		public void setOperatorId(int operatorId) {
			this.operatorId = operatorId;
		}

		public String getOperatorName() {
			return operatorName;
		}

		public void setOperatorName(String operatorName) {
			this.operatorName = operatorName;
		}

		public double getDeposit() {
			return deposit;
		}

		public void setDeposit(double deposit) {
			this.deposit = deposit;
		}

		public String getDepositRemind() {
			return depositRemind;
		}

		public void setDepositRemind(String depositRemind) {
			this.depositRemind = depositRemind;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public String getComboIntro() {
			return comboIntro;
		}

		public void setComboIntro(String comboIntro) {
			this.comboIntro = comboIntro;
		}

		public String getDistributionMode() {
			return distributionMode;
		}

		public void setDistributionMode(String distributionMode) {
			this.distributionMode = distributionMode;
		}

		public String getRealNameMode() {
			return realNameMode;
		}

		public void setRealNameMode(String realNameMode) {
			this.realNameMode = realNameMode;
		}

		public int getUnitPrice() {
			return unitPrice;
		}

		public void setUnitPrice(int unitPrice) {
			this.unitPrice = unitPrice;
		}
	}

}
