/*
 * Carries one lighting area through fastjson: its two ids, name, dps status string, counts, flags,
 * and child areas that form a tree of AreaBean. Equality and hashing rest only on the area id and
 * parent area id, so beans can differ in every other field and still match in hash-based
 * collections. clone gives a copy whose child area and group lists are new lists holding the same
 * elements.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean;
import com.tuya.smart.lighting.sdk.enums.AreaType;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Cloneable {
    private long areaId;

    @Deprecated
    private AreaType areaType;

    private int roomSource;
    private int roomLevel;



    /**
     * The annotation maps the JSON key "roomSource" to this field, so it shares that key name with
     * the roomSource field declared above.
     */
    @JSONField(name = "roomSource")
    private int type;

    private String name;

    @Deprecated
    private String scene;


    /**
     * Kept under the JSON key "areaGroups", and the getter and setter annotations repeat that name
     * so reading and writing both use it.
     */
    @JSONField(name = "areaGroups")
    private List<GroupBean> areaGoups;
    private long parentAreaId;

    /**
     * Each child may hold its own areas, so the tree can nest to any depth.
     */
    private List<AreaBean> areas;//子区域

    private List<AreaDeviceSummaryBean.CategoryInfo> categoryInfos;


    @Deprecated
    int level;
    private int quickSwitchStatus;
    private int collectionStatus;


    /**
     * Raw data point JSON string; StandardDpsHelper parses it, for example getSceneType(AreaBean)
     * reads the scene from it.
     */
    private String dps;


    private String tag;

    @Deprecated
    private List<DeviceBean> deviceList;

    private int currentBrightness;

    private boolean readOnly;

    private int clientCount;
    private int lightingClientCount;

    private int errorClientCount;

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public int getLightingClientCount() {
        return lightingClientCount;
    }

    public void setLightingClientCount(int lightingClientCount) {
        this.lightingClientCount = lightingClientCount;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    public int getRoomSource() {
        return roomSource;
    }

    public void setRoomSource(int roomSource) {
        this.roomSource = roomSource;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public int getErrorClientCount() {
        return errorClientCount;
    }

    public void setErrorClientCount(int errorClientCount) {
        this.errorClientCount = errorClientCount;
    }

    @Deprecated
    public AreaType getAreaType() {
        return areaType;
    }

    @Deprecated
    public void setAreaType(AreaType areaType) {
        this.areaType = areaType;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Deprecated
    public String getScene() {
        return scene;
    }

    @Deprecated
    public void setScene(String scene) {
        this.scene = scene;
    }

    @JSONField(name = "areaGroups")
    public List<GroupBean> getAreaGoups() {
        return areaGoups;
    }

    @JSONField(name = "areaGroups")
    public void setAreaGoups(List<GroupBean> areaGoups) {
        this.areaGoups = areaGoups;
    }

    public List<AreaDeviceSummaryBean.CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos(List<AreaDeviceSummaryBean.CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    @Deprecated
    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }


    @Deprecated
    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    public void setCurrentBrightness(int currentBrightness) {
        this.currentBrightness = currentBrightness;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        AreaBean other = (AreaBean) obj;

        // Beans are equal when both ids match, even if name or dps differ: ids (5, 1) and (5, 1)
        // are equal, while (5, 1) and (5, 2) are not.
        if (other.areaId == this.areaId && other.parentAreaId == this.parentAreaId) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does, then combines them with 31 so that beans equal under equals get equal hashes.
        int result = (int) (areaId ^ (areaId >>> 32));
        result = 31 * result + (int) (parentAreaId ^ (parentAreaId >>> 32));
        return result;
    }

    @Override
    public AreaBean clone() {
        // This default bean is returned only if super.clone throws; because the class implements
        // Cloneable, the normal path replaces it.
        AreaBean clone = new AreaBean();
        try {
            // super.clone copies every field shallowly, so the child lists would still be shared
            // with the original until they are replaced below.
            clone = (AreaBean) super.clone();
            clone.areaId = this.areaId;
            clone.parentAreaId = this.parentAreaId;
            if (this.areas != null) {
                // A new list means adding or removing children on the clone leaves the original
                // untouched, but the AreaBean elements are the same objects.
                clone.areas = new ArrayList<>();
                clone.areas.addAll(this.areas);
            }

            if (this.areaGoups != null) {
                // Groups get the same treatment: a new list holding the shared GroupBean elements.
                clone.areaGoups = new ArrayList<>();
                clone.areaGoups.addAll(this.areaGoups);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return clone;
    }
}
