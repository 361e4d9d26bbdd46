// Stand-in for the live SDK's (PolyV live scenes) PLVLiveSDKConfig, not served by any registry: only the members this project calls.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

import com.pelrinex.foundationsdk.utils.PLVAppUtils;

/** SDK start-up: keeps the application and the switches given; there is no live engine to start. */
public class PLVLiveSDKConfig {
    private static Parameter parameter;

    public static void init(Parameter param) {
        parameter = param;
        PLVAppUtils.init(param.application);
    }

    public static Parameter getParameter() {
        return parameter;
    }

    public static class Parameter {
        final Application application;
        boolean openDebugLog;
        boolean enableHttpDns;
        boolean enableBugly;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean openDebugLog) {
            this.openDebugLog = openDebugLog;
            return this;
        }

        public Parameter isEnableHttpDns(boolean enableHttpDns) {
            this.enableHttpDns = enableHttpDns;
            return this;
        }

        public Parameter setEnableBugly(boolean enableBugly) {
            this.enableBugly = enableBugly;
            return this;
        }
    }
}
