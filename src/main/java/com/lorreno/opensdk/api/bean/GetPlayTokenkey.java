/*
 * A public request bean for the getPlayTokenkey path. It sends the token in RequestData, and
 * Response.parseData maps the reply into a ResponseData that holds playTokenKey. Unlike the
 * package-private GetPlayTokenKey, its path has no opensdk/ prefix and is spelled with a
 * lower-case k.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class GetPlayTokenkey extends BaseRequest {

    public static class RequestData {
        public String token = "";
    }

    public RequestData data = new RequestData();

    @Override
    public boolean build(int requestId) {
        // Returns buildApi's boolean result for this path, with the request id and the "F" flag
        // passed through unchanged.
        return buildApi("getPlayTokenkey",
                JsonUtils.toJson(data), requestId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class ResponseData {
        public String playTokenKey = "";
    }

    static public class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataObj) {
            // Replaces data on each call; before the first call data is null.
            data = JsonUtils.fromJson(dataObj, ResponseData.class);
        }
    }
}
