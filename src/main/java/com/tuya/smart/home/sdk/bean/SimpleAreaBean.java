/*
 * Mutable bean for one node in a tree of areas, annotated for fastjson, holding its name, IDs,
 * level, type, counts and status values. Children live in areas, which fastjson also fills from a
 * rooms key, so both payload shapes build the same tree. A node links to its parent only through
 * parentAreaId. Status fields here default to 0, unlike the -1 defaults in AreaSetting.
 */
package com.tuya.smart.home.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SimpleAreaBean {

    /**
     * Type codes 1 and 2. setType stores any int without checking it against them.
     */
    public static final int NORMAL_AREA_TYPE = 1;
    public static final int UNSIGNED_AREA_TYPE = 2;

    private int level;
    private String name;
    private long areaId;
    private long parentAreaId;
    /**
     * alternateNames lets fastjson parse the child list from either a rooms key or an areas key
     * into this one field.
     */
    @JSONField(alternateNames = {"rooms","areas"})
    private List<SimpleAreaBean> areas;
    private boolean readOnly;
    private String address;
    private int type;
    private int clientCount;
    private int quickSwitchStatus;
    private int collectionStatus;
    private int currentBrightness;
    private int canCreateStatus;
    private int roomSource;
    private int roomLevel;
    private int groupSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored list itself, which is null when none was set or parsed.
     */
    public List<SimpleAreaBean> getAreas() {
        return areas;
    }

    /**
     * Overloaded with the List setter below. A call with an ArrayList argument binds here because
     * it is the more specific type, and both setters keep the caller's list without copying it.
     */
    public void setAreas(ArrayList<SimpleAreaBean> rooms) {
        this.areas = rooms;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getRoomSource() {
        return roomSource;
    }

    public void setRoomSource(int roomSource) {
        this.roomSource = roomSource;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public int getQuickSwitchStatus() {
        return quickSwitchStatus;
    }

    public void setQuickSwitchStatus(int quickSwitchStatus) {
        this.quickSwitchStatus = quickSwitchStatus;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    public void setCurrentBrightness(int currentBrightness) {
        this.currentBrightness = currentBrightness;
    }

    public int getCanCreateStatus() {
        return canCreateStatus;
    }

    public void setCanCreateStatus(int canCreateStatus) {
        this.canCreateStatus = canCreateStatus;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    /**
     * Any other List implementation lands here, so later changes the caller makes to the list show
     * through this node.
     */
    public void setAreas(List<SimpleAreaBean> areas) {
        this.areas = areas;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }
}
