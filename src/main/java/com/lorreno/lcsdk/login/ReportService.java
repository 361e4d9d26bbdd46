/*
 * Sends a pull-stream report for one device stream every 10 seconds on a Timer and sends a stop
 * report when stopped, both through Login's report methods. The client id is static and shared by
 * all instances, while device, channel and mode are kept per instance. startReport replaces any
 * timer already running, and stopReport cancels it before reporting the stop.
 */
package com.lorreno.lcsdk.login;

import com.lorreno.common.log.LCLogger;

import java.util.Timer;
import java.util.TimerTask;

public class ReportService {
    private final static String tag = "LCSDK";
    private Timer mTimer;
    private TimerTask mTask;
    private String mDeviceId;
    private int mChannelId;
    private int mStreamMode;
    private static String mClientId = "";

    public static void setClientId(String clientId) {
        mClientId = clientId;
    }


    public void startReport(final String deviceId, final int channelId, final int streamMode, final int streamType) {
        mDeviceId = deviceId;
        mChannelId = channelId;
        mStreamMode = streamMode;

        // Cancelling the old timer first leaves at most one report task per instance. streamType
        // is captured only by the task, since the stop report does not take it.
        if (mTimer != null) mTimer.cancel();
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                LCLogger.d(tag, "reportPullStream");
                // The task uses the arguments captured here, but reads the static mClientId again
                // on each run.
                Login.getInstance().reportPullStream(mClientId, deviceId, channelId, streamMode, streamType);
            }
        };
        // The first report goes out with no delay, then every 10000 ms, i.e. at 0, 10 and 20
        // seconds, on the Timer's own thread. A false return before Login's report flag is set is
        // ignored.
        mTimer.schedule(mTask,0, 10000);//定时10s发送
    }

    public void stopReport() {
        LCLogger.d(tag, "stop Report");
        // Returns without a stop report when nothing was started or it was already stopped, so a
        // second stopReport sends nothing.
        if (mTimer == null && mTask == null) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        LCLogger.d(tag, "reportStopPullStream");
        // The stop report goes out on a new thread so the caller does not wait for it. It reads
        // the device, channel and mode stored when stopReport was called.
        final String deviceId = mDeviceId;
        final int channelId = mChannelId;
        final int streamMode = mStreamMode;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Login.getInstance().reportStopPullStream(mClientId, deviceId, channelId, streamMode);
            }
        });
        thread.start();
    }
}
