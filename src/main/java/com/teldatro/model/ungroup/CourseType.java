package com.teldatro.model.ungroup;

/**
 * A course category / search keyword of the training module: id, name and its icon picUrl (the local favourites entry stores a drawable resource id there as text).
 */
public class CourseType {

    private int id;
    private String name;
    private String picUrl;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
