package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Audit organisation chosen by a user (columns as AuditOrgCacheDao maps them).
 */
@Entity
public class AuditOrgCache {
    @Id(autoincrement = true)
    private Long autoid;
    private int userId;
    private int tier;
    private String id;
    private String name;
    private boolean isWorkShop;

    public AuditOrgCache() {
    }

    public AuditOrgCache(Long autoid, int userId, int tier, String id, String name, boolean isWorkShop) {
        this.autoid = autoid;
        this.userId = userId;
        this.tier = tier;
        this.id = id;
        this.name = name;
        this.isWorkShop = isWorkShop;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsWorkShop() {
        return isWorkShop;
    }

    public void setIsWorkShop(boolean isWorkShop) {
        this.isWorkShop = isWorkShop;
    }
}
