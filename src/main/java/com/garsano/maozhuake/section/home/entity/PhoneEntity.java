package com.garsano.maozhuake.section.home.entity;

/**
 * 手机（下单页保留的字段类型）
 */
public class PhoneEntity {

}
