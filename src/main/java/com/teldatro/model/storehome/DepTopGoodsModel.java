/*
 * Holds three string values (area, pv and attribute) for one entry, with plain accessors and no
 * validation or parsing.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class DepTopGoodsModel implements Serializable{
	
	private String area;
	private String pv;
	private String attribute;
	
	public String getArea() {
		return area;
	}
	
	public void setArea(String area) {
		this.area = area;
	}
	
	public String getPv() {
		return pv;
	}
	
	public void setPv(String pv) {
		this.pv = pv;
	}
	
	public String getAttribute() {
		return attribute;
	}
	
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
}
