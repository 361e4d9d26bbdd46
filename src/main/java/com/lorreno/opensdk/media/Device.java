package com.lorreno.opensdk.media;

/**
 * What the SDK knows of one device: platform (0 and 1 Easy4ip, 2 to 4 the vendor's own),
 * encryption, login, ports, abilities (a comma-separated list such as "HSEncrypt,RTSV1,TCM") and
 * the stream route when one was given.
 */
public class Device {

    public boolean isEncrypt;
    public int encryptMode;
    public int platForm;
    public String salt = "";
    public String devLoginName = "";
    public String devLoginPassword = "";
    public int port;
    public int rtspPort;
    public int httpPort;
    public int p2pPort;
    public int streamPort;
    public String ability = "";
    public String deviceCatalog = "";
    public String productId = "";
    public boolean tlsEnable;
    public DeviceInfo.ResponseData.StreamInfo streamInfo;

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getDevLoginName() {
        return devLoginName;
    }

    public void setDevLoginName(String devLoginName) {
        this.devLoginName = devLoginName;
    }

    public String getDevLoginPassword() {
        return devLoginPassword;
    }

    public void setDevLoginPassword(String devLoginPassword) {
        this.devLoginPassword = devLoginPassword;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public int getP2pPort() {
        return p2pPort;
    }

    public void setP2pPort(int p2pPort) {
        this.p2pPort = p2pPort;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public void setStreamPort(int streamPort) {
        this.streamPort = streamPort;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability == null ? "" : ability;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isTlsEnable() {
        return tlsEnable;
    }

    public void setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
    }

    public DeviceInfo.ResponseData.StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public void setStreamInfo(DeviceInfo.ResponseData.StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    public boolean isEasy4ipDevice() {
        return platForm == 0 || platForm == 1;
    }

    /**
     * True when the ability list holds any of the given abilities.
     */
    public boolean hasOneOfAbilitys(String... abilitys) {
        if (ability == null) {
            return false;
        }
        for (String one : abilitys) {
            for (String own : ability.split(",")) {
                if (own.trim().equals(one)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The login password is left out.
     */
    @Override
    public String toString() {
        return "Device{platForm=" + platForm + ", isEncrypt=" + isEncrypt + ", encryptMode=" + encryptMode
                + ", devLoginName=" + devLoginName + ", port=" + port + ", rtspPort=" + rtspPort + ", httpPort=" + httpPort
                + ", p2pPort=" + p2pPort + ", streamPort=" + streamPort + ", ability=" + ability + ", deviceCatalog="
                + deviceCatalog + ", productId=" + productId + ", tlsEnable=" + tlsEnable + ", streamInfo=" + streamInfo + "}";
    }
}
