/*
 * Sends Wi-Fi credentials to a device through its soft-AP gateway on a background thread, with a
 * 60-second countdown guarding the attempt. startIotApConfigWifi stores the caller's handler in
 * shared state, restarts the timer, reads the gateway IP on the calling thread, and then submits
 * the network call to the thread pool. Success posts message 1; a BusinessException or the timer's
 * expiry posts message 2 with an exception. Each outcome reports an End bury point whose elapsed
 * time is measured from the Start record. disconnect only cancels the timer, and the success path
 * calls it so that a later timeout message cannot follow.
 */
package com.lorreno.opensdk.softap;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.net.BusinessException;
import com.lorreno.common.net.LCBusinessHandler;
import com.lorreno.common.net.OpenApiManager;
import com.lorreno.common.net.ThreadPool;
import com.lorreno.opensdk.burypoint.BuryPointManager;
import com.lorreno.opensdk.data.BuryPointData;
import com.lorreno.opensdk.data.DeviceConfig2;
import com.lorreno.opensdk.utils.NetWorkUtil;

public class IotSoftApHelper {

    private static final String TAG = "IotSoftApHelper";

    /**
     * Total time allowed before the attempt is reported as failed; the 1000 ms tick interval has
     * no effect because onTick is empty.
     */
    private static final int TIMEOUT_MS = 60000;

    /**
     * Created once per instance, so a second configuration attempt reuses this timer and onFinish
     * reports to whatever handler is stored at that moment.
     */
    private CountDownTimer timer = new CountDownTimer(TIMEOUT_MS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {

            LCLogger.i(TAG, "CountDownTimer onFinish");
            disconnect();
            // The handler is whatever the caller passed in, so it may be null; in that case the
            // timeout is only logged.
            if (handler != null) {
                BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.IotSoftAp.name()).setStep(
                        DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name()).setFailDesc(
                        "time_out").addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(
                        System.currentTimeMillis()));
                // What code 2 is the failure code, the same one the catch path posts.
                handler.obtainMessage(2, new Exception("config network timeout")).sendToTarget();

            }
        }
    };

    private Handler handler;

    /**
     * Reached only through getInstance, which creates the instance on first use and returns the
     * same one afterwards, so the timer and handler are shared across calls.
     */
    private IotSoftApHelper() {


    }

    private static IotSoftApHelper instance;

    public static IotSoftApHelper getInstance() {


        if (instance == null) {
            instance = new IotSoftApHelper();


        }

        return instance;

    }

    public void startIotApConfigWifi(final Context mContext, final String ssid, final String pwd, final LCBusinessHandler handle, String deviceId, String productId) {

        LCLogger.i(TAG, "startIotApConfigWifi mContext:" + mContext + ",ssid:" + ssid + ",pwd:***" + ",handle:" + handle);


        // A null context returns silently: no handler is stored, the timer is not started and no
        // message is posted.
        if (mContext == null) {

            return;
        }

        // reset() clears earlier bury data, and the begin time set here is what each End record
        // subtracts from to get its deal time.
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().reset().setEventId(DeviceConfig2.ConfigMode.IotSoftAp.name()).setDid(deviceId).setPid(productId).setStep(DeviceConfig2.ConfigStep.Start.name()).setBeginTime(System.currentTimeMillis()));

        handler = handle;

        // Cancelling before starting makes a repeated call restart the full 60 seconds instead of
        // keeping the old deadline.
        timer.cancel();
        timer.start();

        // The gateway IP is read here, before the task is submitted, and the worker uses this
        // captured value.
        final String ip = NetWorkUtil.getGatewayIp(mContext);

        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {

                try {


                    String currWifi = NetWorkUtil.getCurrentWifiName(mContext);

                    LCLogger.i(TAG, "startIotApConfigWifi setIotNetworkInfo ip:" + ip + ",wifi:" + currWifi);
                    OpenApiManager.setIotNetworkInfo(ip, ssid, pwd, "5");

                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.IotSoftAp.name()).setStep(
                            DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.success.name()).addDealTime(
                            System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));


                    // Cancels the timer before the success message so the countdown cannot later
                    // post a timeout failure for the same attempt.
                    disconnect();
                    // What code 1 signals success to the caller.
                    handle.obtainMessage(1).sendToTarget();
                } catch (BusinessException exception) {
                    exception.printStackTrace();

                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.IotSoftAp.name()).setStep(
                            DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name()).setFailDesc(
                            "config_wifi_exception").addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(
                            System.currentTimeMillis()));

                    handle.obtainMessage(2, new Exception("iot apconfig error")).sendToTarget();

                }

            }
        });


    }

    public void disconnect() {

        LCLogger.i(TAG, "disconnect");

        if (timer != null) {

            timer.cancel();
        }

    }


}
