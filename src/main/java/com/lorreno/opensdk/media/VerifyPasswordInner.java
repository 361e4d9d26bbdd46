/*
 * Sends a device password check. data carries password, token, device id and product id, and build
 * hands JsonUtils.toJson of it to buildApi under "opensdk/verifyPasswordInner" with the "F"
 * argument. The paired Response parses the reply into ResponseData, which holds only a single int
 * field.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class VerifyPasswordInner extends BaseRequest {
    public static class RequestData{
        public String password = "";
        public String token = "";
        public String deviceId = "";
        public String productId = "";
    }

    public static class Response extends BaseResponse{
        public ResponseData data;
        @Override
        public void parseData(JSONObject json) {
            data = JsonUtils.fromJson(json, ResponseData.class);
        }
    }

    public static class ResponseData{
        public int _nouse;
    }

    public RequestData data = new RequestData();
    @Override
    public boolean build(int reqId) {
        return buildApi("opensdk/verifyPasswordInner", JsonUtils.toJson(data) , reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
