/*
 * One chart point: an x label string and an integer y value.
 */
package com.teldatro.model.shopreportmarket;

public class PaperPoint {
	private String xTab;
	private int yTab;

	/**
	 * Accessor names keep the lowercase x, as in getxTab.
	 */
	public String getxTab() {
		return xTab;
	}

	public void setxTab(String xTab) {
		this.xTab = xTab;
	}

	public int getyTab() {
		return yTab;
	}

	public void setyTab(int yTab) {
		this.yTab = yTab;
	}

	public PaperPoint() {

	}
	
	/**
	 * Maps _time to the x label and _count to the y value.
	 */
	public PaperPoint(String _time, int _count) {
		this.xTab = _time;
		this.yTab = _count;
	}
}
