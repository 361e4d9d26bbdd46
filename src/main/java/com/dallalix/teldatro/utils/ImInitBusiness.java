/*
 * Initializes the TIM instant-messaging SDK with a context, optionally setting its log level
 * first.
 */
package com.dallalix.teldatro.utils;

import android.content.Context;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

public class ImInitBusiness {

    private ImInitBusiness() {

    }

    public static void start(Context baseContext) {
        initImsdk(baseContext);
    }

    public static void start(Context baseContext,int  level) {
        // level indexes TIMLogLevel.values(), so it must be in range, or an
        // ArrayIndexOutOfBoundsException is thrown before init runs.
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[level]);
        initImsdk(baseContext);
    }


    private static void initImsdk(Context baseContext) {
        TIMManager.getInstance().init(baseContext);
        // 关闭日志上报
        TIMManager.getInstance().disableAutoReport();
    }
}
