package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report of one playback of a cloud record.
 */
public class CloudRecordData extends PlayReportData {

    private String recordId;
    private String encryptMode;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setEncryptMode(String encryptMode) {
        this.encryptMode = encryptMode;
    }

    @Override
    protected String getReportType() {
        return "cloudRecordPlay";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("recordId", recordId);
        json.put("encryptMode", encryptMode);
    }
}
