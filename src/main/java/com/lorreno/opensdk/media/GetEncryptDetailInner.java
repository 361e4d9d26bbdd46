/*
 * Package-private request for an encryption detail lookup. build turns requestData into JSON for
 * the getEncryptDetailInner API. createResponse returns a Response that maps the reply onto
 * strategyStatus and endTime. Callers fill requestData before build runs.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

class GetEncryptDetailInner extends BaseRequest {

    public static class RequestData {
        public String token;
        public String deviceId;
        public String channelId;
        public String productId;

        /**
         * Defaults to empty strings so no field is null when serialised.
         */
        public RequestData() {
            token = "";
            deviceId = "";
            channelId = "";
            productId = "";
        }
    }

    public static class ResponseData {
        public int strategyStatus;
        public String endTime;

        /**
         * endTime starts empty while strategyStatus keeps the int default of 0.
         */
        public ResponseData() {
            endTime = "";
        }
    }


    public static class Response extends BaseResponse {

        public com.lorreno.opensdk.media.GetEncryptDetailInner.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            data = JsonUtils.fromJson(jsonData, com.lorreno.opensdk.media.GetEncryptDetailInner.ResponseData.class);
        }
    }

    /**
     * Named requestData rather than data, unlike the sibling request classes; build reads this
     * field.
     */
    public com.lorreno.opensdk.media.GetEncryptDetailInner.RequestData requestData;

    public GetEncryptDetailInner() {
        requestData = new com.lorreno.opensdk.media.GetEncryptDetailInner.RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("getEncryptDetailInner", JsonUtils.toJson(requestData), id,
                "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new com.lorreno.opensdk.media.GetEncryptDetailInner.Response();
    }
}
