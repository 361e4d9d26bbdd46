/*
 * Holds a work start time and an after-work time as strings, together with two integer
 * identifiers, exposed through plain accessors.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

/**
 * <p>
 * <b>类名</b>：ShiftTimeModel<br>
 * <b>功能</b>：时间接口返回模型<br>
 */

public class ShiftTimeModel implements Serializable {
	
	/**
	 * The time strings are kept exactly as supplied, with no format check or parsing here.
	 */
	private String afterwork;
	private String startwork;
	/**
	 * A primitive int, so it reads 0 rather than null when the source never set it.
	 */
	private int templatedId;
	private int timeId;//日程模板id
	
	public String getAfterwork() {
		return afterwork;
	}
	
	public void setAfterwork(String afterwork) {
		this.afterwork = afterwork;
	}
	
	public String getStartwork() {
		return startwork;
	}
	
	public void setStartwork(String startwork) {
		this.startwork = startwork;
	}
	
	public int getTemplatedId() {
		return templatedId;
	}
	
	public void setTemplatedId(int templatedId) {
		this.templatedId = templatedId;
	}
	
	public int getTimeId() {
		return timeId;
	}
	
	public void setTimeId(int timeId) {
		this.timeId = timeId;
	}
}
