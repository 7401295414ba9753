/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garsano.maozhuake.section.mine.custom.model;

public class CustomModel {
}
