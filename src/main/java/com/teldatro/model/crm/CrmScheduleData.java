/*
 * Schedule summary: today's entries as a list with a separately stored count, and future entries
 * grouped in a map keyed by string.
 */
package com.teldatro.model.crm;

import java.util.List;
import java.util.Map;

public class CrmScheduleData {

	/**
	 * futureScheduleList : {}
	 * todayScheduleList : [{"fname":"小明","plan_time":"2018-12-22 12:12","scheduleId":19,"title":"简介"}]
	 * todayScheduleListCount : 1
	 */

	private Map<String, List<CrmScheduleInfo>> futureScheduleList;
	private List<CrmScheduleInfo> todayScheduleList;
	/**
	 * Stored as given rather than computed from todayScheduleList, so it can differ from the
	 * list's size; read the list when the exact entries matter.
	 */
	private int todayScheduleListCount;

	public Map<String, List<CrmScheduleInfo>> getFutureScheduleList() {
		return futureScheduleList;
	}

	public void setFutureScheduleList(Map<String, List<CrmScheduleInfo>> futureScheduleList) {
		this.futureScheduleList = futureScheduleList;
	}

	public List<CrmScheduleInfo> getTodayScheduleList() {
		return todayScheduleList;
	}

	public void setTodayScheduleList(List<CrmScheduleInfo> todayScheduleList) {
		this.todayScheduleList = todayScheduleList;
	}

	public int getTodayScheduleListCount() {
		return todayScheduleListCount;
	}

	public void setTodayScheduleListCount(int todayScheduleListCount) {
		this.todayScheduleListCount = todayScheduleListCount;
	}
}
