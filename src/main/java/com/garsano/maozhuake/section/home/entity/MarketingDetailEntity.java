/*
 * Model for a product detail response. content carries the title and base price, the header and
 * detail images, the spec combinations with price and stock, the operator, colour and capacity
 * options, and the spec titles and values as comma-separated strings and nested lists. Images and
 * combinations are classes nested in Content; the option lists use separate classes from this
 * package.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 营销/MiFi/车联网商品详情
 */
public class MarketingDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/** 标题 */
		private String title;
		/** 价格 */
		private Double price;
		/** 顶部图片 */
		private List<HeadImageList> headImageList;
		/** 详情图片 */
		private List<DetailImageList> detailImageList;
		/** 规格组合 */
		private List<GroupList> groupList;
		/** 运营商 */
		private List<OpeList> opeList;
		/** 颜色 */
		private List<ColorList> colorList;
		/** 容量 */
		private List<CapacityList> capacityList;
		/** 规格顺序，逗号分隔 */
		private String value;
		/** 规格标题，逗号分隔 */
		private String specificationList;
		/** 每个规格的可选值 */
		private List<List<String>> specificationValueList;

		public String getTitle() {
			return title;
		}

		public Double getPrice() {
			return price;
		}

		public List<HeadImageList> getHeadImageList() {
			return headImageList;
		}

		public List<DetailImageList> getDetailImageList() {
			return detailImageList;
		}

		public List<GroupList> getGroupList() {
			return groupList;
		}

		public List<OpeList> getOpeList() {
			return opeList;
		}

		public List<ColorList> getColorList() {
			return colorList;
		}

		public List<CapacityList> getCapacityList() {
			return capacityList;
		}

		public String getValue() {
			return value;
		}

		public String getSpecificationList() {
			return specificationList;
		}

		public List<List<String>> getSpecificationValueList() {
			return specificationValueList;
		}

		/**
		 * Nested inside Content, so it is referred to as
		 * MarketingDetailEntity.Content.HeadImageList.
		 */
		public class HeadImageList {

			private String imageUrl;

			public String getImageUrl() {
				return imageUrl;
			}

		}

		public class DetailImageList {

			private String imageUrl;
			/**
			 * Integer dimensions delivered with each detail image URL.
			 */
			private int imageWidth;
			private int imageHeight;

			public String getImageUrl() {
				return imageUrl;
			}

			public int getImageWidth() {
				return imageWidth;
			}

			public int getImageHeight() {
				return imageHeight;
			}

		}

		/**
		 * 规格组合：组合值、价格、库存
		 */
		public class GroupList {

			/** 组合值 */
			private String groupValue;
			/** 价格 */
			private double price;
			/** 库存 */
			private int repertory;
			/** 组合id */
			private int groupId;

			public String getGroupValue() {
				return groupValue;
			}

			public double getPrice() {
				return price;
			}

			/**
			 * The stock count for this combination; 0 when never set.
			 */
			public int getRepertory() {
				return repertory;
			}

			public int getGroupId() {
				return groupId;
			}

		}

	}

}
