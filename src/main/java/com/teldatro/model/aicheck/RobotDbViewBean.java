package com.teldatro.model.aicheck;

/** A recognition item of the global AI settings (getRobotDbViewShops): id and name (e.g. the clothes-colour item). */
public class RobotDbViewBean {

    private Integer id;
    private String name;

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
}
