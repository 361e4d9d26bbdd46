/*
 * Carries two counts and two coin amounts through plain getters and setters, with no checks on any
 * value.
 */
package com.teldatro.model.gold;

public class AppreciationTimesBean {
	/**
	 * Integer rather than int, so this and departmentalTimes stay null until set.
	 */
	private Integer monthTimes;
	private Integer departmentalTimes;
	/**
	 * Primitive int, so this and rewardGoldCoin read as 0 when never set.
	 */
	private int feedbackCoin;
	private int rewardGoldCoin;

	public Integer getMonthTimes() {
		return monthTimes;
	}

	public void setMonthTimes(Integer monthTimes) {
		this.monthTimes = monthTimes;
	}

	public Integer getDepartmentalTimes() {
		return departmentalTimes;
	}

	public void setDepartmentalTimes(Integer departmentalTimes) {
		this.departmentalTimes = departmentalTimes;
	}

	public int getFeedbackCoin() {
		return feedbackCoin;
	}

	public void setFeedbackCoin(int feedbackCoin) {
		this.feedbackCoin = feedbackCoin;
	}

	public int getRewardGoldCoin() {
		return rewardGoldCoin;
	}

	public void setRewardGoldCoin(int rewardGoldCoin) {
		this.rewardGoldCoin = rewardGoldCoin;
	}
}
