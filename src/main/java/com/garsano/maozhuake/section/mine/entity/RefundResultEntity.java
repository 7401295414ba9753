package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class RefundResultEntity extends BaseEntity{
	private static final long serialVersionUID = 7832244553951657023L;
	private Content content;
	
	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
	
	/**
	 * Like the refund detail content, and it adds the refusal reason and note; time, nowTime and
	 * endTime stay longs.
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
		public List<refundResultDetail> detailList;
		public String refuseReason;
		public String refuseIllustration;
		public long nowTime;
		public long endTime;
	}
	
	/**
	 * status is an int, 0 when unset, while orderStatus and goodsStatus are strings, so the three
	 * need different checks.
	 */
	public class refundResultDetail{
		 /** 退货地址 */
		 public String address;
		 /** 卖家手机号 */
		 public String mobile;
		 /** 收件人 */
		 public String receiver;
		 /** 物流公司名称 */
		 public String logisticsCompany;
		 /** 物流单号 */
		 public String logisticsNum;
		 /** 退货说明图片 */
		 public String images;
		 /** 退款原因 */
		 public String reason;
		 /** 退货说明 */
		 public String illustration;
	     /** 卖家名字 */
		 public String name;
		 /** 卖家邮编 */
		 public String zipCode;
		 /** 详情 */
		 public String content;
		 /** 退货说明1 */
		 public String returnIllustration;
		 /** 退款状态 */
		 public int status;
		 /** 订单状态 */
		 public String orderStatus;
		 /** 商品状态 */
		 public String goodsStatus;
		 /** 时间 */
		 public long time;
		 /** 拒绝理由 */
		 public String refuseReason;
		 /** 拒绝说明 */
		 public String refuseIllustration;
	}
}
