/*
 * Describes one API request that sends a client event log. build serialises the RequestData fields
 * to JSON and hands them to buildApi under the name clientEventLogReport. createResponse supplies
 * the Response whose parseData maps the reply onto ResponseData.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class ClientEventLogReport extends BaseRequest {

    public static class RequestData {
        public String token;
        public String mobileType;
        public String clientMac;
        public String sdkVersion;
        public String content;
        public String clientType;

        /**
         * Every field starts as an empty string rather than null, so unset fields are still
         * serialised with a value.
         */
        public RequestData() {
            token = "";
            mobileType = "";
            clientMac = "";
            sdkVersion = "";
            content = "";
            clientType = "";
        }
    }

    public static class ResponseData {
        public int _nouse;
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            data = JsonUtils.fromJson(jsonData, ResponseData.class);
        }
    }

    /**
     * build reads this field when it runs, so callers fill it after construction and before build.
     */
    public RequestData data;

    public ClientEventLogReport() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("clientEventLogReport", JsonUtils.toJson(data), id,
                "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }
}
