/*
 * Loads the native libraries and initialises the application context in a static block, which runs
 * once when the class is first initialised. init() has an empty body and only serves to trigger
 * that block.
 */
package com.lorreno.opensdk;

import android.util.Log;

import com.lorreno.opensdk.api.client.AppContext;

public class Loader {

    /**
     * Passed to AppContext.init and printed in the startup log.
     */
    public static final String sdkVersion = "V3.12.08_openMedia";
    /**
     * 在调用Application前保证SDk已经加载好<br/>
     * 1.SDK加载<br/>
     * 2.全局上下文初始化<br/>
     * 3.SDK信息打印<br/>
     * */
    public static void init(){

    }
    static {

        // Libraries load in this order; the first failure leaves the try block, so the libraries
        // after it are not attempted.
        try{
            System.loadLibrary("configsdk");
            System.loadLibrary("jninetsdk");
            System.loadLibrary("netsdk");
            System.loadLibrary("CommonSDK");
            System.loadLibrary("ImouLog");
            System.loadLibrary("hwdec");
        }
        catch (Throwable e)
        {
            // Catching Throwable also covers UnsatisfiedLinkError; the error is only printed, and
            // context setup and logging still run.
            e.printStackTrace();
        }
        // The no-argument init runs before the three-argument overload, which receives sdkVersion
        // as its second argument.
        AppContext.init();
        AppContext.init("1.5", sdkVersion, "1.5");
        Log.i("LCOpenSDKInfo", "=============================================");
        Log.i("LCOpenSDKInfo", "SDKVersion : "+sdkVersion +"|| SVNVersion : Version");
        Log.i("LCOpenSDKInfo", "=============================================");
    }

}
