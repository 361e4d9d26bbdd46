package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Count of offline IM messages of one chat (group or user).
 */
@Entity
public class OffLineMsgCache {
    @Id(autoincrement = true)
    private Long autoid;
    private String fromUserId;
    private String groupId;
    private int count;

    public OffLineMsgCache() {
    }

    public OffLineMsgCache(Long autoid, String fromUserId, String groupId, int count) {
        this.autoid = autoid;
        this.fromUserId = fromUserId;
        this.groupId = groupId;
        this.count = count;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
