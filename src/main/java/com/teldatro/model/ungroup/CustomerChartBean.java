/*
 * Carries two series of FlowSaleBean points, flowList and saleList, plus a saleFlag boolean and an
 * int timeTag, as a HomeBaseModel bean with plain accessors. The lists are not created here, so
 * they stay null until set.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class CustomerChartBean implements HomeBaseModel {
    private List<FlowSaleBean> flowList;
    private List<FlowSaleBean> saleList;
    private boolean saleFlag;
    private int timeTag;
    public List<FlowSaleBean> getFlowList() {
        return flowList;
    }
    public void setFlowList(List<FlowSaleBean> flowList) {
        this.flowList = flowList;
    }
    public List<FlowSaleBean> getSaleList() {
        return saleList;
    }
    public void setSaleList(List<FlowSaleBean> saleList) {
        this.saleList = saleList;
    }
    public boolean isSaleFlag() {
        return saleFlag;
    }
    public void setSaleFlag(boolean saleFlag) {
        this.saleFlag = saleFlag;
    }
    public int getTimeTag() {
        return timeTag;
    }
    public void setTimeTag(int timeTag) {
        this.timeTag = timeTag;
    }
    
    /**
     * Declared as a non-static inner class, so creating one in code takes an enclosing instance,
     * as in chart.new FlowSaleBean().
     */
    public class FlowSaleBean {
    	/**
    	 * The rates and count are floats, so a count can hold a fractional value. time and depId
    	 * are kept as Strings with no parsing here.
    	 */
    	private float comparableYoyRate;
    	private float count;
    	private String time;
    	private float sameRate;
    	private float ringRate;
    	private String depId;
        public float getComparableYoyRate() {
        	return comparableYoyRate;
        }
        public void setComparableYoyRate(float comparableYoyRate) {
        	this.comparableYoyRate = comparableYoyRate;
        }
        public float getCount() {
        	return count;
        }
        public void setCount(float count) {
        	this.count = count;
        }
        public String getTime() {
        	return time;
        }
        public void setTime(String time) {
        	this.time = time;
        }
        public float getSameRate() {
        	return sameRate;
        }
        public void setSameRate(float sameRate) {
        	this.sameRate = sameRate;
        }
        public float getRingRate() {
        	return ringRate;
        }
        public void setRingRate(float ringRate) {
        	this.ringRate = ringRate;
        }
        public String getDepId() {
            return depId;
        }
        public void setDepId(String depId) {
            this.depId = depId;
        }
    	
    	
    }

}
