/*
 * Minimal status of one location: its name and an int service status, tied to a department by
 * depId. Unset ints read as 0. It mirrors the locationName and serviceStatus pair in
 * ElectronicBean but holds no id of its own.
 */
package com.teldatro.model.smartworkshop;

public class StationStatusBean {

    private int depId;
    private String locationName;
    private int serviceStatus;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }
}
