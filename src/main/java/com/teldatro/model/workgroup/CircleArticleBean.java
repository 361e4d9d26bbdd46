/*
 * Plain data holder for one article posted to a circle. It combines the article's own fields with
 * its circle, its author, its replies and the users who graded it. With no serializer annotations,
 * any mapping uses property names derived from the accessors. The int fields default to 0, and
 * every list and object reference stays null until a setter fills it.
 */
package com.teldatro.model.workgroup;

import com.teldatro.model.handover.UserBo;

import java.util.List;

public class CircleArticleBean {
    private int id;
    private int sourceId;
    private String moduleName;
    private String childModuleName;
    private String fileUrl;
    private int circleId;
    private String title;
    /**
     * Kept as text; nothing here parses or checks the time format.
     */
    private String createAt;
    private int gradeFlag;
    /**
     * Because the accessors are isHead() and setHead(), the bean property name is "head", not
     * "isHead"; the field defaults to false.
     */
    private boolean isHead = false;
    /**
     * Holds a single circle, while circleDetailBeanList holds a list. Each is set on its own, and
     * nothing here keeps the two consistent.
     */
    private CircleDetailBean circleDetailBean;
    private UserBo createBy;
    /**
     * Null until set. getReplyList returns this same reference, so a caller that adds a reply
     * changes this bean.
     */
    private List<CircleReply> replyList;
    private List<UserBo> gradeUserList;
    private List<CircleDetailBean> circleDetailBeanList;


    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }


    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getGradeFlag() {
        return gradeFlag;
    }

    public void setGradeFlag(int gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public CircleDetailBean getCircleDetailBean() {
        return circleDetailBean;
    }

    public void setCircleDetailBean(CircleDetailBean circleDetailBean) {
        this.circleDetailBean = circleDetailBean;
    }

    public List<CircleDetailBean> getCircleDetailBeanList() {
        return circleDetailBeanList;
    }

    public void setCircleDetailBeanList(List<CircleDetailBean> circleDetailBeanList) {
        this.circleDetailBeanList = circleDetailBeanList;
    }

    public UserBo getCreateBy() {
        return createBy;
    }

    public void setCreateBy(UserBo createBy) {
        this.createBy = createBy;
    }

    public List<UserBo> getGradeUserList() {
        return gradeUserList;
    }

    public void setGradeUserList(List<UserBo> gradeUserList) {
        this.gradeUserList = gradeUserList;
    }

    public List<CircleReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CircleReply> replyList) {
        this.replyList = replyList;
    }

    public String getChildModuleName() {
        return childModuleName;
    }

    public void setChildModuleName(String childModuleName) {
        this.childModuleName = childModuleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
