/*
 * Plain data holder for one circle: its name, introduction, icon, join state and count, and the
 * users who have joined. Unlike in CircleArticleBean, isHead here is an int rather than a boolean.
 */
package com.teldatro.model.workgroup;

import com.teldatro.model.handover.UserBo;

import java.util.List;

public class CircleDetailBean  {

    private int id;
    private String name;
    private String introduction;
    private int joinFlag;
    private int joinNum;
    private String iconUrl;
    private int isHead;
    /**
     * Null until setJoinUserList is called. joinNum is stored separately and is not derived from
     * this list's size.
     */
    private List<UserBo> joinUserList;

    public int getId() {
        return id;
    }

    /**
     * Integer overload: unboxing a null argument throws NullPointerException. A call with an int
     * argument binds to setId(int) instead, and both overloads store the same field.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsHead() {
        return isHead;
    }

    public void setIsHead(int isHead) {
        this.isHead = isHead;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<UserBo> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<UserBo> joinUserList) {
        this.joinUserList = joinUserList;
    }

}
