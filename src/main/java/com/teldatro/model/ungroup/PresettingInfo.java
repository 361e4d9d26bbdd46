package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A preset position of a PTZ camera: its id, its number on the camera (presetNo, what the PTZ
 * command is given) and its name; selected marks the preset shown as chosen.
 */
public class PresettingInfo implements Serializable {
    // ids of the check items bound to this preset position
    private java.util.List<Integer> bindItemList;

    public java.util.List<Integer> getBindItemList() {
        return bindItemList;
    }

    public void setBindItemList(java.util.List<Integer> bindItemList) {
        this.bindItemList = bindItemList;
    }


    private int id;
    private int presetNo;
    private String name;
    private boolean selected;
    /** 1 while the camera is set to return to this preset (its watch position), else 0. */
    private int isWatching;
    /** Image shown with the preset in an action list (0: none). */
    private int actionImgId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The preset's name, as the preset list shows it. */
    public String getPresettingName() {
        return name;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIsWatching() {
        return isWatching;
    }

    public void setIsWatching(int isWatching) {
        this.isWatching = isWatching;
    }

    public int getActionImgId() {
        return actionImgId;
    }

    public void setActionImgId(int actionImgId) {
        this.actionImgId = actionImgId;
    }
}
