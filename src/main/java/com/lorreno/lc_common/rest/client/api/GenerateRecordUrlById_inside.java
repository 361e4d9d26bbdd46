/*
 * Plain request and reply holder: callers fill the pre-created data with device, region, channel,
 * product, type, record path and numeric record id, and read a url and token from Response.data.
 */
package com.lorreno.lc_common.rest.client.api;

public class GenerateRecordUrlById_inside {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String deviceId;
        public String region;
        public String channelId;
        public String productId;
        public String type;
        public String recordPath;
        public long recordId;
    }

    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String url;
        public String token;
    }
}
