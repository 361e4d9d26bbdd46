package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An "@" mention of the user (id) in a group chat.
 */
@Entity
public class AltMessageCache {
    @Id(autoincrement = true)
    private Long autoid;
    private int id;
    private int groupId;

    public AltMessageCache() {
    }

    public AltMessageCache(Long autoid, int id, int groupId) {
        this.autoid = autoid;
        this.id = id;
        this.groupId = groupId;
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
}
