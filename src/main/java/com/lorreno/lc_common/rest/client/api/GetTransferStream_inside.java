/*
 * Builds a DMS GET request for a device's transfer-stream resource with an XML body and parses the
 * XML reply into ResponseData. build() assembles the resource line from devId and optional, wraps
 * the XML of data.body and hands both to buildDmsApi. Response.parse() reads getBody() back
 * through HSxml_inside.
 */
package com.lorreno.lc_common.rest.client.api;

import com.lorreno.lc_common.rest.client.DmsApiRequest_inside;
import com.lorreno.lc_common.rest.client.DmsApiResponse_inside;
import com.lorreno.lc_common.rest.client.HsviewResponse_inside;
import com.lorreno.lc_common.rest.utils.HSxml_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;

public class GetTransferStream_inside extends DmsApiRequest_inside{
    // request data
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        final String METHOD = "GET";
        // With devId "cam1" and no optional this gives "GET /device/cam1/transfer-stream"; a null
        // devId is concatenated as the text null.
        String RESOURCE = METHOD + " /device/"+data.devId+"/transfer-stream";
        // A non-null optional is appended as one more path segment, for example "GET
        // /device/cam1/transfer-stream/x".
        if(data.optional!=null) {
            RESOURCE += "/"+data.optional;
        }

        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>";
        HSxml_inside hsxml = new HSxml_inside();
        // The XML declaration and the <body> tags are added here around whatever toXml returns for
        // data.body.
        body += hsxml.toXml(data.body);
        body +="</body>";

        return buildDmsApi(RESOURCE, body);
    }

    @Override
    public HsviewResponse_inside createResponse() {
        return new Response();
    }

    // ret data model.
    public static class Response extends DmsApiResponse_inside {
        // own ret data section
        public ResponseData data;

        @Override
        public void parse() {
            HSxml_inside hs_xml = new HSxml_inside();
            String content = Utils_inside.getSubString(getBody(), "<body>", "</body>");
            // Parsing runs only when getSubString returns non-null for the <body>…</body> span,
            // otherwise data stays null; fromXml is then given the whole body text, not the
            // extracted content.
            if(content !=null)
            {
                data = hs_xml.fromXml(getBody(),GetTransferStream_inside.ResponseData.class);
            }
        }
    }

    // request data model
    public static class RequestData {
        public String devId; // header dev
        public String optional; // header optional
        public final String METHOD="GET";
        public final String CMD="transfer-stream";
        public Body body = new Body();

        public static class Body{
            public int _nouse;
        }
    }

    // ret data model
    public static class ResponseData {
        public  String  Resource;
    }
}
