/*
 * Holds one comment on a handover book, with its numeric ids kept as strings. The Integer setters
 * store the decimal text and the Integer getters parse it back. getJsonValue serialises the whole
 * object with Gson, including the file-path and picture lists, and wraps the result under a
 * handoverBookComment key.
 */
package com.teldatro.model.handover;

import com.google.gson.Gson;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HandoverBookComment {
    /**
     * Ids are stored as text written with ""+value, so a null Integer becomes the string "null".
     * getId, getPid, getUserId and getGroupId parse with Integer.parseInt, which throws
     * NumberFormatException on that text or on a never-set null field.
     */
    private String id,pid,replyPid,userId,content,groupId;
    private String reminders;
    private Integer isAtAll;
    /**
     * Package-private, so other classes in this package can reach the list without the accessors;
     * it starts as an empty list rather than null.
     */
    List<String> filePaths=new ArrayList<>();
    private List<PicBo> showPics=new ArrayList<>();

    public Integer getId() {
        return Integer.parseInt(id);
    }

    public void setId(Integer id) {
        this.id = ""+id;
    }

    public Integer getPid() {
        return Integer.parseInt(pid);
    }

    public void setPid(Integer pid) {
        this.pid = ""+pid;
    }

    public Integer getReplyPid() {
        // Only getReplyPid tolerates a missing value. Text that StringUtils.isEmpty reports empty,
        // or the literal "null" stored by setReplyPid(null), reads back as -1 instead of throwing.
        if(StringUtils.isEmpty(replyPid)||"null".equals(replyPid)){
            return -1;
        }
        return Integer.parseInt(replyPid);
    }

    public void setReplyPid(Integer replyPid) {
        this.replyPid = ""+replyPid;
    }

    public Integer getUserId() {
        return Integer.parseInt(userId);
    }

    public void setUserId(Integer userId) {
        this.userId = ""+userId;
    }

    public Integer getGroupId() {
        return Integer.parseInt(groupId);
    }

    public void setGroupId(Integer groupId) {
        this.groupId = ""+groupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public List<PicBo> getShowPics() {
        return showPics;
    }

    public void setShowPics(List<PicBo> showPics) {
        this.showPics = showPics;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public String getReminders() {
        return reminders;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public String getJsonValue(){
        // Gson reads the fields directly, so the ids come out as JSON strings, e.g. id 5 gives
        // "id":"5". Null fields such as an unset content are left out by Gson's default settings.
        // The outer handoverBookComment key is written without quotes.
        return "{handoverBookComment:"+new Gson().toJson(this)+"}";
    }
}
