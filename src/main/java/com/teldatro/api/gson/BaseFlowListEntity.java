/*
 * Holds a generic list of T next to one FlowData record, with plain getters and setters so a JSON
 * mapper can fill both.
 */
package com.teldatro.api.gson;

import com.teldatro.model.ungroup.FlowData;

import java.util.List;

public class BaseFlowListEntity<T>{
	private FlowData data;
	private List<T> list;
	
	
	public FlowData getData() {
		return data;
	}
	
	public List<T> getList() {
		return list;
	}

	public void setData(FlowData data) {
		this.data = data;
	}
	
	public void setList(List<T> list) {
		this.list = list;
	}
}
