package com.lorreno.common.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that receives the results of the common SDK's requests on the main thread.
 */
public class LCBusinessHandler extends Handler {

    public LCBusinessHandler() {
        super(Looper.getMainLooper());
    }
}
