/*
 * Public-field data holder: four strings plus an isOpen flag that starts false.
 */
package com.garsano.maozhuake.section.mine.model;

public class FavoriteModel {
    
    public String operator;
    public String money;
    public String phone;
    public String belong;
    public boolean isOpen = false;

}
