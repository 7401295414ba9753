package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class RefundDetailEntity extends BaseEntity{

	private static final long serialVersionUID = 7436929950302979395L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
	
	/**
	 * The name, price, type, phone and text fields are strings; time, nowTime and endTime are longs.
	 */
	public class Content {
		public String goodsName;
		public String price;
		public String afterSaleType;
		public String servicePhone;
		public String reason;
		public String remark;
		public String afterSaleNum;
		public long time;
		public List<RefundListDetail> detailList;
		public long nowTime;
		public long endTime;
	}
	
	/**
	 * All fields are strings; imageList is one string, not a list.
	 */
	public class RefundListDetail{
		 /** 图片列表 */
		 public String imageList;
		 /** 退款状态 */
		 public String status;
	     /** 卖家名字 */
		 public String name;
		 /** 时间 */
		 public String time;
		 /** 退款原因 */
		 public String reason;
	}
}
