/*
 * Holds an up-or-down flag together with a ring increase rate and a customer flow value as
 * strings, with plain accessors.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class PreviousPeriodModel implements Serializable{
	
	/**
	 * A boxed Boolean, so it has three states, null until set. Its accessors are named getUpper
	 * and setUpper.
	 */
	private Boolean isUpper;
	private String ringIncreaseRate;
	private String customerFlow;
	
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
	
	public String getCustomerFlow() {
		return customerFlow;
	}
	
	public void setCustomerFlow(String customerFlow) {
		this.customerFlow = customerFlow;
	}
}
