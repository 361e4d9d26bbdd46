package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.handover.UserBo;

/**
 * A work-circle topic: as listed by the topic page list (id, name, intro, cover picUrl, hotFlag 1
 * = hot, joinNum and joinUserList, gradeNum/gradeFlag = likes and whether I liked it, replyNum,
 * createBy/createAt) and as sent to create a topic (fastjson body: name, intro, picUrl, groupId
 * when everyone is reminded else topicRemindUserIds, isLookAll 1 = visible to all else looks =
 * allowed user ids like "3,8"). Numbers are wrappers so fields left unset stay out of the create
 * body. Serializable: the topic chooser returns it in its result intent.
 */
public class TopicBean implements Serializable {

    private Integer id;
    private String name;
    private String intro;
    private String picUrl;
    private Integer hotFlag;
    private Integer joinNum;
    private List<UserBo> joinUserList;
    private Integer gradeNum;
    private Integer gradeFlag;
    private Integer replyNum;
    private UserBo createBy;
    private String createAt;
    private Integer groupId;
    private String topicRemindUserIds;
    private Integer isLookAll;
    private String looks;
    /** 1 when the topic is closed to new discussion; 0 open */
    private Integer closeFlag;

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

    public Integer getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(Integer hotFlag) {
        this.hotFlag = hotFlag;
    }

    public Integer getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public List<UserBo> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<UserBo> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public Integer getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(Integer gradeNum) {
        this.gradeNum = gradeNum;
    }

    public Integer getGradeFlag() {
        return gradeFlag;
    }

    public void setGradeFlag(Integer gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public Integer getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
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

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getTopicRemindUserIds() {
        return topicRemindUserIds;
    }

    public void setTopicRemindUserIds(String topicRemindUserIds) {
        this.topicRemindUserIds = topicRemindUserIds;
    }

    public Integer getIsLookAll() {
        return isLookAll;
    }

    public void setIsLookAll(Integer isLookAll) {
        this.isLookAll = isLookAll;
    }

    public String getLooks() {
        return looks;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public Integer getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(Integer closeFlag) {
        this.closeFlag = closeFlag;
    }
}
