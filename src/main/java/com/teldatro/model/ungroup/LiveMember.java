package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A member of a live room's audience: the record id, the user's id, login name (userName) and
 * shown name, the avatar (the room fills avatar, the course list picture) and whether the member
 * is in a video chat.
 */
public class LiveMember implements Serializable {

    private String id;
    private String userId;
    private String userName;
    private String showName;
    private String avatar;
    private String picture;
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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isOnVideoChat() {
        return onVideoChat;
    }

    public void setOnVideoChat(boolean onVideoChat) {
        this.onVideoChat = onVideoChat;
    }
}
