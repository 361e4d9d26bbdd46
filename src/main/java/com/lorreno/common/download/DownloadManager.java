package com.lorreno.common.download;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.download.DownloadListener;

/**
 * Stand-in for the media SDK's native record downloader (cloud, device, LAN and HTTP record
 * downloads, record thumbnails). No device or record server can be reached from this build: every
 * download start fails (false); the ones whose result the caller does not read are reported to
 * the listener as state "-1" with type 99, as a failed start is. Local stream files are not
 * parsed: size and duration are 0.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    private static volatile DownloadListener listener;

    private static boolean fail(int index, String what) {
        LCLogger.e(TAG, what + " [" + index + "]: no device or record server reachable");
        return false;
    }

    private static void reportFail(int index) {
        DownloadListener l = listener;
        if (l != null) {
            l.onDownloadState(index, "-1", 99);
        }
    }

    public static boolean startDownloadLocal(int index, String filePath, String url, String userName, String passWord,
                                             String deviceSn, int encryptMode, String psk, int offset, int speed,
                                             boolean isTls, int protoType) {
        return fail(index, "startDownloadLocal");
    }

    public static boolean startDownloadHttp(int index, String filePath, String url, String quicUrl, String userName,
                                            String passWord, String deviceSn, int encryptMode, String psk, int offset,
                                            int downloadType, boolean isTls, int speed, boolean isLocal) {
        return fail(index, "startDownloadHttp");
    }

    public static boolean startDownload(int index, String filePath, String url, String host, int hlsType, int encryptMode,
                                        String psk, int speed, int timeout, String amazonS3JsonStr, String token,
                                        String deviceSn, String userName, String passWord) {
        return fail(index, "startDownload");
    }

    public static boolean startDownloadCloudImages(int index, String filePath, String url, String host, int hlsType,
                                                   int encryptMode, String psk, int speed, int timeout,
                                                   String amazonS3JsonStr, String token, String deviceSn,
                                                   String userName, String passWord, int frameRate) {
        return fail(index, "startDownloadCloudImages");
    }

    public static boolean startDownloadDHDevRecordFile(int index, String filePath, String netSdkHandler, int channelId,
                                                       int streamMode, long startTime, long endTime, int recordType,
                                                       int speed) {
        return fail(index, "startDownloadDHDevRecordFile");
    }

    public static boolean startDownloadEx(int index, String filePath, String devIp, int rtspPort, int httpPrivatePort,
                                          String userName, String passWord, String wsse, int channel, int streamMode,
                                          int recordType, String fileId, boolean isTls) {
        reportFail(index);
        return fail(index, "startDownloadEx");
    }

    public static boolean DownLoadDeviceRecordThumbs(int index, String url, String quicUrl, String userName,
                                                     String passWord, String deviceSn, int encryptMode, String psk,
                                                     boolean isTls, float speed, boolean isLocal, String fileId) {
        reportFail(index);
        return fail(index, "DownLoadDeviceRecordThumbs");
    }

    /**
     * The address of a cloud record image: "-1" (no record server to ask).
     */
    public static String getCloudImageUrl(int index, String filePath, String host, int hlsType,
                                          String amazonS3JsonStr, String token, int timeout) {
        fail(index, "getCloudImageUrl");
        return "-1";
    }

    /**
     * Nothing is downloading, so there is nothing to cut short.
     */
    public static void setDownloadEndPos(int index, int type, long endPos) {
    }

    public static boolean stopDownload(int index) {
        return false;
    }

    public static boolean setListener(DownloadListener downloadListener) {
        listener = downloadListener;
        return true;
    }

    public static void destroyListener() {
        listener = null;
    }

    public static boolean setFirstFrameStoragePath(int index, String path) {
        return false;
    }

    public static int getLocalStreamFileSize(String path) {
        return 0;
    }

    public static int getLocalStreamFileDuration(String path) {
        return 0;
    }

    public static String getPausedFileID(String path) {
        return "";
    }
}
