package com.teldatro.model.workgroup;

import com.teldatro.model.handover.UserBo;

import java.io.Serializable;
import java.util.List;

/**
 * A work-group topic (话题) as its detail page shows it: id, name, intro, picUrl (the background),
 * the creator (createBy) and createAt, closeFlag (0 open), hotFlag (1 hot), the like state and count
 * (gradeFlag 1 liked by the user, gradeNum), replyNum, joinNum and the first joiners (joinUserList).
 */
public class TopicDetailBean implements Serializable {

    private Integer id;
    private String name;
    private String intro;
    private String picUrl;
    private UserBo createBy;
    private String createAt;
    private int closeFlag;
    private int hotFlag;
    private int gradeFlag;
    private int gradeNum;
    private int replyNum;
    private int joinNum;
    private List<UserBo> joinUserList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public UserBo getCreateBy() {
        return createBy;
    }

    public void setCreateBy(UserBo createBy) {
        this.createBy = createBy;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(int closeFlag) {
        this.closeFlag = closeFlag;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public int getGradeFlag() {
        return gradeFlag;
    }

    public void setGradeFlag(int gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public List<UserBo> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<UserBo> joinUserList) {
        this.joinUserList = joinUserList;
    }
}
