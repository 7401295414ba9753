/*
 * Empty Serializable root that reply entity classes extend; it adds no fields of its own.
 */
package com.garsano.maozhuake.general.base;

import java.io.Serializable;

/**
 * 接口返回实体的基类，子类各自声明content
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
