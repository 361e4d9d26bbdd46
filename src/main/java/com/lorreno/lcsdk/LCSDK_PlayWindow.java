/*
 * Starts many kinds of video playback in one window: live and device-recorded streams (by time or
 * by file), cloud and cloud-disk recordings, HLS and local files, and DH-handle or handle-key
 * streams. Parameterised play calls save the request in mVideoParam, bump mPlayReqTag and ask
 * PlayWindowUtils or RestApi to resolve a URL or handle, passing mHandler so the reply arrives as
 * a Message on PlayHandler. PlayHandler drops replies whose arg2 no longer equals mPlayReqTag,
 * then builds a PlayerParam from mVideoParam and hands its JSON to playAsync. Player errors pass
 * through isInterceptOnPlayerResult, which can post message 4 or 7 to replay the saved request
 * over the other path (MTS or p2p) or with the secondary encryption mode. analysisData is started
 * by each play call and reported at most once by reportAnalysisData on a stop or a retry.
 */
package com.lorreno.lcsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.lorreno.common.ShareMediaLink.NativeShareLink;
import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.play.PlayWindow;
import com.lorreno.lc_common.play.PlayerParam;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.rest.client.api.GenerateRecordUrlById_inside;
import com.lorreno.lc_common.rest.client.api.GetCloudDiskUrlById_inside;
import com.lorreno.lcsdk.Data.AnalysisData;
import com.lorreno.lcsdk.Data.LogEvent;
import com.lorreno.lcsdk.Data.URLData;
import com.lorreno.lcsdk.Data.VideoPlayParameter;
import com.lorreno.lcsdk.listener.PlayAdaptListener;
import com.lorreno.lcsdk.login.Login;
import com.lorreno.lcsdk.login.LoginListener;
import com.lorreno.lcsdk.login.LoginObserver;
import com.lorreno.lcsdk.rest.DevPasswordAPI;
import com.lorreno.lcsdk.rest.RestApi;
import com.lorreno.lcsdk.utils.PlayWindowUtils;
import com.lorreno.lcsdk.utils.Utils;

import java.lang.ref.WeakReference;

public final class LCSDK_PlayWindow extends PlayWindow implements PlayAdaptListener.PlayStatus {
    /**
     * Protocol tag of the current playback: 1 for a resolved or direct URL, 2 for cloud HLS, 3 for
     * a DH handle stream, 4 for a local file, 5 for a p2p URL, 8 for cloud disk. LoginHandler acts
     * on a disconnect only while this is 3.
     */
    private int mCurPlayProtocolType;
    /**
     * Request generation counter, starting at 1000 and incremented by every play request, replay
     * and stop. PlayHandler accepts a URL reply only when its arg2 equals the current value, so
     * any stop or new play makes replies still in flight stale.
     */
    private int mPlayReqTag = 1000;
    /**
     * Saved parameters of the latest parameterised play call; the replay, password-retry and
     * stream-building paths all read from it. The direct URL, HLS, local-file and handle calls do
     * not replace it.
     */
    private VideoPlayParameter mVideoParam;
    /**
     * True while the player was fed a p2p URL by PlayHandler; isInterceptOnPlayerResult uses it to
     * decide which path to fall back to, and onPlayBegan clears it.
     */
    private boolean isP2pBegin = false;
    /**
     * Passed unchanged into every URL request; nothing in this class assigns it after
     * initialisation.
     */
    private boolean mIsUseRep = false;
    /**
     * Created with the field initialiser, so the Handler binds to the Looper of the thread that
     * constructs the window; every URL reply, progress event and retry request runs on that
     * thread.
     */
    private PlayHandler mHandler = new PlayHandler(this);
    private static final String tag = "LCSDK";
    /**
     * Registered only for DH handle playback so a device disconnect can end it; at most one is
     * registered at a time because each play path and each stop removes the previous one first.
     */
    private LoginObserver mLoginObserver;
    /**
     * Identifier of the current playback, regenerated by most play calls and sent as the uuid of
     * every listener callback and as the PlayerParam context. Stops reset it to 0; replays save
     * and restore it so a retry keeps the same id.
     */
    public long mUUID;
    public String mRequestId = "";
    public PlayAdaptListener mPlayListener;
    public String mDeviceSn = "";
    /**
     * When false, the auth-failure codes "3" and "401000" count as p2p errors and trigger a
     * fallback instead of being passed on. Every stop resets it to true; rePlayByMts sets it to
     * false after its own stop.
     */
    private boolean m_isThrowP2pAuthErr = true;/** 是否抛出私有协议(p2p/mts)鉴权失败错误 */
    /**
     * Last handled error as "code_windowIndex", e.g. "503007_2"; lets a "503001" that follows a
     * "503007" on the same window be swallowed.
     */
    private String mLatestErrorAndWinIndex = "";


    /**
     * 是否请求实况辅助帧
     */
    public int mIsRequestAssistFrame = 0;

    /**
     * 当前使用码流状态，-1 表示初始状态
     */
    private int mCurStreamMode = -1;


    public LCSDK_PlayWindow(Context context, boolean isUseSurfaceView) {
        super(context, isUseSurfaceView);
    }

    public LCSDK_PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCSDK_PlayWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps the app listener in a PlayAdaptListener that also calls this window back through
     * PlayStatus, and installs it as the player listener. Several PlayHandler branches call
     * mPlayListener directly, so this has to be called before any play request.
     */
    public void setListener(LCSDK_PlayListener listener) {
        mPlayListener = new PlayAdaptListener(listener, this);
        setPlayerListener(mPlayListener);
    }

    /**
     * Also stamps the id into analysisData; the play calls copy mRequestId into mVideoParam and
     * progress events, so it has to be set before playing to take effect.
     */
    public void setRequestId(String requestId) {
        mRequestId = requestId;
        analysisData.setRequestid(requestId);
    }

    /**
     * The index lives in the listener adapter; without a listener it is dropped after a log line.
     */
    public void setIndex(int index) {
        if (null == mPlayListener) {
            LCLogger.d(tag, "please set listener before setIndex");
            return;
        }
        mPlayListener.setIndex(index);
    }

    /**
     * Returns -1 without a listener; the value keys mLatestErrorAndWinIndex and the onDataAnalysis
     * report.
     */
    public int getIndex() {
        if (null == mPlayListener) {
            LCLogger.d(tag, "Easy4ipSDK_PlayWindow please set listener before setIndex");
            return -1;
        }
        return mPlayListener.getIndex();
    }

    public int getCurStreamMode() {
        return mCurStreamMode;
    }

