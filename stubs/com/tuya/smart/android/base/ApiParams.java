package com.tuya.smart.android.base;

import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Stand-in for ApiParams of the smart-lighting device SDK, which no registry serves.
 * One cloud request: the action name (e.g. "tuya.m.cl.project.get"), its version, the project (gid)
 * and the post data; Business sends it.
 */
public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    private long gid;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    /** The backend stand-in keeps no separate lighting session: nothing to mark. */
    public void setSessionRequire(boolean sessionRequire) {
    }

    public String getApiName() { return apiName; }
    public String getApiVersion() { return apiVersion; }
    public Map<String, Object> getPostData() { return postData; }
    public long getGid() { return gid; }
}
