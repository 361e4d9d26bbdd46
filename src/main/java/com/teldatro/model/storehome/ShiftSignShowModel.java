/*
 * Holds sign-in counts (total, signed and not signed) as strings, plus a list of SignShowDepBeans,
 * all with plain accessors.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

public class ShiftSignShowModel implements Serializable{
	/**
	 * The counts are independent strings: nothing checks that signNum plus noSignNum equals
	 * totalNum, or that they are numeric.
	 */
	private String totalNum;
	private String noSignNum;
	private String signNum;
	/**
	 * The list is stored and returned by reference, so callers share it.
	 */
	private List<SignShowDepBeans> signShowDepBeans;
	
	public String getNoSignNum() {
		return noSignNum;
	}
	
	public void setNoSignNum(String noSignNum) {
		this.noSignNum = noSignNum;
	}
	
	public String getSignNum() {
		return signNum;
	}
	
	public void setSignNum(String signNum) {
		this.signNum = signNum;
	}
	
	public List<SignShowDepBeans> getSignShowDepBeans() {
		return signShowDepBeans;
	}
	
	public void setSignShowDepBeans(List<SignShowDepBeans> signShowDepBeans) {
		this.signShowDepBeans = signShowDepBeans;
	}
	
	public String getTotalNum() {
		return totalNum;
	}
	
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}
}
