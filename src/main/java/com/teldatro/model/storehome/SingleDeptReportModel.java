/*
 * Holds one department's report figures, all as strings, plus a nullable Integer progress value
 * and four int constants, NONE through EQUAL, valued 0 to 3.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;

public class SingleDeptReportModel implements Serializable{
    /**
     * The score, ranking and the counts below are all strings, so any arithmetic or ordering on
     * them needs parsing first, and a non-numeric value is not rejected here.
     */
    private String score;
    private String ranking;
    private String unqualifiedItemNum;
    private String checkItemNum;
    private String checkTimes;
    private String checkerCount;   //检测人数
    /**
     * Boxed Integer defaulting to null; unboxing it to int while null throws NullPointerException.
     */
    private Integer IfProgress;   //记录巡线有没有进度

    /**
     * No field or method in this class refers to these constants.
     */
    public static final int NONE = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int EQUAL =3;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getUnqualifiedItemNum() {
        return unqualifiedItemNum;
    }

    public void setUnqualifiedItemNum(String unqualifiedItemNum) {
        this.unqualifiedItemNum = unqualifiedItemNum;
    }

    public String getCheckItemNum() {
        return checkItemNum;
    }

    public void setCheckItemNum(String checkItemNum) {
        this.checkItemNum = checkItemNum;
    }

    public String getCheckTimes() {
        return checkTimes;
    }

    public void setCheckTimes(String checkTimes) {
        this.checkTimes = checkTimes;
    }

    public String getCheckerCount() {
        return checkerCount;
    }

    public void setCheckerCount(String checkerCount) {
        this.checkerCount = checkerCount;
    }

    public Integer getIfProgress() {
        return IfProgress;
    }

    /**
     * Assigns without this. because the parameter name differs from the field only in the case of
     * its first letter.
     */
    public void setIfProgress(Integer ifProgress) {
        IfProgress = ifProgress;
    }
}
