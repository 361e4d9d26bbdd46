package com.teldatro.model.crmworkorder;

import java.io.Serializable;
import java.util.List;

/**
 * One audit node of a quality-check / pre-delivery order (taskList, commentList): auditSite (the node
 * name), the assigned user (userName, and usercode, the user's account code), time (empty while the node has not run) and the records of the
 * node (commentList).
 */
public class QualityTestingOrderTaskBean implements Serializable {

    private String auditSite;
    private String userName;
    private String usercode;
    private String time;
    private List<OrderTaskBean> commentList;

    public String getAuditSite() {
        return auditSite;
    }

    public void setAuditSite(String auditSite) {
        this.auditSite = auditSite;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<OrderTaskBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<OrderTaskBean> commentList) {
        this.commentList = commentList;
    }
}
