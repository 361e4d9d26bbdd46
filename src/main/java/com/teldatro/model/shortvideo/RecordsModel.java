package com.teldatro.model.shortvideo;

import java.io.Serializable;
import java.util.List;
import android.text.TextUtils;
import com.teldatro.model.ungroup.User;

/**
 * One short video of the video lists (records of MyInfoModel and the square/author lists) and also
 * one comment of a video's comment list (content, releaseTime, atUsers, replies); the like/comment
 * API replies with one. isPraise is 1 when the current user liked it. videoUrlNative is the local
 * proxy cache url set by the adapter; getValidateUrl prefers it over videoUrl, as PicBo does.
 * curPlayIndex, open and refresh are screen state. Serializable because MyInfoModel (with its
 * records) travels in intents.
 */
public class RecordsModel implements Serializable {

    private int id;
    private int userId;
    private String showName;
    private String thumbUrl;
    private String content;
    private String picUrl;
    private String videoUrl;
    private String videoUrlNative;
    private int praiseNum;
    private int commentNum;
    private int isPraise;
    private int curPlayIndex;
    private int commentId;
    private int replayNum;
    private int replyUid;
    private String replyName;
    private String releaseTime;
    private List<User> atUsers;
    private boolean open;
    private boolean refresh;
    /** How often the video was watched. */
    private int readNum;
    /** All comments of the video (sent with each comment page). */
    private int totalCommentNum;

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrlNative() {
        return videoUrlNative;
    }

    public void setVideoUrlNative(String videoUrlNative) {
        this.videoUrlNative = videoUrlNative;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getCurPlayIndex() {
        return curPlayIndex;
    }

    public void setCurPlayIndex(int curPlayIndex) {
        this.curPlayIndex = curPlayIndex;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }

    public int getReplyUid() {
        return replyUid;
    }

    public void setReplyUid(int replyUid) {
        this.replyUid = replyUid;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public List<User> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<User> atUsers) {
        this.atUsers = atUsers;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /** The url to play: the local cache url when there is one, else videoUrl. */
    public String getValidateUrl() {
        return !TextUtils.isEmpty(videoUrlNative) ? videoUrlNative : videoUrl;
    }

    /** Whether there is a playable (.mp4) url. */
    public boolean isValidate() {
        String validateUrl = getValidateUrl();
        return !TextUtils.isEmpty(validateUrl) && validateUrl.endsWith(".mp4");
    }
}
