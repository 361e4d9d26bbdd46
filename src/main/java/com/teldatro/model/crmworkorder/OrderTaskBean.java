package com.teldatro.model.crmworkorder;

import java.io.Serializable;
import java.util.List;

/**
 * One step record of a work order's flow (taskList of OrderDetailsBean, commentList of a quality-check
 * node): node ("1" the submission), the acting user (userName), type (the action text, e.g. the deny
 * text), time (empty while the step has not run), fullMessage (the comment) and the attachments of
 * the step (auditAttachmentList). A Java bean: the adapters use its lists and texts as platform types.
 */
public class OrderTaskBean implements Serializable {

    private String node;
    private String userName;
    private String type;
    private String time;
    private String fullMessage;
    private List<OrderAttachmentBean> auditAttachmentList;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFullMessage() {
        return fullMessage;
    }

    public void setFullMessage(String fullMessage) {
        this.fullMessage = fullMessage;
    }

    public List<OrderAttachmentBean> getAuditAttachmentList() {
        return auditAttachmentList;
    }

    public void setAuditAttachmentList(List<OrderAttachmentBean> auditAttachmentList) {
        this.auditAttachmentList = auditAttachmentList;
    }
}
