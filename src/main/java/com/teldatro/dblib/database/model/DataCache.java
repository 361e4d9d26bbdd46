package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A cached server response, kept by request name.
 */
@Entity
public class DataCache {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String updateTime;
    private String value;
    private int pageNum;

    public DataCache() {
    }

    public DataCache(Long id, String name, String updateTime, String value, int pageNum) {
        this.id = id;
        this.name = name;
        this.updateTime = updateTime;
        this.value = value;
        this.pageNum = pageNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
