/*
 * Serializable reply or topic post with its author, grading state, nested replies and attachments.
 * The no-argument constructor leaves every reference null and every int 0. The CircleReply
 * constructor builds an entry credited to the user from AppDataAttach.getUser(), with zero
 * counters and empty lists. The fields are package-private, so code in the same package can set
 * them without the setters.
 */
package com.teldatro.model.workgroup;

import com.teldatro.api.data.AppDataAttach;
import com.teldatro.model.handover.UserBo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyBodyBean implements Serializable {

    /**
     * id, topicId and topFlag are boxed and read null when unset. gradeFlag, gradeNum, replyNum
     * and closeFlag are primitives and read 0.
     */
    Integer id;
    Integer topicId;
    String topicName;
    String content;
    String createAt;
    Integer topFlag;
    UserBo createBy;
    int gradeFlag;
    int gradeNum;
    int replyNum;
    int closeFlag;//关闭标志
    List<UserBo> gradeUserList;
    List<CircleReply> replyList;
    List<AttachBean> attachList;
    TopicDetailBean topicDetailBean;
    boolean head;


    public ReplyBodyBean() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public UserBo getCreateBy() {
        return createBy;
    }

    public void setCreateBy(UserBo createBy) {
        this.createBy = createBy;
    }

    public int getGradeFlag() {
        return gradeFlag;
    }

    public void setGradeFlag(int gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public List<UserBo> getGradeUserList() {
        return gradeUserList;
    }

    public void setGradeUserList(List<UserBo> gradeUserList) {
        this.gradeUserList = gradeUserList;
    }


    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public List<CircleReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CircleReply> replyList) {
        this.replyList = replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<AttachBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachBean> attachList) {
        this.attachList = attachList;
    }

    /**
     * topicId is taken from mo.getOtherId(). topicName, topFlag and closeFlag are not copied from
     * mo, so they stay null or 0.
     */
    public ReplyBodyBean(CircleReply mo) {
        // The author is the user AppDataAttach holds when this constructor runs, regardless of who
        // mo itself records.
        UserBo userBo=new UserBo(AppDataAttach.getUser());
        this.id = mo.getId();
        this.topicId = mo.getOtherId();
        this.content = mo.getContent();
        this.createAt = mo.getCreateAt();
        this.createBy =userBo ;
        this.gradeFlag = 0;
        this.gradeNum = 0;
        // Empty mutable lists rather than null, so code that appends the first grade or reply
        // needs no null check. Capacity 0 just grows on the first add.
        this.gradeUserList = new ArrayList<>(0);
        this.replyList = new ArrayList<>(0);
        this.replyNum = 0;
        // Takes whatever mo.getAttachList() returns, as is. Unlike the two lists above, no
        // empty-list default applies here.
        this.attachList = mo.getAttachList();
        // These match the field defaults: the entry starts with no topic details and is not a head
        // item.
        this.topicDetailBean=null;
        this.head=false;
    }

    public TopicDetailBean getTopicDetailBean() {
        return topicDetailBean;
    }

    public void setTopicDetailBean(TopicDetailBean topicDetailBean) {
        this.topicDetailBean = topicDetailBean;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public int getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(int closeFlag) {
        this.closeFlag = closeFlag;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }
}
