/*
 * Requests the RTSP address of a device stream. Callers fill the RequestData fields, build
 * serialises them to JSON for the opensdk/getRtspUrl API, and createResponse yields a Response.
 * That Response's parseData fills url and tlsUrl from the reply. RequestData carries many optional
 * fields, and a call sets only those it needs.
 */
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import org.json.JSONObject;

public class GetRtspUrl extends BaseRequest {

    public static class RequestData {
        public String token;
        public String deviceId;
        public String deviceType;
        public String productId;
        public String channelId;
        public String design;
        public String type;
        public String skipAuth;
        public String rtspToken;
        public String streamId;
        public String project;
        public String requestType;
        public String encrypt;
        public String startTime;
        public String endTime;
        public String recordId;
        public String owner;
        public String ownerType;
        public String assistStream;
        public String duration;
        public boolean timeLimit;
        public int videoLimit;
        public int imageSize;
        public String talkType;
        public String windowNum;

        /**
         * Each String field starts empty so nothing serialises as null; timeLimit, videoLimit and
         * imageSize keep the Java defaults false, 0 and 0 until set.
         */
        public RequestData() {
            windowNum = "";
            deviceType = "";
            skipAuth = "";
            rtspToken = "";
            project = "";
            requestType = "";
            encrypt = "";
            type = "";
            recordId = "";
            owner = "";
            design = "";
            deviceId = "";
            assistStream = "";
            duration = "";
            token = "";
            endTime = "";
            streamId = "";
            channelId = "";
            ownerType = "";
            startTime = "";
            talkType = "";
            productId = "";
        }
    }

    public static class ResponseData {

        public String url;
        public String tlsUrl;

        /**
         * Both addresses start empty so a reader of a ResponseData built by this constructor never
         * gets null.
         */
        public ResponseData() {
            url = "";
            tlsUrl = "";
        }
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            data = JsonUtils.fromJson(jsonData, ResponseData.class);
        }
    }

    /**
     * build reads this field at call time, so changes made between construction and build are what
     * get sent.
     */
    public GetRtspUrl.RequestData data;

    public GetRtspUrl() {
        data = new GetRtspUrl.RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("opensdk/getRtspUrl", JsonUtils.toJson(data), id,
                "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new GetRtspUrl.Response();
    }
}
