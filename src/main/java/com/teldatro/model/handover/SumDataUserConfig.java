/*
 * Holds one user's settings for a module as a serializable bean of boxed Integer fields with plain
 * getters and setters.
 */
package com.teldatro.model.handover;

import java.io.Serializable;

public class SumDataUserConfig implements Serializable {
	private Integer userId;//用户id
	/**
	 * userName, showName, telPhone, organizeName and roleLevel are all typed Integer, so they
	 * carry numbers, not text, and any unset one is null.
	 */
	private Integer userName;
	private Integer showName;
	private Integer  telPhone;
	private Integer  organizeName;
	private Integer  roleLevel;
	private Integer  moudleId;
	
	
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getUserName() {
		return userName;
	}
	public void setUserName(Integer userName) {
		this.userName = userName;
	}
	public Integer getShowName() {
		return showName;
	}
	public void setShowName(Integer showName) {
		this.showName = showName;
	}
	public Integer getTelPhone() {
		return telPhone;
	}
	public void setTelPhone(Integer telPhone) {
		this.telPhone = telPhone;
	}
	public Integer getOrganizeName() {
		return organizeName;
	}
	public void setOrganizeName(Integer organizeName) {
		this.organizeName = organizeName;
	}
	public Integer getRoleLevel() {
		return roleLevel;
	}
	public void setRoleLevel(Integer roleLevel) {
		this.roleLevel = roleLevel;
	}
	public Integer getMoudleId() {
		return moudleId;
	}
	public void setMoudleId(Integer moudleId) {
		this.moudleId = moudleId;
	}
	
	
}
