package com.garsano.maozhuake.section.home.entity;

/**
 * 选号实体
 */
public class ChooseNumberModel {

}
