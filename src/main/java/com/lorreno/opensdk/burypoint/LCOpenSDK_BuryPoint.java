package com.lorreno.opensdk.burypoint;

/**
 * 埋点: where the open SDK's bury-point reports (JSON) go, and the request id they carry.
 */
public class LCOpenSDK_BuryPoint {

    /**
     * Receives each bury-point report as one JSON string.
     */
    public interface BuryPointListener {
        void callback(String data);
    }

    private static volatile BuryPointListener listener;
    private static volatile String requestid;

    public static void setListener(BuryPointListener buryPointListener) {
        listener = buryPointListener;
    }

    public static BuryPointListener getListener() {
        return listener;
    }

    public static void setRequestid(String id) {
        requestid = id;
    }

    public static String getRequestid() {
        return requestid;
    }
}
