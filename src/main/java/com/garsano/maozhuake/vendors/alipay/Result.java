/*
 * Pulls the text between "resultStatus={" and the next "}" out of a raw pay result; stays null on
 * null input or no match.
 */
package com.garsano.maozhuake.vendors.alipay;

/**
 * 支付宝支付结果，原始字符串形如 resultStatus={9000};memo={...};result={...}，
 * resultStatus 为 9000 表示支付成功
 */
public class Result {

	/** 结果码，原始字符串里没有时为 null */
	public String resultStatus;

	public Result(String rawPayResult) {
		if (rawPayResult == null) {
			return;
		}
		String key = "resultStatus={";
		int start = rawPayResult.indexOf(key);
		if (start < 0) {
			return;
		}
		start += key.length();
		int end = rawPayResult.indexOf("}", start);
		// An empty "{}" gives an empty string, not null.
		if (end >= start) {
			resultStatus = rawPayResult.substring(start, end);
		}
	}

}
