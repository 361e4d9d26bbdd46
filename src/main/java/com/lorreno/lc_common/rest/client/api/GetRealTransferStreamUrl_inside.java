/*
 * Request and reply holder: callers fill the pre-created data with device, channel, product and
 * stream ids, owner and auth fields, and audio, video and image settings, then read resource and
 * tls_resource from Response.data.
 */
package com.lorreno.lc_common.rest.client.api;

import java.io.Serializable;

public class GetRealTransferStreamUrl_inside {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String design;
        public String deviceId;
        public String channelId;
        public String productId;
        public String streamId;
        public String encrypt;
        public String type;
        public String owner;
        public String skipAuth;
        public String ownerType;
        public boolean timeLimit;
        public int videoLimit;
        public int audioType;
        public int imageSize;  //图像分辨率
        public String assistStream;
    }

    public static class Response {
        public ResponseData data;
    }

    /**
     * Only this class is Serializable here; serializing a Response or RequestData object itself
     * would throw NotSerializableException.
     */
    public static class ResponseData implements Serializable {
        public String resource;
        public String tls_resource;
    }
}
