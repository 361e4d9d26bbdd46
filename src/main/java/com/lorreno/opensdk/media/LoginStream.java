/*
 * Request that logs in to a stream server. build sends the RequestData token as JSON to the
 * opensdk/loginStream API. createResponse returns a Response that maps the reply's data onto
 * ResponseData.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class LoginStream extends BaseRequest {

    public static class RequestData {
        /**
         * Unlike the sibling request classes, token has no default and stays null until a caller
         * sets it.
         */
        public String token;
    }

    public static class ResponseData {

        public String url;

        public ResponseData() {
            // url starts empty so a ResponseData built here never holds null.
            url = "";
        }
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            data = JsonUtils.fromJson(jsonData, ResponseData.class);
        }
    }

    public LoginStream.RequestData data;

    public LoginStream() {
        data = new LoginStream.RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("opensdk/loginStream", JsonUtils.toJson(data), id,
                "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new LoginStream.Response();
    }
}
