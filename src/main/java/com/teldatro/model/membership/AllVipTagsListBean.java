package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * One member tag of the enterprise (queryAllTag, AllVipTagsListModel.list): id (a member's tag
 * points at it as vipTagInfoId), tagName, how many members carry it (vipNum) and check, the
 * picker's selection mark. Serializable because AllVipTagsListModel is.
 */
public class AllVipTagsListBean implements Serializable {

    private int id;
    private String tagName;
    private Integer vipNum;
    private boolean check;
    /** The tag's kind; the member tag screen offers the kind 0 tags. */
    private int tagType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getVipNum() {
        return vipNum;
    }

    public void setVipNum(Integer vipNum) {
        this.vipNum = vipNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
