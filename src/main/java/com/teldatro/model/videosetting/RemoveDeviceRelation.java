package com.teldatro.model.videosetting;

import java.io.Serializable;

/**
 * Unbinding a channel device from its NVR: the NVR's mac, the child device ids to drop (childIds)
 * and the NVR's own id. toString() gives the request body the device API takes,
 * {"deviceinfoId":id,"deviceinfoIds":"childIds"}.
 */
public class RemoveDeviceRelation implements Serializable {
    private String mac;
    private String childIds;
    private String id;

    public RemoveDeviceRelation(String mac, String childIds, String id) {
        this.mac = mac;
        this.childIds = childIds;
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public String getChildIds() {
        return childIds;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "{\"deviceinfoId\":" + id + ",\"deviceinfoIds\":\"" + childIds + "\"}";
    }
}
