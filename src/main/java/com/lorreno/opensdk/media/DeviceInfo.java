package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Request for "opensdk/deviceInfo": the device's platform, login, ports, abilities and, when
 * appendUrl names a stream, the stream route (streamInfo).
 */
public class DeviceInfo extends BaseRequest {

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
        public String appendUrl = "";
    }

    public static class ResponseData {
        public String ability = "";
        public int encryptMode;
        public int platForm;
        public String salt = "";
        public String devLoginName = "";
        public String devLoginPassword = "";
        public int rtspPort;
        public int httpPort;
        public int port;
        public int p2pPort;
        public String deviceCatalog = "";
        public String productId = "";
        public StreamInfo streamInfo;

        /**
         * Route of one stream on the stream server streamAddr.
         */
        public static class StreamInfo {
            public String streamAddr = "";
            public String channelId = "";
            public String requestType = "";
            public String streamId = "";
            public String startTime = "";
            public String endTime = "";
            public String recordId = "";
            public String encrypt = "";
            public String type = "";
            public String ownerType = "";
            public String deviceType = "";
            public String owner = "";
            public boolean timeLimit;
            public int videoLimit;
            public String duration = "";
            public String assistStream = "";
            public String skipAuth = "";
            public String rtspToken = "";
            public String windowNum = "";
            public String project = "";

            @Override
            public String toString() {
                return "StreamInfo{streamAddr=" + streamAddr + ", channelId=" + channelId + ", requestType=" + requestType
                        + ", streamId=" + streamId + ", type=" + type + ", encrypt=" + encrypt + "}";
            }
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
        return buildApi("opensdk/deviceInfo", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
