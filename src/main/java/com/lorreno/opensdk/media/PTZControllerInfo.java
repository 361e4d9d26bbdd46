/*
 * Sends one PTZ move command. The caller fills data with token, device id, channel id, operation
 * and duration, and build passes JsonUtils.toJson of that object to buildApi under
 * "opensdk/controlMovePTZ". createResponse supplies the Response, whose parseData maps the reply
 * JSON into ResponseData with its url field.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class PTZControllerInfo extends BaseRequest{
    public static class RequestData{
        public String token = "";
        public String deviceId = "";
        public String channelId = "";
        public String operation = "";
        public long duration;
    }

    public static class Response extends BaseResponse{
        public ResponseData data;
        @Override
        public void parseData(JSONObject json) {
            data = JsonUtils.fromJson(json, ResponseData.class);
        }
    }

    public static class ResponseData{
        public String url = "";
    }

    public RequestData data = new RequestData();
    @Override
    public boolean build(int reqId) {
        // reqId and the "T" argument go to buildApi unchanged, and build returns whatever buildApi
        // returns.
        return buildApi("opensdk/controlMovePTZ", JsonUtils.toJson(data) , reqId, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
