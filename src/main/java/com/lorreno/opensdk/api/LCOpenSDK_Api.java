package com.lorreno.opensdk.api;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.client.HttpProxyRequest;
import com.lorreno.opensdk.api.client.ServerParam;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point for open-platform calls. A request is built, sent to the given server (or the
 * platform host) and its answer parsed into the request's response type.
 */
public class LCOpenSDK_Api {

    private static final AtomicInteger sRequestId = new AtomicInteger();

    /**
     * Keeps the host and the access token for the calls that follow.
     */
    public static void initOpenApi(InitParams params) {
        LCOpenSDK_Api_Impl.init(params);
    }

    public static <T extends BaseResponse> T request(BaseRequest req, int timeout) throws Exception {
        return request(req, timeout, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseResponse> T request(BaseRequest req, int timeout, ServerParam server) throws Exception {
        int id = sRequestId.incrementAndGet();
        if (!req.build(id)) {
            throw new IllegalArgumentException("request parameters could not be built: " + req);
        }
        ServerParam target = server != null ? server : LCOpenSDK_Api_Impl.getServer();
        BaseResponse rsp = req.createResponse();
        HttpProxyRequest.send(req, target, timeout, rsp);
        rsp.parse(id);
        return (T) rsp;
    }
}
