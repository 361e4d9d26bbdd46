/*
 * Summary of one customer for a home page: image URL, name, Integer gender, last arrival Date,
 * last spend as a float, a member flag and a member level name. The no-argument constructor starts
 * isMember as false and lastConsumeMoney as 0. The seven-argument constructor fills each field it
 * names directly from its parameters.
 */
package com.teldatro.model.membership;

import java.util.Date;

public class VipHomePageBo {

	private String userImageUrl;
	private String name;
	private Integer gender;
	private Date lastArriveDate;
	private float lastConsumeMoney;
	private double lastConsumeTime;
	/**
	 * The getter is isMember() and the setter is setMember, so bean tools see this as the property
	 * member, not isMember.
	 */
	private boolean isMember;
	private Integer vipId;
	private String memberLevel;





	public VipHomePageBo() {
		super();
		this.isMember = false;
		this.lastConsumeMoney = 0;
	}

	/**
	 * Parameter order differs from field order, with name and isMember before gender; vipId and
	 * lastConsumeTime keep their defaults of null and 0.0.
	 */
	public VipHomePageBo(String name, boolean isMember, Integer gender, Date lastArriveDate, float lastConsumeMoney, String userImageUrl, String memberLevel) {
		super();
		this.name = name;
		this.isMember = isMember;
		this.gender = gender;
		this.lastArriveDate = lastArriveDate;
		this.lastConsumeMoney = lastConsumeMoney;
		this.userImageUrl = userImageUrl;
		this.memberLevel = memberLevel;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isMember() {
		return isMember;
	}

	public void setMember(boolean isMember) {
		this.isMember = isMember;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public Date getLastArriveDate() {
		return lastArriveDate;
	}

	public void setLastArriveDate(Date lastArriveDate) {
		this.lastArriveDate = lastArriveDate;
	}

	public float getLastConsumeMoney() {
		return lastConsumeMoney;
	}

	public void setLastConsumeMoney(float lastConsumeMoney) {
		this.lastConsumeMoney = lastConsumeMoney;
	}

	public String getUserImageUrl() {
		return userImageUrl;
	}

	public void setUserImageUrl(String userImageUrl) {
		this.userImageUrl = userImageUrl;
	}


}
