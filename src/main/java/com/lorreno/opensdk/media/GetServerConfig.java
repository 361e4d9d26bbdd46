package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for "opensdk/getServerConfig": the servers the SDK logs in to (P2P) for the token.
 */
public class GetServerConfig extends BaseRequest {

    public static class RequestData {
        public String token = "";
    }

    public static class ResponseData {
        public List<ServersElement> servers = new ArrayList<>();
        public boolean p2pRelay;
        public String p2pAuthId = "";

        /**
         * One server: type ("p2p" for the P2P login server), host and port (as text).
         */
        public static class ServersElement {
            public String type = "";
            public String host = "";
            public String port = "";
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
        return buildApi("opensdk/getServerConfig", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
