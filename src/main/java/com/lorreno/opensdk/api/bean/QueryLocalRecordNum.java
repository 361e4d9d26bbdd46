package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Request "queryLocalRecordNum": the number of records on the device between beginTime and endTime ("yyyy-MM-dd HH:mm:ss").
 */
public class QueryLocalRecordNum extends BaseRequest {

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
        public String channelId = "";
        public String beginTime = "";
        public String endTime = "";
    }

    public static class ResponseData {
        public int recordNum;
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
        return buildApi("queryLocalRecordNum", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
