/*
 * Wraps a list of logistics companies in a BaseEntity response. Content holds a single list of
 * logisticsDetail entries, each with a name, a number string and an int id. Both nested types are
 * inner classes and expose public fields alongside getters and setters, so values can be read
 * either way.
 */
package com.garsano.maozhuake.section.mine.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

public class LogisticsListEntity extends BaseEntity{
	private static final long serialVersionUID = 4112801227306355147L;
	private Content content;

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}
	/**
	 * The list is null until it is set; no empty-list default is given.
	 */
	public class Content {
		public List<logisticsDetail> logisticsCompanyList;

		public List<logisticsDetail> getLogisticsCompanyList() {
			return logisticsCompanyList;
		}

		public void setLogisticsCompanyList(
				List<logisticsDetail> logisticsCompanyList) {
			this.logisticsCompanyList = logisticsCompanyList;
		}

	}
	
	public class
	logisticsDetail {
		 public String logisticsCompanyName;

		 public String logisticsCompanyNumber;

		 /**
		  * An int rather than a string, so a missing value reads as 0 rather than null.
		  */
		 public int logisticsCompanyId;

		public String getLogisticsCompanyName() {
			return logisticsCompanyName;
		}

		public void setLogisticsCompanyName(String logisticsCompanyName) {
			this.logisticsCompanyName = logisticsCompanyName;
		}

		public String getLogisticsCompanyNumber() {
			return logisticsCompanyNumber;
		}

		public void setLogisticsCompanyNumber(String logisticsCompanyNumber) {
			this.logisticsCompanyNumber = logisticsCompanyNumber;
		}

		public int getLogisticsCompanyId() {
			return logisticsCompanyId;
		}

		public void setLogisticsCompanyId(int logisticsCompanyId) {
			this.logisticsCompanyId = logisticsCompanyId;
		}
	}
}
