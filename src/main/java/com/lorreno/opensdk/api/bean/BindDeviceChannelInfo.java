/*
 * Binds or looks up a device channel through the shared opensdk/pass path. RequestData carries the
 * constant method name bindDeviceChannelInfo together with the token, deviceId and channelId
 * strings. After the call, Response.parseData maps the JSON reply into ResponseData, which
 * describes the channel.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class BindDeviceChannelInfo extends BaseRequest {

    public static class RequestData {
        /**
         * Final and fixed per class, so every request built from this bean names the same method.
         */
        public final String method = "bindDeviceChannelInfo";

        public String token = "";
        public String deviceId = "";
        /**
         * channelId is sent as a String here, but ResponseData reads it back as an int.
         */
        public String channelId = "";
    }

    public RequestData data = new RequestData();

    @Override
    public boolean build(int requestId) {
        return buildApi("opensdk/pass",
                JsonUtils.toJson(data), requestId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    /**
     * A fresh ResponseData holds empty strings and zeros from its field initializers.
     */
    public static class ResponseData {
        public String csStatus = "";
        public String deviceId = "";
        public String shareFunctions ="";
        public int channelId ;
        public String channelName = "";
        public String channelPicUrl = "";
        public int alarmStatus;
        public String channelOnline = "";
        public String shareStatus = "";

    }

    /**
     * data is null until parseData has run.
     */
    static public class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataObj) {
            data = JsonUtils.fromJson(dataObj, ResponseData.class);
        }
    }
}
