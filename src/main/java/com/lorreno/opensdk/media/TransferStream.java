package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Request for "opensdk/transferStream": a relay address (url, or tlsUrl over TLS) for the stream path appendUrl.
 */
public class TransferStream extends BaseRequest {

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
        public String productId = "";
        public String appendUrl = "";
        public boolean ahEncrypt;
        public String design = "";
        public String talkType = "";
        public int imageSize;
    }

    public static class ResponseData {
        public String url = "";
        public String tlsUrl = "";
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject json) {
            data = JsonUtils.fromJson(json, ResponseData.class);
        }
    }

    public RequestData data = new RequestData();

    @Override
    public boolean build(int reqId) {
        return buildApi("opensdk/transferStream", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
