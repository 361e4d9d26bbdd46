package com.teldatro.model.videosetting;

import java.io.Serializable;

/**
 * A camera found behind an NVR (searchNvrDevice) or the result of adding one (addNvrDevice):
 * ipcmac, deviceAliasName, deviceType, ipaddr, accessType (1 VSIP, 2 ONVIF) and result ("200000"
 * added).
 */
public class DeviceRelationModel implements Serializable {

    private String ipcmac;
    private String deviceAliasName;
    private String deviceType;
    private String ipaddr;
    private Integer accessType;
    private String result;

    public String getIpcmac() {
        return ipcmac;
    }

    public void setIpcmac(String ipcmac) {
        this.ipcmac = ipcmac;
    }

    public String getDeviceAliasName() {
        return deviceAliasName;
    }

    public void setDeviceAliasName(String deviceAliasName) {
        this.deviceAliasName = deviceAliasName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public Integer getAccessType() {
        return accessType;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
