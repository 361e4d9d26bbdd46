/*
 * Serializable row pairing a tag's name and vipTagId with vipNum, an Integer count of VIPs under
 * that tag; all three start null.
 */
package com.teldatro.model.membership;

import java.io.Serializable;

public class VipTagsEnterpriseVo implements Serializable {

	private String tagName;
	private Integer vipNum;
	private Integer vipTagId;
	
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public Integer getVipNum() {
		return vipNum;
	}
	public void setVipNum(Integer vipNum) {
		this.vipNum = vipNum;
	}
	public Integer getVipTagId() {
		return vipTagId;
	}
	public void setVipTagId(Integer vipTagId) {
		this.vipTagId = vipTagId;
	}
	
	
}
