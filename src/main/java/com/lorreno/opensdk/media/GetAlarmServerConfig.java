package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for "opensdk/getAlarmServerConfig": the servers device alarms are subscribed to.
 */
public class GetAlarmServerConfig extends BaseRequest {

    public static class RequestData {
        public String token = "";
    }

    public static class ResponseData {
        public List<ServersElement> servers = new ArrayList<>();

        /**
         * One alarm server: host, port (as text) and type.
         */
        public static class ServersElement {
            public String host = "";
            public String port = "";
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
        return buildApi("opensdk/getAlarmServerConfig", JsonUtils.toJson(data), reqId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
