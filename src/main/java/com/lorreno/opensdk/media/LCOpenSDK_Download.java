package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener;
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the open SDK's record downloader (device records fetched through the stream
 * servers into a file). The downloader first asks the open platform for the device; that cloud is
 * not reachable from this build, so every download ends on its own thread with
 * onDownloadState(index, code of the failed query, 99, path) and no file is written.
 */
public class LCOpenSDK_Download {

    private static final String TAG = "LCOpenSDK_Download";

    private static volatile LCOpenSDK_DownloadListener sListener;
    private static final Map<Integer, Thread> sDownloads = new ConcurrentHashMap<>();

    public static void setListener(LCOpenSDK_DownloadListener listener) {
        sListener = listener;
    }

    public static void startDeviceDownload(final VideoPlayParameter parameter) {
        final int index = parameter.getIndex();
        Thread download = new Thread(new Runnable() {
            @Override
            public void run() {
                LCOpenSDK_DeviceInfo_Util.getDeviceStatus(parameter.getToken(), parameter.getDeviceID());
                String code = LCOpenSDK_DeviceInfo_Util.getLastErrorCode();
                if (!sDownloads.remove(index, Thread.currentThread())) {
                    return;
                }
                LCLogger.w(TAG, "download " + index + " of " + parameter.getDeviceID() + " failed: " + code);
                LCOpenSDK_DownloadListener listener = sListener;
                if (listener != null) {
                    listener.onDownloadState(index, "0".equals(code) ? "-1" : code, 99, parameter.getFilepath());
                }
            }
        }, "openSDK_download_" + index);
        sDownloads.put(index, download);
        download.start();
    }

    /**
     * A download that is stopped reports nothing more.
     */
    public static void stopDownload(int index) {
        sDownloads.remove(index);
    }
}
