/*
 * Request and reply holder: callers fill the pre-created data with record, device, channel and
 * product ids plus encrypt, flow and quic options, then read plain, tls, quic and internal quic
 * resource strings from Response.data. Both data classes render all their fields through toString.
 */
package com.lorreno.lc_common.rest.client.api;

public class GetPlaybackTransferStreamUrlByFile_inside {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String recordId;
        public String encrypt;
        public String deviceId;
        public String type;
        public String channelId;
        public String productId;
        public boolean flowTimeLimit;
        public int flowMode;
        public String quic;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and the boolean and int fields are not,
            // so recordId "7" with flowMode 2 prints as RequestData{recordId='7', ..., flowMode=2,
            // ...}, and a null string prints as 'null'.
            return "RequestData{" +
                    "recordId='" + recordId + '\'' +
                    ", encrypt='" + encrypt + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", type='" + type + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", productId='" + productId + '\'' +
                    ", flowTimeLimit=" + flowTimeLimit +
                    ", flowMode=" + flowMode +
                    ", quic='" + quic + '\'' +
                    '}';
        }
    }

    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public String resource;
        public String tls_resource;
        public String quic_resource;
        public String quic_internal_resource;

        @Override
        public String toString() {
            // Lists the four resource fields in declaration order; an unset field prints as 'null'
            // and an empty one as '', so the two cases stay distinguishable in logs.
            return "ResponseData{" +
                    "resource='" + resource + '\'' +
                    ", tls_resource='" + tls_resource + '\'' +
                    ", quic_resource='" + quic_resource + '\'' +
                    ", quic_internal_resource='" + quic_internal_resource + '\'' +
                    '}';
        }
    }
}
