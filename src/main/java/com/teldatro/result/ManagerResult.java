/*
 * Holds two lists of ManagerItem, config and unconfig, with plain accessors.
 */
package com.teldatro.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerResult implements Serializable {
	
	
	/**
	 * Both lists start empty, so the getters never return null unless a setter is given null.
	 */
	private List<ManagerItem> config = new ArrayList<ManagerItem>();
	private List<ManagerItem> unconfig = new ArrayList<ManagerItem>();
	public List<ManagerItem> getConfig() {
		return config;
	}
	public void setConfig(List<ManagerItem> config) {
		this.config = config;
	}
	public List<ManagerItem> getUnconfig() {
		return unconfig;
	}
	public void setUnconfig(List<ManagerItem> unconfig) {
		this.unconfig = unconfig;
	}
	@Override
	public String toString() {
		return "ManagerResult{config=" + config + ", unconfig=" + unconfig
				+ "}";
	}
	
	
	
	

}
