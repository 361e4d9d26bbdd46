// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.stream;

import android.os.Handler;
import android.os.Looper;

import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZDeviceRecordFile;

/** Downloads a device recording. Without the device the download ends at once with DEVICE_OFFLINE. */
public class EZDeviceStreamDownload {
    private final String savePath;
    private final String deviceSerial;
    private final int cameraNo;
    private final EZDeviceRecordFile file;
    private String secretKey;
    private EZOpenSDKListener.EZStreamDownloadCallback callback;
    private boolean running;

    public EZDeviceStreamDownload(String savePath, String deviceSerial, int cameraNo, EZDeviceRecordFile file) {
        this.savePath = savePath;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.file = file;
    }

    public void setSecretKey(String key) { secretKey = key; }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) { this.callback = callback; }

    public void start() {
        running = true;
        EZOpenSDKListener.EZStreamDownloadCallback cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!running) return;
            running = false;
            cb.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_DEVICE_OFFLINE);
        });
    }

    public void stop() { running = false; }
}
