/*
 * Groups a department id and name with its list of CheckCenterData presets. The setter stores the
 * list reference it is given, and the getter returns that same reference, so changes made through
 * either are shared.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class CheckCenterShoperData {
	private int depId;
	private String depName;
	private List<CheckCenterData> presets;
	public int getDepId() {
		return depId;
	}
	public String getDepName() {
		return depName;
	}
	public List<CheckCenterData> getPresets() {
		return presets;
	}
	public void setDepId(int depId) {
		this.depId = depId;
	}
	public void setDepName(String depName) {
		this.depName = depName;
	}
	public void setPresets(List<CheckCenterData> presets) {
		this.presets = presets;
	}
	
	
}
