/*
 * Event built either from a tag type plus a HomeBaseModel or from a tag type plus a module id.
 * Each constructor leaves the other value unset, so model stays null or moduleId stays 0 depending
 * on which one was used. Setters let a holder fill in or change either value later.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.HomeBaseModel;

/**
 * event to our click home function
 */
@SuppressWarnings({"unchecked"})
public class HomeFunctionClickEvent {
    /**
     * common tag type
     */
    private int tagType;
    /**
     * common model type
     */
    public HomeBaseModel model;
    /**
     * module id
     */
    private int moduleId;
    /**
     * scoop data
     */
    public String ext;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public HomeFunctionClickEvent(int tagType, HomeBaseModel model) {
        this.tagType = tagType;
        this.model = model;
    }

    public HomeFunctionClickEvent(int tagType, int moduleId) {
        this.tagType = tagType;
        this.moduleId = moduleId;
    }

    public int getTagType() {
        return tagType;
    }

    // model is also a public field, so this getter and direct field access always see the same
    // value.
    public HomeBaseModel getModel() {
        return model;
    }

    public void setModel(HomeBaseModel model) {
        this.model = model;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

}