    /**
     * Starts a live stream by resolving a URL through PlayWindowUtils.getRTUrl; returns "0" once
     * the request is queued, or "-2" when deviceSN or PSK fails Utils.checkNUll. The Start
     * progress event and analysisData timing begin before that check, so a "-2" return still emits
     * Start. Empty userName or psw fall back to built-in default credentials, and isOPT == 1 is
     * labelled "DHSP" in analytics, any other value "RTSP".
     */
    public String playRTStream(String deviceSN, int channelId, String userName, String psw, LCSDK_StatusCode.STREAMMODE astreammode, int encryptMode, String PSK, int isOPT,
                               boolean forceMts, int sharedLinkMode, boolean isSkipAuth, boolean isTls, boolean isThrowP2pAuthErr,
                               ProxySeverParameter severParameter, String wsseKey) {
        // Cleared first so that isInterceptOnPlayerResult may retry failures of this new request.
        this.isPlaying = false;
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        analysisData.startTime();
        analysisData.setId("real");
        analysisData.setDid(deviceSN);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(astreammode);
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSN, PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playRTStream error! param is null");
            return "-2";
        }
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        mDeviceSn = deviceSN;
        int streamMode = astreammode.getValue();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }
        LCLogger.d(tag, "LCSDK_PlayWindow playRTStream devicesn,channel,streamMode," +
                "encryptMode,PSK,userName,psw,isPriv,forceMts,sharedLinkMode,isTls" +
                deviceSN + ":" + channelId + ":" + streamMode + ":" + encryptMode + ":" + "***" + ":" + userName + ":" + "***" +
                ":" + isOPT + ":" + forceMts + ": " + sharedLinkMode + ": " + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr + " wsseKey : " + "***");
        // Bumped before the request so a reply to an earlier request carries an old tag and is
        // dropped.
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        // Composite id such as "SN01+1" for device "SN01", channel 1.
        String id = deviceSN + "+" + channelId;
        // Any non-zero sharedLinkMode becomes true; isSkipAuth is sent as the string "true" or as
        // "".
        boolean shareLink = false;
        if (sharedLinkMode != 0) {
            shareLink = true;
        }
        String skipAuth = "";
        if (isSkipAuth) {
            skipAuth = "true";
        }
        // Saved so that rePlayByMts and retryDevPassword can rebuild the same request; the
        // secondary encryption mode is 0 and imageSize -1 for this overload.
        mVideoParam.saveRTStreamParam(deviceSN, channelId, userName, psw, streamMode, encryptMode, 0, PSK, isOPT, sharedLinkMode, id, skipAuth, isTls, mRequestId, wsseKey, forceMts, -1, "", null, "", "", 0, null, null);
        PlayWindowUtils.getRTUrl("", "", 0, deviceSN, channelId, psw, streamMode,
                encryptMode, mPlayReqTag, forceMts, mIsUseRep, isOPT, mUUID, mHandler, shareLink, skipAuth, isTls, mRequestId, severParameter, mIsRequestAssistFrame, analysisData, -1, "", iotManager, null);
        return "0";
    }

    /**
     * Same flow as playRTStream but takes the encryption modes, image size and device pid from
     * streamParam, and also saves the server parameter so replays reuse it.
     */
    public String playRealTimeStream(LCSDK_StreamRTParam streamParam, String deviceSN, int channelId, String userName, String psw, LCSDK_StatusCode.STREAMMODE astreammode, String PSK, int isOPT, boolean forceMts, int sharedLinkMode, boolean isSkipAuth, boolean isTls, boolean isThrowP2pAuthErr, ProxySeverParameter severParameter, String wsseKey) {
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        // Encryption mode 4 is kept only when LCSDK_Login reports an AH result of 1; otherwise the
        // secondary mode replaces it in the caller's streamParam (e.g. modes 4 and 2 become 2 and
        // 2) and the AH service is initialised for later calls.
        if (LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
            streamParam.encryptMode_1 = streamParam.encryptMode_2;
            LCSDK_Login.getInstance().initAHEncryptService();
        }
        analysisData.startTime();
        analysisData.setId("real");
        analysisData.setDid(deviceSN);
        analysisData.setPid(streamParam.devicePid);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(astreammode);
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");

        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSN, PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playRealTimeStream error! param is null");
            return "-2";
        }
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        mDeviceSn = deviceSN;
        int streamMode = astreammode.getValue();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }
        mPlayReqTag++;
        LCLogger.d(tag, "LCSDK_PlayWindow playRealTimeStream devicesn:" + deviceSN + " ,channel: " + channelId + " ,streamMode: " + streamMode + " ,encryptMode: " +
                streamParam.encryptMode_1 + " ,psk: " + "***" + " ,userName: " + userName + " ,psw: " + "***" + " ,isOPt: " + isOPT + " ,forceMts: " + forceMts + " ,shareLinkMode: " +
                sharedLinkMode + " , isTls: " + isTls + " , playReqTag: " + mPlayReqTag + " , imageSize: " + streamParam.imageSize);

        mVideoParam = new VideoPlayParameter();

        String id = deviceSN + "+" + channelId;
        boolean shareLink = false;
        if (sharedLinkMode != 0) {
            shareLink = true;
        }
        String skipAuth = "";
        if (isSkipAuth) {
            skipAuth = "true";
        }
        // Cleared here, after validation, so the "-2" path leaves the previous value untouched.
        this.isPlaying = false;
        mVideoParam.saveRTStreamParam(deviceSN, channelId, userName, psw, streamMode, streamParam.encryptMode_1, streamParam.encryptMode_2, PSK, isOPT, sharedLinkMode, id, skipAuth, isTls, mRequestId, wsseKey, forceMts, streamParam.imageSize, streamParam.devicePid, null, "", "", 0, null, null);
        // Read back by getPaaSServerParam in every replay path.
        mVideoParam.savePaaSServerParam(severParameter);
        PlayWindowUtils.getRTUrl("", "", 0, deviceSN, channelId, psw, streamMode, streamParam.encryptMode_1, mPlayReqTag,
                forceMts, mIsUseRep, isOPT, mUUID, mHandler, shareLink, skipAuth, isTls, mRequestId, severParameter, mIsRequestAssistFrame, analysisData, streamParam.imageSize, streamParam.devicePid, iotManager, null);
        return "0";
    }

    /**
     * Plays a stream from an existing native handle; handle 0 is reported to the listener as "-1"
     * with type 99 under the previous mUUID, because a new id is generated only after the check.
     */
    public String PlayStreamByHandle(long handle, long port) {
        if (handle == 0) {
            LCLogger.e(tag, "PlayStreamByHandle : handle  is invalid  0 !");
            onPlayResult(mUUID + "", "-1", 99);
            return "-1";
        }
        // Marks the play as handle-based so reportAnalysisData never reports it.
        analysisData.setPullStreamByHandle(true);
        mUUID = Utils.generateUUID();
        playStreamInsideByHandle(handle, port);
        return "0";
    }

    /**
     * Delegates to NativeShareLink with a second argument of 0.
     */
    public static boolean isOptHandleOK(String handleKey) {
        return NativeShareLink.isOptHandleOKEx(handleKey, 0);
    }

    /**
     * Plays by handle key; a null or empty key is reported as "-1" with type 99 before any new
     * mUUID is generated.
     */
    public String playRTStreamByHandleKey(String handleKey) {
        if (handleKey == null || handleKey.length() == 0) {
            LCLogger.e(tag, "playDHHTTPRTStreamByHandleKey: handleKey  is not right !");
            onPlayResult(mUUID + "", "-1", 99);
            return "-1";
        }
        mUUID = Utils.generateUUID();
        analysisData.setPullStreamByHandle(true);
        LCLogger.d(tag, "playDHHTTPRTStreamByHandleKey: handleKey is " + handleKey);
        playDHHTTPStreamInsideByHandleKey(handleKey);
        return "0";
    }

    /**
     * Plays a known live URL directly without URL resolution; mUUID is not regenerated, so the
     * player context is whatever the previous call left, and mVideoParam is not replaced.
     */
    public String playRTStream(String url, int encryptMode, String PSK, String userName, String passWord, String deviceSn) {
        if (Utils.checkNUll(url, PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playRTStream error! param is null");
            return "-2";
        }
        deleteLoginObserver();
        PlayerParam playerParam = new PlayerParam(false, url, "", userName, passWord,
                encryptMode, PSK, 0.0, false, deviceSn, "", "", 0);
        analysisData.startTime();
        analysisData.setId("real");
        analysisData.setDid(deviceSn);
        playInsideByParam(playerParam);
        mCurPlayProtocolType = 1;
        return "0";
    }

    /**
     * Re-requests the saved live stream for a replay; the MTS path is used when the saved request
     * forced it or when isMts is true, otherwise p2p. The bind fields of mVideoParam are passed
     * where fresh calls pass empty values.
     */
    private void playRTStreamByMts(boolean isMts) {
        boolean useMts = false;
        if (mVideoParam.isForceMts() || isMts) {
            useMts = true;
        }
        LCLogger.d(tag, "LCSDK_PlayWindow playRtStreamBy " + ((useMts) ? "MTS" : "p2p"));
        // New tag so replies of the failed attempt are ignored.
        mPlayReqTag++;

        analysisData.setId("real");
        analysisData.setDid(mVideoParam.getDeviceSn());
        analysisData.setPid(mVideoParam.devicePid());
        analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));
        boolean shareLink = false;
        if (mVideoParam.getSharedLinkMode() != 0) {
            shareLink = true;
        }
        PlayWindowUtils.getRTUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(), mVideoParam.getChannelId(),
                mVideoParam.getPassword(), mVideoParam.getStreamMode(), mVideoParam.getEncryptMode(), mPlayReqTag, useMts, mIsUseRep,
                mVideoParam.getIsOPT(), mUUID, mHandler, shareLink, mVideoParam.getSkipAuth(), mVideoParam.isTls(), mVideoParam.getRequestId(), mVideoParam.getPaaSServerParam(),
                mIsRequestAssistFrame, analysisData, mVideoParam.imageSize(), mVideoParam.devicePid(), iotManager, null);
    }

    /**
     * Starts playback of a device recording between startTime and endTime through
     * PlayWindowUtils.getDevRecordUrl, with the same validation, default-credential and tag rules
     * as playRTStream. Analytics always records the main stream, and the file type passed is 1.
     */
    public String playDevRecordStream(String deviceSn, int channelId, String subtype, String userName, String psw, long startTime, long endTime, int encryptMode,
                                      String PSK, int offsetTime, int isOPT, boolean forceMts, boolean isTls, boolean isThrowP2pAuthErr, int speed,
                                      ProxySeverParameter severParameter, String wsseKey) {
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }

        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSn, PSK)) {
            LCLogger.e(tag, "LCSDK_PlayWindow playDevRecordStream error!Param is null");
            return "-2";
        }
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }
        analysisData.startTime();
        analysisData.setId("playbackbytime");
        analysisData.setDid(deviceSn);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");
        LCLogger.d(tag, "LCSDK_PlayWindow playDev RecordStream devicesn,channelId,subtype,startTime,endTime,encryptMode,PSK," +
                "username,psw,isOPT,forceMts,isTls" + deviceSn + ":" + channelId + ":" + subtype + ":" + startTime + ":" + endTime + ":" +
                encryptMode + ":" + "***" + ":" + userName + ":" + "***" + ":" + isOPT + ":" + forceMts + ":" + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr + " wsseKey : " + "***");
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        this.isPlaying = false;
        // Saved for the replay paths; the secondary encryption mode is 0 in this overload.
        mVideoParam.saveDevRecordStreamParam(deviceSn, channelId, subtype, userName, psw, startTime, endTime, encryptMode, 0,
                PSK, offsetTime, isOPT, isTls, mRequestId, speed, wsseKey, forceMts, "", null, "", "", 0, 1);
        PlayWindowUtils.getDevRecordUrl("", "", 0, deviceSn, channelId, psw, subtype, startTime, endTime, encryptMode, mPlayReqTag,
                forceMts, mIsUseRep, isOPT, mUUID, mHandler, isTls, mRequestId, severParameter, analysisData, "", iotManager, null, 1);

        return "0";
    }

    /**
     * Same flow as playDevRecordStream, with encryption modes and device pid taken from
     * streamParam and the server parameter saved for replays.
     */
    public String playDevRecordStreamByTime(LCSDK_DevStreamByTimeParam streamParam, String deviceSn, int channelId, String subtype, String userName, String psw, long startTime, long endTime, String PSK, int offsetTime,
                                            int isOPT, boolean forceMts, boolean isTls, boolean isThrowP2pAuthErr, int speed, ProxySeverParameter severParameter, String wsseKey) {
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }

        if (Utils.checkNUll(deviceSn, PSK)) {
            LCLogger.e(tag, "LCSDK_PlayWindow playDevRecordStreamByTime error!Param is null");
            return "-2";
        }
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }

        // Same AH fallback as playRealTimeStream: mode 4 becomes the secondary mode unless the AH
        // result is 1.
        if (LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
            streamParam.encryptMode_1 = streamParam.encryptMode_2;
            LCSDK_Login.getInstance().initAHEncryptService();
        }

        analysisData.startTime();
        analysisData.setId("playbackbytime");
        analysisData.setDid(deviceSn);
        analysisData.setPid(streamParam.devicePid);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");
        mPlayReqTag++;
        LCLogger.d(tag, "LCSDK_PlayWindow playDevRecordStreamByTime deviceSn: " + deviceSn + " ,channelid: "
                + channelId + " ,subtype: " + subtype + " ,userName:" + userName + " ,psw: " + "***" + " ,userName: "
                + userName + " ,psw: " + "***" + " ,startTime" + startTime + " ,endTime: " + endTime + " ,psk: "
                + "***" + " ,offsetTime: " + offsetTime + " ,isOpt: " + isOPT + " ,forceMTS: " + forceMts
                + " ,isTLS: " + isTls + " ,isThrowP2pAuthErr: " + isThrowP2pAuthErr + " ,speed: " + speed
                + " ,proxyServerParamer: " + severParameter + " ,wsseKey: " + "***" + " ,streamParamer: "
                + streamParam.toString() + " , playReqTag: " + mPlayReqTag);
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        mVideoParam = new VideoPlayParameter();

        this.isPlaying = false;
        mVideoParam.saveDevRecordStreamParam(deviceSn, channelId, subtype, userName, psw, startTime, endTime, streamParam.encryptMode_1, streamParam.encryptMode_2,
                PSK, offsetTime, isOPT, isTls, mRequestId, speed, wsseKey, forceMts, streamParam.devicePid, null, "", "", 0, 1);
        mVideoParam.savePaaSServerParam(severParameter);
        PlayWindowUtils.getDevRecordUrl("", "", 0, deviceSn, channelId, psw, subtype, startTime, endTime, streamParam.encryptMode_1, mPlayReqTag,
                forceMts, mIsUseRep, isOPT, mUUID, mHandler, isTls, mRequestId, severParameter, analysisData, streamParam.devicePid, iotManager, null, 1);
        return "0";
    }

    /**
     * Plays a known recording URL from startTime without URL resolution; like the direct live
     * overload it keeps the current mUUID and mVideoParam.
     */
    public String playDevRecordStream(String url, int encryptMode, String PSK, float startTime, String userName,
                                      String passWord, String deviceSn) {
        if (Utils.checkNUll(url, PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playDevRecordStream error! param is null");
            return "-2";
        }
        deleteLoginObserver();
        analysisData.startTime();
        analysisData.setDid(deviceSn);
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        PlayerParam playerParam = new PlayerParam(true, url, "", userName, passWord,
                encryptMode, PSK, startTime, false, deviceSn, "", "", 0);
        playInsideByParam(playerParam);
        mCurPlayProtocolType = 1;
        return "0";
    }

    /**
     * Replay counterpart of playDevRecordStream, reusing saved times, subtype and file type; MTS
     * is used when forced or when isMts is true.
     */
    private void playDevRecordStreamByMts(boolean isMts) {
        boolean useMts = false;
        if (mVideoParam.isForceMts() || isMts) {
            useMts = true;
        }
        LCLogger.i(tag, "play Dev Record Stream by" + ((useMts) ? "MTS" : "p2p"));
        mPlayReqTag++;

        analysisData.setDid(mVideoParam.getDeviceSn());
        analysisData.setPid(mVideoParam.devicePid());
        analysisData.setId("playbackbytime");
        analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));

        PlayWindowUtils.getDevRecordUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(),
                mVideoParam.getChannelId(), mVideoParam.getPassword(), mVideoParam.getSubType(),
                mVideoParam.getStartTime(), mVideoParam.getEndTime(), mVideoParam.getEncryptMode(), mPlayReqTag,
                useMts, mIsUseRep, mVideoParam.getIsOPT(), mUUID, mHandler, mVideoParam.isTls(), mVideoParam.getRequestId(),
                mVideoParam.getPaaSServerParam(), analysisData, mVideoParam.devicePid(), iotManager, null, mVideoParam.getFileType());
    }

    /**
     * Starts playback of a recorded file identified by fileId through
     * PlayWindowUtils.getDevRecordExUrl; fileId joins deviceSn and psk in the null check.
     * Analytics records the main stream when encryptMode is 0 and sub stream 1 otherwise.
     */
    public String playDevRecordStreamEx(String deviceSn, int channelId, String fileId, String userName, String psw, int encryptMode,
                                        String psk, int offsetTime, int isOPT, boolean forceMts, long endTime, boolean isTls, boolean isThrowP2pAuthErr, int speed,
                                        ProxySeverParameter severParameter, String wsseKey) {
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }

        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSn, fileId, psk)) {
            LCLogger.d(tag, "LCSDK_PlayWindow palyDevRecordStreamEx error! param is null");
            return "-2";
        }
        mDeviceSn = deviceSn;
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }
        analysisData.startTime();
        analysisData.setId("playbackbyfile");
        analysisData.setDid(deviceSn);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");
        if (encryptMode == 0) {
            analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        } else {
            analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_SUB1);
        }
        LCLogger.d(tag, "LCSDK_PlayWindow playDev Record !devecesn, channelId, fileId, " +
                " psk, username, psw, isOPT, forceMts,isTls" + deviceSn + " : " + channelId + " : " + fileId + " : "
                + "***" + ":" + userName + ":" + "***" + ":" + isOPT + ":" + forceMts + ":" + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr + " wsseKey : " + "***");
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        // The saved file name later steers rePlayByMts and retryDevPassword to the by-file
        // request.
        mVideoParam.saveDevRecordStreamParamEx(deviceSn, channelId, fileId, userName, psw, encryptMode, 0, psk, offsetTime, isOPT,
                endTime, isTls, mRequestId, speed, wsseKey, forceMts, "", null, "", "", 0);
        PlayWindowUtils.getDevRecordExUrl("", "", 0, deviceSn, channelId, psw, fileId, encryptMode,
                mPlayReqTag, forceMts, mIsUseRep, isOPT, mUUID, mHandler, isTls, mRequestId, severParameter, analysisData, "", iotManager, null);
        return "0";
    }

    /**
     * By-file playback with encryption modes and device pid from streamParam, applying the AH
     * fallback and saving the server parameter for replays.
     */
    public String playDevRecordStreamByFile(LCSDK_DevStreamByFileParam streamParam, String deviceSn, int channelId, String fileId, String userName, String psw,
                                            String psk, int offsetTime, int isOPT, boolean forceMts, long endTime, boolean isTls, boolean isThrowP2pAuthErr, int speed,
                                            ProxySeverParameter severParameter, String wsseKey) {
        mUUID = Utils.generateUUID();
        if (mPlayListener != null) {
            mPlayListener.onProgressStatus(String.valueOf(mUUID),
                    LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }

        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSn, fileId, psk)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playDevRecordStreamByFile error! param is null");
            return "-2";
        }
        mDeviceSn = deviceSn;
        m_isThrowP2pAuthErr = isThrowP2pAuthErr;
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            userName = "lorreno";
            psw = "lc2014";
        }

        if (LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
            streamParam.encryptMode_1 = streamParam.encryptMode_2;
            LCSDK_Login.getInstance().initAHEncryptService();
        }

        analysisData.startTime();
        analysisData.setId("playbackbyfile");
        analysisData.setDid(deviceSn);
        analysisData.setPid(streamParam.devicePid);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        analysisData.setStreamProtocol(isOPT == 1 ? "DHSP" : "RTSP");
        mPlayReqTag++;
        LCLogger.d(tag, "LCSDK_PlayWindow playDevRecordStreamByFile !devecesn, channelId, fileId, " +
                " psk, username, psw, isOPT, forceMts,isTls" + deviceSn + " : " + channelId + " : " + fileId + " : "
                + "***" + ":" + userName + ":" + "***" + ":" + isOPT + ":" + forceMts + ":" + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr + " wsseKey : " + "***" + " , playReqTag: " + mPlayReqTag);
        mVideoParam = new VideoPlayParameter();

        this.isPlaying = false;
        mVideoParam.saveDevRecordStreamParamEx(deviceSn, channelId, fileId, userName, psw, streamParam.encryptMode_1, streamParam.encryptMode_2, psk, offsetTime, isOPT,
                endTime, isTls, mRequestId, speed, wsseKey, forceMts, streamParam.devicePid, null, "", "", 0);
        mVideoParam.savePaaSServerParam(severParameter);
        PlayWindowUtils.getDevRecordExUrl("", "", 0, deviceSn, channelId, psw, fileId, streamParam.encryptMode_1,
                mPlayReqTag, forceMts, mIsUseRep, isOPT, mUUID, mHandler, isTls, mRequestId, severParameter, analysisData, streamParam.devicePid, iotManager, null);
        return "0";
    }

    /**
     * Requests a cloud recording URL from RestApi by recordId; the reply comes back as message 2
     * and is handled by handleCloudPlay. Only PSK is validated, and no Start progress event is
     * emitted on this path.
     */
    public String playCloudRecordStream(String deviceSn, int channelId, long recordId, String cloudRecordType,
                                        String region, String recordPath, final int hlsType, int offsetTime,
                                        final int encryptMode, final String PSK, int timeout, int speed, String userName, String passWord) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        }
        analysisData.startTime();
        analysisData.setId("playcloudrecord");
        analysisData.setDid(deviceSn);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);

        mDeviceSn = deviceSn;
        LCLogger.i(tag, "playCloudRecordStream deviceSn" + deviceSn + " channelId : " + channelId + " recordId : " + recordId + " cloudRecordType : " + cloudRecordType + " recordPath : " + recordPath
                + " hlsType : " + hlsType + " encryptMode : " + encryptMode + " PSK : " + "***" + " timeout : " + timeout + " speed : " + speed + " userName : " + userName + " passWord : " + "***");
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        // hlsType, offset, timeout, speed and credentials are kept here for
        // playCloudRecordStreamInside once the URL arrives.
        mVideoParam.saveCloudRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime,
                encryptMode, PSK, timeout, speed, userName, passWord, deviceSn, "", 0);
        RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId,
                PSK, recordId, cloudRecordType, region, recordPath,
                mPlayReqTag, mUUID, mHandler, "");
        return "0";
    }

    /**
     * Same as the other cloud-record overload, with the device pid from streamParam passed to both
     * the saved parameters and the REST query.
     */
    public String playCloudRecordStream(LCSDK_StreamCloudParam streamParam, String deviceSn, int channelId, long recordId,
                                        String cloudRecordType, String region, String recordPath, final int hlsType, int offsetTime,
                                        final int encryptMode, final String PSK, int timeout, int speed, String userName, String passWord) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        }
        analysisData.startTime();
        analysisData.setId("playcloudrecord");
        analysisData.setDid(deviceSn);
        analysisData.setPid(streamParam.devicePid);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);

        mDeviceSn = deviceSn;
        LCLogger.i(tag, "playCloudRecordStream deviceSn" + deviceSn + " channelId : " + channelId + " recordId : " + recordId + " cloudRecordType : " + cloudRecordType + " recordPath : " + recordPath
                + " hlsType : " + hlsType + " encryptMode : " + encryptMode + " PSK : " + "***" + " timeout : " + timeout + " speed : " + speed + " userName : " + userName + " passWord : " + "***");
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        mVideoParam.saveCloudRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime,
                encryptMode, PSK, timeout, speed, userName, passWord, deviceSn, streamParam.devicePid, 0);
        RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId,
                PSK, recordId, cloudRecordType, region, recordPath,
                mPlayReqTag, mUUID, mHandler, streamParam.devicePid);
        return "0";
    }

    /**
     * Cloud-disk variant: the reply comes back as message 8 and is handled by handleCloudDiskPlay,
     * which tags the playback with protocol type 8.
     */
    public String playCloudDiskRecordStream(String deviceSn, int channelId, long recordId, String cloudRecordType,
                                            String region, String recordPath, final int hlsType, int offsetTime,
                                            final int encryptMode, final String PSK, int timeout, int speed, String userName, String passWord) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        }
        analysisData.startTime();
        analysisData.setId("playcloudrecord");
        analysisData.setDid(deviceSn);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);

        mDeviceSn = deviceSn;
        LCLogger.i(tag, "playCloudRecordStream deviceSn" + deviceSn + " channelId : " + channelId + " recordId : " + recordId + " cloudRecordType : " + cloudRecordType + " recordPath : " + recordPath
                + " hlsType : " + hlsType + " encryptMode : " + encryptMode + " PSK : " + "***" + " timeout : " + timeout + " speed : " + speed + " userName : " + userName + " passWord : " + "***");
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        mVideoParam.saveCloudDiskRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime,
                encryptMode, PSK, timeout, speed, userName, passWord, deviceSn);
        RestApi.getInstance().queryGetCloudDiskRecordUrlById(deviceSn, channelId, recordId, cloudRecordType, region, recordPath, mPlayReqTag, mUUID, mHandler);
        return "0";
    }

    /**
     * Plays a known m3u8 directly, signed with the current RestApi token; it keeps the current
     * mUUID and mVideoParam.
     */
    public String playCloudRecordStream(String m3u8, String slicePrefix, int hlsType, String amazonS3JsonStr, int offsetTime, int encryptMode,
                                        String PSK, int timeout, int speed, String userName, String passWord, String deviceSN, int playframeRate) {
        String psk = PSK;
        if (Utils.checkNUll(m3u8, PSK)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        }
        deleteLoginObserver();
        analysisData.startTime();
        analysisData.setId("playcloudrecord");
        analysisData.setDid(deviceSN);
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        String token = RestApi.getInstance().getToken();
        // A zero or negative encryptMode means no encryption, so the PSK is dropped.
        if (encryptMode <= 0) {
            psk = null;
        }
        PlayerParam param = new PlayerParam(m3u8, slicePrefix, psk, encryptMode,
                offsetTime, timeout, hlsType, amazonS3JsonStr, token, speed, userName, passWord, deviceSN, playframeRate);
        playInsideByParam(param);
        mCurPlayProtocolType = 2;
        return "0";
    }

    public String playLiveStream(String url, int hlsType) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(url)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playLiveStream error! param is null");
            return "-2";
        }
        String slicePrefix = null;
        if (url.contains(".m3u")) {
            int postion = url.lastIndexOf("/");
            slicePrefix = url.substring(0, postion + 1);
        }

        String token = RestApi.getInstance().getToken();
        PlayerParam param = new PlayerParam(url, slicePrefix, "", 0,
                0, 0, hlsType, "", token);
        playInsideByParam(param);
        LCLogger.d(tag, "LCSDK_PlayWindow playLiveStream" + param.toJsonString());
        mCurPlayProtocolType = 2;
        return "0";
    }

    /**
     * Like playLiveStream, but the slice prefix comes from Utils.generateSlicePrefix using
     * sliceprefixST, and startTime, timeout and extraInfo are passed to the player.
     */
    public String playCloudStreamEx(String url, int startTime, int hlsType, String extraInfo,
                                    int sliceprefixST, int timeout) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(url)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playHlsStreamEx error! param is null");
            return "-2";
        }
        analysisData.startTime();
        analysisData.setId("playcloudrecord");
        analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        String slicePrefix = Utils.generateSlicePrefix(sliceprefixST, url);
        String token = RestApi.getInstance().getToken();
        PlayerParam param = new PlayerParam(url, slicePrefix, "", 0,
                startTime, timeout, hlsType, extraInfo, token);
        playInsideByParam(param);
        LCLogger.d(tag, "LCSDK_PlayWindow playHlsStreamEx" + param.toJsonString());
        mCurPlayProtocolType = 2;
        return "0";
    }

    /**
     * Plays a local file; analysisData is marked reported up front so no analytics are sent for
     * it.
     */
    public String playLocalFile(final String filePath, int fileType) {
        mUUID = Utils.generateUUID();
        if (Utils.checkNUll(filePath)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playLocalFile error! pararm is null");
            return "-2";
        }
        PlayerParam param = new PlayerParam(filePath);
        analysisData.setReported(true);
        playInsideByParam(param);
        LCLogger.d(tag, "LCSDK_PlayWindow playLocalFile" + param.toJsonString());
        mCurPlayProtocolType = 4;
        return "0";
    }

    /**
     * Starts a live stream over a DH handle: getDHHandle is asked for a handle using mLoginType,
     * and the reply arrives as message 3 for handleDHPlay. Analytics are marked reported, so this
     * path sends none.
     */
    public String playDHRTStream(String deviceSn, final int channelId, final LCSDK_StatusCode.STREAMMODE astreammode, String username, String passwd, String devP2PAk, String devP2PSk) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSn, astreammode, username, passwd)) {
            LCLogger.d(tag, "lCSDK_PlayWindow playDHRTStream error! param is null");
            return "-2";
        }
        // The enum value is stored as the stream mode used by playDHRTStreamInside.
        int streamMode = astreammode.getValue();
        LCLogger.i(tag, "LCSDK_PlayWindow playDHRTStream deviceSn,channelId,streamMode + username,passwd" + deviceSn + ":" + channelId + ":" + streamMode + ":" + username + ":" + "***");
        analysisData.startTime();
        analysisData.setDid(deviceSn);
        analysisData.setId("netsdkReal");
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setReported(true);
        analysisData.setVd(astreammode);
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        mVideoParam.saveDHRTStreamParam(deviceSn, channelId, streamMode);
        PlayWindowUtils.getDHHandle(deviceSn, channelId, username, passwd, mLoginType.toString(), mPlayReqTag, mUUID, mHandler, devP2PAk, devP2PSk);
        return "0";
    }

    /**
     * DH-handle playback of a device recording; the reply again comes through message 3, and
     * playDHStreamInside picks the record path because mVideoParam is marked as playback.
     */
    public String playDHDevRecordStream(String deviceSn, int channelId, LCSDK_StatusCode.STREAMMODE streammode, long starttime, long endTime, int recordType, String username, String passWord, String devP2PAk, String devP2PSk) {
        mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if (Utils.checkNUll(deviceSn, streammode, username, passWord)) {
            LCLogger.d(tag, "LCSDK_PlayWindow playDHDevRecrodStream error! param is null");
            return "-2";
        }
        int streamMode;
        // Collapses the mode: the main stream maps to 1 and any other mode to 2.
        if (!streammode.equals(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN)) {
            streamMode = 2;
        } else {
            streamMode = 1;
        }
        LCLogger.i(tag, "LCSDK_PlayWindow playDHDevRecordStream" + deviceSn + channelId + streamMode + starttime + endTime + recordType + username + "***");
        analysisData.startTime();
        analysisData.setId("getNetsdkPlayBack");
        analysisData.setDid(deviceSn);
        analysisData.setCid(String.valueOf(channelId));
        analysisData.setReported(true);
        analysisData.setVd(streammode);
        mPlayReqTag++;
        mVideoParam = new VideoPlayParameter();
        mVideoParam.saveDHDevRecordStreamParam(deviceSn, channelId, streamMode, starttime, endTime, recordType);
        PlayWindowUtils.getDHHandle(deviceSn, channelId, username, passWord, mLoginType.toString(), mPlayReqTag, mUUID, mHandler, devP2PAk, devP2PSk);
        return "0";
    }

    /**
     * Stops playback and closes out the current analytics record. The tag bump invalidates URL
     * replies still pending, the assist-frame and auth-error flags go back to their defaults, and
     * mUUID is zeroed after the report.
     */
    @Override
    public void stopAsync() {
        mIsRequestAssistFrame = 0;
        m_isThrowP2pAuthErr = true;
        mPlayReqTag++;
        Log.e("11556699---","stopAsync---",new Throwable());
        super.stopAsync();
        if (mLoginObserver != null) {
            LCLogger.d(tag, "LCSDK_PlayWindow deleteObserver");
            LoginListener.getInstance().deleteObserver(mLoginObserver);
            mLoginObserver = null;
        }
        analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        analysisData.endView();
        reportAnalysisData();
        mUUID = 0;
    }

    /**
     * Same clean-up as stopAsync, but the analytics report is sent before the synchronous player
     * stop, and the player's result is returned.
     */
    @Override
    public int stop() {
        mIsRequestAssistFrame = 0;
        m_isThrowP2pAuthErr = true;
        mPlayReqTag++;
        Log.e("11556699---","stop---",new Throwable());
        if (mLoginObserver != null) {
            LoginListener.getInstance().deleteObserver(mLoginObserver);
            mLoginObserver = null;
        }
        analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        analysisData.endView();
        reportAnalysisData();
        mUUID = 0;
        return super.stop();
    }

    /**
     * Stop used by the replay paths; because it zeroes mUUID, rePlayByMts and retryDevPassword
     * save the id before calling it and restore it afterwards.
     */
    @Override
    public void stopAsyncEx(boolean lastFrame) {
        mIsRequestAssistFrame = 0;
        m_isThrowP2pAuthErr = true;
        mPlayReqTag++;
        if (mLoginObserver != null) {
            LoginListener.getInstance().deleteObserver(mLoginObserver);
            mLoginObserver = null;
        }
        analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        analysisData.endView();
        reportAnalysisData();
        mUUID = 0;
        super.stopAsyncEx(lastFrame);
    }

    /**
     * Refreshes mCurStreamMode first and then forwards the result, so a listener reading
     * getCurStreamMode in the callback sees the latest mode; without a listener the result is only
     * logged.
     */
    private void onPlayResult(String uuid, String result, int type) {
        if (mPlayerManager != null) {
            mCurStreamMode = mPlayerManager.getStreamMode_2();
        }

        if (null == mPlayListener) {
            LCLogger.i(tag, "for getting more information," + "please set listener");
            return;
        }
        mPlayListener.onPlayerResult(uuid, result, type);
    }

    /**
     * Lists the codes that justify switching path, per result source: type 0 retries "0", "1",
     * "-1", "10", "11", "408001", "408002" and "504008"; type 5 has its own list. Any other type
     * never retries, e.g. ("408001", 0) is true while ("408001", 5) is false.
     */
    private boolean isNeedRetry(String retCode, int type) {
        if (type == 0) {
            switch (retCode) {
                case "0":
                case "1":
                case "-1":
                case "10":
                case "11":
                case "408001":
                case "408002":
                case "504008":
                    return true;
            }
        }

        if (type == 5) {
            switch (retCode) {
                case "-1":
                case "5000":
                case "400000":
                case "403000":
                case "404000":
                case "408000":
                case "408100":
                case "500000":
                case "503000":
                case "503001":
                case "503006":
                case "503008":
                case "503009":
                case "504000":
                case "504015":
                case "1000000":
                    return true;
            }
        }

        return false;
    }

    /**
     * Decides whether a player result is handled here instead of being passed on; true means it
     * was swallowed or a replay was posted. The checks run in order: duplicate 503001, p2p-error
     * fallback, retry-code path switching, then encryption-mode fallback.
     */
    @Override
    public boolean isInterceptOnPlayerResult(String retCode, int type) {
        LCLogger.d(tag, "onPlayerResult: " + isP2pBegin + " code: " + retCode + " type: " + type);
        if (mPlayerManager != null) {
            mCurStreamMode = mPlayerManager.getStreamMode_2();
        }
        // A "503001" right after a "503007" on the same window index is treated as the same
        // failure, e.g. stored "503007_2" with index 2 swallows "503001" and stores "503001_2".
        if (mLatestErrorAndWinIndex.equals("503007" + "_" + getIndex()) && retCode.equals("503001")) {
            mLatestErrorAndWinIndex = retCode + "_" + getIndex();
            return true;
        }
        // Later checks and the stored key see 503001 as 503000.
        if (retCode.equals("503001")) {
            retCode = "503000";
        }
        mLatestErrorAndWinIndex = retCode + "_" + getIndex();
        boolean isP2pError = false;
        // These two codes always count as p2p errors.
        if (retCode.equals("99") || retCode.equals("503007")) {
            isP2pError = true;
        }
        // p2p 鉴权失败错误
        if (retCode.equals("3") || retCode.equals("401000")) {
            // Auth failures count as p2p errors only when the caller chose not to receive them.
            isP2pError = !m_isThrowP2pAuthErr;
        }
        LCLogger.d(tag, "isP2pBegin " + isP2pBegin + " resultSource " + type + " isP2pErr " + isP2pError + " code " + retCode);
        // A p2p error while on p2p with source 0 or 5 closes the analytics as a retry to MTS and
        // posts message 4, which runs rePlayByMts(true). This branch does not consult or bump the
        // retry count.
        if (isP2pBegin && (type == 0 || type == 5) && isP2pError) {
            LCLogger.d(tag, "p2p error ! run MTS now");
            isP2pBegin = false;
            analysisData.setRes(AnalysisData.PullStreamResult.retrytomts);
            analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
            analysisData.endView();
            // Non-numeric codes are recorded as -1000.
            analysisData.setStreamCodeInfo(Integer.valueOf(LCSDK_Utils.isNumeric(retCode)?retCode:"-1000"));
            analysisData.setStopdesc(retCode + "");
            reportAnalysisData();
            mHandler.sendEmptyMessage(4);
            return true;
        }

        int innerCode = Integer.parseInt(retCode);
        // Type-0 codes at or above 0x08000000 carry the real code in their low 20 bits: 0x080639C1
        // masks to 408001 and is kept, while any other masked value becomes "1", which isNeedRetry
        // also accepts.
        if (type == 0 && innerCode >= 0x08000000) {
            innerCode &= 0x000fffff;
            if (("" + innerCode).equals("408001") || ("" + innerCode).equals("408002") || ("" + innerCode).equals("504008")) {
                retCode = "" + innerCode;
            } else {
                retCode = "1";
            }
        }

        // Path switching happens only before playback has begun, and alternates direction based on
        // isP2pBegin.
        if (isNeedRetry(retCode, type) && !isPlaying) {
            LCLogger.d(tag, "retry code" + retCode);
            if (isP2pBegin) {
                LCLogger.d(tag, "p2p error:" + retCode + " ! run MTS now");
                isP2pBegin = false;
                if (mVideoParam == null) {
                    LCLogger.d(tag, "mVideoParam = null");
                    return false;
                }
                // Only the first retry of a saved request switches path: once the count passes 1
                // the code falls through to the encryption check and then returns false.
                mVideoParam.addRetryCount();
                if (mVideoParam.getRetryCount() <= 1) {
                    analysisData.setRes(AnalysisData.PullStreamResult.retrytomts);
                    analysisData.setStreamCodeInfo(innerCode);
                    analysisData.setStopdesc(retCode + "");
                    reportAnalysisData();
                    // Message 4 runs rePlayByMts(true), which forces an MTS URL request.
                    mHandler.sendEmptyMessage(4);
                    LCLogger.d(tag, "retry mts code = " + retCode + " request id = " + mVideoParam.getRequestId());
                    return true;
                }
            } else {
                LCLogger.d(tag, "mts error :" + retCode + "  ! run p2p now");
                // Set before the retry so that, if the replayed attempt also fails, the next
                // failure is treated as coming from p2p.
                isP2pBegin = true;
                if (mVideoParam == null) {
                    LCLogger.d(tag, "mVideoParam = null");
                    return false;
                }
                mVideoParam.addRetryCount();
                if (mVideoParam.getRetryCount() <= 1) {
                    analysisData.setRes(AnalysisData.PullStreamResult.retrytop2p);
                    analysisData.setStreamCodeInfo(Integer.valueOf(LCSDK_Utils.isNumeric(retCode)?retCode:"-1000"));
                    analysisData.setStopdesc(retCode + "");
                    reportAnalysisData();
                    // Message 7 runs rePlayByMts(false), which uses MTS only when the saved
                    // request forced it and otherwise requests p2p.
                    mHandler.sendEmptyMessage(7);
                    LCLogger.d(tag, "retry p2p code = " + retCode + " request id = " + mVideoParam.getRequestId());
                    return true;
                }
            }
        }
        // 解密或鉴权失败时改用备用加密模式重试
        if (retCode.equals("130000") || retCode.equals("120000")
                || retCode.equals("602019") || retCode.equals("602017")) {
            // Applies only when the saved mode is 4 and playback has not started; unlike path
            // switching, this branch has no retry-count limit and is bounded only by what
            // useSecondaryEncryptMode changes.
            if (mVideoParam!=null && mVideoParam.getEncryptMode() == 4 && !isPlaying) {
                LCLogger.d(tag, "Encrypt failed, retry code" + retCode);
                if (mVideoParam == null) {
                    LCLogger.d(tag, "mVideoParam = null");
                    return false;
                }
                analysisData.setRes(AnalysisData.PullStreamResult.retrytop2p);
                analysisData.setStreamCodeInfo(Integer.valueOf(LCSDK_Utils.isNumeric(retCode)?retCode:"-1000"));
                analysisData.setStopdesc(retCode + "");
                reportAnalysisData();
                // Switches the saved mode before the replay is posted so that the new request
                // carries the secondary mode.
                mVideoParam.useSecondaryEncryptMode();
                mHandler.sendEmptyMessage(7);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPlayBegan() {
        isP2pBegin = false;
        isPlaying = true;
        mCurStreamMode = mPlayerManager.getStreamMode_2();

        analysisData.costTime();
        analysisData.setRes(AnalysisData.PullStreamResult.success);
    }

    /**
     * Replays the saved request after a failure: it stops the current attempt, keeps the same
     * mUUID, restarts the analytics timer and re-requests by the type of the saved request. A
     * saved file name means by-file playback, other playback means by-time, and anything else is
     * live.
     */
    private void rePlayByMts(boolean isP2p) {
        this.isPlaying = false;
        if (isP2p) {
            LCLogger.d(tag, "LCSDK_PlayWindow p2p error! now mts");
        } else {
            LCLogger.d(tag, "LCSDK_PlayWindow replayByMts isMts = false");
        }
        LCLogger.d(tag, "rePlay" + mVideoParam.isPlayBack());
        long uuid = mUUID;
        stopAsyncEx(true);
        mUUID = uuid;
        // Set after stopAsyncEx, which resets it to true, so auth failures on the replay count as
        // p2p errors.
        m_isThrowP2pAuthErr = false;

        analysisData.startTime();

        // Stream mode 0 is labelled main in analytics and every other mode sub stream 1.
        if (mVideoParam.getStreamMode() == 0) {
            analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        } else {
            analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_SUB1);
        }

        analysisData.setStreamProtocol(mVideoParam.getIsOPT() == 1 ? "DHSP" : "RTSP");

        if (mVideoParam.isPlayBack() && mVideoParam.getFileName() != null) {
            playDevRecordExStreamByMts(isP2p);
        } else if (mVideoParam.isPlayBack()) {
            playDevRecordStreamByMts(isP2p);
        } else {
            playRTStreamByMts(isP2p);
        }
    }

    /**
     * Runs on message -101: stops the current attempt, keeps the mUUID, clears the saved
     * credentials and re-requests the same kind of stream. Unlike rePlayByMts, it keeps the saved
     * forceMts choice and passes the saved QUIC setting.
     */
    private void retryDevPassword() {
        isPlaying = false;
        LCLogger.d(tag, "retryDevPassword" + mVideoParam.isPlayBack());
        long uuid = mUUID;
        stopAsyncEx(true);
        mUUID = uuid;
        mVideoParam.setUserNameAndPsw("", "");

        if (mVideoParam.isPlayBack() && mVideoParam.getFileName() != null) {
            LCLogger.i(tag, "play Dev RecordEx Stream by");
            mPlayReqTag++;

            analysisData.setDid(mVideoParam.getDeviceSn());
            analysisData.setPid(mVideoParam.devicePid());
            analysisData.setId("playbackbyfile");
            analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));

            PlayWindowUtils.getDevRecordExUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(), mVideoParam.getChannelId(),
                    mVideoParam.getPassword(), mVideoParam.getFileName(), mVideoParam.getEncryptMode(),
                    mPlayReqTag, mVideoParam.isForceMts(), mIsUseRep, mVideoParam.getIsOPT(), mUUID, mHandler, mVideoParam.isTls(), mVideoParam.getRequestId(),
                    mVideoParam.getPaaSServerParam(), analysisData, mVideoParam.devicePid(), iotManager, mVideoParam.getQuic());
        } else if (mVideoParam.isPlayBack()) {
            LCLogger.i(tag, "play Dev Record Stream by");
            mPlayReqTag++;

            analysisData.setDid(mVideoParam.getDeviceSn());
            analysisData.setPid(mVideoParam.devicePid());
            analysisData.setId("playbackbytime");
            analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));

            PlayWindowUtils.getDevRecordUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(),
                    mVideoParam.getChannelId(), mVideoParam.getPassword(), mVideoParam.getSubType(),
                    mVideoParam.getStartTime(), mVideoParam.getEndTime(), mVideoParam.getEncryptMode(), mPlayReqTag,
                    mVideoParam.isForceMts(), mIsUseRep, mVideoParam.getIsOPT(), mUUID, mHandler, mVideoParam.isTls(), mVideoParam.getRequestId(),
                    mVideoParam.getPaaSServerParam(), analysisData, mVideoParam.devicePid(), iotManager, mVideoParam.getQuic(), mVideoParam.getFileType());
        } else {
            LCLogger.d(tag, "LCSDK_PlayWindow retryDevPassword ");
            mPlayReqTag++;

            analysisData.setId("real");
            analysisData.setDid(mVideoParam.getDeviceSn());
            analysisData.setPid(mVideoParam.devicePid());
            analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));
            boolean shareLink = false;
            if (mVideoParam.getSharedLinkMode() != 0) {
                shareLink = true;
            }
            PlayWindowUtils.getRTUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(), mVideoParam.getChannelId(),
                    mVideoParam.getPassword(), mVideoParam.getStreamMode(), mVideoParam.getEncryptMode(), mPlayReqTag, mVideoParam.isForceMts(), mIsUseRep,
                    mVideoParam.getIsOPT(), mUUID, mHandler, shareLink, mVideoParam.getSkipAuth(), mVideoParam.isTls(), mVideoParam.getRequestId(), mVideoParam.getPaaSServerParam(),
                    mIsRequestAssistFrame, analysisData, mVideoParam.imageSize(), mVideoParam.devicePid(), iotManager, mVideoParam.getQuic());
        }
    }

    /**
     * Handle-based inner start; no URL resolution, the handle and port go straight into a
     * PlayerParam.
     */
    private void playStreamInsideByHandle(long handle, long userId) {
        deleteLoginObserver();
        analysisData.setPullStreamByHandle(true);

        PlayerParam playerParam = new PlayerParam(handle, userId, "", "", 0);
        playInsideByParam(playerParam);
    }

    /**
     * Builds a PlayerParam around the handle key and starts it directly.
     */
    private void playDHHTTPStreamInsideByHandleKey(String handleKey) {
        deleteLoginObserver();
        PlayerParam playerParam = new PlayerParam(false, "", "", "", "", 0, "", 0.0, "", "", 2, handleKey, false, "", "", 0);
        if (handleKey.contains("+")) {
            String id = handleKey.substring(0, handleKey.indexOf("+"));
            int player = Integer.parseInt(handleKey.substring(handleKey.indexOf("+"), handleKey.length()));
        }

        playInsideByParam(playerParam);
    }

    /**
     * Replay counterpart of playDevRecordStreamEx, reusing the saved file name; MTS is used when
     * forced or when isP2p is true.
     */
    private void playDevRecordExStreamByMts(boolean isP2p) {
        boolean isMts = false;
        if (mVideoParam.isForceMts() || isP2p) {
            isMts = true;
        }
        LCLogger.i(tag, "play Dev RecordEx Stream by" + ((isMts) ? "MTS" : "p2p"));
        mPlayReqTag++;

        analysisData.setDid(mVideoParam.getDeviceSn());
        analysisData.setPid(mVideoParam.devicePid());
        analysisData.setId("playbackbyfile");
        analysisData.setCid(String.valueOf(mVideoParam.getChannelId()));

        PlayWindowUtils.getDevRecordExUrl(mVideoParam.getBindDid(), mVideoParam.getBindPid(), mVideoParam.getBindCid(), mVideoParam.getDeviceSn(), mVideoParam.getChannelId(),
                mVideoParam.getPassword(), mVideoParam.getFileName(), mVideoParam.getEncryptMode(),
                mPlayReqTag, isMts, mIsUseRep, mVideoParam.getIsOPT(), mUUID, mHandler, mVideoParam.isTls(), mVideoParam.getRequestId(),
                mVideoParam.getPaaSServerParam(), analysisData, mVideoParam.devicePid(), iotManager, null);
    }

    /**
     * Receives URL replies, progress events and retry requests on the window's thread; the weak
     * reference lets a window be collected while messages are still queued.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<LCSDK_PlayWindow> mWeakPlayWindow;

        public PlayHandler(LCSDK_PlayWindow window) {
            mWeakPlayWindow = new WeakReference<>(window);
        }

        @Override
        public void handleMessage(Message msg) {
            LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
            if (playWindow == null) {
                LCLogger.d(tag, "LCSDK_PlayWindow object is null");
                return;
            }

            // Retry requests come first and skip the tag check, since they are posted by this
            // window for the current attempt.
            if (msg.what == -101) {
                playWindow.retryDevPassword();
                return;
            } else if (msg.what == 4) {
                playWindow.rePlayByMts(true);
                return;
            } else if (msg.what == 7) {
                playWindow.rePlayByMts(false);
                return;
            }

            // Codes at or above the Start event value are progress events: the matching
            // LogEventStatus message becomes the event type, or "" if none matches. A Long obj
            // replaces the timestamp, a String obj is attached as text, and a URLData obj supplies
            // SSL and total times that also go into analysisData.
            if (msg.what >= LCSDK_StatusCode.LogEventStatus.Start.getValue()) {
                LCSDK_StatusCode.LogEventStatus[] values = LCSDK_StatusCode.LogEventStatus.values();
                String type = "";
                for (LCSDK_StatusCode.LogEventStatus value : values) {
                    if (value.getValue() == msg.what) {
                        type = value.getMsg();
                        break;
                    }
                }

                String object = null;
                long time = System.currentTimeMillis();
                if (null != msg.obj) {
                    if (msg.obj instanceof Long) {
                        time = (long) msg.obj;
                    } else if (msg.obj instanceof String) {
                        object = (String) msg.obj;
                    } else if (msg.obj instanceof URLData) {

                        URLData urlData = (URLData) msg.obj;
                        time = urlData.getCurrentTime();
                        if (playWindow.mPlayListener != null) {
                            playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                                    LogEvent.getLogJson(type, playWindow.mRequestId, time, null,
                                            ((URLData) msg.obj).getSslTime(), (int) ((URLData) msg.obj).getTotalTime()));
                        }

                        playWindow.analysisData.setSslcost(((URLData) msg.obj).getSslTime());
                        playWindow.analysisData.setApicost(((URLData) msg.obj).getTotalTime());
                        playWindow.analysisData.setAliveUseType(((URLData) msg.obj).getAliveUseType());
                        return;
                    }
                }
                if (playWindow.mPlayListener != null) {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                            LogEvent.getLogJson(type, playWindow.mRequestId, time, object));
                }
                return;
            }

            // Only result messages below the Start value get here; a reply is accepted only if its
            // arg2 equals the current tag, e.g. a request sent with 1001 is dropped after a stop
            // raised the tag to 1002.
            if (playWindow.mPlayReqTag != msg.arg2) {
                LCLogger.d(tag, "LCSDK_PlayWindow playReqTag is not match: playReqTag = " + playWindow.mPlayReqTag);
                return;
            }
            switch (msg.what) {
                case 0:
                    handleRTPlay(playWindow, msg.obj, msg.arg1);
                    break;
                case 1:
                    handleDevRecordPlay(playWindow, msg.obj, msg.arg1);
                    break;
                case 3:
                    handleDHPlay(playWindow, msg.arg1, msg.obj);
                    break;
                case 2:
                    handleCloudPlay(playWindow, msg.obj);
                    break;
                case 8:
                    handleCloudDiskPlay(playWindow, msg.obj);
                    break;
                case 5:
                    handleDHHTTPPlay(playWindow, msg.obj, msg.arg1);
                    break;
                case 6:
                    handleDHHTTPDevRecordPlay(playWindow, msg.obj, msg.arg1);
                    break;
                case -100:
                    // Counts a device-password retry and tells the listener the lookup has
                    // started.
                    playWindow.mVideoParam.addRetryDevPswCount();
                    playWindow.mPlayListener.onDevPasswordStart(String.valueOf(playWindow.mUUID));
                    break;
                case -102:
                    // A DevPasswordResponse carries encoded credentials that are decoded with the
                    // SDK IV and the saved device SN and then stored for the next request. Any
                    // other obj is an error code string reported with type 99.
                    if (msg.obj instanceof DevPasswordAPI.DevPasswordResponse) {
                        DevPasswordAPI.DevPasswordResponse response = (DevPasswordAPI.DevPasswordResponse) msg.obj;
                        String deCodepsword = LCSDK_Utils.decodeRTSPAuthString(
                                LCSDK_Utils.getEncryptIV(), response.getDevicePassword(), playWindow.mVideoParam.getDeviceSn());
                        String deCodeUsername = LCSDK_Utils.decodeRTSPAuthString(
                                LCSDK_Utils.getEncryptIV(), response.getDeviceUsername(), playWindow.mVideoParam.getDeviceSn());
                        playWindow.mVideoParam.setUserNameAndPsw(deCodeUsername, deCodepsword);
                        playWindow.mPlayListener.onDevPassword(String.valueOf(playWindow.mUUID),
                                deCodepsword, deCodeUsername);
                    } else {
                        String errorCode = (String) msg.obj;
                        playWindow.mPlayListener.onPlayerResult(String.valueOf(playWindow.mUUID), errorCode, 99);
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }

        /**
         * Handles a live URL reply. Type 0 is the MTS path, with URLData or a plain String; any
         * other type carries a p2p URL String. An all-digit string, optionally negative, is an
         * error code rather than a URL, and negative codes other than -2 are collapsed, e.g. "-5"
         * becomes "-1" while "-2" and "404" stay.
         */
        private void handleRTPlay(LCSDK_PlayWindow playWindow, Object obj, int type) {
            if (type == 0) {
                String url = "";
                String urlv6 = "";

                if (obj instanceof URLData) {
                    url = ((URLData) obj).getUrl();
                    urlv6 = ((URLData) obj).getUrlV6();
                } else {
                    url = (String) obj;
                }

                if (url != null) {
                    if (url.matches("^-?\\d+$")) { /* 是否为纯数字 - 表示有误 */
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(url).setRequestid(playWindow.mRequestId)
                                .setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                                LogEvent.getLogJson(logEvent));
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        // The raw code is recorded before any collapse, so analytics keep "-5"
                        // even when the listener gets "-1".
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(url));
                        int codeNum = Integer.parseInt(url);
                        if (codeNum < 0 && codeNum != -2) {
                            url = "-1";
                        }
                        playWindow.onPlayResult(playWindow.mUUID + "", url, 99);
                    } else {
                        // 获取的url为可以播放的
                        playWindow.mCurPlayProtocolType = 1;
                        playWindow.playRTStreamInside(url, urlv6, false);
                    }
                } else {
                    // 获取的url为null
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                            LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(), playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                }
            } else {
                // p2p replies use the same numeric-error rule but report the code unchanged, with
                // type 99.
                String urlp2p = (String) obj;
                if (urlp2p.matches("^-?\\d+$")) { /* 是否为纯数字 - 表示有误 */
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", urlp2p, 99);
                } else {
                    playWindow.mCurPlayProtocolType = 5;
                    // Set before starting so that failures of this attempt are treated as p2p
                    // errors.
                    playWindow.isP2pBegin = true;
                    playWindow.playRTStreamInside(urlp2p, "", true);
                }
            }
        }

        /**
         * Same rules as handleRTPlay for the DH HTTP variant, which also carries QUIC URLs. Here a
         * numeric p2p code is reported with type 5 instead of 99, and on MTS errors the result is
         * sent before the progress event.
         */
        private void handleDHHTTPPlay(LCSDK_PlayWindow playWindow, Object obj, int type) {
            if (type == 0) {
                String url = null;
                String quic_url = null;
                String urlV6 = "";
                String quic_urlV6 = null;

                if (obj instanceof URLData) {
                    url = ((URLData) obj).getUrl();
                    quic_url = ((URLData) obj).getQuic_url();
                    urlV6 = ((URLData) obj).getUrlV6();
                    quic_urlV6 = ((URLData) obj).getQuic_urlV6();
                } else {
                    url = (String) obj;
                }
                if (url != null) {
                    if (url.matches("^-?\\d+$")) {
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(url));
                        int codeNum = Integer.parseInt(url);
                        if (codeNum < 0 && codeNum != -2) {
                            url = "-1";
                        }
                        playWindow.onPlayResult(playWindow.mUUID + "", url, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(url).setRequestid(playWindow.mRequestId)
                                .setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                                LogEvent.getLogJson(logEvent));
                    } else {
                        playWindow.mCurPlayProtocolType = 1;
                        playWindow.playDHHTTPStreamInside(url, quic_url, urlV6, quic_urlV6, false);
                    }
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                            LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(), playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                }
            } else {
                String urlp2p = (String) obj;
                if (urlp2p.matches("^-?\\d+$")) {
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", urlp2p, 5);
                } else {
                    playWindow.mCurPlayProtocolType = 5;
                    playWindow.isP2pBegin = true;
                    playWindow.playDHHTTPStreamInside(urlp2p, "", "", "", true);
                }
            }
        }

        /**
         * Record-by-time counterpart of handleRTPlay; the MTS branch applies the numeric-error
         * rule, while the p2p branch passes the string straight to the player without that check.
         */
        private void handleDevRecordPlay(LCSDK_PlayWindow playWindow, Object obj, int type) {
            if (type == 0) {
                String url = "";
                String urlV6 = "";
                if (obj instanceof URLData) {
                    url = ((URLData) obj).getUrl();
                    urlV6 = ((URLData) obj).getUrlV6();
                } else {
                    url = (String) obj;
                }
                if (url != null) {
                    if (url.matches("^-?\\d+$")) { /* 是否为纯数字 - 表示有误 */
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(url));
                        int codeNum = Integer.parseInt(url);
                        if (codeNum < 0 && codeNum != -2) {
                            url = "-1";
                        }
                        playWindow.onPlayResult(playWindow.mUUID + "", url, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(url).setRequestid(playWindow.mRequestId)
                                .setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                                LogEvent.getLogJson(logEvent));
                    } else {
                        // 获取的url为可以播放的
                        playWindow.mCurPlayProtocolType = 1;
                        playWindow.playDevRecordStreamInside(url, urlV6, false);
                    }
                } else {
                    // 获取的url为null
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                            LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(), playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                }
            } else {
                String urlp2p = (String) obj;
                {
                    playWindow.mCurPlayProtocolType = 5;
                    playWindow.isP2pBegin = true;
                    playWindow.playDevRecordStreamInside(urlp2p, "", true);
                }
            }
        }

        /**
         * DH HTTP record counterpart: a non-null obj is read as URLData for the plain and QUIC
         * URLs; a null obj leaves url null and is reported as "-1".
         */
        private void handleDHHTTPDevRecordPlay(LCSDK_PlayWindow playWindow, Object obj, int type) {
            if (type == 0) {
                String url = null;
                String quic_url = null;
                String urlV6 = null;
                String quic_urlV6 = null;

                if (obj != null) {
                    url = ((URLData) obj).getUrl();
                    quic_url = ((URLData) obj).getQuic_url();
                    urlV6 = ((URLData) obj).getUrlV6();
                    quic_urlV6 = ((URLData) obj).getQuic_urlV6();
                }

                if (url != null) {
                    if (url.matches("^-?\\d+$")) { /* 是否为纯数字 - 表示有误 */
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(url));
                        int codeNum = Integer.parseInt(url);
                        if (codeNum < 0 && codeNum != -2) {
                            url = "-1";
                        }
                        playWindow.onPlayResult(playWindow.mUUID + "", url, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(url).setRequestid(playWindow.mRequestId)
                                .setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                                LogEvent.getLogJson(logEvent));
                    } else {
                        // 获取的url为可以播放的
                        playWindow.mCurPlayProtocolType = 1;
                        playWindow.playDHHTTPDevRecordStreamInside(url, quic_url, urlV6, quic_urlV6, false);
                    }
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),
                            LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(), playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                }
            } else {
                String urlp2p = (String) obj;
                {
                    playWindow.mCurPlayProtocolType = 5;
                    playWindow.isP2pBegin = true;
                    playWindow.playDHHTTPDevRecordStreamInside(urlp2p, "", "", "", true);
                }
            }
        }

        /**
         * Handles the cloud-record URL reply: a numeric url is an error code, collapsed the same
         * way as in handleRTPlay, and an empty url reports "-1". A real URL records status 0 and
         * plays with the token from the reply.
         */
        private void handleCloudPlay(LCSDK_PlayWindow playWindow, Object object) {
            GenerateRecordUrlById_inside.ResponseData urlData = (GenerateRecordUrlById_inside.ResponseData) object;
            if (urlData != null) {
                if (urlData.url.matches("^-?\\d+$")) {
                    playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(urlData.url));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    int codeNum = Integer.parseInt(urlData.url);
                    if (codeNum < 0 && codeNum != -2) {
                        urlData.url = "-1";
                    }
                    playWindow.onPlayResult(playWindow.mUUID + "", urlData.url, 99);
                } else {
                    if (urlData.url.isEmpty()) {
                        playWindow.analysisData.setMtsInfoStatCode(-1);
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                    } else {
                        playWindow.analysisData.setMtsInfoStatCode(0);
                        playWindow.mCurPlayProtocolType = 2;
                        playWindow.playCloudRecordStreamInside(urlData.url, urlData.token);
                    }
                }
            } else {
                playWindow.analysisData.setMtsInfoStatCode(-1);
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
            }
        }

        /**
         * Same as handleCloudPlay but for cloud-disk replies, which set protocol type 8.
         */
        private void handleCloudDiskPlay(LCSDK_PlayWindow playWindow, Object object) {
            GetCloudDiskUrlById_inside.ResponseData urlData = (GetCloudDiskUrlById_inside.ResponseData) object;
            if (urlData != null) {
                if (urlData.url.matches("^-?\\d+$")) {
                    playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(urlData.url));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    int codeNum = Integer.parseInt(urlData.url);
                    if (codeNum < 0 && codeNum != -2) {
                        urlData.url = "-1";
                    }
                    playWindow.onPlayResult(playWindow.mUUID + "", urlData.url, 99);
                } else {
                    if (urlData.url.isEmpty()) {
                        playWindow.analysisData.setMtsInfoStatCode(-1);
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
                    } else {
                        playWindow.analysisData.setMtsInfoStatCode(0);
                        playWindow.mCurPlayProtocolType = 8;
                        playWindow.playCloudRecordStreamInside(urlData.url, urlData.token);
                    }
                }
            } else {
                playWindow.analysisData.setMtsInfoStatCode(-1);
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult(playWindow.mUUID + "", "-1", 99);
            }
        }

        /**
         * obj is the handle returned for the DH login; 0 means failure, and arg1 (the login id) is
         * then reported as the result code with type 3.
         */
        private void handleDHPlay(LCSDK_PlayWindow playWindow, int loginId, Object object) {
            long playhandle = (long) object;
            if (playhandle != 0) {
                playWindow.mCurPlayProtocolType = 3;
                playWindow.playDHStreamInside(playhandle);
            } else {
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult(playWindow.mUUID + "", String.valueOf(loginId), 3);
            }
        }

    }

    /**
     * Reacts to a disconnect notification whose obj is the device SN, ending DH handle playback
     * with result "-1" and type 3 when the SN matches the saved request.
     */
    private static class LoginHandler extends Handler {
        private WeakReference<LCSDK_PlayWindow> mWeakPlayWindow;

        public LoginHandler(LCSDK_PlayWindow playWindow) {
            mWeakPlayWindow = new WeakReference<>(playWindow);
        }

        @Override
        public void handleMessage(Message msg) {
            LCLogger.d(tag, "LCSDK_PlayWindow receive netsdk disconnect callback");
            LCSDK_PlayWindow window = mWeakPlayWindow.get();
            if (null == window) {
                return;
            }

            // Disconnects matter only while playing over a DH handle.
            if (window.mCurPlayProtocolType != 3) {
                return;
            }
            String deviceSn = (String) msg.obj;
            if (window.mVideoParam.getDeviceSn().equals(deviceSn)) {
                window.onPlayResult(window.mUUID + "", "-1", 3);
            }
        }
    }

    /**
     * Every start goes through here so that the player's context equals the current mUUID, which
     * is also the uuid sent to the listener.
     */
    private void playInsideByParam(PlayerParam playerParam) {
        playerParam.setContext(String.valueOf(mUUID));
        playAsync(playerParam.toJsonString());
    }

    /**
     * Builds the live PlayerParam from the resolved URL and the saved credentials, PSK, TLS flag
     * and request id, mapping forceMts to 1 or 0.
     */
    private void playRTStreamInside(String url, String urlV6, boolean isOPT) {
        deleteLoginObserver();
        PlayerParam playerParam;
        if (isOPT) {
            playerParam = new PlayerParam(false, url, urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                    mVideoParam.getEncryptMode(), mVideoParam.getPSK(), 0.0, mVideoParam.isTls(),
                    mVideoParam.getRequestId(), mVideoParam.getDeviceSn(), "", "", mVideoParam.isForceMts() == true ? 1 : 0);
        } else {
            playerParam = new PlayerParam(false, url, urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                    mVideoParam.getEncryptMode(), mVideoParam.getPSK(), 0.0, mVideoParam.isTls(),
                    mVideoParam.getRequestId(), mVideoParam.getDeviceSn(), "", "", mVideoParam.isForceMts() == true ? 1 : 0);
        }

        playInsideByParam(playerParam);
    }

    /**
     * Builds the DH HTTP live PlayerParam, which also carries the QUIC URLs, share-link mode,
     * handle key, WSSE key and the audio and video sample settings saved in mVideoParam.
     */
    private void playDHHTTPStreamInside(String url, String quic_url, String urlV6, String quic_urlV6, boolean isOPT) {
        deleteLoginObserver();
        PlayerParam playerParam;
        playerParam = new PlayerParam(false, url, urlV6, quic_url, quic_urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                mVideoParam.getEncryptMode(), mVideoParam.getPSK(), 0.0, mVideoParam.getDeviceSn(), "",
                mVideoParam.getSharedLinkMode(), mVideoParam.getHandleKey(), mVideoParam.isTls(), mVideoParam.getRequestId(),
                mVideoParam.getWsseKey(), "", "", mVideoParam.isForceMts() == true ? 1 : 0, mVideoParam.getAudioSampleCfg(), mVideoParam.getVideoSampleCfg());

        playInsideByParam(playerParam);
    }

    /**
     * Picks record or live playback from the saved parameters.
     */
    private void playDHStreamInside(long playerhandle) {
        if (mVideoParam.isPlayBack()) {
            playDHDevRecordStreamInside(playerhandle);
        } else {
            playDHRTStreamInside(playerhandle);
        }
    }

    /**
     * Also registers a LoginObserver backed by LoginHandler, so a disconnect of the DH device ends
     * the playback.
     */
    private void playDHRTStreamInside(long playerhandle) {
        deleteLoginObserver();
        PlayerParam playerParam = new PlayerParam(mVideoParam.getChannelId(), mVideoParam.getStreamMode(), playerhandle);
        mLoginObserver = new LoginObserver(new LoginHandler(LCSDK_PlayWindow.this));
        LoginListener.getInstance().addObserver(mLoginObserver);
        playInsideByParam(playerParam);
    }

    /**
     * Record variant: adds the saved start time, end time and record type to the handle
     * parameters.
     */
    private void playDHDevRecordStreamInside(long playerhandle) {
        deleteLoginObserver();
        PlayerParam playerParam = new PlayerParam(mVideoParam.getChannelId(), mVideoParam.getStreamMode(), playerhandle, mVideoParam.getStartTime(), mVideoParam.getEndTime(), mVideoParam.getRecordType());
        mLoginObserver = new LoginObserver(new LoginHandler(LCSDK_PlayWindow.this));
        LoginListener.getInstance().addObserver(mLoginObserver);
        playInsideByParam(playerParam);
    }

    /**
     * The slice prefix is the RestApi host, and playback settings such as offset, speed and frame
     * rate come from the saved cloud parameters.
     */
    private void playCloudRecordStreamInside(String m3u8, String token) {
        deleteLoginObserver();
        String slicePrefix = RestApi.getInstance().getHost();
        PlayerParam playerParam = new PlayerParam(m3u8, slicePrefix,
                mVideoParam.getPSK(), mVideoParam.getEncryptMode(),
                mVideoParam.getOffsetTime(), mVideoParam.getTimeout(), mVideoParam.getHlsType(),
                mVideoParam.getExtraInfo(), token, mVideoParam.getSpeed(),
                mVideoParam.getUserName(), mVideoParam.getPassword(), mVideoParam.getDeviceSn(), mVideoParam.getPlayframeRate());
        playInsideByParam(playerParam);
    }

    /**
     * Record-by-time PlayerParam with the saved offset, end time and speed.
     */
    private void playDevRecordStreamInside(String url, String urlV6, boolean isThrowP2pAuthErr) {
        deleteLoginObserver();
        PlayerParam playerParam;
        if (isThrowP2pAuthErr) {
            playerParam = new PlayerParam(true, url, urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                    mVideoParam.getEncryptMode(), mVideoParam.getPSK(), mVideoParam.getOffsetTime(),
                    mVideoParam.getEndTime(), mVideoParam.isTls(), mVideoParam.getRequestId(),
                    mVideoParam.getSpeed(), mVideoParam.getDeviceSn(), "", "", mVideoParam.isForceMts() == true ? 1 : 0);
        } else {
            playerParam = new PlayerParam(true, url, urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                    mVideoParam.getEncryptMode(), mVideoParam.getPSK(), mVideoParam.getOffsetTime(),
                    mVideoParam.getEndTime(), mVideoParam.isTls(), mVideoParam.getRequestId(),
                    mVideoParam.getSpeed(), mVideoParam.getDeviceSn(), "", "", mVideoParam.isForceMts() == true ? 1 : 0);
        }

        playInsideByParam(playerParam);
    }

    /**
     * DH HTTP record PlayerParam; its last argument is 0, whereas the live builder passes the
     * saved forceMts.
     */
    private void playDHHTTPDevRecordStreamInside(String url, String quic_url, String urlV6, String quic_urlV6, boolean isThrowP2pAuthErr) {
        deleteLoginObserver();
        PlayerParam playerParam;
        playerParam = new PlayerParam(true, url, urlV6, quic_url, quic_urlV6, mVideoParam.getUserName(), mVideoParam.getPassword(),
                mVideoParam.getEncryptMode(), mVideoParam.getPSK(), mVideoParam.getOffsetTime(),
                mVideoParam.getDeviceSn(), "", mVideoParam.isTls(), mVideoParam.getRequestId(),
                mVideoParam.getSpeed(), mVideoParam.getWsseKey(), "", "", 0);

        playInsideByParam(playerParam);
    }

    /**
     * Called before each start so an observer from a DH handle stream never outlives it.
     */
    private void deleteLoginObserver() {
        if (null != mLoginObserver) {
            LoginListener.getInstance().deleteObserver(mLoginObserver);
            mLoginObserver = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Sent as a string to getDHHandle by the DH play calls; COMPAT until setDHPlayerConnectMode
     * changes it.
     */
    public LCSDK_StatusCode.DHSTREAM_HANDLER_MODE mLoginType = LCSDK_StatusCode.DHSTREAM_HANDLER_MODE.DHHANDLER_COMPAT;

    public void setDHPlayerConnectMode(LCSDK_StatusCode.DHSTREAM_HANDLER_MODE mode) {
        mLoginType = mode;
    }

    /**
     * Takes effect on the next live URL request, which reads the value then; any stop resets it to
     * 0.
     */
    public void requestRTStreamAssistFrame(int isEnable) {
        LCLogger.d(tag, "requestRTStreamAssistFrame" + isEnable);
        mIsRequestAssistFrame = isEnable;
    }

    public void showView(boolean show) {
        if (show) {
            showPlayRander();
        } else {
            hidePlayRander();
        }
    }

    @Override
    public void setRenderPrivateData(boolean bEnable) {
        LCLogger.d(tag, "call function setRenderPrivateData, the parameter bEnable is: " + bEnable);
        super.setRenderPrivateData(bEnable);
    }

    @Override
    public long getStreamHandle(long[] serverID) {
        return super.getStreamHandle(serverID);
    }

    /**
     * False from the start of each request until onPlayBegan; it gates every retry in
     * isInterceptOnPlayerResult.
     */
    public boolean isPlaying = false;
    /**
     * One analytics record per window, reused across plays; each play call re-stamps its fields
     * before use.
     */
    public AnalysisData analysisData = new AnalysisData();

    /**
     * Returns 0 when no player manager exists yet.
     */
    public int getCurrentEncryptMode(){
        if (mPlayerManager != null){
            return mPlayerManager.getEncryptMode();
        }else{
            return 0;
        }
    }

    /**
     * Sends the analytics record at most once: handle plays and records already marked reported
     * are skipped, and a record with no result is sent as canceled. It queries the P2P port for
     * the device and pid before marking the record reported and passing its JSON with the window
     * index to onDataAnalysis. The lock guards against concurrent reports.
     */
    private void reportAnalysisData() {
        synchronized (analysisData) {
            if (!analysisData.isReported() && !analysisData.isPullStreamByHandle()) {
                if (analysisData.getRes().isEmpty()) {
                    analysisData.setRes(AnalysisData.PullStreamResult.canceled);
                }
                int[] error = new int[1];
                int[] errorV6 = new int[1];
                Login.getInstance().getP2PPort(analysisData.getDid(), analysisData.getPid(), error, 1000, errorV6, 0);
                analysisData.setReported(true);
                if (mPlayListener != null) {
                    mPlayListener.onDataAnalysis(getIndex(), analysisData.jsonString());
                }
            }
        }
    }

}
