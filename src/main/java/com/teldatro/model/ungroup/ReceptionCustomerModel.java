/*
 * Holds whether a customer has been received, by whom and when, plus a user id; the time is kept
 * as the text it was given, not as a parsed date.
 */
package com.teldatro.model.ungroup;

public class ReceptionCustomerModel {

	/**
	 * Defaults to 0, so an unset record reads as not received.
	 */
	private int isReception;//0:未接待，1：已接待
	private String receptionName;  //接待人姓名
	private String receptionTime;  //接待时间
	private int userId;
	
	public int getIsReception() {
		return isReception;
	}
	public void setIsReception(int isReception) {
		this.isReception = isReception;
	}
	public String getReceptionName() {
		return receptionName;
	}
	public void setReceptionName(String receptionName) {
		this.receptionName = receptionName;
	}
	public String getReceptionTime() {
		return receptionTime;
	}
	public void setReceptionTime(String receptionTime) {
		this.receptionTime = receptionTime;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}

}
