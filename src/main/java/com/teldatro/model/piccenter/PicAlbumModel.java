package com.teldatro.model.piccenter;

import java.io.Serializable;

/**
 * A picture album: id (-99 = the "add album" tile), name, picture count, type ("1" system, "2"
 * own; the list groups by it), the group title shown above it, and up to three cover addresses
 * in pic_url (";"-separated).
 */
public class PicAlbumModel implements Serializable {

    private int id;
    private String name;
    private int total_count;
    private String type;
    private String titleName;
    private String pic_url;
    /** 1 when the album is the picture table's own entry */
    private int tabType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
