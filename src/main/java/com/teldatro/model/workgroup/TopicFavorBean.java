/*
 * Plain data holder that links the user in createBy to a topic, by id and name, and to a topic
 * reply, by id and content, with the creation time kept as text. The ids are boxed Integers, so an
 * unset id reads null and needs a check before unboxing. No validation or parsing happens here.
 */
package com.teldatro.model.workgroup;

import com.teldatro.model.handover.UserBo;

public class TopicFavorBean {
    private UserBo createBy;
    private Integer topicId;
    private String topicName;
    private Integer topicReplyId;
    private String topicReplyContent;
    private String createAt;

    public UserBo getCreateBy() {
        return createBy;
    }

    public void setCreateBy(UserBo createBy) {
        this.createBy = createBy;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Integer getTopicReplyId() {
        return topicReplyId;
    }

    public void setTopicReplyId(Integer topicReplyId) {
        this.topicReplyId = topicReplyId;
    }

    public String getTopicReplyContent() {
        return topicReplyContent;
    }

    public void setTopicReplyContent(String topicReplyContent) {
        this.topicReplyContent = topicReplyContent;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
