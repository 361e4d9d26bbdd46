/*
 * Turns a cloud recording into a playable URL through a chain of asynchronous steps, and relays
 * device password results to the same listener. getCloudImageUrl stores the serial and hls type
 * under the caller's id and sends a record URL query to RestApi with myHandler. The handler's case
 * 2 takes that response and calls getCloudImageUrlInside. That method runs
 * DownloadManager.getCloudImageUrl on CustomExecutor and posts the result back as
 * TYPE_GET_CLOUD_IMAGE_URL, which the handler passes to the listener. The listener and timeout are
 * static, so every instance shares them.
 */
package com.lorreno.lcsdk;

import android.os.Handler;
import android.os.Message;

import com.lorreno.common.download.DownloadManager;
import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.cloud.CloudImageListener;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.rest.client.api.GenerateRecordUrlById_inside;
import com.lorreno.lcsdk.Data.LCMediaDownLoadInfo;
import com.lorreno.lcsdk.rest.CustomExecutor;
import com.lorreno.lcsdk.rest.DevPasswordAPI;
import com.lorreno.lcsdk.rest.RestApi;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * get cloud image url
 */
public class LCSDK_Cloud {
    private static final String tag = "LCSDK_DownLoad";
    public static final int TYPE_GET_CLOUD_IMAGE_URL = 1;
    /**
     * Static, so calling setListener on any instance replaces the callbacks that every instance's
     * handler uses.
     */
    private static CloudImageListener mListener = null;
    /**
     * Static, in milliseconds, and 1000 unless setTimeOut is called. Every later URL lookup from
     * any instance passes this value to DownloadManager.
     */
    private static int mTimeOut = 1000;
    private String mNetSdkHandler;
    private String mDeviceSn;
    private int mChannelId;
    private String mPid;
    private String mUserName;
    private String mPassWord;
    private String mFilePath;
    private int mRecordType;
    private long mStartTime;
    private long mEndTime;
    private int mEncryptMode;
    private int mId;
    private int mHlsType;
    /**
     * Written in getCloudImageUrl and read later in handler code for the same id, which may run on
     * another thread; hence the synchronized wrappers.
     */
    private final Map<Integer, String> mDeviceSnById = Collections.synchronizedMap(new HashMap<>());
    private final Map<Integer, Integer> mHlsTypeById = Collections.synchronizedMap(new HashMap<>());
    private String mPSK;
    private ProxySeverParameter severParameter;
    private int mStreamMode;
    private long mUUID;
    private boolean mIsTls;
    private int mDownloadTag = 0;
    Queue<LCMediaDownLoadInfo> queue;

    boolean isPhotographyDownLoad = false;
    public static LCSDK_DownloadListener delayedListener;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs
     * LCSDK_Cloud, and that thread must have one.
     */
    private MyHandler myHandler = new MyHandler(this);
    private static final int GETNETSDKHANDLE_TIMEOUT = 15 * 1000;
    public LCSDK_StatusCode.DHSTREAM_HANDLER_MODE mLoginType = LCSDK_StatusCode.DHSTREAM_HANDLER_MODE.DHHANDLER_COMPAT;

    static class MyHandler extends Handler {
        /**
         * Held weakly so that queued messages don't keep the cloud object alive.
         */
        private WeakReference<LCSDK_Cloud> mWeakCloud;

        public MyHandler(LCSDK_Cloud download) {
            mWeakCloud = new WeakReference<>(download);
        }

