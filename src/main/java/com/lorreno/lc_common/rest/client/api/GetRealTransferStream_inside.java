/*
 * Sends a civil API request and maps its reply. build() serializes the request fields to JSON with
 * Gson and passes them to buildCivilApi under a fixed method name. createResponse() supplies a
 * Response whose parseData fills ResponseData from the returned JSON.
 */
package com.lorreno.lc_common.rest.client.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorreno.lc_common.rest.client.CivilApiRequest_inside;
import com.lorreno.lc_common.rest.client.CivilApiResponse_inside;
import com.lorreno.lc_common.rest.client.HsviewResponse_inside;

import org.json.JSONObject;

public class GetRealTransferStream_inside extends CivilApiRequest_inside {
    // request data
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        // Gson leaves null fields out by default, so unset ids are omitted from the JSON rather
        // than sent as null.
        return buildCivilApi("civil.stream.GetRealTransferStream", new Gson().toJson(data));
    }

    @Override
    public HsviewResponse_inside createResponse() {
        return new Response();
    }

    // ret data model.
    public static class Response extends CivilApiResponse_inside {
        // own ret data section
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // Goes through text because Gson parses strings, not org.json objects; on
                // malformed data the exception is printed and data keeps its previous value, null
                // on a new Response.
                data = gson.fromJson(jsonData.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    // request data model
    public static class RequestData {
        public String channelId;
        public String streamId;
        public String encryptType;
        public String deviceId;
    }

    // ret data model
    public static class ResponseData {
        public String resource;
    }
}
