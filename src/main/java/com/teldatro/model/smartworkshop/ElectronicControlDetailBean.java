package com.teldatro.model.smartworkshop;

import java.util.List;

import java.io.Serializable;

/** A location group of the electronic-control engineer's answer (locationListVos): its name and its stations. */
public class ElectronicControlDetailBean implements Serializable {

    private String id;
    private String name;
    private List<ElectronicBean> locationModels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ElectronicBean> getLocationModels() {
        return locationModels;
    }

    public void setLocationModels(List<ElectronicBean> locationModels) {
        this.locationModels = locationModels;
    }
}
