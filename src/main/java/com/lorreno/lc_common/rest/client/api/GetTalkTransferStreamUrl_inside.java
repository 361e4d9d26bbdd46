/*
 * Request and reply holder: the pre-created data takes talk type, stream, device, channel and
 * product ids, audio type and related options, and Response.data returns resource and tls_resource
 * strings.
 */
package com.lorreno.lc_common.rest.client.api;

public class GetTalkTransferStreamUrl_inside {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String talkType;
        public String design;
        public String streamId;
        public String encrypt;
        public String deviceId;
        public int audioType;
        public String deviceType;
        public String channelId;
        public String productId;
        public String type;
        public String assistStream;
    }

    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public String resource;
        public String tls_resource;
    }
}
