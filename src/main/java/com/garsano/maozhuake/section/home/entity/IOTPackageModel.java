package com.garsano.maozhuake.section.home.entity;

/**
 * 物联卡套餐实体
 *
 */
public class IOTPackageModel {

}
