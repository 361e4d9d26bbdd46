package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An IM message received while its chat was closed: for a group (groupId) or a single user (fromUserId).
 */
@Entity
public class ImMessage {
    @Id(autoincrement = true)
    private Long autoid;
    private int id;
    private int groupId;
    private int fromUserId;

    public ImMessage() {
    }

    public ImMessage(Long autoid, int id, int groupId, int fromUserId) {
        this.autoid = autoid;
        this.id = id;
        this.groupId = groupId;
        this.fromUserId = fromUserId;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }
}
