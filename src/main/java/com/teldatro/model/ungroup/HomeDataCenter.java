/*
 * Groups three sets of figures under the HomeBaseModel marker: one HomeDataCenterSupervisor, one
 * HomeDataCenterManager and a list of HomeDataCenterShop rows, each tagged with one of that
 * class's dimension codes.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class HomeDataCenter implements HomeBaseModel{
	private HomeDataCenterSupervisor homeDataCenterSupervisor;
	private HomeDataCenterManager homeDataCenterManager;
	/**
	 * Despite the singular name this field holds a list; the getter returns the same list
	 * reference, so callers that modify it change this model too.
	 */
	private List<HomeDataCenterShop> homeDataCenterShop;

	public HomeDataCenterSupervisor getHomeDataCenterSupervisor() {
		return homeDataCenterSupervisor;
	}

	public void setHomeDataCenterSupervisor(HomeDataCenterSupervisor homeDataCenterSupervisor) {
		this.homeDataCenterSupervisor = homeDataCenterSupervisor;
	}

	public HomeDataCenterManager getHomeDataCenterManager() {
		return homeDataCenterManager;
	}

	public void setHomeDataCenterManager(HomeDataCenterManager homeDataCenterManager) {
		this.homeDataCenterManager = homeDataCenterManager;
	}

	public List<HomeDataCenterShop> getHomeDataCenterShop() {
		return homeDataCenterShop;
	}

	public void setHomeDataCenterShop(List<HomeDataCenterShop> homeDataCenterShop) {
		this.homeDataCenterShop = homeDataCenterShop;
	}


}
