/*
 * Models a list of favourites: a BaseEntity subclass wrapping Content, which holds a string page
 * number and a list of CollectionDetail entries, each pointing at a NumberInfo with prices, area,
 * operator and int flags. The nested types are inner classes, so a NumberInfo needs a
 * CollectionDetail and a CollectionDetail needs a FavListEntity to be constructed directly. Some
 * accessor names differ from field names: getMyCollectionList and setMyCollectionList work on
 * collectList, and both setNumberInfo and setNumberInf write numberInfo. This matters to any
 * mapper that matches by method name rather than by field name.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class FavListEntity extends BaseEntity{
	private static final long serialVersionUID = 7315009261847201987L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}

	/**
	 * Serializable with no serialVersionUID, so the JVM computes one from the class shape; Java
	 * serialization also writes its hidden reference to the enclosing FavListEntity, which must
	 * then be serializable too.
	 */
	public class Content implements Serializable {

		/** 页码 */
		private String pageNum;
		/** 收藏列表 */
		private List<CollectionDetail> collectList;

		public String getPageNum() {
			return pageNum;
		}

		public void setPageNum(String pageNum) {
			this.pageNum = pageNum;
		}

		/**
		 * Bean-style tools see this property as myCollectionList, while the field it reads is
		 * collectList.
		 */
		public List<CollectionDetail> getMyCollectionList() {
			return collectList;
		}

		/**
		 * Stores the caller's list reference as collectList without copying it.
		 */
		public void setMyCollectionList(List<CollectionDetail> myCollectionList) {
			this.collectList = myCollectionList;
		}

		@Override
		public String toString() {
			return "Content [pageNum=" + pageNum + ", collectList="
					+ collectList + "]";
		}

	}

	/**
	 * Fields are public as well as having accessors, so both routes read and write the same
	 * values.
	 */
	public class CollectionDetail implements Serializable {
		private static final long serialVersionUID = -5533900984801209519L;
		/** 收藏号码Id */
		public String collectId;
		/** 创建时间 */
		public String createdTime;
		/** 号码Id */
		public String numberManagerId;
		/** 号码信息 */
		public NumberInfo numberInfo;

		public String getCreatedTime() {
			return createdTime;
		}

		public void setCreatedTime(String createdTime) {
			this.createdTime = createdTime;
		}

		/**
		 * Has the same effect as setNumberInf; both assign numberInfo.
		 */
		public void setNumberInfo(NumberInfo numberInfo) {
			this.numberInfo = numberInfo;
		}

		public String getCollectId() {
			return collectId;
		}

		public void setCollectId(String collectId) {
			this.collectId = collectId;
		}

		public String getNumberManagerId() {
			return numberManagerId;
		}

		public void setNumberManagerId(String numberManagerId) {
			this.numberManagerId = numberManagerId;
		}

		public NumberInfo getNumberInfo() {
			return numberInfo;
		}

		/**
		 * Same assignment as setNumberInfo; only the method name differs.
		 */
		public void setNumberInf(NumberInfo numberInfo) {
			this.numberInfo = numberInfo;
		}

		@Override
		public String toString() {
			// Leaves out createdTime and prints numberInfo through NumberInfo's own toString.
			return "CollectionDetail [ collectId="
					+ collectId + ", numberManagerId=" + numberManagerId
					+ ", numberInf=" + numberInfo + "]";
		}
		/**
		 * Inner class of CollectionDetail, so each instance is bound to a CollectionDetail; money
		 * fields are strings while isPrice and status are int codes.
		 */
		public class NumberInfo implements Serializable {
			/** 意向金 */
			public String earnestMoney;
			/** 预存款 */
			public String prestoreMoney;
			/** 是否为一口价（0 ： 不是 1 ：是）*/
			public int isPrice;
			/** 号码状态 0 ：正常   1 ：靓号   2 ：其他*/
			public int status;
			/** 所在地 */
			public String area;
			/** 号码 */
			public String number;
			/** 售价 */
			public String salePrice;
			/** 出售价 */
			public String price;
			/** 创建时间 */
			public String createdTime;
			/** 运营商 */
			public String operator;
			public String getEarnestMoney() {
				return earnestMoney;
			}
			public void setEarnestMoney(String earnestMoney) {
				this.earnestMoney = earnestMoney;
			}
			public String getPrice() {
				return price;
			}
			public void setPrice(String price) {
				this.price = price;
			}
			public String getPrestoreMoney() {
				return prestoreMoney;
			}
			public void setPrestoreMoney(String prestoreMoney) {
				this.prestoreMoney = prestoreMoney;
			}
			public int getIsPrice() {
				return isPrice;
			}
			public void setIsPrice(int isPrice) {
				this.isPrice = isPrice;
			}
			public int getStatus() {
				return status;
			}
			public void setStatus(int status) {
				this.status = status;
			}
			public String getArea() {
				return area;
			}
			public void setArea(String area) {
				this.area = area;
			} 
	
			public String getNumber() {
				return number;
			}

			public void setNumber(String number) {
				this.number = number;
			}

			public String getSalePrice() {
				return salePrice;
			}

			public void setSalePrice(String salePrice) {
				this.salePrice = salePrice;
			}

			public String getCreatedTime() {
				return createdTime;
			}

			public void setCreatedTime(String createdTime) {
				this.createdTime = createdTime;
			}

			public String getOperator() {
				return operator;
			}
	
			public void setOperator(String operator) {
				this.operator = operator;
			}
	
			@Override
			public String toString() {
				// Prints only area, number, salePrice, createdTime and operator, so the money
				// fields and the int codes do not show in any log that uses it.
				return "NumberInfo [area=" + area + ", number=" + number
						+ ", salePrice=" + salePrice + ", createdTime="
						+ createdTime + ", operator=" + operator + "]";
			} 
			
		}

	}
}
