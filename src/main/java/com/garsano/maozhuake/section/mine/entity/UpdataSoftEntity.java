/*
 * Version check response whose content is an InfoVersionEntity from the account section, read
 * through getContent().
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.section.account.entity.InfoVersionEntity;

/**
 * 版本检查结果：下载地址和是否强制更新
 */
public class UpdataSoftEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private InfoVersionEntity content;

	public InfoVersionEntity getContent() {
		return content;
	}

}
