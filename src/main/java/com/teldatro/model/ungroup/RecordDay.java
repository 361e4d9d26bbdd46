/*
 * Pairs a calendar day with a marker saying whether anything was recorded that day; toString
 * prints both.
 */
package com.teldatro.model.ungroup;

import java.util.Date;

public class RecordDay {

	private Date day; // YY-MM-DD
	/**
	 * A plain String, so null or any other text can be stored; nothing limits it to the two listed
	 * letters.
	 */
	private String hasRecord; // Y：当日有记录 N：无记录
	
	public RecordDay() {
		
	}
	
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public String getHasRecord() {
		return hasRecord;
	}
	public void setHasRecord(String hasRecord) {
		this.hasRecord = hasRecord;
	}

	@Override
	public String toString() {
		return "RecordDay{" +
				"day=" + day +
				", hasRecord='" + hasRecord + '\'' +
				'}';
	}
}
