package com.lorreno.opensdk.listener;

/**
 * Download events of the download with the given index: data received, and state changes with a
 * code and its source type (0 rtsp, 5 http, 99 open platform) and the file path.
 */
public abstract class LCOpenSDK_DownloadListener {

    public void onDownloadReceiveData(int index, int dataLen) {
    }

    public void onDownloadState(int index, String code, int type, String path) {
    }
}
