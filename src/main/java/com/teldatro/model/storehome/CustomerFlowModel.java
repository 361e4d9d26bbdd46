/*
 * Groups a customer-flow chart object with a transform rate, a rank and a customer price, all
 * exposed through plain accessors with no checks or computation.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class CustomerFlowModel implements Serializable{
	
	/**
	 * Because the class is Serializable, Java serialization of this model succeeds only if the
	 * chart object here is also serializable.
	 */
	private CustomerFlowChartModel data;
	private String transformRate;
	private String rank;
	/**
	 * Unlike the other fields, this is a primitive double, so it reads 0.0 rather than null before
	 * it is set.
	 */
	private double customerPrice;
	
	public CustomerFlowChartModel getData() {
		return data;
	}
	
	public void setData(CustomerFlowChartModel data) {
		this.data = data;
	}
	
	public String getTransformRate() {
		return transformRate;
	}
	
	public void setTransformRate(String transformRate) {
		this.transformRate = transformRate;
	}
	
	public String getRank() {
		return rank;
	}
	
	public void setRank(String rank) {
		this.rank = rank;
	}
	
	public double getCustomerPrice() {
		return customerPrice;
	}
	
	public void setCustomerPrice(double customerPrice) {
		this.customerPrice = customerPrice;
	}
}
