package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields shared by the play reports: times in milliseconds as text, result code, consume (end
 * minus begin), device and channel, client facts and the player's link costs. toString gives the
 * report as JSON.
 */
public abstract class PlayReportData {

    private String beginTime;
    private String endTime;
    private String code;
    private String consume;
    private String did;
    private int cid;
    private String clientNetworkType;
    private String mobileVersion;
    private int linkCatchUpCost;
    private int streamSourceSwitchCost;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getClientNetworkType() {
        return clientNetworkType;
    }

    public void setClientNetworkType(String clientNetworkType) {
        this.clientNetworkType = clientNetworkType;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    public void setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    public int getLinkCatchUpCost() {
        return linkCatchUpCost;
    }

    public void setLinkCatchUpCost(int linkCatchUpCost) {
        this.linkCatchUpCost = linkCatchUpCost;
    }

    public int getStreamSourceSwitchCost() {
        return streamSourceSwitchCost;
    }

    public void setStreamSourceSwitchCost(int streamSourceSwitchCost) {
        this.streamSourceSwitchCost = streamSourceSwitchCost;
    }

    /**
     * The report type written as "type".
     */
    protected abstract String getReportType();

    /**
     * Adds the fields of the subclass.
     */
    protected abstract void putFields(JSONObject json) throws JSONException;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getReportType());
            json.put("beginTime", beginTime);
            json.put("endTime", endTime);
            json.put("code", code);
            json.put("consume", consume);
            json.put("did", did);
            json.put("cid", cid);
            json.put("clientNetworkType", clientNetworkType);
            json.put("mobileVersion", mobileVersion);
            json.put("linkCatchUpCost", linkCatchUpCost);
            json.put("streamSourceSwitchCost", streamSourceSwitchCost);
            putFields(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
