/*
 * Collects sales values (total, goal, ring increase rate and rank) as strings, together with a
 * chart object in data. All are set and read through accessors with no computation.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class SalesDetailModel implements Serializable{
	
	/**
	 * Totals and goals are kept as strings here, so any numeric comparison between total and goal
	 * has to parse them first.
	 */
	private String saleTotal;
	private String saleGoal;
	private String ringIncreaseRate;
	private String rank;
	/**
	 * A Serializable SalesDetailModel serializes only if this chart object can be serialized too.
	 */
	private SalesDetailChartModel data;
	
	public SalesDetailChartModel getData() {
		return data;
	}
	
	public void setData(SalesDetailChartModel data) {
		this.data = data;
	}
	
	public String getSaleTotal() {
		return saleTotal;
	}
	
	public void setSaleTotal(String saleTotal) {
		this.saleTotal = saleTotal;
	}
	
	public String getRank() {
		return rank;
	}
	
	public void setRank(String rank) {
		this.rank = rank;
	}
	
	public String getRingIncreaseRate() {
		return ringIncreaseRate;
	}
	
	public void setRingIncreaseRate(String ringIncreaseRate) {
		this.ringIncreaseRate = ringIncreaseRate;
	}
	
	public String getSaleGoal() {
		return saleGoal;
	}
	
	public void setSaleGoal(String saleGoal) {
		this.saleGoal = saleGoal;
	}
}
