package com.lorreno.opensdk.api.client;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an open-platform call: the HTTP code and description, and the body
 * {"result":{"code":..,"msg":..,"data":{..}}}. parse() reads the result code and message and hands
 * "data", when there is one, to parseData.
 */
public abstract class BaseResponse {

    private int code;
    private String desc = "";
    private String body = "";
    private String apiRetCode = "";
    private String apiRetMsg = "";

    public abstract void parseData(JSONObject data);

    /**
     * Returns false when the body is no result envelope; the result code and message then stay
     * empty.
     */
    public boolean parse(int requestId) {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject result = json.optJSONObject("result");
            if (result == null) {
                return false;
            }
            apiRetCode = result.optString("code", "");
            apiRetMsg = result.optString("msg", "");
            JSONObject data = result.optJSONObject("data");
            if (data != null) {
                parseData(data);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    public String getApiRetCode() {
        return apiRetCode;
    }

    public String getApiRetMsg() {
        return apiRetMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", desc=" + desc + ", apiRetCode=" + apiRetCode
                + ", apiRetMsg=" + apiRetMsg + "}";
    }
}
