package com.teldatro.result;

import java.io.Serializable;

/**
 * A custom (subscribed) home module (yesZdyList / noZdyList): id, moudleId, name, frontUrl (the page
 * it opens), icontwo (its icon) and type; turned into a ManagerItem for the home grid.
 */
public class ManagerSubscriptionItem implements Serializable {

    private Integer id;
    private Integer moudleId;
    private String name;
    private String frontUrl;
    private String icontwo;
    /** The kind of application the module is, passed on as the ManagerItem's type. */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(Integer moudleId) {
        this.moudleId = moudleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getIcontwo() {
        return icontwo;
    }

    public void setIcontwo(String icontwo) {
        this.icontwo = icontwo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
