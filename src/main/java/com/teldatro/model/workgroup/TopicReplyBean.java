package com.teldatro.model.workgroup;

import com.teldatro.model.handover.UserBo;

import java.util.List;

/**
 * A reply to one of the user's topics ("reply me" list): replyId, the topic (topicName,
 * topicContent), the reply (content, createAt, its pictures attachList) and the replier (createBy).
 */
public class TopicReplyBean {

    private int replyId;
    private String topicName;
    private String topicContent;
    private String content;
    private String createAt;
    private UserBo createBy;
    private List<AttachBean> attachList;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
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

    public List<AttachBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachBean> attachList) {
        this.attachList = attachList;
    }
}
