/*
 * Response model for the default shipping address: the map field of Content holds one
 * DefaultAddress with id, receiver, phone, region and street address strings.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

/**
 * 默认收货地址，没有时 map 为 null
 */
public class DefaultAddressEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		private DefaultAddress map;

		/**
		 * Callers have to check for null before reading any address field.
		 */
		public DefaultAddress getMap() {
			return map;
		}

		public class DefaultAddress {

			/** 地址id */
			private String addressId;
			/** 收货人 */
			private String receiverName;
			/** 手机号 */
			private String mobile;
			/** 所在地区 */
			private String location;
			/** 详细地址 */
			private String address;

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

		}

	}

}
