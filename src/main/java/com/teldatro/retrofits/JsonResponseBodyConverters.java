/*
 * Converts an OkHttp response body into an org.json JSONObject or JSONArray, each through one
 * stateless shared converter instance. Malformed JSON is printed and turned into a null result
 * instead of an exception. I/O errors from reading the body still propagate to the caller.
 */
package com.teldatro.retrofits;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonResponseBodyConverters {
    /**
     * Converter<ResponseBody, JSONObject>
     */
    static final class JSONObjectResponseBodyConverter implements Converter<ResponseBody, JSONObject> {
        static final JSONObjectResponseBodyConverter INSTANCE = new JSONObjectResponseBodyConverter();

        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory and consumes it, so the body cannot be
                // read a second time.
                return new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Converter<ResponseBody, JSONArray>
     */
    static final class JSONArrayResponseBodyConverter implements Converter<ResponseBody, JSONArray> {
        static final JSONArrayResponseBodyConverter INSTANCE = new JSONArrayResponseBodyConverter();

        @Override
        public JSONArray convert(ResponseBody value) throws IOException {
            try {
                // A body whose top level is an object, not an array, throws JSONException here and
                // so ends in the null return below.
                return new JSONArray(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
