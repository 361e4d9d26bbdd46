package com.lorreno.opensdk.api.client;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One open-platform call. build() names the method and fills the parameters through buildApi;
 * createResponse() gives the response object the answer is parsed into.
 */
public abstract class BaseRequest {

    private String method = "";
    private String params = "{}";
    private int requestId;
    /**
     * "T" when the call goes to the stream server named by the caller, "F" for the platform.
     */
    private String serverFlag = "F";

    public abstract boolean build(int requestId);

    public abstract BaseResponse createResponse();

    /**
     * Fails when params is not a JSON object.
     */
    protected boolean buildApi(String method, String params, int requestId, String serverFlag) {
        this.method = method;
        this.params = params == null ? "{}" : params;
        this.requestId = requestId;
        this.serverFlag = serverFlag;
        try {
            new JSONObject(this.params);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getServerFlag() {
        return serverFlag;
    }

    /**
     * The body sent to the platform: {"id":..,"method":..,"params":{..}}.
     */
    public String getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("id", String.valueOf(requestId));
            body.put("method", method);
            body.put("params", new JSONObject(params));
        } catch (JSONException e) {
            return "{}";
        }
        return body.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{method=" + method + ", id=" + requestId + "}";
    }
}
