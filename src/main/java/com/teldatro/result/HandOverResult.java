package com.teldatro.result;

import java.io.Serializable;

/**
 * One reminder of the handover list: who wrote it (userId, userName, userPicture, userShortName),
 * when (createTime), its content, and what it opens: type 3 a topic, otherwise a handover book, by
 * id.
 */
public class HandOverResult implements Serializable {
    private int id;
    private int type;
    private String content;
    private String createTime;
    private String userId;
    private String userName;
    private String userPicture;
    private String userShortName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getUserShortName() {
        return userShortName;
    }

    public void setUserShortName(String userShortName) {
        this.userShortName = userShortName;
    }
}
