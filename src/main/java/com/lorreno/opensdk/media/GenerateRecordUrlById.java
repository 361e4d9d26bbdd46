package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Request for "opensdk/generateRecordUrlById": the play address of the cloud record recordRegionId.
 */
public class GenerateRecordUrlById extends BaseRequest {

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
        public String channelId = "";
        public String productId = "";
        public String recordRegionId = "";
        public String type = "";
    }

    public static class ResponseData {
        public String url = "";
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
        return buildApi("opensdk/generateRecordUrlById", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
