/*
 * Empty model class with no fields or methods.
 */
package com.garsano.maozhuake.section.mine.model;

public class MyRetailModel {

}
