/*
 * Combines sales total and goal as floats with the same up-or-down flag, ring increase rate and
 * customer flow fields that PreviousPeriodModel holds.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class TotalCustomerModel implements Serializable{
	/**
	 * Both sales figures are primitive floats that default to 0, so an unset goal cannot be told
	 * apart from a goal of zero.
	 */
	private float saleTotal;
	private float saleGoal;
	/**
	 * A boxed Boolean: null until set, unlike the float fields.
	 */
	private Boolean isUpper;
	private String ringIncreaseRate;
	private String customerFlow;
	
	public float getSaleTotal() {
		return saleTotal;
	}
	
	public void setSaleTotal(float saleTotal) {
		this.saleTotal = saleTotal;
	}
	
	public Boolean getUpper() {
		return isUpper;
	}
	
	public void setUpper(Boolean upper) {
		isUpper = upper;
	}
	
	public String getRingIncreaseRate() {
		return ringIncreaseRate;
	}
	
	public void setRingIncreaseRate(String ringIncreaseRate) {
		this.ringIncreaseRate = ringIncreaseRate;
	}
	
	public float getSaleGoal() {
		return saleGoal;
	}
	
	public void setSaleGoal(float saleGoal) {
		this.saleGoal = saleGoal;
	}
	
	public String getCustomerFlow() {
		return customerFlow;
	}
	
	public void setCustomerFlow(String customerFlow) {
		this.customerFlow = customerFlow;
	}
}