        @Override
        public void handleMessage(Message msg) {
            LCLogger.d(tag,"receive the msg");
            LCSDK_Cloud cloud = mWeakCloud.get();
            // If the object was collected, the request id in arg2 is reported as state 99 with
            // "-1".
            if (null == cloud) {
                LCLogger.d(tag,"LCSDK_Cloud mWeakDownload.get() is null");
                if (mListener != null) {
                    mListener.onCloudImageState(msg.arg2, "-1", 99);
                }
                return;
            }

            LCLogger.d(tag,"getCloudImageUrl start, msg : " + msg.what);
            switch (msg.what) {
                case TYPE_GET_CLOUD_IMAGE_URL:
                    String realUrl = (String) msg.obj;
                    if (mListener != null) {
                        mListener.onCloudImageReceiveData(msg.arg2, realUrl);
                    }
                    break;
                // start of the device password request
                case -100:
                    if (mListener != null) {
                        mListener.onDevPasswordStart(msg.arg2);
                    }
                    break;
                // device password result, or an error code as string
                case -102:
                    // obj is either the password response or an error code string. Both values are
                    // decoded with the serial stored for the request id.
                    if (msg.obj instanceof DevPasswordAPI.DevPasswordResponse) {
                        DevPasswordAPI.DevPasswordResponse tempAccount = (DevPasswordAPI.DevPasswordResponse) msg.obj;
                        // If no serial was stored for this id, the serial from the latest call is
                        // used.
                        String sn = cloud.mDeviceSnById.containsKey(msg.arg2) ? cloud.mDeviceSnById.get(msg.arg2) : cloud.mDeviceSn;
                        String passWord = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), tempAccount.getDevicePassword(), sn);
                        String userName = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), tempAccount.getDeviceUsername(), sn);
                        if (mListener != null) {

                            mListener.onDevPassword(msg.arg2, passWord, userName);
                        }
                    } else {
                        realUrl = (String) msg.obj;
                        if (mListener != null) {
                            mListener.onCloudImageState(msg.arg2, realUrl, 99);
                        }
                    }
                    break;
                // record url response from the rest api
                case 2:
                    // The url may be null; getCloudImageUrlInside turns a null url into state 99.
                    GenerateRecordUrlById_inside.ResponseData test = (GenerateRecordUrlById_inside.ResponseData) msg.obj;
                    cloud.getCloudImageUrlInside(msg.arg2, test.url, test.token);
                    break;
            }
        }
    }

    /**
     * set the time out of http request
     * @param millisecond  the unit is millisecond
     */
    public void setTimeOut(int millisecond) {
        mTimeOut = millisecond;
    }
    /**
     * set callback listener
     * @param listener
     */
    public void setListener(CloudImageListener listener) {
        mListener = listener;
    }

    /**
     * get cloud image's playable url
     * @param devicePid
     * @param id :to distinguish between API calls
     * @param deviceSn
     * @param psw
     * @param channelId
     * @param recordId
     * @param cloudRecordType
     * @param region
     * @param recordPath
     * @param hlsType
     */
    public void getCloudImageUrl(String devicePid, int id, String deviceSn,
                                 String psw, int channelId, long recordId, String cloudRecordType, String region, String recordPath, int hlsType) {
        // These fields keep only the latest call's values. The hls type and serial are also
        // stored under the id, and the answer handler reads those for its id.
        mDownloadTag++;
        mId = id;
        mHlsType = hlsType;
        mDeviceSn = deviceSn;
        mHlsTypeById.put(id, hlsType);
        mDeviceSnById.put(id, deviceSn);
        mChannelId = channelId;
        mPid = devicePid;
        // The id goes in twice, and it comes back to the handler in arg2.
        RestApi.getInstance()
            .queryGenerateRecordUrlById(deviceSn, channelId, psw, recordId, cloudRecordType, region, recordPath, id, id, myHandler, devicePid);
    }

    private void getCloudImageUrlInside(int id, String filePath, String token) {
        if (filePath == null) {
            if (mListener != null) {
                mListener.onCloudImageState(id, "-1", 99);
            }
            return;
        }

        // A path made only of digits, with an optional leading minus (for example "-3" or "404"),
        // is not fetched. It goes to onCloudImageState with 99. Any other text, such as
        // "/rec/a.m3u8", is resolved.
        if (!filePath.matches("^-?\\d+$")) {
            LCLogger.d(tag,"LCSDK_Download, get url");
            // Read before the task is submitted, so the executor thread gets a fixed host.
            final String host = RestApi.getInstance().getHost();
            Integer storedHlsType = mHlsTypeById.get(id);
            // Falls back to the latest call's hls type when none is stored for this id.
            final int hlsType = storedHlsType != null ? storedHlsType : mHlsType;
            CustomExecutor.getInstance().sumbit(() -> {
                // Blocking lookup that runs on the executor, not on the handler's thread.
                String realUrl = DownloadManager.getCloudImageUrl(id, filePath, host, hlsType, "", token, mTimeOut);
                // arg2 carries the id so the handler can report the URL for the right request.
                myHandler.obtainMessage(TYPE_GET_CLOUD_IMAGE_URL, 0, id, realUrl).sendToTarget();
            });
        } else {
            if (mListener != null) {
                mListener.onCloudImageState(id, filePath, 99);
            }
        }
    }
}
