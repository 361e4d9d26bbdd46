package com.teldatro.result;

import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.StoreDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * A store as the store lists, the store picker and patrol screens carry it (intents pass it as
 * Serializable under "shop_list"): id and name, address and coordinates (strings), validity
 * (validateStatus 1 valid), whether the user follows it (isFavored), its score and distance, the
 * service permission, opening state, its cameras and the one being watched (currentDeviceId,
 * sceneId the preset, -200 for none). noPrivilege 1 marks a store outside the user's own scope that
 * may only be patrolled while depMutualStateDTO grants it. isChecked/selected mark a picked store;
 * pyName and sortLetter place it in an A-Z list.
 */
public class ShopListObj implements Serializable {
    // the store's figures (flow, sales, tags) the store lists show under its name
    private StoreDataModel storeDataModel;

    public StoreDataModel getStoreDataModel() {
        return storeDataModel;
    }

    public void setStoreDataModel(StoreDataModel storeDataModel) {
        this.storeDataModel = storeDataModel;
    }


    private Integer id;
    private String name;
    private String address;
    private String location;
    private String latitude;
    private String longitude;
    private Integer validateStatus;
    private boolean isFavored;
    private String score;
    private Float distance;
    private String depDistance;
    private String servicePermission;
    private int openStatus;
    private int noPrivilege;
    private boolean isChecked;
    private boolean selected;
    private List<Device> devices;
    private String currentDeviceId;
    private Integer sceneId;
    private String pyName;
    private String sortLetter;
    private String depName;
    private String date;
    private DepMutualStateObj depMutualStateDTO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(Integer validateStatus) {
        this.validateStatus = validateStatus;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public void setFavored(boolean isFavored) {
        this.isFavored = isFavored;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getDepDistance() {
        return depDistance;
    }

    public void setDepDistance(String depDistance) {
        this.depDistance = depDistance;
    }

    public String getServicePermission() {
        return servicePermission;
    }

    public void setServicePermission(String servicePermission) {
        this.servicePermission = servicePermission;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getNoPrivilege() {
        return noPrivilege;
    }

    public void setNoPrivilege(int noPrivilege) {
        this.noPrivilege = noPrivilege;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public DepMutualStateObj getDepMutualStateDTO() {
        return depMutualStateDTO;
    }

    public void setDepMutualStateDTO(DepMutualStateObj depMutualStateDTO) {
        this.depMutualStateDTO = depMutualStateDTO;
    }

    /** Whether a store outside the user's scope may be patrolled now, and for how long. */
    public class DepMutualStateObj implements Serializable {

        private boolean granted;
        private String tagDesc;
        private Integer limitTimes;
        private Integer durationHours;

        public DepMutualStateObj() {
        }

        public DepMutualStateObj(boolean granted) {
            this.granted = granted;
        }

        public boolean getGranted() {
            return granted;
        }

        public void setGranted(boolean granted) {
            this.granted = granted;
        }

        public String getTagDesc() {
            return tagDesc;
        }

        public void setTagDesc(String tagDesc) {
            this.tagDesc = tagDesc;
        }

        public Integer getLimitTimes() {
            return limitTimes;
        }

        public void setLimitTimes(Integer limitTimes) {
            this.limitTimes = limitTimes;
        }

        public Integer getDurationHours() {
            return durationHours;
        }

        public void setDurationHours(Integer durationHours) {
            this.durationHours = durationHours;
        }
    }
}
