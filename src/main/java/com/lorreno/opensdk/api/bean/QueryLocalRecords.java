package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Request "queryLocalRecords": the records on the device between beginTime and endTime, numbers queryRange ("first-last", from 1).
 */
public class QueryLocalRecords extends BaseRequest {

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
        public String channelId = "";
        public String beginTime = "";
        public String endTime = "";
        public String queryRange = "";
    }

    public static class ResponseData {
        public List<RecordsElement> records = new ArrayList<>();

        /**
         * One record on the device.
         */
        public static class RecordsElement {
            public String recordId = "";
            public String channelID = "";
            public String beginTime = "";
            public String endTime = "";
            public long fileLength;
            public String type = "";
        }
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
        return buildApi("queryLocalRecords", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
