/*
 * Holds reading statistics for one paper and one WxUsers record: an analysis value, read depth and
 * ratio, click, card-click, praise and share counts, and total read time. All counters are
 * primitive ints, so missing values read as 0. The class comment gives sample values such as
 * anylzeData 66 and readDataScale 77.
 */
package com.teldatro.model.shopreportmarket;

public class PaperAIAnylzeBean {

	/**
	 * anylzeData : 66 maxReadLine : 87 readDataScale : 77 clickTimes : 54
	 * clickCardTimes:2 praiseTimes:3 shareTimes:4 totalReadTime:33
	 */

	private int anylzeData;
	private int clickCardTimes;
	private int clickTimes;
	private int maxReadLine;
	private int praiseTimes;
	/**
	 * Plain int with no range check; the sample gives 77.
	 */
	private int readDataScale;
	private int shareTimes;
	/**
	 * No unit is set in this class; the sample shows 33.
	 */
	private int totalReadTime;
	/**
	 * Nested user record; it stays null when absent, unlike the int counters.
	 */
	private WxUsers wxUser;

	public WxUsers getWxUser() {
		return wxUser;
	}

	public void setWxUser(WxUsers wxUser) {
		this.wxUser = wxUser;
	}

	public int getAnylzeData() {
		return anylzeData;
	}

	public void setAnylzeData(int anylzeData) {
		this.anylzeData = anylzeData;
	}

	public int getTotalReadTime() {
		return totalReadTime;
	}

	public void setTotalReadTime(int totalReadTime) {
		this.totalReadTime = totalReadTime;
	}

	public int getMaxReadLine() {
		return maxReadLine;
	}

	public void setMaxReadLine(int maxReadLine) {
		this.maxReadLine = maxReadLine;
	}

	public int getReadDataScale() {
		return readDataScale;
	}

	public void setReadDataScale(int readDataScale) {
		this.readDataScale = readDataScale;
	}

	public int getClickTimes() {
		return clickTimes;
	}

	public void setClickTimes(int clickTimes) {
		this.clickTimes = clickTimes;
	}

	public int getClickCardTimes() {
		return clickCardTimes;
	}

	public void setClickCardTimes(int clickCardTimes) {
		this.clickCardTimes = clickCardTimes;
	}

	public int getPraiseTimes() {
		return praiseTimes;
	}

	public void setPraiseTimes(int praiseTimes) {
		this.praiseTimes = praiseTimes;
	}

	public int getShareTimes() {
		return shareTimes;
	}

	public void setShareTimes(int shareTimes) {
		this.shareTimes = shareTimes;
	}
}
