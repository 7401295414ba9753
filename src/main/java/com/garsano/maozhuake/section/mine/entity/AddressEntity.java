/*
 * Response model for a page of shipping addresses: Content holds the page number and AddressDetail
 * entries, which are Serializable so they can be passed between screens as extras. Each entry
 * exposes the receiver, phone, region, street address and a default flag.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表；AddressDetail 作为 extra 传递，须可序列化
 */
public class AddressEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	/**
	 * Non-static inner classes: serializing one also writes its enclosing instance.
	 */
	public class Content implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 页码 */
		private int pageNum;
		/** 地址 */
		private List<AddressDetail> list;

		public int getPageNum() {
			return pageNum;
		}

		public List<AddressDetail> getList() {
			return list;
		}

	}

	public class AddressDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 地址id */
		public String addressId;
		/** 收货人 */
		private String receiverName;
		/** 手机号 */
		private String mobile;
		/** 所在地区，逗号分隔 */
		private String location;
		/** 详细地址 */
		private String address;
		/** 1 默认地址 */
		private int isDefault;

		/**
		 * addressId is public and also has this getter, so it can be read either way.
		 */
		public String getAddressId() {
			return addressId;
		}

		public String getReceiverName() {
			return receiverName;
		}

		public String getMobile() {
			return mobile;
		}

		public String getLocation() {
			return location;
		}

		public String getAddress() {
			return address;
		}

		public int getIsDefault() {
			return isDefault;
		}

	}

}
