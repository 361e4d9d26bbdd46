/*
 * Request and reply holder: data takes one type string, and Response.data returns a list of
 * services, each with host, port and type.
 */
package com.lorreno.lc_common.rest.client.api;

import java.util.ArrayList;
import java.util.List;

public class GetServerConfig_inside {
    // request data section
    public RequestData data = new RequestData();

    public static class RequestData {
        public String type;
    }

    public static class Response {
        // own ret data section
        public ResponseData data;
    }
    public static class ResponseData {
        /**
         * Starts as an empty list, so a ResponseData made with new can be iterated without a null
         * check.
         */
        public List<ServicesElement> services=new ArrayList<ServicesElement>() ;
        public static class ServicesElement
        {
            public String host;
            public int  port;
            public String type;
        }
    }
}
