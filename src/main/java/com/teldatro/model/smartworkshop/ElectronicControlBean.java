/*
 * Summary of locations: counts of free, stopped, serving and waiting locations, a total size and a
 * list of per-location details. Setters store values as given. Nothing here relates the counters
 * to each other or to the list length, so consumers should not assume they agree.
 */
package com.teldatro.model.smartworkshop;

import java.util.List;

public class ElectronicControlBean {
    private int freeLocation;
    private int stopLocation;
    private int locationServering;
    /**
     * Total given separately from the category counters and from locationListVos.size().
     */
    private int locationSize;
    private int waitLocation;
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<ElectronicControlDetailBean> locationListVos;

    public int getLocationSize() {
        return locationSize;
    }

    public void setLocationSize(int locationSize) {
        this.locationSize = locationSize;
    }

    public int getLocationServering() {
        return locationServering;
    }

    public void setLocationServering(int locationServering) {
        this.locationServering = locationServering;
    }

    public int getFreeLocation() {
        return freeLocation;
    }

    public void setFreeLocation(int freeLocation) {
        this.freeLocation = freeLocation;
    }

    public int getStopLocation() {
        return stopLocation;
    }

    public void setStopLocation(int stopLocation) {
        this.stopLocation = stopLocation;
    }

    public List<ElectronicControlDetailBean> getLocationListVos() {
        return locationListVos;
    }

    public void setLocationListVos(List<ElectronicControlDetailBean> locationListVos) {
        this.locationListVos = locationListVos;
    }

    public int getWaitLocation() {
        return waitLocation;
    }

    public void setWaitLocation(int waitLocation) {
        this.waitLocation = waitLocation;
    }
}
