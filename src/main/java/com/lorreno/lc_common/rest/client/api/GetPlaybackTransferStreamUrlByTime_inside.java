/*
 * Request and reply holder: the pre-created data takes string start and end times, a stream id,
 * device, channel and product ids and flow options, and Response.data returns resource and
 * tls_resource strings.
 */
package com.lorreno.lc_common.rest.client.api;

public class GetPlaybackTransferStreamUrlByTime_inside {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String encrypt;
        public String startTime;
        public String streamId;
        public String endTime;
        public String deviceId;
        public String type;
        public String channelId;
        public String productId;
        public boolean flowTimeLimit;
        public int flowMode;
    }



    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public String resource;
        public String tls_resource;
    }
}
