package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report of one live play: how the stream was reached (P2P or MTS, optimized route, private
 * protocol), its encryption and stream server.
 */
public class RealPlayData extends PlayReportData {

    private int encryptMode;
    private boolean optimize;
    private String streamType;
    private boolean isPrivate;
    private String streamAddr;

    public int getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    public boolean isOptimize() {
        return optimize;
    }

    public void setOptimize(boolean optimize) {
        this.optimize = optimize;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getStreamAddr() {
        return streamAddr;
    }

    public void setStreamAddr(String streamAddr) {
        this.streamAddr = streamAddr;
    }

    @Override
    protected String getReportType() {
        return "realPlay";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("encryptMode", encryptMode);
        json.put("optimize", optimize);
        json.put("streamType", streamType);
        json.put("private", isPrivate);
        json.put("streamAddr", streamAddr);
    }
}
