/*
 * Declares an empty public class that holds no fields or behaviour.
 */
package com.garsano.maozhuake.section.mine.release.model;

public class ReleaseListModel {
}
