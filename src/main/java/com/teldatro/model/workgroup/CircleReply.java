package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;

/**
 * A reply in a work circle or topic: its id, the post or topic it belongs to (otherId), the reply
 * it answers (replyId, null for a direct reply), type (2 a topic discussion), the text and
 * attachments, who wrote it and to whom (createByStr, replyUserStr), when, and until when it may
 * still be deleted (canDeleteTime).
 */
public class CircleReply implements Serializable {

    private Integer id;
    private Integer otherId;
    private Integer replyId;
    private int type;
    private String content;
    private String createAt;
    private String createByStr;
    private String replyUserStr;
    private String canDeleteTime;
    private List<AttachBean> attachList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOtherId() {
        return otherId;
    }

    public void setOtherId(Integer otherId) {
        this.otherId = otherId;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCreateByStr() {
        return createByStr;
    }

    public void setCreateByStr(String createByStr) {
        this.createByStr = createByStr;
    }

    public String getReplyUserStr() {
        return replyUserStr;
    }

    public void setReplyUserStr(String replyUserStr) {
        this.replyUserStr = replyUserStr;
    }

    public String getCanDeleteTime() {
        return canDeleteTime;
    }

    public void setCanDeleteTime(String canDeleteTime) {
        this.canDeleteTime = canDeleteTime;
    }

    public List<AttachBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachBean> attachList) {
        this.attachList = attachList;
    }
}
