/*
 * Plain holder of a url string and an int flag, whose toString prints only the url.
 */
package com.garsano.maozhuake.section.account.entity;

public class InfoVersionEntity{
	
	public String url;

	public int isMustUpdate;
	
	@Override
	public String toString() {
		return "InfoVersionEntity [url=" + url + "  ]";
	}
}
