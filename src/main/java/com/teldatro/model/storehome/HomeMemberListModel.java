/*
 * Wraps a list of HomeMemberModel entries under a single data field, stored and returned by
 * reference.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

public class HomeMemberListModel implements Serializable {
	private List<HomeMemberModel> data;
	
	public List<HomeMemberModel> getData() {
		return data;
	}
	
	public void setData(List<HomeMemberModel> data) {
		this.data = data;
	}
}
