/*
 * Holds seven integer problem counters as a plain bean implementing HomeBaseModel, with one getter
 * and setter pair per count and no logic linking them. Every field is a primitive int, so a count
 * that is never assigned reads as 0 rather than null. The class does not check that the partial
 * counts add up to problemNum or that any count stays non-negative.
 */
package com.teldatro.model.ungroup;

/**
 * @类名: CompanyProblem
 * @描述: 总部问题 
 * 
 */
public class CompanyProblem implements HomeBaseModel{
	private int solveProblemNum;
	private int notReformNum;
	private int notReviewNum;
	private int problemNum;
	private int notSolveProblemNum;
	private int todayProblemNum;
	private int weeklyProblemNum;
	public int getSolveProblemNum() {
		return solveProblemNum;
	}
	public void setSolveProblemNum(int solveProblemNum) {
		this.solveProblemNum = solveProblemNum;
	}
	public int getNotReformNum() {
		return notReformNum;
	}
	public void setNotReformNum(int notReformNum) {
		this.notReformNum = notReformNum;
	}
	public int getNotReviewNum() {
		return notReviewNum;
	}
	public void setNotReviewNum(int notReviewNum) {
		this.notReviewNum = notReviewNum;
	}
	public int getProblemNum() {
		return problemNum;
	}
	public void setProblemNum(int problemNum) {
		this.problemNum = problemNum;
	}
	public int getNotSolveProblemNum() {
		return notSolveProblemNum;
	}
	public void setNotSolveProblemNum(int notSolveProblemNum) {
		this.notSolveProblemNum = notSolveProblemNum;
	}
	public int getTodayProblemNum() {
		return todayProblemNum;
	}
	public void setTodayProblemNum(int todayProblemNum) {
		this.todayProblemNum = todayProblemNum;
	}
	public int getWeeklyProblemNum() {
		return weeklyProblemNum;
	}
	public void setWeeklyProblemNum(int weeklyProblemNum) {
		this.weeklyProblemNum = weeklyProblemNum;
	}
	
}
