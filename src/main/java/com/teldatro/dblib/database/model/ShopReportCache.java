package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A shop report entry kept for a user.
 */
@Entity
public class ShopReportCache {
    @Id(autoincrement = true)
    private Long id;
    private String userId;

    public ShopReportCache() {
    }

    public ShopReportCache(Long id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
