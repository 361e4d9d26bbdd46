package com.teldatro.model.handover;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a work-circle / handover post (comment of HandoverBookBo; the comment being saved):
 * id, pid (the post), replyPid and replyUserName when it answers someone, the author (userId,
 * userName), content, its pictures (showPics), hide (0 shown), isAtAll (1 mentions everyone),
 * reminders (the mentioned user ids, comma separated) and hasRegularExpression (local: the content
 * holds a link to highlight). getJsonValue() is the body saveSpecificHandoverBookComment sends.
 */
public class HandoverBookCommentBo implements Serializable {

    private Integer id;
    private Integer pid;
    private Integer replyPid;
    private String replyUserName;
    private Integer userId;
    private String userName;
    private String content;
    private List<PicBo> showPics = new ArrayList<>();
    private Integer hide;
    private Integer isAtAll;
    private String reminders;
    private transient boolean hasRegularExpression;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getReplyPid() {
        return replyPid;
    }

    public void setReplyPid(Integer replyPid) {
        this.replyPid = replyPid;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PicBo> getShowPics() {
        return showPics;
    }

    public void setShowPics(List<PicBo> showPics) {
        this.showPics = showPics;
    }

    public Integer getHide() {
        return hide;
    }

    public void setHide(Integer hide) {
        this.hide = hide;
    }

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public String getReminders() {
        return reminders;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public boolean isHasRegularExpression() {
        return hasRegularExpression;
    }

    public void setHasRegularExpression(boolean hasRegularExpression) {
        this.hasRegularExpression = hasRegularExpression;
    }
    /** The comment as JSON, the body of the save request (as HandoverBookBo.getJsonValue does for posts). */
    public String getJsonValue() {
        return new Gson().toJson(this);
    }
}
