package com.teldatro.result;

import java.io.Serializable;

/**
 * The reply of a device snapshot request: the picture taken (picInfo).
 */
public class NewSnapShotResult implements Serializable {
    private PicInfoBean picInfo;

    public PicInfoBean getPicInfo() {
        return picInfo;
    }

    public void setPicInfo(PicInfoBean picInfo) {
        this.picInfo = picInfo;
    }

    /**
     * The snapshot's url; deviceId is set by the screen to find the device row it belongs to.
     */
    public static class PicInfoBean implements Serializable {
        private String url;
        private String deviceId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
