package com.garsano.maozhuake.section.mine.order.model;

/**
 * 退货
 * 
 */
public class RefundModel {
	
}
