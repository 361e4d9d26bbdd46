/*
 * Gson model whose JSON keys a, b, c and d fill the serial, model, name and type fields.
 * ResponseParser turns a JsonObject back into text and parses that text with a new Gson into
 * payload.
 */
package com.lorreno.opensdk.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class CloudResponse {
    @SerializedName("a")
    public String deviceSn;

    @SerializedName("b")
    public String deviceModel;

    @SerializedName("c")
    public String deviceName;

    @SerializedName("d")
    public String deviceType;

    public static class ResponseParser {
        public CloudResponse payload;

        public void parse(JsonObject jobj) {
            payload = new Gson().fromJson( jobj.toString(), CloudResponse.class);
        }
    }
}
