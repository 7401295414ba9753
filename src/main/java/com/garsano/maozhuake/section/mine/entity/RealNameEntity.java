/*
 * Holds one package-private string with no accessors, so only classes in this package can read it.
 */
package com.garsano.maozhuake.section.mine.entity;

public class RealNameEntity  {
	 String cardReverseAndIdCard;  // 身份证正反面
}
