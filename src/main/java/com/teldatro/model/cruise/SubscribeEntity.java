/*
 * Holds the data for one list entry (ids, names, group fields, score strings, counts and position
 * fields), and its identity is defined by id. getName falls back to tagName when name is empty.
 * equals and hashCode both key on id when it is set, so entries with the same id match in lists,
 * sets and maps; without an id they fall back to object identity. setId changes the hash, so an
 * entry's id must not change while it sits in a hash-based set or map.
 */
package com.teldatro.model.cruise;

import android.text.TextUtils;

import java.io.Serializable;

public class SubscribeEntity implements Serializable {

    private String dvs;
    private String group_id;
    private String group_name;
    private String score;
    private String tagName;
    private String id;
    private String name;
    private String totalScore;
    private int qualified;
    private int notQualified;
    private int notApplicable;
    private String scoreStr;
    private String[] ruleDescriptions;

    public String[] getRuleDescriptions() {
        return ruleDescriptions;
    }

    public void setRuleDescriptions(String[] ruleDescriptions) {
        this.ruleDescriptions = ruleDescriptions;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    private int tagType;

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    private int completeCount;

    private int dbViewShopNum;

    public int getDbViewShopNum() {
        return dbViewShopNum;
    }

    public void setDbViewShopNum(int dbViewShopNum) {
        this.dbViewShopNum = dbViewShopNum;
    }

    private int detailPos;

    /**
     * Both start at 0 explicitly, matching the int default, so each constructor leaves them at 0.
     */
    private int undonePos = 0;
    private int forbidPic = 0;
    private boolean select;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getForbidPic() {
        return forbidPic;
    }

    public void setForbidPic(int forbidPic) {
        this.forbidPic = forbidPic;
    }

    public int getUndonePos() {
        return undonePos;
    }

    public void setUndonePos(int undonePos) {
        this.undonePos = undonePos;
    }

    public String getScoreStr() {
        return scoreStr;
    }

    public void setScoreStr(String scoreStr) {
        this.scoreStr = scoreStr;
    }

    public int getDetailPos() {
        return detailPos;
    }

    public void setDetailPos(int detailPos) {
        this.detailPos = detailPos;
    }

    /**
     * Sets only id, name and the two counts and resets detailPos to 0. Every other field keeps its
     * default: null for the Strings and the array, 0 for the ints and false for select.
     */
    public SubscribeEntity(String id, String name ,int completeCount , int dbViewShopNum){
        this.id = id;
        this.name = name;
        this.completeCount = completeCount;
        this.dbViewShopNum = dbViewShopNum;
        this.detailPos = 0 ;
    }

    public SubscribeEntity(){

    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        // TextUtils.isEmpty is true for null or a zero-length string, and either case falls back
        // to tagName, which may itself be null. For example, name "" with tagName "A" returns "A",
        // while a name of a single space is returned as is.
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return tagName;
        }

    }

    public void setName(String name) {
        this.name = name;
    }



    public String getDvs() {
        return dvs;
    }

    public void setDvs(String dvs) {
        this.dvs = dvs;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTagName() {
        return tagName;
    }
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }

    public int getNotQualified() {
        return notQualified;
    }

    public void setNotQualified(int notQualified) {
        this.notQualified = notQualified;
    }

    public int getNotApplicable() {
        return notApplicable;
    }

    public void setNotApplicable(int notApplicable) {
        this.notApplicable = notApplicable;
    }

    @Override
    public String toString() {
        // Prints the raw name field rather than getName, so an entry with an empty name shows
        // name='' here even though getName returns tagName.
        return "SubscribeEntity{" +
                "dvs='" + dvs + '\'' +
                ", group_id='" + group_id + '\'' +
                ", group_name='" + group_name + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", score='" + score + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", tagName='" + tagName + '\'' +
                ", completeCount=" + completeCount +
                ", dbViewShopNum=" + dbViewShopNum +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        try{
            // A non-SubscribeEntity argument makes the cast throw ClassCastException, and a null
            // argument makes getId throw NullPointerException. Both land in the catch block, which
            // falls back to Object.equals and so returns false for null.
            if (id!=null && id.equals(((SubscribeEntity) o).getId())){
                isEqual = true;
            } else {
                // Reached when id is null or the ids differ; Object.equals compares identity, so
                // two distinct entries without ids are never equal.
                isEqual = super.equals(o);
            }
        } catch (Exception e){
            e.printStackTrace();
            isEqual = super.equals(o);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal non-null ids give equal hashes, and entries without an id use the
        // identity hash, just as Object.equals compares identity.
        return id != null ? id.hashCode() : super.hashCode();
    }
}
