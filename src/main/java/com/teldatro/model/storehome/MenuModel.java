/*
 * Keeps two lists of MenuConfigModel entries, config and unconfig, stored and returned by
 * reference without copying.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

public class MenuModel implements Serializable {
	
	private List<MenuConfigModel> config;
	
	public List<MenuConfigModel> getConfig() {
		return config;
	}
	
	public void setConfig(List<MenuConfigModel> config) {
		this.config = config;
	}
	
	public List<MenuConfigModel> getUnconfig() {
		return unconfig;
	}
	
	public void setUnconfig(List<MenuConfigModel> unconfig) {
		this.unconfig = unconfig;
	}
	
	/**
	 * Declared after its accessors, which Java allows; it behaves like the config list.
	 */
	private List<MenuConfigModel> unconfig;
	
	
}
