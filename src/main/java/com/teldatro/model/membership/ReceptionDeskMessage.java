package com.teldatro.model.membership;

import java.io.Serializable;

/** A reception-desk message in the list: store, person's name and face, time, and the push's arrive info. */
public class ReceptionDeskMessage implements Serializable {

    private String depName;
    private String name;
    private String faceUrl;
    private String createTime;
    private PushBo pushBo;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PushBo getPushBo() {
        return pushBo;
    }

    public void setPushBo(PushBo pushBo) {
        this.pushBo = pushBo;
    }

    public static class PushBo implements Serializable {

        private String arriveInfo;

        public String getArriveInfo() {
            return arriveInfo;
        }

        public void setArriveInfo(String arriveInfo) {
            this.arriveInfo = arriveInfo;
        }
    }
}
