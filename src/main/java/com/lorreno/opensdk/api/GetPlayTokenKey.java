/*
 * Builds a request to opensdk/getPlayTokenKey from the token in RequestData and supplies a
 * Response whose parseData maps the returned JSON into ResponseData.
 */
package com.lorreno.opensdk.api;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Package-private, so only classes in com.lorreno.opensdk.api can use it. It calls
 * opensdk/getPlayTokenKey, unlike the bean class that calls getPlayTokenkey.
 */
class GetPlayTokenKey extends BaseRequest{
    public static class RequestData {
        public String token = "";
    }

    public RequestData data = new RequestData();

    /**
     * Serializes data to JSON and returns buildApi's boolean result, with the request id and the
     * "F" flag passed through unchanged.
     */
    public boolean build(int requestId) {
        return buildApi("opensdk/getPlayTokenKey",
                JsonUtils.toJson(data), requestId, "F");
    }

    public BaseResponse createResponse() {
        return new Response();
    }

    public static class ResponseData {
        public String playTokenKey = "";
    }

    static public class Response extends BaseResponse {
        public ResponseData data;

        /**
         * data stays null until parseData runs, so callers must check the response has been parsed
         * before reading it.
         */
        public void parseData(JSONObject dataObj) {
            data = JsonUtils.fromJson(dataObj, ResponseData.class);
        }
    }
}
