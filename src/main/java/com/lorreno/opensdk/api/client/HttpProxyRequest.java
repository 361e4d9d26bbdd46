package com.lorreno.opensdk.api.client;

import com.lorreno.common.log.LCLogger;

import java.io.IOException;
import java.net.ConnectException;

/**
 * Stand-in for the open SDK's HTTP transport to the vendor's open platform (device info, stream
 * addresses, cloud records, PTZ). That cloud cannot be reached from this build: every request
 * fails as a host that does not answer, which the SDK's callers report as a network error.
 */
public class HttpProxyRequest {

    private static final String TAG = "HttpProxyRequest";
    private static volatile int sLogLevel = 1;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    /**
     * Sends req to server and parses the answer into rsp; here it always throws.
     */
    public static void send(BaseRequest req, ServerParam server, int timeout, BaseResponse rsp) throws IOException {
        if (sLogLevel > 4) {
            LCLogger.d(TAG, "send " + req + " to " + server + " (" + AppContext.getVersionHeader() + ")");
        }
        throw new ConnectException("open platform not reachable: " + server);
    }
}
