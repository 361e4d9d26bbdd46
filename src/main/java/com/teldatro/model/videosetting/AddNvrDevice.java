package com.teldatro.model.videosetting;

import java.io.Serializable;
import java.util.List;

/**
 * Binding channel devices to an NVR: the NVR (id, serialNo: its mac) and the chosen devices
 * (deviceBos), sent as JSON.
 */
public class AddNvrDevice implements Serializable {
    private String id;
    private String serialNo;
    private List<DeviceBos> deviceBos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public List<DeviceBos> getDeviceBos() {
        return deviceBos;
    }

    public void setDeviceBos(List<DeviceBos> deviceBos) {
        this.deviceBos = deviceBos;
    }

    /**
     * One chosen device: ipcmac, ipaddr, accessType (2: ONVIF, which also carries userName and
     * passwd).
     */
    public static class DeviceBos implements Serializable {
        private Integer accessType;
        private String ipcmac;
        private String ipaddr;
        private String userName;
        private String passwd;

        public Integer getAccessType() {
            return accessType;
        }

        public void setAccessType(Integer accessType) {
            this.accessType = accessType;
        }

        public String getIpcmac() {
            return ipcmac;
        }

        public void setIpcmac(String ipcmac) {
            this.ipcmac = ipcmac;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }
    }
}
