package com.lorreno.lcsdk;

import com.lorreno.opensdk.Loader;

/**
 * Version of the media SDK in use (the one the open SDK reports, Loader.sdkVersion).
 */
public class LCSDK_SdkVersion {

    public String GetSDKVersion() {
        return Loader.sdkVersion;
    }
}
