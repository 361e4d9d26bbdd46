/*
 * Serializable holder for customer statistics: counts of customers, VIPs and new VIPs, male and
 * famale counts with their percentages as strings, four age-bracket counts, and a PieChartVo for
 * the age chart. Each Integer counter starts at 0, so a report built with no data reads as zeros
 * rather than null. The percentage strings and ageChart start null and must be set by whatever
 * fills the report.
 */
package com.teldatro.model.membership;

import java.io.Serializable;

public class VipReport implements Serializable {
	
	private Integer customerNum =0;
	
	private Integer vipNum=0;
	
	private Integer newVipNum=0;
	
	private Integer maleNum=0;
	
	private Integer famaleNum=0;
	
	private Integer juvenileNum =0;
	
	private Integer youthNum =0;
	
	private Integer midNum =0;
	
	private Integer oldNum = 0;
	
	/**
	 * Held as ready-made strings; the class never derives them from maleNum or famaleNum, so they
	 * match the counts only if the code filling the report keeps them in step.
	 */
	private String malePercent;
	private String famalePercent;
	private PieChartVo ageChart;
	
	public Integer getCustomerNum() {
		return customerNum;
	}
	public void setCustomerNum(Integer customerNum) {
		this.customerNum = customerNum;
	}
	public Integer getVipNum() {
		return vipNum;
	}
	public void setVipNum(Integer vipNum) {
		this.vipNum = vipNum;
	}
	public Integer getNewVipNum() {
		return newVipNum;
	}
	public void setNewVipNum(Integer newVipNum) {
		this.newVipNum = newVipNum;
	}
	public Integer getMaleNum() {
		return maleNum;
	}
	public void setMaleNum(Integer maleNum) {
		this.maleNum = maleNum;
	}
	public Integer getFamaleNum() {
		return famaleNum;
	}
	/**
	 * The parameter is spelled femaleNum, but it writes famaleNum, the field behind getFamaleNum.
	 */
	public void setFamaleNum(Integer femaleNum) {
		this.famaleNum = femaleNum;
	}
	public String getMalePercent() {
		return malePercent;
	}
	public void setMalePercent(String malePercent) {
		this.malePercent = malePercent;
	}
	public String getFamalePercent() {
		return famalePercent;
	}
	public void setFamalePercent(String famalePercent) {
		this.famalePercent = famalePercent;
	}
	public PieChartVo getAgeChart() {
		return ageChart;
	}
	public void setAgeChart(PieChartVo ageChart) {
		this.ageChart = ageChart;
	}
	public Integer getJuvenileNum() {
		return juvenileNum;
	}
	public void setJuvenileNum(Integer juvenileNum) {
		this.juvenileNum = juvenileNum;
	}
	public Integer getYouthNum() {
		return youthNum;
	}
	public void setYouthNum(Integer youthNum) {
		this.youthNum = youthNum;
	}
	public Integer getMidNum() {
		return midNum;
	}
	public void setMidNum(Integer midNum) {
		this.midNum = midNum;
	}
	public Integer getOldNum() {
		return oldNum;
	}
	public void setOldNum(Integer oldNum) {
		this.oldNum = oldNum;
	}
	
}
