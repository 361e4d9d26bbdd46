/*
 * Holds one sign-in statistics record: a display name, a department, a time, an address, picture
 * links, a state and a few int values. Every field except depId is public, so callers can read or
 * write them directly as well as through the getters and setters, which do nothing else.
 */
package com.teldatro.lib_sign.data;

public class StatisticsDetailEntity {
    public String facePicture;
    public String showName;
    /**
     * This is the one private field, so depId is reachable only through getDepId and setDepId.
     */
    private int depId;
    public String signTime;
    public String depName;
    public String address;
    public String pictureUrl;
    public String signState;
    public int uuidStatus;
    public String describet;
    /**
     * Each String field starts as null and each int as 0 until it is set.
     */
    public int isFacePicture;

    public String getFacePicture() {
        return facePicture;
    }

    public void setFacePicture(String facePicture) {
        this.facePicture = facePicture;
    }

    public int getIsFacePicture() {
        return isFacePicture;
    }

    public void setIsFacePicture(int isFacePicture) {
        this.isFacePicture = isFacePicture;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public int getUuidStatus() {
        return uuidStatus;
    }

    public void setUuidStatus(int uuidStatus) {
        this.uuidStatus = uuidStatus;
    }

    public String getDescribet() {
        return describet;
    }

    /**
     * The setters assign without checks, so null or empty strings pass through unchanged.
     */
    public void setDescribet(String describet) {
        this.describet = describet;
    }
}
