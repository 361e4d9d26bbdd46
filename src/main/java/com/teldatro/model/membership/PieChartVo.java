/*
 * Holds one pie chart as a title plus a list of PercentVo slices; VipReport keeps one of these as
 * its age chart.
 */
package com.teldatro.model.membership;

import java.util.List;

public class PieChartVo {
	
	String title;
	
	List<PercentVo> percentVoList;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<PercentVo> getPercentVoList() {
		return percentVoList;
	}

	public void setPercentVoList(List<PercentVo> percentVoList) {
		this.percentVoList = percentVoList;
	}

	public PieChartVo() {
		super();
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show through
	 * getPercentVoList.
	 */
	public PieChartVo(String title, List<PercentVo> percentVoList) {
		super();
		this.title = title;
		this.percentVoList = percentVoList;
	}

}
