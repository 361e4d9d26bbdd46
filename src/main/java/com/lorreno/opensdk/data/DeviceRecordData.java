package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report of one playback of a device record, by file or by time range.
 */
public class DeviceRecordData extends PlayReportData {

    private boolean multiFlag;
    private String recordType;
    private String recordId;
    private String encryptMode;
    private boolean optimize;
    private boolean isPrivate;
    private String streamType;

    public boolean isMultiFlag() {
        return multiFlag;
    }

    public void setMultiFlag(boolean multiFlag) {
        this.multiFlag = multiFlag;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setEncryptMode(String encryptMode) {
        this.encryptMode = encryptMode;
    }

    public void setOptimize(boolean optimize) {
        this.optimize = optimize;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    @Override
    protected String getReportType() {
        return "deviceRecordPlay";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("multiFlag", multiFlag);
        json.put("recordType", recordType);
        json.put("recordId", recordId);
        json.put("encryptMode", encryptMode);
        json.put("optimize", optimize);
        json.put("private", isPrivate);
        json.put("streamType", streamType);
    }
}
