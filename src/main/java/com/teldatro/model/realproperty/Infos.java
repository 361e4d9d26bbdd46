package com.teldatro.model.realproperty;

import java.io.Serializable;
import java.util.List;

/** A record of customers brought to an estate: date, estate (depName), the people brought and the pictures taken. */
public class Infos implements Serializable {

    private String createTime;
    private String depName;
    private List<String> personName;
    private List<String> images;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public List<String> getPersonName() {
        return personName;
    }

    public void setPersonName(List<String> personName) {
        this.personName = personName;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
