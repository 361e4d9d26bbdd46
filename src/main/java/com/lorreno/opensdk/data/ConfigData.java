package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record of one device network configuration (soft AP and the like) for the client event
 * report: when it began and ended, how long it took, its mode, device, result code and the
 * client's network and OS. Setters return this for chaining.
 */
public class ConfigData {

    private static volatile ConfigData instance;

    private String beginTime = "0";
    private String endTime = "0";
    private String consume = "";
    private String configMode = "";
    private String did = "";
    private String code = "";
    private String clientNetwork = "";
    private String mobileVersion = "";

    private ConfigData() {
    }

    public static ConfigData getInstance() {
        if (instance == null) {
            synchronized (ConfigData.class) {
                if (instance == null) {
                    instance = new ConfigData();
                }
            }
        }
        return instance;
    }

    public ConfigData resetConfigData() {
        beginTime = "0";
        endTime = "0";
        consume = "";
        configMode = "";
        did = "";
        code = "";
        clientNetwork = "";
        mobileVersion = "";
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public ConfigData setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public ConfigData setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public ConfigData setConsume(String consume) {
        this.consume = consume;
        return this;
    }

    public ConfigData setConfigMode(String configMode) {
        this.configMode = configMode;
        return this;
    }

    public ConfigData setDid(String did) {
        this.did = did;
        return this;
    }

    public ConfigData setCode(String code) {
        this.code = code;
        return this;
    }

    public ConfigData setClientNetwork(String clientNetwork) {
        this.clientNetwork = clientNetwork;
        return this;
    }

    public ConfigData setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
        return this;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "deviceConfig");
            json.put("configMode", configMode);
            json.put("did", did);
            json.put("beginTime", beginTime);
            json.put("endTime", endTime);
            json.put("consume", consume);
            json.put("code", code);
            json.put("clientNetwork", clientNetwork);
            json.put("mobileVersion", mobileVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
