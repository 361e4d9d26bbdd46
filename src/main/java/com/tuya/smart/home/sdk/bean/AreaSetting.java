/*
 * Mutable holder for one area's settings: its ID, a message, and collection, quick-switch and
 * brightness status values. The three status fields start at -1, so a status that was never set
 * can be told apart from a real value such as 0. areaId starts at 0 and msg at null.
 */
package com.tuya.smart.home.sdk.bean;

public class AreaSetting {
    private long areaId;
    private String msg;
    private int collectionStatus = -1;   //收藏状态
    private int quickSwitchStatus = -1;  //快捷开关状态
    private int currentBrightness = -1;   //当前亮度

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }


    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getQuickSwitchStatus() {
        return quickSwitchStatus;
    }

    public void setQuickSwitchStatus(int quickSwitchStatus) {
        this.quickSwitchStatus = quickSwitchStatus;
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    public void setCurrentBrightness(int currentBrightness) {
        this.currentBrightness = currentBrightness;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
