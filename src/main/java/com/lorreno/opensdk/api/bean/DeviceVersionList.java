/*
 * Requests firmware version and upgrade data for devices through the "pass" path, which has no
 * opensdk/ prefix unlike BindDeviceChannelInfo. RequestData sends the method name
 * deviceVersionList with a token and a single deviceIds string. The reply is mapped into
 * ResponseData: a list of per-device entries, each holding its current version, an upgrade flag
 * and nested upgrade details, plus a count.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceVersionList extends BaseRequest {

    public static class RequestData {
        public final String method = "deviceVersionList";

        public String token = "";
        /**
         * Several devices go into this one String, not a list.
         */
        public String deviceIds = "";
    }

    public RequestData data = new RequestData();

    @Override
    public boolean build(int requestId) {
        return buildApi("pass",
                JsonUtils.toJson(data), requestId, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class ResponseData {
        /**
         * canBeUpgrade defaults to false, and upgradeInfo starts as an empty object rather than
         * null.
         */
        public static class DeviceVersionListElement {
            public static class UpgradeInfo {
                public String packageUrl = "";
                public String description = "";
                public String version = "";
            }

            public boolean canBeUpgrade;
            public UpgradeInfo upgradeInfo = new UpgradeInfo();
            public String version = "";
            public String deviceId = "";
        }

        /**
         * Starts as an empty list, so a fresh ResponseData can be iterated without a null check.
         */
        public List<DeviceVersionListElement> deviceVersionList = new ArrayList<>();
        /**
         * count is held separately from the list, and nothing checks that it equals
         * deviceVersionList.size().
         */
        public int count;
    }

    static public class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataObj) {
            data = JsonUtils.fromJson(dataObj, ResponseData.class);
        }
    }
}
