// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.openapi;

public final class EZOpenSDKListener {
    private EZOpenSDKListener() { }

    public enum EZStreamDownloadError {
        ERROR_EZSTREAM_DOWNLOAD_START,
        ERROR_EZSTREAM_DOWNLOAD_END,
        ERROR_EZSTREAM_DOWNLOAD_FAILED,
        ERROR_EZSTREAM_DOWNLOAD_CANCELLED,
        ERROR_EZSTREAM_DOWNLOAD_DEVICE_OFFLINE,
        ERROR_EZSTREAM_DOWNLOAD_MAX_CONNECTIONS,
        ERROR_EZSTREAM_DOWNLOAD_NETWORK,
        ERROR_EZSTREAM_DOWNLOAD_NO_VIDEO,
        ERROR_EZSTREAM_DOWNLOAD_PERMISSION,
        ERROR_EZSTREAM_DOWNLOAD_STORAGE,
        ERROR_EZSTREAM_DOWNLOAD_TIMEOUT
    }

    public interface EZStreamDownloadCallback {
        void onSuccess(String filepath);

        void onError(EZStreamDownloadError code);
    }

    public abstract static class EZStreamDownloadCallbackEx implements EZStreamDownloadCallback {
        public void onErrorCode(int code) { }

        public void onDownloadingSize(int downloadSize) { }
    }
}
