/*
 * Forwards event-tracking records to the listener held by LCOpenSDK_BuryPoint and hands out that
 * class's request id. reportBuryData serializes each record to JSON with one shared Gson before
 * passing it on. BuryPointData reads the request id from here when it is first built.
 */
package com.lorreno.opensdk.burypoint;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.data.BuryPointData;

public class BuryPointManager {
    private final static String TAG = "BuryPointManager";

    private static volatile BuryPointManager instance;

    private Gson gson;

    private BuryPointManager() {
        gson = new Gson();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static BuryPointManager getInstance() {
        if (instance == null) {
            synchronized (BuryPointManager.class) {
                if (instance == null) {
                    instance = new BuryPointManager();
                }
            }
        }
        return instance;
    }

    public void reportBuryData(BuryPointData data) {
        LCLogger.i(TAG, "callBackBuryData listener: " + (LCOpenSDK_BuryPoint.getListener() != null));
        // With no listener registered, or a null record, nothing is serialized or sent.
        if (LCOpenSDK_BuryPoint.getListener() == null || data == null){
            return;
        }
        LCLogger.i(TAG, "callBackBuryData data: " + data.toString());
        LCOpenSDK_BuryPoint.getListener().callback(gson.toJson(data));
    }

    public String getRequestId() {
        // TextUtils.isEmpty treats null and "" alike, so callers get "" instead of null when no
        // request id is set.
        if(TextUtils.isEmpty(LCOpenSDK_BuryPoint.getRequestid())) {
            return "";
        }
        return LCOpenSDK_BuryPoint.getRequestid();
    }
}
