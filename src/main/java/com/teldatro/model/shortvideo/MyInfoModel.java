/*
 * Serializable holder for a user's profile summary and one list of records, with a plain getter
 * and setter for each field. The counters are split by type: total and praiseNum are ints, while
 * likeNum and myVideoNum are held as text and must be parsed before arithmetic.
 */
package com.teldatro.model.shortvideo;

import java.io.Serializable;
import java.util.List;

public class MyInfoModel implements Serializable{

    /**
     * Unset ints stay 0, so 0 here cannot be told apart from a value that was never filled in.
     */
    private int total;
    private int praiseNum;
    private int userId;
    private String showName;
    private String thumbUrl;
    /**
     * Text, not a number; it comparing as a string orders "10" before "9".
     */
    private String likeNum;
    private String myVideoNum;
    /**
     * The setter keeps the given list reference and the getter returns that same list, so later
     * changes by either side are shared; it may also be null.
     */
    private List<RecordsModel> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getMyVideoNum() {
        return myVideoNum;
    }

    public void setMyVideoNum(String myVideoNum) {
        this.myVideoNum = myVideoNum;
    }

    public List<RecordsModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsModel> records) {
        this.records = records;
    }

}
