/*
 * Series of PaperPoint entries plus a lastTime string, both package-private fields with public
 * accessors.
 */
package com.teldatro.model.shopreportmarket;

import java.util.List;

public class PaperPointList {
	String lastTime;
	List<PaperPoint> list;

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public List<PaperPoint> getList() {
		return list;
	}

	public void setList(List<PaperPoint> list) {
		this.list = list;
	}
}
