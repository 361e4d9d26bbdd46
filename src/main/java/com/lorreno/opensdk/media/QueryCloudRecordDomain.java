package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Request for "opensdk/queryCloudRecordDomain": the host and ports (plain and https) of the cloud-record server.
 */
public class QueryCloudRecordDomain extends BaseRequest {

    public static class RequestData {
        public String token = "";
    }

    public static class ResponseData {
        public String host = "";
        public String port = "";
        public String encryptPort = "";
        public String openapiUrl = "";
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
        return buildApi("opensdk/queryCloudRecordDomain", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
