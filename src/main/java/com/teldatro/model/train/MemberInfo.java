package com.teldatro.model.train;

/**
 * A member of a live training room's audience list: id, userId (the live SDK user id, as text),
 * userName, avatar and whether the member is in the video chat (onVideoChat, read as isOnVideoChat()).
 */
public class MemberInfo {

    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private boolean onVideoChat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isOnVideoChat() {
        return onVideoChat;
    }

    public void setOnVideoChat(boolean onVideoChat) {
        this.onVideoChat = onVideoChat;
    }
}
