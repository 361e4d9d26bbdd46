package com.lorreno.opensdk.api;

import android.text.TextUtils;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.api.client.ServerParam;
import com.lorreno.opensdk.data.SdkInfo;
import com.lorreno.opensdk.media.LCOpenSDK_Strore;

/**
 * Keeps the open-platform host given by initOpenApi ("host" or "host:port"; port 443 when none is
 * given) and fetches the play-token key into LCOpenSDK_Strore.
 */
public class LCOpenSDK_Api_Impl {

    private static final String TAG = "LCOpenSDK_Api_Impl";
    private static final int TIMEOUT = 10 * 1000;

    private static volatile String sHost = "";

    static void init(InitParams params) {
        sHost = params.getHost() == null ? "" : params.getHost();
        SdkInfo.getInstance().setAccessToken(params.getToken());
        LCLogger.d(TAG, "open platform host: " + sHost);
    }

    public static String getHost() {
        return sHost;
    }

    static ServerParam getServer() {
        ServerParam server = new ServerParam();
        String host = sHost == null ? "" : sHost;
        int colon = host.lastIndexOf(':');
        int port = 443;
        if (colon > 0) {
            try {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            } catch (NumberFormatException e) {
                LCLogger.w(TAG, "host has no numeric port: " + sHost);
            }
        }
        server.setHost(host);
        server.setPort(port);
        server.setProtocol(port == 80 ? "http" : "https");
        return server;
    }

    /**
     * Fetches the key on a thread of its own; the store holds it once the platform answers.
     */
    public static void getPlayTokenKey(final String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetPlayTokenKey request = new GetPlayTokenKey();
                request.data.token = token;
                try {
                    GetPlayTokenKey.Response rsp = LCOpenSDK_Api.request(request, TIMEOUT);
                    if (rsp.getCode() == 200 && "0".equals(rsp.getApiRetCode()) && rsp.data != null) {
                        LCOpenSDK_Strore.getInstance().setKey(rsp.data.playTokenKey);
                    } else {
                        LCLogger.w(TAG, "getPlayTokenKey failed: " + rsp.getCode() + " " + rsp.getApiRetCode());
                    }
                } catch (Exception e) {
                    LCLogger.e(TAG, "getPlayTokenKey exception: " + e);
                }
            }
        }, "openSDK_getPlayTokenKey").start();
    }
}
