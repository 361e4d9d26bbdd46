package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A reply under a training comment (commentList of CommentNewModel.CommentModel; the saveComment
 * reply): id, commentId (the comment replied under), the author (userId, userName, userImageUrl),
 * replyName (whom it answers), content and createTime (epoch millis).
 */
public class CommentTwoModel implements Serializable {

    private int id;
    private int commentId;
    private int userId;
    private String userName;
    private String userImageUrl;
    private String replyName;
    private String content;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
