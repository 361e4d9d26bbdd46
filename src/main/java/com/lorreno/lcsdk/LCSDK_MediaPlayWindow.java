/*
 * Turns play requests into JSON player parameters for the base MediaPlayWindow. Requests cover
 * live, device-recorded, cloud, HLS, LAN, local-file, handle and open-platform streams, and a
 * failed attempt can be replayed over the other path, p2p or MTS. Most public play entries set up
 * per-play state first: a new mUUID, restarted analytics, an incremented mPlayReqTag and a fresh
 * VideoPlayParameter. They then start a URL or handle lookup, and PlayHandler receives its reply.
 * PlayHandler drops replies whose tag no longer matches, and otherwise calls one of the private
 * builders, each ending in playInsideByParam. Player results pass through
 * isInterceptOnPlayerResult, which can swallow them and post message 4, 7 or -101 to replay by
 * MTS, by p2p, or after a device password fetch. Stop methods bump the tag, drop the login
 * observer, report analytics once and zero mUUID.
 */
package com.lorreno.lcsdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorreno.common.ShareMediaLink.NativeShareLink;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.play.MediaPlayWindow;
import com.lorreno.lc_common.play.PlayerParam;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.rest.client.api.GenerateRecordUrlById_inside;
import com.lorreno.lc_common.rest.client.api.GetCloudDiskUrlById_inside;
import com.lorreno.lc_common.talk.AudioSampleCfg;
import com.lorreno.lc_common.talk.VideoSampleCfg;
import com.lorreno.lcsdk.Data.AnalysisData;
import com.lorreno.lcsdk.Data.LogEvent;
import com.lorreno.lcsdk.Data.URLData;
import com.lorreno.lcsdk.Data.VideoPlayParameter;
import com.lorreno.lcsdk.listener.MediaPlayAdaptListener;
import com.lorreno.lcsdk.listener.PlayAdaptListener;
import com.lorreno.lcsdk.login.LoginListener;
import com.lorreno.lcsdk.login.LoginObserver;
import com.lorreno.lcsdk.rest.DevPasswordAPI;
import com.lorreno.lcsdk.rest.RestApi;
import com.lorreno.lcsdk.utils.PlayWindowUtils;
import com.lorreno.lcsdk.utils.Utils;
import com.lorreno.open_sdk.media.LOPlayerParam;
import com.lorreno.open_sdk.media.OpenVideoPlayParameter;
import com.lorreno.open_sdk.utils.LCOpenSDKUtils;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.LCOpenSDK_Strore;
import com.lorreno.opensdk.media.rest.RunnableRest;
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util;
import com.lorreno.opensdk.utils.MD5Utils;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;

/**
 * Adds request orchestration on top of the base player window. isInterceptOnPlayerResult is the
 * hook that decides whether a player result reaches the listener or is consumed to start a retry,
 * and onPlayBegan marks the moment video starts.
 */
public final class LCSDK_MediaPlayWindow extends MediaPlayWindow implements PlayAdaptListener.PlayStatus {
    /**
     * Generation counter for lookups and stops. Each new request and each stop increments it, and
     * the tag is passed to every lookup. PlayHandler ignores result messages whose arg2 differs,
     * so a late reply from a superseded or stopped request cannot start playback.
     */
    private int mPlayReqTag;
    /**
     * True while the current attempt uses an address obtained over p2p. isInterceptOnPlayerResult
     * reads it to choose the fallback direction (p2p failure to MTS, MTS failure to p2p), and
     * onPlayBegan clears it once video arrives.
     */
    private boolean isP2pBegin;
    /**
     * Passed unchanged to every URL lookup. Only the constructor assigns it in this class, where
     * it is false.
     */
    private boolean mIsUseRep;
    /**
     * Parameters of the current play, replaced by each public play entry. The retry paths reread
     * it to reissue the same lookup, so it has to survive stopAsyncEx. Those paths and the
     * direct-URL overloads assume a previous play has filled it.
     */
    private VideoPlayParameter mVideoParam;
    /**
     * At most one LoginObserver is registered per window. deleteLoginObserver removes it before
     * any new registration, so an old play cannot keep receiving disconnect callbacks meant for a
     * newer one.
     */
    private LoginObserver mLoginObserver;
    /**
     * Pending lookup returned by PlayWindowUtils or RestApi. cancelTask interrupts it when a new
     * request starts.
     */
    private Future<?> future;
    /**
     * Receives lookup replies, progress events and the retry messages 4, 7 and -101. The handler
     * is created in the constructor, so its messages run on the Looper of the thread that built
     * the window.
     */
    private PlayHandler mHandler;
    /**
     * Copied into analytics and into every progress event built for the listener, so callers
     * should set it through setRequestId before starting a play.
     */
    public String mRequestId;
    public String mDeviceSn;
    public  MediaPlayAdaptListener mPlayListener;
    private static final String tag = "LCSDK";
    /**
     * When false, the auth codes "3" and "401000" are counted as p2p errors, so a p2p session
     * falls back to MTS instead of failing. Every stop resets it to true, and the replay and
     * open-platform paths set it back to false.
     */
    private boolean m_isThrowP2pAuthErr;
    /**
     * Holds the last result as "code_index", for example "503007_2". It lets a "503001" that
     * directly follows "503007" on the same window be swallowed.
     */
    private String mLatestErrorAndWinIndex;
    /**
     * Identifies the current play. It is stamped as the player context and used as the id in every
     * listener callback. Stops set it to 0, and the retry paths save and restore it around
     * stopAsyncEx so the retried attempt keeps the same id.
     */
    public long mUUID;
    /**
     * Flag passed to live lookups and into the optional p2p URI extra info. It is read when a
     * request is built, so a change affects only the next request, and each stop resets it to 0.
     */
    public int mIsRequestAssistFrame;
    /**
     * Written by whichever path started the stream: 1 after a server URL, 5 after a p2p address, 2
     * for cloud or HLS, 3 for a stream handle from a login, 4 for a local file, 8 for cloud disk.
     * LoginHandler acts on disconnects only when it is 3.
     */
    private int mCurPlayProtocolType;
    /**
     * -1 until the player manager reports a mode. Refreshed from getStreamMode_2() on every result
     * and when playback begins.
     */
    private int mCurStreamMode;
    /**
     * Reused across plays of this window. Entries call startTime() to begin a new measurement, and
     * reportAnalysisData sends it at most once by checking and setting its reported flag under a
     * lock.
     */
    public AnalysisData analysisData;
    /**
     * Passed as its toString() to PlayWindowUtils.getDHHandle by the handle-based live and record
     * entries; changed through setDHPlayerConnectMode.
     */
    public LCSDK_StatusCode.DHSTREAM_HANDLER_MODE mLoginType;
    /**
     * True from onPlayBegan until the next play or retry starts. The retry and encryption
     * fallbacks in isInterceptOnPlayerResult run only while it is false, so errors that arrive
     * after video has started are passed on to the listener.
     */
    public boolean isPlaying;

    /**
     * Leaves mVideoParam, mLoginObserver and mPlayListener null. setListener should be called
     * before playing, because the handlers and background tasks call mPlayListener directly.
     */
    public LCSDK_MediaPlayWindow(){
        mPlayReqTag = 1000;
        isP2pBegin = false;
        mIsUseRep = false;
        future = null;
        mHandler = new PlayHandler(this);
        mRequestId = "";
        mDeviceSn = "";
        // Starts as true, the same value every stop restores, so auth errors are surfaced unless a
        // replay path clears it.
        m_isThrowP2pAuthErr = true;
        mLatestErrorAndWinIndex = "";
        mIsRequestAssistFrame = 0;
        // -1 marks that no stream mode has been reported yet for getCurStreamMode.
        mCurStreamMode = -1;
        analysisData = new AnalysisData();
        mLoginType = LCSDK_StatusCode.DHSTREAM_HANDLER_MODE.DHHANDLER_COMPAT;
        isPlaying = false;
    }

    /**
     * Does nothing when no observer is registered, which is why every builder can call it first
     * without checking.
     */
    private void deleteLoginObserver() {
        if(mLoginObserver != null)
        {
            LoginListener.getInstance().deleteObserver(mLoginObserver);
            mLoginObserver = null;
        }
    }

    /**
     * Common exit of all builders. Stamping mUUID as the context lets the player's callbacks be
     * matched to this play, and the parameters then go to playAsync as a JSON string.
     */
    private void playInsideByParam(PlayerParam params) {
        params.setContext(String.valueOf(this.mUUID));
        LCLogger.d(tag, "playInsideByParam context:" + this.mUUID);
        this.playAsync(params.toJsonString());
    }

    /**
     * Builds a live PlayerParam from a server or p2p address plus the saved mVideoParam, then
     * starts it. PlayHandler.handleRTPlay calls it after a lookup.
     */
    private void playRTStreamInside(String url, String PlayUrlV6, boolean isP2P) {
        this.deleteLoginObserver();
        // Extra info is built from the saved channel, stream mode, encryption, shared-link flag
        // (true only for mode 1), assist-frame flag and image size. The last argument is the
        // constant 1 in every builder that calls it.
        String extraInfo = Utils.buildOptionalP2PUri(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getSharedLinkMode() == 1, this.mIsRequestAssistFrame, this.mVideoParam.imageSize(), 1);
        String devicepid = this.mVideoParam.devicePid();
        PlayerParam params;
        if(isP2P) {
            // The force-MTS flag is sent to the player as an int: 1 when set, 0 otherwise.
            params = new PlayerParam(false, url, PlayUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), 0.0D, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(),this.mVideoParam.getDeviceSn(),extraInfo,devicepid,this.mVideoParam.isForceMts() ? 1 : 0);
        } else {
            params = new PlayerParam(false, url, PlayUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), 0.0D, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(),this.mVideoParam.getDeviceSn(),extraInfo,devicepid,this.mVideoParam.isForceMts() ? 1 : 0);
        }

        this.playInsideByParam(params);
    }

    /**
     * Live variant for DHHTTP streams. Besides the IPv4 and IPv6 URLs it passes the QUIC URLs,
     * shared-link mode, handle key, wsse key and the audio and video sample configs saved for the
     * play.
     */
    private void playDHHTTPStreamInside(String url, String quicUrl, String PlayUrlV6, String quicUrlV6, boolean isP2P) {
        this.deleteLoginObserver();
        String extraInfo = Utils.buildOptionalP2PUri(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getSharedLinkMode() == 1, this.mIsRequestAssistFrame, this.mVideoParam.imageSize(), 1);
        String pid = this.mVideoParam.devicePid();
        // The QUIC URLs may be null when the lookup reply was a plain string rather than URLData;
        // they are passed on as received.
        PlayerParam params = new PlayerParam(false, url, PlayUrlV6, quicUrl, quicUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), 0.0D,this.mVideoParam.getDeviceSn(), "", this.mVideoParam.getSharedLinkMode(), this.mVideoParam.getHandleKey(), this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getWsseKey(), extraInfo,pid,this.mVideoParam.isForceMts() ? 1 : 0,mVideoParam.getAudioSampleCfg(),mVideoParam.getVideoSampleCfg());
        this.playInsideByParam(params);
    }

    /**
     * Plays from a share handle key alone. Every URL and credential field is empty, so the key,
     * extraInfo and pid are the only inputs that identify the stream.
     */
    private void playDHHTTPStreamInsideByHandleKey(String handleKey,String extraInfo,String pid,boolean mts) {
        this.deleteLoginObserver();
        PlayerParam params = new PlayerParam(false,"","","","",0,"",0.0D,"","",2,handleKey,false,extraInfo,pid,mts?1:0);
        this.playInsideByParam(params);
    }

    /**
     * Plays from a stream handle and port the caller already holds, so no lookup or tag check is
     * involved.
     */
    private void playStreamInsideByHandle(long streamHandle, long port,String extraInfo,String pid,boolean mts) {
        this.deleteLoginObserver();
        PlayerParam params = new PlayerParam(streamHandle,port,extraInfo,pid,mts?1:0);
        this.playInsideByParam(params);
    }


    /**
     * Device-record playback by time. Unlike the live builder it passes the saved offset time, end
     * time and playback speed.
     */
    private void playDevRecordStreamInside(String url, String PlayUrlV6, boolean isP2P) {
        this.deleteLoginObserver();
        String extraInfo = Utils.buildOptionalP2PUri(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getSharedLinkMode() == 1, this.mIsRequestAssistFrame, this.mVideoParam.imageSize(), 1);
        String devicePid = this.mVideoParam.devicePid();
        PlayerParam params;
        if(isP2P) {
            params = new PlayerParam(true, url, PlayUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), this.mVideoParam.getOffsetTime(), this.mVideoParam.getEndTime(), this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getSpeed(),this.mVideoParam.getDeviceSn(),extraInfo,devicePid,this.mVideoParam.isForceMts() ? 1 : 0);
        } else {
            params = new PlayerParam(true, url, PlayUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), this.mVideoParam.getOffsetTime(), this.mVideoParam.getEndTime(), this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getSpeed(),this.mVideoParam.getDeviceSn(),extraInfo,devicePid,this.mVideoParam.isForceMts() ? 1 : 0);
        }
        this.playInsideByParam(params);
    }

    /**
     * DHHTTP record-playback variant, adding the QUIC URLs and the wsse key to the record-playback
     * fields.
     */
    private void playDHHTTPDevRecordStreamInside(String url, String quicUrl, String PlayUrlV6, String quicUrlV6, boolean isP2P) {
        this.deleteLoginObserver();
        String extraInfo = Utils.buildOptionalP2PUri(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getSharedLinkMode() == 1, this.mIsRequestAssistFrame, this.mVideoParam.imageSize(), 1);
        String pid = this.mVideoParam.devicePid();
        PlayerParam params = new PlayerParam(true, url, PlayUrlV6, quicUrl, quicUrlV6, this.mVideoParam.getUserName(), this.mVideoParam.getPassword(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getPSK(), this.mVideoParam.getOffsetTime(),this.mVideoParam.getDeviceSn(), "", this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getSpeed(), this.mVideoParam.getWsseKey(), extraInfo,pid,this.mVideoParam.isForceMts() ? 1 : 0);
        this.playInsideByParam(params);
    }

    /**
     * Cloud HLS playback after a successful record URL query. The slice prefix is the REST host,
     * and sliceTokenKey comes from the query response.
     */
    private void playCloudRecordStreamInside(String hlsStream, String sliceTokenKey) {
        this.deleteLoginObserver();
        String slicePrefix = RestApi.getInstance().getHost();

        PlayerParam params = new PlayerParam(hlsStream, slicePrefix, this.mVideoParam.getPSK(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getOffsetTime(), this.mVideoParam.getTimeout(), this.mVideoParam.getHlsType(), this.mVideoParam.getExtraInfo(), sliceTokenKey, this.mVideoParam.getSpeed(), this.mVideoParam.getUserName(), this.mVideoParam.getPassword(),this.mVideoParam.getDeviceSn(),this.mVideoParam.getPlayframeRate());
        this.playInsideByParam(params);
    }

    /**
     * Chooses between handle-based record playback and live playback using the isPlayBack flag
     * saved by the entry that started the lookup.
     */
    private void playDHStreamInside(long streamHandle) {
        if(this.mVideoParam.isPlayBack()) {
            this.playDHDevRecordStreamInside(streamHandle);
        } else {
            this.playDHRTStreamInside(streamHandle);
        }

    }

    /**
     * Handle-based live play. It registers a LoginObserver so that a disconnect of the underlying
     * login reaches LoginHandler, which fails the play when the disconnected device matches.
     */
    private void playDHRTStreamInside(long streamHandle) {
        this.deleteLoginObserver();
        // Live handle parameters need only the channel, the stream mode and the handle returned by
        // getDHHandle.
        PlayerParam params = new PlayerParam(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), streamHandle);
        this.mLoginObserver = new LoginObserver(new LoginHandler(this));
        LoginListener.getInstance().addObserver(this.mLoginObserver);
        this.playInsideByParam(params);
    }

    private void playDHDevRecordStreamInside(long streamHandle) {
        this.deleteLoginObserver();
        // Record playback by handle adds the start time, end time and record type saved by
        // playDHDevRecordStream.
        PlayerParam params = new PlayerParam(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), streamHandle, this.mVideoParam.getStartTime(), this.mVideoParam.getEndTime(), this.mVideoParam.getRecordType());
        this.mLoginObserver = new LoginObserver(new LoginHandler(this));
        LoginListener.getInstance().addObserver(this.mLoginObserver);
        this.playInsideByParam(params);
    }

    /**
     * Retry after a credential failure, in this order: cancel the pending request; stop the
     * player, which reports the failed attempt, bumps the tag and resets the auth flag (mUUID is
     * kept); restart analytics; then request a fresh URL under a new tag.
     */
    private void retryDevPassword() {
        this.cancelTask();
        this.isPlaying = false;
        LCLogger.d(tag,"retryDevPassword" + this.mVideoParam.isPlayBack());
        // stopAsyncEx zeroes mUUID, so it is saved here and restored right after. The retried
        // attempt then reports under the same id the caller already knows.
        long playUUID = this.mUUID;
        this.stopAsyncEx(true);
        this.mUUID = playUUID;
        this.analysisData.startTime();
        // Clears the saved user name and password before the new lookup. The -102 branch of
        // PlayHandler stores the decoded credentials when the device password reply arrives.
        this.mVideoParam.setUserNameAndPsw("","");
        // Both kinds of playback satisfy isPlayBack, so the file-name check must come first; a
        // time-based playback has a null file name and falls to the next branch.
        if(this.mVideoParam.isPlayBack() && this.mVideoParam.getFileName() != null) {
            LCLogger.i(tag,"play Dev RecordEx Stream by");
            ++this.mPlayReqTag;
            this.analysisData.setDid(this.mVideoParam.getDeviceSn());
            this.analysisData.setPid(this.mVideoParam.devicePid());
            this.analysisData.setId("playbackbyfile");
            this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
            this.future = PlayWindowUtils.getDevRecordExUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getFileName(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, this.mVideoParam.isForceMts(), this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getPaaSServerParam(),this.analysisData,this.mVideoParam.devicePid(),this.iotManager,this.mVideoParam.getQuic());
        } else if(this.mVideoParam.isPlayBack()) {
            LCLogger.i(tag,"play Dev Record Stream by");
            ++this.mPlayReqTag;
            this.analysisData.setDid(this.mVideoParam.getDeviceSn());
            this.analysisData.setPid(this.mVideoParam.devicePid());
            this.analysisData.setId("playbackbytime");
            this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
            this.future = PlayWindowUtils.getDevRecordUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getSubType(), this.mVideoParam.getStartTime(), this.mVideoParam.getEndTime(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, this.mVideoParam.isForceMts(), this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getPaaSServerParam(), this.analysisData,this.mVideoParam.devicePid(), this.iotManager,this.mVideoParam.getQuic(),this.mVideoParam.getFileType());
        } else {
            LCLogger.d(tag,"LCSDK_PlayWindow retryDevPassword ");
            ++this.mPlayReqTag;
            this.analysisData.setId("real");
            this.analysisData.setDid(this.mVideoParam.getDeviceSn());
            this.analysisData.setPid(this.mVideoParam.devicePid());
            this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
            boolean isSharedLinkMode = this.mVideoParam.getSharedLinkMode() != 0;
            // The live retry reuses every saved field, including the stored forceMts flag, so a
            // retry keeps whichever path the original request allowed.
            this.future = PlayWindowUtils.getRTUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, this.mVideoParam.isForceMts(), this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, isSharedLinkMode, this.mVideoParam.getSkipAuth(), this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getPaaSServerParam(),this.mIsRequestAssistFrame,this.analysisData,this.mVideoParam.imageSize(),this.mVideoParam.devicePid(),this.iotManager,this.mVideoParam.getQuic());
        }
    }

    /**
     * Called by PlayHandler with true for message 4 (go to MTS) and false for message 7 (try p2p
     * or the secondary encryption). It stops the current attempt, keeps mUUID, and reissues the
     * saved request through the matching *ByMts method or open-platform entry.
     */
    private void rePlayByMts(boolean isMts) {
        this.isPlaying = false;
        if(isMts){
            LCLogger.d(tag, "LCSDK_PlayWindow p2p error! now mts isOpenMedia:" + this.mVideoParam.isOpenMedia());
        } else {
            LCLogger.d(tag, "LCSDK_PlayWindow replayByMts isMts = false isOpenMedia:" + this.mVideoParam.isOpenMedia());
        }
        LCLogger.d(tag,"rePlay" + this.mVideoParam.isPlayBack());
        long playUUID = this.mUUID;
        this.stopAsyncEx(true);
        this.mUUID = playUUID;
        // Must come after stopAsyncEx, which sets the flag back to true. Leaving it false makes
        // auth failures on the replay count as p2p errors.
        this.m_isThrowP2pAuthErr = false;
        this.analysisData.startTime();
        // Analytics labels stream mode 0 as main and any other value as sub-stream 1.
        if(this.mVideoParam.getStreamMode() == 0) {
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        } else {
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_SUB1);
        }
        // Protocol label for analytics: "DHSP" when isOPT is 1, "RTSP" for any other value.
        this.analysisData.setStreamProtocol(this.mVideoParam.getIsOPT() == 1 ? "DHSP" : "RTSP");
        // Open-platform plays are repeated through the same public entry by saved playType: 3 is
        // time playback, 2 is file playback, anything else is live. Each of the three calls passes
        // forceMts true, and each entry generates a new mUUID, replacing the one restored above.
        if(this.mVideoParam.isOpenMedia()){
            OpenVideoPlayParameter parameter = this.mVideoParam.getOpenVideoPlayParameter();
            if(parameter.getPlayType() == 3){
                playOPSDTimeRecordStream(parameter.getDeviceID(), parameter.getChannelID(), parameter.getProductId(), parameter.getToken(), parameter.getPlayToken(), parameter.getPlayTokenKey(), parameter.getDecryptKey(), parameter.isMainStream(),true, parameter.getStartTime(), parameter.getEndTime(),parameter.getTimeout(), parameter.getDevLoginPassword(),parameter.isTlsEnable());
            } else if(parameter.getPlayType() == 2){
                playOPSDFileRecordStream(parameter.getDeviceID(), parameter.getChannelID(), parameter.getProductId(), parameter.getToken(), parameter.getPlayToken(), parameter.getPlayTokenKey(), parameter.getDecryptKey(), true, parameter.getFileId(),parameter.getOffsetTime(),parameter.getTimeout(),parameter.getDevLoginPassword(),parameter.isTlsEnable());
            } else {
                playOPSDStream(parameter.getDeviceID(),parameter.getChannelID() , parameter.getProductId() ,parameter.getToken(), parameter.getPlayToken(), parameter.getPlayTokenKey(), parameter.getDecryptKey(), parameter.isTlsEnable(), parameter.imageSize,true, parameter.isMainStream(),parameter.getDevLoginPassword(),parameter.getVideoSampleCfg(),parameter.getAudioSampleCfg());
            }

        } else if(this.mVideoParam.isPlayBack() && this.mVideoParam.getFileName() != null) {
            // When isMts is false, the *ByMts methods still force MTS if the saved parameters did.
            this.playDevRecordExStreamByMts(isMts);
        } else if(this.mVideoParam.isPlayBack()) {
            this.playDevRecordStreamByMts(isMts);
        } else {
            this.playRTStreamByMts(isMts);
        }

    }

    /**
     * Wraps the caller's listener in a MediaPlayAdaptListener bound to this window and installs it
     * on the base player. The window index and progress events live on that adapter.
     */
    public void  setListener(LCSDK_PlayListener listener) {
        mPlayListener = new MediaPlayAdaptListener(listener,this);
        this.setPlayerListener(mPlayListener);
    }

    /**
     * Stores the id for progress events and also writes it into analytics, since some entries do
     * not set it there themselves.
     */
    public void setRequestId (String requestId) {
        mRequestId = requestId;
        analysisData.setRequestid(requestId);
    }

    /**
     * The index is stored on the listener adapter, so without a listener the call is logged and
     * ignored.
     */
    public void setIndex(int index) {
        if(mPlayListener == null){
             LCLogger.d(tag, "please set listener before setIndex");
            return;
        }
        mPlayListener.setIndex(index);
    }

    /**
     * Returns -1 when no listener is set. The value is also part of mLatestErrorAndWinIndex and of
     * the analytics report.
     */
    public int getIndex() {
        if(mPlayListener == null){
            LCLogger.d(tag, "Easy4ipSDK_PlayWindow please set listener before setIndex");
            return -1;
        }

        return mPlayListener.getIndex();

    }

    public int getCurStreamMode() { return mCurStreamMode; }

    /**
     * Older live entry. Returns "-2" when validation fails and "0" once the URL lookup has
     * started. "0" says nothing about whether playback will succeed; that arrives later through
     * the listener.
     */
    public String playRTStream(String deviceSn, int channelId, String userName, String passWord, LCSDK_StatusCode.STREAMMODE sm, int encryptMode, String psk, int isOpt, boolean forceSTS, int sharedLinkMode, boolean noSkipAuth, boolean isTls, boolean isThrowP2pAuthErr, ProxySeverParameter proxySeverParameter, String wsseKey) {
        this.cancelTask();
        this.isPlaying = false;
        // A new id is generated and the Start progress event is sent before validation, so even a
        // rejected call replaces mUUID and emits a start event.
        this.mUUID = Utils.generateUUID();
        if(mPlayListener != null){
            mPlayListener.onProgressStatus(String.valueOf(this.mUUID), LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        this.analysisData.startTime();
        this.analysisData.setId("real");
        this.analysisData.setDid(deviceSn);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(sm);
        this.analysisData.setStreamProtocol(isOpt == 1 ? "DHSP" : "RTSP");
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        // Utils.checkNUll is applied to deviceSn and psk. When it returns true the call ends with
        // "-2" and no lookup, although analytics were already started above.
        if(Utils.checkNUll(deviceSn, psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playRTStream error! param is null");
            return "-2";
        } else {
            this.m_isThrowP2pAuthErr = isThrowP2pAuthErr;
            this.mDeviceSn = deviceSn;
            int streamMode = sm.getValue();
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playRTStream devicesn,channel,streamMode,encryptMode,PSK,userName,psw,isPriv,forceMts,sharedLinkMode,isTls" + deviceSn + ":" + channelId + ":" + streamMode + ":" + encryptMode + ":***:" + userName + ":***:" + isOpt + ":" + forceSTS + ": " + sharedLinkMode + ": " + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr+" wsseKey : ***");
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            // The device id is the serial and channel joined by "+", for example serial "SN1" and
            // channel 2 give "SN1+2".
            String deviceId = deviceSn + "+" + channelId;
            boolean isSharedLinkMode = sharedLinkMode != 0;
            // Turns noSkipAuth into the string that lookups expect: "true" when set, an empty
            // string otherwise.
            String skipAuth = noSkipAuth ? "true" : "";
            // The secondary encryption mode is saved as 0 here, and no bind ids, pid, QUIC or
            // sample configs are saved, unlike playRealTimeStream.
            this.mVideoParam.saveRTStreamParam(deviceSn, channelId, userName, passWord, streamMode, encryptMode, 0, psk, isOpt, sharedLinkMode, deviceId, skipAuth, isTls , this.mRequestId, wsseKey, forceSTS,-1,"",null,"","",0,null,null);
            // The bind did and pid are empty, the bind cid is 0 and the image size is -1.
            this.future = PlayWindowUtils.getRTUrl("","",0,deviceSn, channelId, passWord, streamMode, encryptMode, this.mPlayReqTag, forceSTS, this.mIsUseRep, isOpt, this.mUUID, this.mHandler, isSharedLinkMode, skipAuth, isTls,this.mRequestId,proxySeverParameter,this.mIsRequestAssistFrame,analysisData,-1,"",this.iotManager,null);
            return "0";
        }
    }

    /**
     * Main live entry. It records every parameter in a fresh VideoPlayParameter so the retry paths
     * can reissue the lookup. The lookup reply reaches PlayHandler tagged with the incremented
     * mPlayReqTag.
     */
    public String playRealTimeStream(final LCSDK_StreamRTParam streamParam, String deviceSn, int channelId, String bindDid,String bindPid, int bindCid , String userName, String passWord, LCSDK_StatusCode.STREAMMODE sm, String psk, int isOpt, boolean forceSTS, int sharedLinkMode, boolean noSkipAuth, boolean isTls, boolean isThrowP2pAuthErr, ProxySeverParameter proxySeverParameter, String wsseKey, String quic , AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        if(mPlayListener != null){
            mPlayListener.onProgressStatus(String.valueOf(this.mUUID), LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        // When the login's AH result is not 1 and encryption mode 4 was requested, the secondary
        // mode replaces it and the AH encrypt service is initialized again. For example
        // encryptMode_1 4, encryptMode_2 1 and an AH result of 0 save and look up with mode 1. The
        // change is written into the caller's streamParam object.
        if(LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
            streamParam.encryptMode_1 = streamParam.encryptMode_2;
            LCSDK_Login.getInstance().initAHEncryptService();
        }
        this.analysisData.startTime();
        this.analysisData.setId("real");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(deviceSn);
        this.analysisData.setPid(streamParam.devicePid);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(sm);
        this.analysisData.setStreamProtocol(isOpt == 1 ? "DHSP" : "RTSP");
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        // Same validation as the older entry: "-2" when Utils.checkNUll returns true for deviceSn
        // and psk.
        if(Utils.checkNUll(deviceSn, psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playRealTimeStream error! param is null");
            return "-2";
        } else {
            this.m_isThrowP2pAuthErr = isThrowP2pAuthErr;
            this.mDeviceSn = deviceSn;
            int streamMode = sm.getValue();
            ++this.mPlayReqTag;
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playRealTimeStream devicesn:" + deviceSn + " ,channel: " + channelId + " ,streamMode: " + streamMode + " ,encryptMode: " + streamParam.encryptMode_1 + " ,psk: ***" + " ,userName: " + userName + " ,psw: ***" + " ,isOPt: " + isOpt + " ,forceMts: " + forceSTS + " ,shareLinkMode: " + sharedLinkMode + " , isTls: " + isTls  + " , playReqTag: " + mPlayReqTag);
            this.mVideoParam = new VideoPlayParameter();
            String deviceId = deviceSn + "+" + channelId;
            boolean isSharedLinkMode = sharedLinkMode != 0;
            String skipAuth = noSkipAuth ? "true" : "";
            // Clearing isPlaying and resetting the password retry count gives this play its own
            // single device-password retry in isInterceptOnPlayerResult.
            this.isPlaying = false;
            this.mVideoParam.setRetryDevPswCount(0);
            this.mVideoParam.saveRTStreamParam(deviceSn, channelId, userName, passWord, streamMode, streamParam.encryptMode_1, streamParam.encryptMode_2, psk, isOpt, sharedLinkMode, deviceId, skipAuth, isTls, this.mRequestId, wsseKey, forceSTS, streamParam.imageSize,streamParam.devicePid,quic,bindDid,bindPid,bindCid,audioSampleCfg,videoSampleCfg);
            // The proxy parameters are stored too, because retryDevPassword and playRTStreamByMts
            // read them back from mVideoParam.
            this.mVideoParam.savePaaSServerParam(proxySeverParameter);
            this.future = PlayWindowUtils.getRTUrl(bindDid,bindPid,bindCid,deviceSn, channelId, passWord, streamMode, streamParam.encryptMode_1, this.mPlayReqTag, forceSTS, this.mIsUseRep, isOpt, this.mUUID, this.mHandler, isSharedLinkMode, skipAuth, isTls,this.mRequestId,proxySeverParameter,this.mIsRequestAssistFrame,this.analysisData,streamParam.imageSize,streamParam.devicePid,this.iotManager,quic);
            return "0";
        }
    }

    /**
     * Plays a stream handle the caller already owns, with no lookup. Unlike the lookup-based
     * entries it neither cancels a pending task nor changes mPlayReqTag.
     */
    public String PlayStreamByHandle(long handle,long port,String extraInfo,String did,int cid, String pid, boolean forceSTS) {
        // A zero handle is reported as "-1" with source 99 under the id of the previous play,
        // because the new mUUID is only generated further down.
        if (handle == 0){
            LCLogger.e("LCSDK","PlayStreamByHandle : handle  is invalid  0 !");
            this.onPlayResult("" + this.mUUID, "-1", 99);
            return "-1";
        }
        this.analysisData.startTime();
        this.analysisData.setId("real");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(did);
        this.analysisData.setPid(pid);
        this.analysisData.setCid(String.valueOf(cid));
        // Handle plays keep reporting enabled (pull-by-handle false) and are counted as share-link
        // plays.
        this.analysisData.setPullStreamByHandle(false);
        this.analysisData.setShareLink(1);
        this.mUUID = Utils.generateUUID();
        this.playStreamInsideByHandle(handle,port,extraInfo,pid,forceSTS);
        return "0";
    }

    /**
     * Static check that delegates to NativeShareLink with a second argument of 0; it needs no
     * window state.
     */
    public static boolean isOptHandleOK(String handleKey){
        return  NativeShareLink.isOptHandleOKEx(handleKey,0);
    }

    public String playRTStreamByHandleKey(String handleKey,String extraInfo,String pid,boolean mts) {
        // A null or empty key is reported as "-1" with source 99 under the previous mUUID and
        // returns "-1".
        if(handleKey == null || handleKey.length() == 0) {
            LCLogger.e("LCSDK","playDHHTTPRTStreamByHandleKey: handleKey  is not right !");
            this.onPlayResult("" + this.mUUID, "-1", 99);
            return "-1";
        } else {
            this.mUUID = Utils.generateUUID();
            // Marking the play as pulled by handle makes reportAnalysisData skip it, so handle-key
            // plays send no analytics report.
            this.analysisData.setPullStreamByHandle(true);
            LCLogger.d("LCSDK","playDHHTTPRTStreamByHandleKey: handleKey is " + handleKey);
            this.playDHHTTPStreamInsideByHandleKey(handleKey,extraInfo,pid,mts);
            return "0";
        }
    }

    /**
     * Plays a URL the caller already has. It keeps the current mUUID and builds extraInfo from
     * mVideoParam, so a previous play must have filled mVideoParam first.
     */
    public String playRTStream(String url, int encryptMode, String PSK, String userName, String psw,String clientId) {
        if(Utils.checkNUll(url, PSK)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playRTStream error! param is null");
            return "-2";
        } else {
            this.deleteLoginObserver();
            PlayerParam params = new PlayerParam(false, url, "", userName, psw, encryptMode, PSK, 0.0D, false,clientId, Utils.buildOptionalP2PUri(this.mVideoParam.getChannelId(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mVideoParam.getSharedLinkMode() == 1, this.mIsRequestAssistFrame, this.mVideoParam.imageSize(), 1), this.mVideoParam.devicePid(), this.mVideoParam.isForceMts() ? 1 : 0);
            this.analysisData.startTime();
            this.analysisData.setId("real");
            this.analysisData.setDid(clientId);
            this.playInsideByParam(params);
            // Protocol type 1 is the same value the server-URL path sets after a successful
            // lookup.
            mCurPlayProtocolType = 1;
            return "0";
        }
    }

    /**
     * Interrupts only a lookup that is still running. A finished or already cancelled future stays
     * referenced until the next assignment replaces it.
     */
    private void cancelTask(){
        if(future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Reissues the saved live lookup, forcing MTS when either the saved flag or the argument asks
     * for it. For example saved false and argument false leave p2p allowed. Incrementing the tag
     * makes any reply from the cancelled lookup be ignored.
     */
    private void playRTStreamByMts(boolean isForceMts) {
        this.cancelTask();
        boolean forceMts = false;
        if(this.mVideoParam.isForceMts() || isForceMts) {
            forceMts = true;
        }

        LCLogger.d(tag,"LCSDK_PlayWindow playRtStreamBy " + (forceMts?"MTS":"p2p"));
        ++this.mPlayReqTag;
        this.analysisData.setId("real");
        this.analysisData.setDid(this.mVideoParam.getDeviceSn());
        this.analysisData.setPid(this.mVideoParam.devicePid());
        this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
        boolean isSharedLinkMode = this.mVideoParam.getSharedLinkMode() != 0;
        this.future = PlayWindowUtils.getRTUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getStreamMode(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, forceMts, this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, isSharedLinkMode, this.mVideoParam.getSkipAuth(), this.mVideoParam.isTls(),this.mVideoParam.getRequestId(),this.mVideoParam.getPaaSServerParam(),this.mIsRequestAssistFrame,this.analysisData,this.mVideoParam.imageSize(),this.mVideoParam.devicePid(),this.iotManager,this.mVideoParam.getQuic());
    }

    /**
     * Time-based device-record entry. It validates, applies the AH encryption fallback, saves
     * every parameter for the retries and starts getDevRecordUrl. The reply is handled by
     * PlayHandler's record-playback branch.
     */
    public String playDevRecordStreamByTime(final LCSDK_DevStreamByTimeParam streamParam,String deviceSn,int channelId,String bindDid,String bindPid,int bindCid, String subtype, String userName, String psw, long startTime, long endTime, String psk, int offsetTime, int isOpt, boolean forceSTS, boolean isTls, boolean isThrowP2pAuthErr, float speed, ProxySeverParameter proxySeverParameter, String wsseKey, String quic , int FileType) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        if(mPlayListener != null){
            mPlayListener.onProgressStatus(String.valueOf(this.mUUID), LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        // Unlike the live entries, validation runs before analytics are started, so a rejected
        // call leaves analytics untouched; it still emits the Start progress event.
        if(Utils.checkNUll(deviceSn, psk)) {
            LCLogger.e("LCSDK", "LCSDK_PlayWindow playDevRecordStreamByTime error!Param is null");
            return "-2";
        } else {
            this.m_isThrowP2pAuthErr = isThrowP2pAuthErr;
            // Same mode-4 fallback as the live entry: without an AH result of 1 the secondary
            // encryption mode is used and the service is initialized again.
            if(LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
                streamParam.encryptMode_1 = streamParam.encryptMode_2;
                LCSDK_Login.getInstance().initAHEncryptService();
            }

            this.analysisData.startTime();
            this.analysisData.setId("playbackbytime");
            this.analysisData.setRequestid(mRequestId);
            this.analysisData.setDid(deviceSn);
            this.analysisData.setPid(streamParam.devicePid);
            this.analysisData.setCid(String.valueOf(channelId));
            // Record playback is always labelled as main stream in analytics, whatever subtype is
            // requested.
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.analysisData.setStreamProtocol(isOpt == 1 ? "DHSP" : "RTSP");
            ++this.mPlayReqTag;
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playDevRecordStreamByTime deviceSn: " + deviceSn + " ,channelid: " + channelId + " ,subtype: " + subtype + " ,userName:" + userName + " ,psw: ***" + " ,userName: " + userName + " ,psw: ***" + " ,startTime: " + startTime + " ,endTime: " + endTime + " ,psk: ***" + " ,offsetTime: " + offsetTime + " ,isOpt: " + isOpt + " ,forceMTS: " + forceSTS + " ,isTLS: " + isTls + " ,isThrowP2pAuthErr: " + isThrowP2pAuthErr + " ,speed: " + speed + " ,proxyServerParamer: " + proxySeverParameter+" ,wsseKey: ***"+" ,streamParamer: "+streamParam.toString()+ " , playReqTag: " + mPlayReqTag);
            LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
            this.isPlaying = false;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.setRetryDevPswCount(0);
            this.mVideoParam.saveDevRecordStreamParam(deviceSn, channelId, subtype, userName, psw, startTime, endTime, streamParam.encryptMode_1, streamParam.encryptMode_2, psk, offsetTime, isOpt, isTls, this.mRequestId, speed, wsseKey,forceSTS,streamParam.devicePid,quic,bindDid,bindPid,bindCid,FileType);
            this.mVideoParam.savePaaSServerParam(proxySeverParameter);
            this.future = PlayWindowUtils.getDevRecordUrl(bindDid,bindPid,bindCid,deviceSn, channelId, psw, subtype, startTime, endTime, streamParam.encryptMode_1, this.mPlayReqTag, forceSTS, this.mIsUseRep, isOpt, this.mUUID, this.mHandler, isTls, mRequestId, proxySeverParameter, this.analysisData,streamParam.devicePid,this.iotManager,quic,FileType);
            return "0";
        }
    }

    /**
     * Plays a record URL directly under the current mUUID. The float start time is passed to the
     * player as a double offset, and the extraInfo and pid fields are left empty.
     */
    public String playDevRecordStream(String url, int encryptMode, String PSK, float startTime, String userName, String psw,String clientId) {
        if(Utils.checkNUll(url, PSK)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playDevRecordStream error! param is null");
            return "-2";
        } else {
            this.deleteLoginObserver();
            this.analysisData.startTime();
            this.analysisData.setDid(clientId);
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            PlayerParam params = new PlayerParam(true, url, "", userName, psw, encryptMode, PSK, (double)startTime, false,clientId,"","",0);
            this.playInsideByParam(params);
            mCurPlayProtocolType = 1;
            return "0";
        }
    }

    /**
     * Reissues the saved time-based record lookup, with forceMts decided exactly as in
     * playRTStreamByMts.
     */
    private void playDevRecordStreamByMts(boolean isForceMts) {
        this.cancelTask();
        boolean forceMts = false;
        if(this.mVideoParam.isForceMts() || isForceMts) {
            forceMts = true;
        }

        LCLogger.i(tag,"play Dev Record Stream by" + (forceMts?"MTS":"p2p"));
        ++this.mPlayReqTag;
        this.analysisData.setDid(this.mVideoParam.getDeviceSn());
        this.analysisData.setPid(this.mVideoParam.devicePid());
        this.analysisData.setId("playbackbytime");
        this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
        this.future = PlayWindowUtils.getDevRecordUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getSubType(), this.mVideoParam.getStartTime(), this.mVideoParam.getEndTime(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, forceMts, this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getPaaSServerParam(), this.analysisData,this.mVideoParam.devicePid(),this.iotManager,this.mVideoParam.getQuic(),this.mVideoParam.getFileType());
    }

    /**
     * File-based record entry. fileId is validated along with deviceSn and psk, and the file id is
     * saved as the file name. The non-null file name is what later steers the retry paths to
     * playDevRecordExStreamByMts.
     */
    public String playDevRecordStreamByFile(final LCSDK_DevStreamByFileParam streamParam,String deviceSn,int channelId,String bindDid,String bindPid,int bindCid ,String fileId, String userName, String psw, String psk, int offsetTime, int isOpt, boolean forceSTS, long endTime, boolean isTls, boolean isThrowP2pAuthErr, float speed, ProxySeverParameter proxySeverParameter, String wsseKey, String quic) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        if(mPlayListener != null){
            mPlayListener.onProgressStatus(String.valueOf(this.mUUID), LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.getMsg(), mRequestId, 0, ""));
        }
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(deviceSn, fileId, psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playDevRecordStreamByFile error! param is null");
            return "-2";
        } else {
            this.mDeviceSn = deviceSn;
            this.m_isThrowP2pAuthErr = isThrowP2pAuthErr;
            // Same AH fallback as the other entries, applied before any parameters are saved.
            if(LCSDK_Login.getInstance().getAhresult() != 1 && streamParam.encryptMode_1 == 4) {
                streamParam.encryptMode_1 = streamParam.encryptMode_2;
                LCSDK_Login.getInstance().initAHEncryptService();
            }

            this.analysisData.startTime();
            this.analysisData.setId("playbackbyfile");
            this.analysisData.setRequestid(mRequestId);
            this.analysisData.setDid(deviceSn);
            this.analysisData.setPid(streamParam.devicePid);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.analysisData.setStreamProtocol(isOpt == 1 ? "DHSP" : "RTSP");
            ++this.mPlayReqTag;
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playDevRecordStreamByFile !devecesn, channelId, fileId,  psk, username, psw, isOPT, forceMts,isTls" + deviceSn + " : " + channelId + " : " + fileId + " : ***:" + userName + ":***:" + isOpt + ":" + forceSTS + ":" + isTls + " isThrowP2pAuthErr : " + isThrowP2pAuthErr+" wsseKey : ***"+ " , playReqTag: " + mPlayReqTag);
            this.isPlaying = false;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.setRetryDevPswCount(0);
            this.mVideoParam.saveDevRecordStreamParamEx(deviceSn, channelId, fileId, userName, psw, streamParam.encryptMode_1, streamParam.encryptMode_2, psk, offsetTime, isOpt, endTime, isTls, this.mRequestId, speed,wsseKey,forceSTS,streamParam.devicePid,quic,bindDid,bindPid,bindCid);
            this.mVideoParam.savePaaSServerParam(proxySeverParameter);
            this.future = PlayWindowUtils.getDevRecordExUrl(bindDid,bindPid,bindCid,deviceSn, channelId, psw, fileId, streamParam.encryptMode_1, this.mPlayReqTag, forceSTS, this.mIsUseRep, isOpt, this.mUUID, this.mHandler, isTls, mRequestId, proxySeverParameter, this.analysisData,streamParam.devicePid,this.iotManager,quic);
            return "0";
        }
    }

    /**
     * Reissues the saved file-based record lookup, with forceMts as the logical OR of the saved
     * flag and the argument.
     */
    private void playDevRecordExStreamByMts(boolean isForceMts) {
        this.cancelTask();
        boolean forceMts = false;
        if(this.mVideoParam.isForceMts() || isForceMts) {
            forceMts = true;
        }

        LCLogger.i(tag,"play Dev RecordEx Stream by" + (forceMts?"MTS":"p2p"));
        ++this.mPlayReqTag;
        this.analysisData.setDid(this.mVideoParam.getDeviceSn());
        this.analysisData.setPid(this.mVideoParam.devicePid());
        this.analysisData.setId("playbackbyfile");
        this.analysisData.setCid(String.valueOf(this.mVideoParam.getChannelId()));
        this.future = PlayWindowUtils.getDevRecordExUrl(this.mVideoParam.getBindDid(),this.mVideoParam.getBindPid(),this.mVideoParam.getBindCid(),this.mVideoParam.getDeviceSn(), this.mVideoParam.getChannelId(), this.mVideoParam.getPassword(), this.mVideoParam.getFileName(), this.mVideoParam.getEncryptMode(), this.mPlayReqTag, forceMts, this.mIsUseRep, this.mVideoParam.getIsOPT(), this.mUUID, this.mHandler, this.mVideoParam.isTls(), this.mVideoParam.getRequestId(), this.mVideoParam.getPaaSServerParam(), this.analysisData,this.mVideoParam.devicePid(),this.iotManager,this.mVideoParam.getQuic());
    }

    /**
     * Cloud record entry without product id. Only psk is validated. The query reply is consumed by
     * PlayHandler, whose handleCloudPlay expects a GenerateRecordUrlById_inside response and then
     * calls playCloudRecordStreamInside.
     */
    public String playCloudRecordStream(String deviceSn, int channelId, long recordId, String cloudRecordType, String region, String recordPath, int hlsType, int offsetTime, int encryptMode, String psk, int timeout, int speed, String userName, String passWord) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        } else {
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setDid(deviceSn);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.mDeviceSn = deviceSn;
            LCLogger.i(tag,"playCloudRecordStream deviceSn" + deviceSn+" channelId : "+channelId+" recordId : "+recordId+" cloudRecordType : "+cloudRecordType+ " recordPath : "+recordPath+" hlsType : "+hlsType+ " encryptMode : "+encryptMode + " PSK : ***"+" timeout : "+timeout+ " speed : "+speed + " userName : "+userName+ " passWord : ***");
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            // The file name is saved empty, the device pid empty and the frame rate 0; the speed
            // is an int in this overload.
            this.mVideoParam.saveCloudRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime, encryptMode, psk, timeout, speed, userName, passWord, deviceSn, "", 0);
            this.future = RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId, psk, recordId, cloudRecordType, region, recordPath, this.mPlayReqTag, this.mUUID, this.mHandler, "");
            return "0";
        }
    }

    /**
     * Cloud-disk record entry. Its reply goes to handleCloudDiskPlay, which sets protocol type 8
     * instead of 2.
     */
    public String playCloudDiskRecordStream(String deviceSn,String bindDid,int channelId, long recordId, String cloudRecordType, String region, String recordPath, int hlsType, int offsetTime, int encryptMode, String psk, int timeout, float speed, String userName, String passWord) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        } else {
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setRequestid(mRequestId);
            this.analysisData.setDid(deviceSn);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.mDeviceSn = deviceSn;
            LCLogger.i(tag,"playCloudRecordStream deviceSn" + deviceSn+" channelId : "+channelId+" recordId : "+recordId+" cloudRecordType : "+cloudRecordType+ " recordPath : "+recordPath+" hlsType : "+hlsType+ " encryptMode : "+encryptMode + " PSK : ***"+" timeout : "+timeout+ " speed : "+speed + " userName : "+userName+ " passWord : ***");
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveCloudDiskRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime, encryptMode, psk, timeout, speed, userName, passWord, deviceSn);
            // The query is keyed by the bound device when one is given; an empty or null bindDid
            // falls back to deviceSn. For example bindDid "" and deviceSn "SN1" query with "SN1".
            String queryDid = bindDid;
            if(TextUtils.isEmpty(bindDid)) {
                queryDid = deviceSn;
            }
            this.future = RestApi.getInstance().queryGetCloudDiskRecordUrlById(queryDid, channelId, recordId, cloudRecordType, region, recordPath, this.mPlayReqTag, this.mUUID, this.mHandler);
            return "0";
        }
    }

    /**
     * Cloud record entry carrying a device pid and a playback frame rate. Both are saved and the
     * pid is passed to the URL query.
     */
    public String playCloudRecordStream(final LCSDK_StreamCloudParam streamParam,String deviceSn, int channelId, long recordId, String cloudRecordType, String region, String recordPath, int hlsType, int offsetTime, int encryptMode, String psk, int timeout, float speed, String userName, String passWord,int PlayframeRate) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        } else {
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setRequestid(mRequestId);
            this.analysisData.setDid(deviceSn);
            this.analysisData.setPid(streamParam.devicePid);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.mDeviceSn = deviceSn;
            LCLogger.i(tag,"playCloudRecordStream deviceSn" + deviceSn+" channelId : "+channelId+" recordId : "+recordId+" cloudRecordType : "+cloudRecordType+ " recordPath : "+recordPath+" hlsType : "+hlsType+ " encryptMode : "+encryptMode + " PSK : ***"+" timeout : "+timeout+ " speed : "+speed + " userName : "+userName+ " passWord : ***");
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveCloudRecordStreamParam(recordId, cloudRecordType, hlsType, "", offsetTime, encryptMode, psk, timeout, speed, userName, passWord, deviceSn, streamParam.devicePid,PlayframeRate);
            this.future = RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId, psk, recordId, cloudRecordType, region, recordPath, this.mPlayReqTag, this.mUUID, this.mHandler,streamParam.devicePid);
            return "0";
        }
    }

    /**
     * Cloud record playback with the address already known. It builds the player parameters
     * directly from streamAddr and m3uPath, so no query runs and mPlayReqTag is not changed.
     */
    public String playCloudRecordStream(final LCSDK_StreamCloudParam streamParam,String deviceSn, int channelId, long recordId, String cloudRecordType, String region, String recordPath, int hlsType, int offsetTime, int encryptMode, String psk, int timeout, float speed, String userName, String passWord,int PlayframeRate,String m3uPath,String uid,String ak,String fileToken,String expireTime,String streamAddr) {

        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        } else {
            this.deleteLoginObserver();
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setRequestid(mRequestId);
            this.analysisData.setDid(deviceSn);
            this.analysisData.setPid(streamParam.devicePid);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            this.analysisData.setMtsInfoStatCode(0);
            this.mCurPlayProtocolType = 2;
            this.mDeviceSn = deviceSn;
            LCLogger.i(tag,"playCloudRecordStream deviceSn" + deviceSn+" channelId : "+channelId+" recordId : "+recordId+" cloudRecordType : "+cloudRecordType+ " recordPath : "+recordPath+" hlsType : "+hlsType+ " encryptMode : "+encryptMode + " PSK : ***"+" timeout : "+timeout+ " speed : "+speed + " userName : "+userName+ " passWord : ***");
            // The credential field joins uid and ak with a single backslash, for example "u1" and
            // "k1" give "u1\k1". The slice token and extra info are null or empty because no query
            // response exists.
            PlayerParam params = new PlayerParam(null,streamAddr, psk, encryptMode, offsetTime, timeout, hlsType, "", null, speed, userName, passWord,deviceSn,PlayframeRate,m3uPath,uid+"\\"+ak,fileToken,expireTime,region);

            this.playInsideByParam(params);

            return "0";
        }
    }

    /**
     * Plays a cloud URL directly under the current mUUID, using the REST token as the slice token
     * key.
     */
    public String playCloudRecordStream(String url, String sliceprefixType, int hlsType, String extraInfo, int streamType,int encryptMode, String psk,  int timeout,  int speed, String userName, String passWord,String deviceSn,int playframeRate) {
        if(Utils.checkNUll(url, psk)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playCloudRecordStream error! param is null");
            return "-2";
        } else {
            this.deleteLoginObserver();
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setDid(deviceSn);
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            String tokenKey = RestApi.getInstance().getToken();
            // With encryption mode 0 or below the psk is dropped and passed as null, so an
            // unencrypted stream gets no key.
            if(encryptMode <= 0){
                psk = null;
            }
            PlayerParam params = new PlayerParam(url, sliceprefixType, psk, encryptMode, streamType, timeout, hlsType, extraInfo, tokenKey, speed, userName, passWord,deviceSn,playframeRate);
            this.playInsideByParam(params);
            mCurPlayProtocolType = 2;
            return "0";
        }
    }

    /**
     * Plays an HLS or other live URL with a new mUUID and no encryption. The slice prefix and REST
     * token let the player fetch segments.
     */
    public String playLiveStream(String url, int hlsType) {
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(url)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playLiveStream error! param is null");
            return "-2";
        } else {
            String slicePrefix = null;
            // For playlist URLs the prefix is everything up to and including the last "/", for
            // example "x/live/a.m3u8" gives "x/live/". For other URLs it stays null.
            if(url.contains(".m3u")){
                slicePrefix = url.substring(0, url.lastIndexOf("/") + 1);
            }
            String tokenKey = RestApi.getInstance().getToken();
            PlayerParam params = new PlayerParam(url, slicePrefix, "",0, 0, 0, hlsType,"", tokenKey);
            this.playInsideByParam(params);
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playLiveStream" + params.toJsonString());
            mCurPlayProtocolType = 2;
            return "0";
        }
    }

    /**
     * Cloud HLS play from a URL. The slice prefix comes from Utils.generateSlicePrefix using the
     * sliceprefixST selector, and the stream is not encrypted.
     */
    public String playCloudStreamEx(String url, int startTime, int hlsType, String extraInfo, int sliceprefixST, int timeout) {
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(url)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playHlsStreamEx error! param is null");
            return "-2";
        } else {
            this.analysisData.startTime();
            this.analysisData.setId("playcloudrecord");
            this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
            String sliceprefixType = Utils.generateSlicePrefix(sliceprefixST, url);
            String tokenKey = RestApi.getInstance().getToken();
            PlayerParam params = new PlayerParam(url, sliceprefixType, "", 0, startTime, timeout, hlsType, extraInfo, tokenKey);
            this.playInsideByParam(params);
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playHlsStreamEx" + params.toJsonString());
            mCurPlayProtocolType = 2;
            return "0";
        }
    }

    /**
     * Local file playback. Analytics are marked as reported before playing, so local files never
     * produce a report.
     */
    public String playLocalFile(String localPath, int fileType) {
        this.mUUID = Utils.generateUUID();
        if(Utils.checkNUll(localPath)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playLocalFile error! pararm is null");
            return "-2";
        } else {
            PlayerParam params = new PlayerParam(localPath);
            this.analysisData.setReported(true);
            this.playInsideByParam(params);
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playLocalFile" + params.toJsonString());
            mCurPlayProtocolType = 4;
            return "0";
        }
    }

    /**
     * Handle-based live entry. The user name and password are required as well as the serial and
     * stream mode. getDHHandle's reply reaches handleDHPlay, which starts the stream through
     * playDHRTStreamInside.
     */
    public String playDHRTStream(String deviceSn, final int channelId, final LCSDK_StatusCode.STREAMMODE sm, String userName, String psw,String devP2pAk,String devP2PSk) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(deviceSn, sm, userName, psw)) {
            LCLogger.d("LCSDK", "lCSDK_PlayWindow playDHRTStream error! param is null");
            return "-2";
        } else {
            final int streamMode = sm.getValue();
            LCLogger.i("LCSDK", "LCSDK_PlayWindow playDHRTStream deviceSn,channelId,streamMode + username,passwd" + deviceSn + ":" + channelId + ":" + streamMode + ":" + userName + ":***");
            this.analysisData.startTime();
            this.analysisData.setDid(deviceSn);
            this.analysisData.setId("netsdkReal");
            this.analysisData.setCid(String.valueOf(channelId));
            // Analytics for handle-based plays are marked as already reported, so
            // reportAnalysisData sends nothing for them.
            this.analysisData.setReported(true);
            this.analysisData.setVd(sm);
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveDHRTStreamParam(deviceSn, channelId, streamMode);
            this.future = PlayWindowUtils.getDHHandle(deviceSn, channelId, userName, psw, this.mLoginType.toString(), this.mPlayReqTag, this.mUUID, this.mHandler,devP2pAk,devP2PSk);
            return "0";
        }
    }

    /**
     * Open-platform file playback. It saves the request as playType 2 so rePlayByMts can repeat it
     * with MTS forced, then queues a background task. The task decodes the play token, tries p2p,
     * falls back to the server, derives the decrypt password and starts the player. It neither
     * cancels earlier lookups nor changes mPlayReqTag.
     */
    public void playOPSDFileRecordStream(String did, int channelId, String pid, String token, String playToken, String playTokenKey, String psk, final boolean forceMts, String fileId, int offsetTime, final int timeout,final String authPassword, boolean isTls) {
        final String deviceID = did;
        final String decryptKey  = psk;
        final String productId = pid;
        final String accessToken = token;
        final int cid = channelId;
        LCLogger.d("playOPSDFileRecordStream","did:" + did + ",cid:" + channelId + ",pid:" + pid + ",accessToken:***" + ",playToken:***" + ",playTokenKey:***" + ",psk:***" + ",forceMts:" + forceMts + ",fileId:" + fileId + ",offsetTime:" + offsetTime + ",timeout:" + timeout + ",isTls:" + isTls);
        this.isPlaying = false;
        // Auth errors on this play count as p2p errors, so a p2p failure falls back through
        // message 4 instead of being surfaced.
        this.m_isThrowP2pAuthErr = false;
        this.mUUID = Utils.generateUUID();
        this.analysisData.startTime();
        this.analysisData.setId("playbackbyfile");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(did);
        this.analysisData.setPid(pid);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        this.mVideoParam = new VideoPlayParameter();
        OpenVideoPlayParameter parameter = this.mVideoParam.getOpenVideoPlayParameter();
        parameter.setPlayType(2).setToken(accessToken).setDeviceID(deviceID).setDecryptKey(decryptKey).setChannelID(cid).setFileId(fileId).setOffsetTime(offsetTime).setForceMts(forceMts).setPlayToken(playToken).setPlayTokenKey(playTokenKey).setDevLoginPassword(authPassword).setTimeout(timeout).setProductId(productId).setTlsEnable(isTls);
        final String did2 = did;
        // Queue key for RunnableRest.addTask: the player manager's handle followed by
        // "PlayWindow", or just "PlayWindow" when no manager exists.
        String playerHandle = "PlayWindow";
        if(mPlayerManager != null) {
            playerHandle = mPlayerManager.getHandle() +"PlayWindow";
        }
        RunnableRest runnableRest = new RunnableRest() {

            @Override
            public void run(long thread) {
                String key = "";
                // An explicit playTokenKey wins. An empty or null one falls back to the key kept
                // in LCOpenSDK_Strore.
                if(TextUtils.isEmpty(playTokenKey)) {
                    key = LCOpenSDK_Strore.getInstance().getKey();
                } else {
                    key = playTokenKey;
                }

                LCLogger.d("playOPSDFileRecordStream","----------------key:***");
                String rtspAddress = null;
                int encryptMode = 0;
                String appPassword = psk;
                // A null device means the play token could not be decoded for this device id and
                // key; that case ends at the "-1003" report at the bottom of the task.
                final Device device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, did2, key);
                LCLogger.d("playOPSDFileRecordStream","PlayTokenToObject device:" + device);
                if(device != null) {
                    if(device.getStreamInfo() != null) {
                        device.streamInfo.requestType = "playbackByRecordId";
                        device.streamInfo.recordId = fileId;
                        device.streamInfo.channelId = "" + cid;
                        // The encrypt field is set by ability in order and the last match wins.
                        // HSEncrypt gives "1", PBSV1 or PBSV2 gives "2" and type PBSV1, and TCM
                        // gives "3". A device with both HSEncrypt and TCM ends with "3" and
                        // isEncrypt true.
                        if(device.ability.contains("HSEncrypt")) {
                            device.streamInfo.encrypt = "1";
                            device.isEncrypt = true;
                        } else {
                            device.isEncrypt = false;
                        }

                        if(device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) {
                            device.streamInfo.type = "PBSV1";
                            device.streamInfo.encrypt = "2";
                        }

                        if(device.ability.contains("TCM")) {
                            device.streamInfo.encrypt = "3";
                        }
                    }

                    // The mode is 0 only for devices that are neither encrypted nor Easy4ip;
                    // otherwise it is 1. TCM then overrides either value with 3.
                    if(!device.isEncrypt && !device.isEasy4ipDevice()) {
                        encryptMode = 0;
                    } else {
                        encryptMode = 1;
                    }

                    if(device.ability.contains("TCM")) {
                        encryptMode = 3;
                    }
                    device.setProductId(productId);
                    device.setTlsEnable(isTls);
                    LCLogger.d("playOPSDFileRecordStream","PlayBackByFileRunnable forceMts:" + forceMts);
                    // p2p is tried only when MTS is not forced. A PBSV device asks for the p2p
                    // address with flag 1, any other device with 0.
                    if(!forceMts) {
                        boolean isP2P = device.ability.contains("PBSV1") || device.ability.contains("PBSV2");
                        rtspAddress = this.getP2PPlayAddress(accessToken, did2, encryptMode, fileId, isP2P ? 1 : 0, device);
                    }

                    LCLogger.d("playOPSDFileRecordStream","PlayBackByFileRunnable rtspAddress:" + rtspAddress + "  ,platForm" + device.platForm);
                    // 1: address came from p2p, 0: address came from the server
                    int p2pFlag = 1;
                    // A null address, from a failed p2p attempt or forced MTS, switches to the
                    // server. With stream info the RTSP URL is requested from the stream address;
                    // without it a request path is built instead.
                    if(rtspAddress == null) {
                        if(device.streamInfo != null) {
                            long requestApiBeginTime = System.currentTimeMillis();
                            rtspAddress = this.getRtspUrl(device, accessToken, did2, RunnableRest.createServerParam(device.streamInfo.streamAddr), "first", -1);
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - requestApiBeginTime);
                        } else {
                            // Path example: file "F1" on an encrypted PBSV1 device without TCM
                            // gives "/playback/F1/encrypt/PBSV1".
                            String requestPath = "/playback/" + fileId;
                            if(device.isEncrypt) {
                                requestPath = requestPath + "/encrypt";
                            }

                            if(device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) {
                                requestPath = requestPath + "/PBSV1";
                            }

                            if(device.ability.contains("TCM")) {
                                requestPath = requestPath + "/TCM";
                            }

                            long beginTime = System.currentTimeMillis();
                            rtspAddress = this.getPlayAddress(device, requestPath, accessToken, did2, false, "first", -1, device.productId);
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - beginTime);
                        }

                        // Any error code other than "0" from the server lookup ends the task and
                        // passes that code to the listener with source 99.
                        if(!this.mErrorCode.equals("0")) {
                            String errorMessage = "PlayBackByTimeRunnable get play address failed";
                            LCLogger.e("playOPSDFileRecordStream", errorMessage);
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + mErrorCode);
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),this.mErrorCode,99);
                            return;
                        }

                        p2pFlag = 0;
                    }

                    // A non-empty authPassword overrides the device login password decoded from
                    // the play token.
                    String password = TextUtils.isEmpty(authPassword) ? device.getDevLoginPassword() : authPassword;
                    if (rtspAddress != null) {
                        // Platform 2 derives the decrypt key from the lowercase MD5 of psk through
                        // Encrypter. lenHolder starts at the 1024-byte buffer size and comes back
                        // as the key length, and exactly that many bytes become the string. If
                        // computeSecretKey fails the task ends with only a log entry.
                        if(device.platForm == 2) {
                            try {
                                String key2 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                Encrypter encrypter = new Encrypter();
                                encrypter.initEncrypter(0);
                                int[] lenHolder = new int[1];
                                lenHolder[0] = 1024;
                                byte[] secretKey = new byte[lenHolder[0]];
                                if(!encrypter.computeSecretKey(key2, secretKey, lenHolder)) {
                                    LCLogger.e("key", "computeSecretKey failed");
                                    return;
                                }

                                encrypter.destroyEncrypter();
                                int keyLen = lenHolder[0];
                                byte[] secretMD5 = new byte[keyLen];
                                System.arraycopy(secretKey, 0, secretMD5, 0, keyLen);
                                String key1 = new String(secretMD5);
                                appPassword = key1;
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        } else if (device.platForm == 3 || device.platForm == 4){
                            if(device.encryptMode == 1){
                                try {
                                    String passwordMd5 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                    appPassword = passwordMd5;
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                appPassword = did2;
                            }
                        }

                        // Non-PBSV devices get RTSP parameters, with the login name and password
                        // only for p2p addresses. PBSV devices get DHSP parameters carrying the
                        // credentials, device id, TLS flag and salt on both paths.
                        boolean isDHSP = device.ability.contains("PBSV1") || device.ability.contains("PBSV2");
                        LOPlayerParam params;
                        if(!isDHSP) {
                            LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("RTSP");
                            if(p2pFlag != 0) {
                                LCSDK_MediaPlayWindow.this.isP2pBegin = true;
                                params = new LOPlayerParam(true, rtspAddress, device.devLoginName, password, encryptMode, appPassword, (double)offsetTime);
                            } else {
                                LCSDK_MediaPlayWindow.this.isP2pBegin = false;
                                params = new LOPlayerParam(true, rtspAddress, encryptMode, appPassword, (double)offsetTime);
                            }
                        } else {
                            LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("DHSP");
                            // Recording whether the address came from p2p lets
                            // isInterceptOnPlayerResult decide whether a failure should fall back
                            // to MTS.
                            LCSDK_MediaPlayWindow.this.isP2pBegin = p2pFlag != 0;
                            params = new LOPlayerParam(true, rtspAddress, device.devLoginName, password, encryptMode, appPassword, (double)offsetTime, did2, "", 0, "", device.isTlsEnable(), device.salt);
                        }

                        params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                        String param = params.toJsonString();
                        LCLogger.d("playOPSDFileRecordStream", "param context:" + LCSDK_MediaPlayWindow.this.mUUID);
                        // Without a player manager no player can be created, and the play fails
                        // with "-1003", source 99.
                        if (LCSDK_MediaPlayWindow.this.mPlayerManager != null) {
                            LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(param);
                            LCSDK_MediaPlayWindow.this.mPlayerManager.playAsync();
                        } else {
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                        }
                    }
                } else {
                    LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                }
            }
        };
        RunnableRest.addTask(runnableRest, playerHandle, 1, 0);
    }

    /**
     * Open-platform time playback. Easy4ip devices go through a netsdk login and a synchronous
     * play; other devices follow the same p2p, server and password steps as file playback, with
     * formatted start and end times. The request is saved as playType 3 for rePlayByMts.
     */
    public void playOPSDTimeRecordStream(final String did, final int channelId, final String pid, final String token, String playToken, String playTokenKey, final String psk, final boolean isMostStream, final boolean forceMts, final long startTime, final long endTime,final int timeout,final String authPassword,boolean isTls) {
        final String playToken1 = playToken;
        final String deviceID = did;
        final String decryptKey  = psk;
        final String productId = pid;
        final String accessToken = token;
        final int cid = channelId;
        final boolean isMainStream = isMostStream;
        LCLogger.d("playOPSDTimeRecordStream","did:" + did + ",cid:" + channelId + ",pid:" + pid + ",accessToken:***" + ",playToken:***" + ",playTokenKey:***" + ",psk:***" + ",isMainStream:" + isMostStream + ",forceMts:" + forceMts +",startTime:" + startTime + ",endTime:" + endTime + ",timeout:" + timeout + ",isTls:" + isTls);
        this.isPlaying = false;
        this.m_isThrowP2pAuthErr = false;
        this.mUUID = Utils.generateUUID();
        this.analysisData.startTime();
        this.analysisData.setId("playbackbytime");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(did);
        this.analysisData.setPid(pid);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        this.mVideoParam = new VideoPlayParameter();
        OpenVideoPlayParameter parameter = this.mVideoParam.getOpenVideoPlayParameter();
        parameter.setPlayType(3).setToken(accessToken).setDeviceID(deviceID).setDecryptKey(decryptKey).setChannelID(cid).setStartTime(startTime).setEndTime(endTime).setForceMts(forceMts).setMainStream(isMostStream).setPlayToken(playToken).setPlayTokenKey(playTokenKey).setDevLoginPassword(authPassword).setTimeout(timeout).setProductId(productId).setTlsEnable(isTls);
        // Captured so the posted observer registration can tell whether this play is still
        // current.
        final long playUUID = this.mUUID;

        final String did2 = did;
        String playerHandle = "PlayWindow";
        if(mPlayerManager != null) {
            playerHandle = mPlayerManager.getHandle() +"PlayWindow";
        }
        RunnableRest runnableRest = new RunnableRest() {

            @Override
            public void run(long thread) {
                String key = "";
                if(TextUtils.isEmpty(playTokenKey)) {
                    key = LCOpenSDK_Strore.getInstance().getKey();
                } else {
                    key = playTokenKey;
                }
                LCLogger.d("playOPSDTimeRecordStream","----------------key:***");
                String rtspAddress = null;
                int encryptMode = 0;
                String appPassword = psk;
                Device device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken1,did2,key);
                LCLogger.d("playOPSDTimeRecordStream","PlayTokenToObject device:" + device);
                if(device != null) {
                    // Easy4ip devices skip address lookup. getNetsdk returns a login request id,
                    // and 0 is reported as failure code "3".
                    if(device.isEasy4ipDevice()) {
                        long loginReqUUID = this.getNetsdk(accessToken, did2, 0);
                        if(loginReqUUID == 0L) {
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is 3");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"3",99);
                            return;
                        }
                        // Runs on the handler's thread. It registers the login observer only if
                        // mUUID still equals this play's id, so a play that was stopped (mUUID 0)
                        // or replaced in the meantime does not get one.
                        LCSDK_MediaPlayWindow.this.mHandler.post(() -> {
                            if(LCSDK_MediaPlayWindow.this.mUUID != playUUID) {
                                return;
                            }
                            LCSDK_MediaPlayWindow.this.deleteLoginObserver();
                            LCLogger.d("playOPSDStream","playReal netsdk:" + Thread.currentThread());
                            LCSDK_MediaPlayWindow.this.mLoginObserver = new LoginObserver(new LoginHandler(LCSDK_MediaPlayWindow.this));
                            LoginListener.getInstance().addObserver(LCSDK_MediaPlayWindow.this.mLoginObserver);
                        });
                        int netSdkPath = 1;
                        // Start and end times are passed in seconds; milliseconds are divided by
                        // 1000, so 90000 becomes 90. netSdkPath 1 selects the playback form of the
                        // netsdk parameters.
                        LOPlayerParam params = new LOPlayerParam(cid,netSdkPath,loginReqUUID,startTime / 1000,endTime / 1000,0);
                        params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                        if(LCSDK_MediaPlayWindow.this.mPlayerManager == null){
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                            return;
                        }
                        LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(params.toJsonString());
                        // Unlike the other paths this one uses the synchronous play(), and any
                        // non-zero return is reported as "4".
                        if(LCSDK_MediaPlayWindow.this.mPlayerManager.play() != 0) {
                            String err = "RePlayEasy4ipRunnable, real rePlay failed";
                            LCLogger.e("playOPSDStream", err);
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is 4");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID), "4", 99);
                            return;
                        }

                        return;
                    }

                    // Times are formatted as yyyy_MM_dd_HH_mm_ss using the default locale and the
                    // default time zone. The same strings feed the stream info, the p2p request
                    // and the server path.
                    Format format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
                    String startTime1 = format.format(new Date(startTime));
                    String endTime1 = format.format(new Date(endTime));
                    if(device.getStreamInfo() != null) {
                        device.streamInfo.requestType = "playbackByTime";
                        device.streamInfo.startTime = startTime1;
                        device.streamInfo.endTime = endTime1;
                        // Stream id "0" selects the main stream and "1" the sub-stream; the p2p
                        // call below uses the same 0 or 1.
                        device.streamInfo.streamId = isMostStream?"0":"1";
                        device.streamInfo.channelId = "" + cid;
                        if(device.ability.contains("HSEncrypt")) {
                            device.streamInfo.encrypt = "1";
                            device.isEncrypt = true;
                        } else {
                            device.isEncrypt = false;
                        }

                        if(device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) {
                            device.streamInfo.type = "PBSV1";
                            device.streamInfo.encrypt = "2";
                        }

                        if(device.ability.contains("TCM")) {
                            device.streamInfo.encrypt = "3";
                        }
                    }

                    if(!device.isEncrypt && !device.isEasy4ipDevice()) {
                        encryptMode = 0;
                    } else {
                        encryptMode = 1;
                    }

                    if(device.ability.contains("TCM")) {
                        encryptMode = 3;
                    }
                    device.setProductId(productId);
                    device.setTlsEnable(isTls);
                    LCLogger.d("playOPSDTimeRecordStream","PlayBackByFileRunnable forceMts:$forceMts");
                    if(!forceMts) {
                        boolean isP2P = device.ability.contains("PBSV1") || device.ability.contains("PBSV2");
                        rtspAddress = this.getP2PPlayAddress(accessToken, did2, cid, device.isEncrypt, false, encryptMode, isMainStream? 0 : 1, startTime1, endTime1, isP2P?1:0, device);
                    }

                    // 1: address came from p2p, 0: address came from the server
                    int p2pFlag = 1;
                    LCLogger.d("playOPSDTimeRecordStream","PlayBackByTime rtspAddress00000:" + rtspAddress + "   ,platForm" + device.platForm);
                    if(rtspAddress == null) {
                        if(device.streamInfo != null) {
                            long requestApiBeginTime = System.currentTimeMillis();
                            rtspAddress = this.getRtspUrl(device, accessToken, did2, RunnableRest.createServerParam(device.streamInfo.streamAddr), "first", -1);
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - requestApiBeginTime);
                        } else {
                            // Path form: "/playback/<cid>/<start>-<end>", followed by "/encrypt",
                            // "/PBSV1" and "/TCM" for each ability that is present.
                            String requestPath = "/playback/" + cid + "/" + startTime1 + "-" + endTime1;
                            if(device.isEncrypt) {
                                requestPath = requestPath + "/encrypt";
                            }

                            if(device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) {
                                requestPath = requestPath + "/PBSV1";
                            }

                            if(device.ability.contains("TCM")) {
                                requestPath = requestPath + "/TCM";
                            }

                            long beginTime = System.currentTimeMillis();
                            rtspAddress = this.getPlayAddress(device, requestPath, accessToken, did2, false, "first", -1, device.productId);
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - beginTime);
                        }

                        // When getBreakPoint(thread) is true the task ends here, before any error
                        // report or player creation.
                        if(this.getBreakPoint(thread)) {
                            return;
                        }

                        if(!this.mErrorCode.equals("0")) {
                            String errorMessage = "PlayBackByTimeRunnable get play address failed:" + this.mErrorCode;
                            LCLogger.e("playOPSDTimeRecordStream", errorMessage);
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + mErrorCode);
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID), this.mErrorCode,99);
                            return;
                        }

                        p2pFlag = 0;
                    }

                    LCLogger.d("playOPSDTimeRecordStream","PlayBackByTime rtspAddress11111:" + rtspAddress + "   ,platForm" + device.platForm);

                    // The password is transformed only when an address exists; the platform rules
                    // are the same as in file playback.
                    if (rtspAddress != null) {
                        if(device.platForm == 2) {
                            try {
                                String key2 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                Encrypter encrypter = new Encrypter();
                                encrypter.initEncrypter(0);
                                int[] lenHolder = new int[1];
                                lenHolder[0] = 1024;
                                byte[] secretKey = new byte[lenHolder[0]];
                                if(!encrypter.computeSecretKey(key2, secretKey, lenHolder)) {
                                    LCLogger.e("key", "computeSecretKey failed");
                                    return;
                                }

                                encrypter.destroyEncrypter();
                                int keyLen = lenHolder[0];
                                byte[] secretMD5 = new byte[keyLen];
                                System.arraycopy(secretKey, 0, secretMD5, 0, keyLen);
                                String key1 = new String(secretMD5);
                                appPassword = key1;
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        } else if (device.platForm == 3 || device.platForm == 4){
                            if(device.encryptMode == 1){
                                try {
                                    String passwordMd5 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                    appPassword = passwordMd5;
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                appPassword = did2;
                            }
                        }
                    }

                    String password = TextUtils.isEmpty(authPassword) ? device.getDevLoginPassword() : authPassword;
                    LOPlayerParam params;
                    boolean isDHSP = device.ability.contains("PBSV1") || device.ability.contains("PBSV2");
                    if(!isDHSP) {
                        LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("RTSP");
                        if(p2pFlag != 0) {
                            LCSDK_MediaPlayWindow.this.isP2pBegin = true;
                            params = new LOPlayerParam(true, rtspAddress, device.devLoginName, password, encryptMode, appPassword, 0.0D);
                        } else {
                            LCSDK_MediaPlayWindow.this.isP2pBegin = false;
                            params = new LOPlayerParam(true, rtspAddress, encryptMode, appPassword, 0.0D);
                        }
                    } else {
                        LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("DHSP");
                        // For DHSP devices the p2p and server branches build identical parameters
                        // and differ only in isP2pBegin.
                        if(p2pFlag != 0) {
                            LCSDK_MediaPlayWindow.this.isP2pBegin = true;
                            params = new LOPlayerParam(true, rtspAddress, device.devLoginName, password, encryptMode, appPassword, 0.0D,did,"", 0,"",device.isTlsEnable(),device.salt);

                        } else {
                            LCSDK_MediaPlayWindow.this.isP2pBegin = false;
                            params = new LOPlayerParam(true, rtspAddress, device.devLoginName, password, encryptMode, appPassword, 0.0D,did,"", 0,"",device.isTlsEnable(),device.salt);
                        }
                    }
                    params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                    String param = params.toJsonString();
                    LCLogger.d("playOPSDTimeRecordStream", "param context:" + LCSDK_MediaPlayWindow.this.mUUID);
                    if (LCSDK_MediaPlayWindow.this.mPlayerManager != null) {
                        LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(param);
                        LCSDK_MediaPlayWindow.this.mPlayerManager.playAsync();
                    } else {
                        LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                        LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                    }
                } else {
                    LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                    LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                }
            }
        };
        RunnableRest.addTask(runnableRest, playerHandle, 1, 0);
    }

    /**
     * Open-platform cloud record playback. The task decodes the play token, asks for the cloud
     * play address and builds a slice prefix from the cloud domain. It then picks the password and
     * encryption mode and starts the player. No OpenVideoPlayParameter is saved, so rePlayByMts
     * has nothing to repeat for this kind of play.
     */
    public void playOPSDCloudRecordStream(final String did, final int channelId, final String pid, final String token, String playToken, String playTokenKey, String psk, String recordRegionId, final int recordType, final int offsetTime, int timeout) {
        final String productId = pid;
        final String accessToken = token;
        final String decryptKey  = psk;
        String playerHandle = "PlayWindow";
        if(mPlayerManager != null) {
            playerHandle = mPlayerManager.getHandle() +"PlayWindow";
        }
        this.mUUID = Utils.generateUUID();
        this.analysisData.startTime();
        this.analysisData.setId("playcloudrecord");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(did);
        this.analysisData.setPid(pid);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN);
        final String did2 = did;
        final String playToken1 = playToken;
        final String playTokenKey2 = playTokenKey;
        final String recordRegionId1 = recordRegionId;
        RunnableRest runnableRest = new RunnableRest() {

            @Override
            public void run(long thread) {
                String key = "";
                if(TextUtils.isEmpty(playTokenKey2)) {
                    key = LCOpenSDK_Strore.getInstance().getKey();
                } else {
                    key = playTokenKey2;
                }

                LCLogger.d("playOPSDCloudRecordStream","----------------key:***");
                Device device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken1, did2, key);
                LCLogger.d("playOPSDStream","PlayTokenToObject device:" + device);
                if(device != null) {
                    long startTime = System.currentTimeMillis();
                    // Failure is shown by a null address, in which case mErrorCode goes to the
                    // listener with source 99.
                    String streamAddress = this.getCloudPlayAddress(accessToken, did2, channelId, recordRegionId1, recordType, productId);
                    LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - startTime);
                    if(streamAddress != null) {
                        String slicePrefix = null;
                        // HTTPS addresses take their slices from the encrypted cloud domain, and
                        // any other address from the plain domain.
                        if(streamAddress.startsWith("https")){
                            slicePrefix = getCloudRecordEncryptDomain(accessToken);
                        } else {
                            slicePrefix = getCloudRecordDomain(accessToken);
                        }
                        // The prefix ends in a generateDavUrlByPath query carrying the device id,
                        // channel, access token and product id; the player appends segment
                        // requests to it.
                        slicePrefix = slicePrefix + "/openapi/generateDavUrlByPath?deviceId=" + did2 + "&channelId=" + channelId + "&token=" + accessToken + "&productId=" + productId;
                        LCLogger.e("playOPSDCloudRecordStream", " slicePrefix :: $slicePrefix");
                        int encryptMode;
                        // An empty psk falls back to the device login password, and the result
                        // serves as both the decrypt key and the password in the player
                        // parameters.
                        String pwd = decryptKey;
                        if(pwd.isEmpty()){
                            pwd = device.getDevLoginPassword();
                        }
                        // Encrypted or Easy4ip devices use mode 1 and others mode 0, and TCM
                        // overrides with 3, the same rule as the other open-platform paths.
                        if (device.isEncrypt || device.isEasy4ipDevice()) {
                            encryptMode = 1;
                        } else {
                            encryptMode = 0;
                        }

                        if (device.getAbility().contains("TCM")) {
                            encryptMode = 3;
                        }
                        LOPlayerParam params = new LOPlayerParam(streamAddress, slicePrefix, pwd,encryptMode,offsetTime,timeout,0,device.devLoginName,pwd,did2,pid);
                        params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                        LCLogger.d("playOPSDCloudRecordStream", "PlayCloudRunnableEx params:" + params.toJsonString());
                        if(LCSDK_MediaPlayWindow.this.mPlayerManager != null){
                            LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(params.toJsonString());
                            LCSDK_MediaPlayWindow.this.mPlayerManager.playAsync();
                        } else {
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                        }
                    } else {
                        LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + mErrorCode);
                        LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),this.mErrorCode,99);
                    }
                }
                else
                {
                    LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                    LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                }
            }
        };
        RunnableRest.addTask(runnableRest, playerHandle, 1, 0);
    }

    /**
     * Open-platform live play. It saves the request as playType 1, then queues a task that either
     * plays Easy4ip devices through netsdk or resolves a link type. The task then tries p2p, falls
     * back to a server address, derives the decrypt password and builds RTSP or DHSP parameters.
     * Failures reach the listener with source 99.
     */
    public void playOPSDStream(final String did, final int channelId, final String pid, final String token, String playToken, String playTokenKey, String psk, final boolean isTls, final int imageSize,  final boolean forceMts, final boolean isMostStream,final String authPassword, final VideoSampleCfg videoSampleCfg, final AudioSampleCfg audioSampleCfg) {
        final String playToken1 = playToken;
        final String deviceID = did;
        final String decryptKey  = psk;
        final String productId = pid;
        final String accessToken = token;
        final int cid = channelId;
        LCLogger.d("playOPSDStream","did:" + did + ",cid:" + channelId + ",pid:" + pid + ",accessToken:***" + ",playToken:***" + ",playTokenKey:***" + ",psk:***" + ",isMainStream:" + isMostStream + ",forceMts:" + forceMts + ",isTls:" + isTls + ",imageSize:" + imageSize);
        this.m_isThrowP2pAuthErr = false;
        this.mUUID = Utils.generateUUID();
        this.isPlaying = false;
        this.analysisData.startTime();
        this.analysisData.setId("real");
        this.analysisData.setRequestid(mRequestId);
        this.analysisData.setDid(did);
        this.analysisData.setPid(pid);
        this.analysisData.setCid(String.valueOf(channelId));
        this.analysisData.setVd(isMostStream ? LCSDK_StatusCode.STREAMMODE.STREAM_MAIN : LCSDK_StatusCode.STREAMMODE.STREAM_SUB1);
        this.mVideoParam = new VideoPlayParameter();
        OpenVideoPlayParameter parameter = this.mVideoParam.getOpenVideoPlayParameter();
        parameter.setPlayType(1).setToken(accessToken).setDeviceID(deviceID).setDecryptKey(decryptKey).setChannelID(cid).setMainStream(isMostStream).setPlayToken(playToken).setPlayTokenKey(playTokenKey).setImageSize(imageSize).setDevLoginPassword(authPassword).setProductId(productId).setVideoSampleCfg(videoSampleCfg).setAudioSampleCfg(audioSampleCfg).setTlsEnable(isTls);
        final long playUUID = this.mUUID;
        String playerHandle = "PlayWindow";
        if(mPlayerManager != null) {
            playerHandle = mPlayerManager.getHandle() +"PlayWindow";
        }
        final String did2 = did;
        RunnableRest runnableRest = new RunnableRest() {

            @Override
            public void run(long thread) {
                String key = "";
                if(TextUtils.isEmpty(playTokenKey)) {
                    key = LCOpenSDK_Strore.getInstance().getKey();
                } else {
                    key = playTokenKey;
                }
                LCLogger.d("playOPSDStream","----------------key:***");
                String rtspAddress = null;
                int encryptMode = 0;
                String appPassword = psk;
                Device device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken1,did2,key);
                LCLogger.d("playOPSDStream","PlayTokenToObject device:" + device);
                if(device != null) {
                    LCLogger.d("playOPSDStream","playReal routing new optimize...");
                    // Main stream maps to id 0 and sub-stream to 1, for both the netsdk and
                    // address-based paths.
                    int streamId = isMostStream ? 0 : 1;
                    if(device.isEasy4ipDevice()) {
                        long loginReqUUID = getNetsdk(accessToken, did2, 0);
                        if(loginReqUUID == 0L) {
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is 3");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID), "3",99);
                            return;
                        }
                        LCSDK_MediaPlayWindow.this.mHandler.post(() -> {
                            if(LCSDK_MediaPlayWindow.this.mUUID != playUUID) {
                                return;
                            }
                            LCSDK_MediaPlayWindow.this.deleteLoginObserver();
                            LCLogger.d("playOPSDStream","playReal netsdk:" + Thread.currentThread());
                            LCSDK_MediaPlayWindow.this.mLoginObserver = new LoginObserver(new LoginHandler(LCSDK_MediaPlayWindow.this));
                            LoginListener.getInstance().addObserver(LCSDK_MediaPlayWindow.this.mLoginObserver);
                        });
                        // The live netsdk parameters carry only the channel, stream id and login
                        // request id.
                        LOPlayerParam params = new LOPlayerParam(cid,streamId,loginReqUUID);
                        params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                        if(LCSDK_MediaPlayWindow.this.mPlayerManager == null){
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                            return;
                        }
                        LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(params.toJsonString());
                        if(LCSDK_MediaPlayWindow.this.mPlayerManager.play() != 0) {
                            String err = "RePlayEasy4ipRunnable, real rePlay failed";
                            LCLogger.e("playOPSDStream", err);
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is 4");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID), "4", 99);
                            return;
                        }

                        return;
                    }

                    device.setProductId(productId);
                    device.setTlsEnable(isTls);
                    if(device.getStreamInfo() != null) {
                        device.getStreamInfo().channelId = "" + cid;
                        device.getStreamInfo().requestType = "real";
                        device.getStreamInfo().streamId = "" + streamId;
                        // For live streams the ability names are RTSV1 and RTSV2 instead of PBSV.
                        // The last matching ability still decides the encrypt field.
                        if (device.getAbility().contains("HSEncrypt")) {
                            device.getStreamInfo().encrypt = "1";
                            device.setEncrypt(true);
                        } else {
                            device.setEncrypt(false);
                        }

                        if (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) {
                            device.getStreamInfo().type = "RTSV1";
                            device.getStreamInfo().encrypt = "2";
                        }

                        if (device.getAbility().contains("TCM")) {
                            device.getStreamInfo().encrypt = "3";
                        }
                    }

                    if (!device.isEncrypt() && !device.isEasy4ipDevice()) {
                        encryptMode = 0;
                    } else {
                        encryptMode = 1;
                    }

                    if (device.getAbility().contains("TCM")) {
                        encryptMode = 3;
                    }

                    // Link type starts as "first" and becomes "second" for TSVS devices whose
                    // catalog is not "NVR". An RTSV device without TSVO is reset to "first" unless
                    // it has TSV1 or TSV2. Example: abilities RTSV1 and TSVS with catalog "IPC"
                    // become "second", then go back to "first".
                    String linkType = "first";
                    if(device.getAbility().contains("TSVS") && !device.getDeviceCatalog().equals("NVR")) {
                        linkType = "second";
                    }
                    LCLogger.d("playOPSDStream", "444444inkType: " + linkType);
                    if((device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) && !device.getAbility().contains("TSVO")) {
                        linkType = "first";
                        if(LCOpenSDKUtils.hasOneOfAbilitys(device.getAbility(),"TSV1","TSV2")){
                            linkType = "second";
                        }
                    }
                    if(!forceMts) {
                        // RTSV devices request the HTTP protocol ordinal and others the RTSP
                        // ordinal. The link type and image size travel with the p2p request.
                        int protoType = (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) ? LCOpenSDK_PlayWindow.ProtoType.HTTP.ordinal() : LCOpenSDK_PlayWindow.ProtoType.RTSP.ordinal();
                        rtspAddress = this.getP2PPlayAddress(accessToken, did2, cid, encryptMode, streamId, protoType, device,linkType,imageSize);
                    }

                    LCLogger.d("playOPSDStream","rtspAddress: " + rtspAddress + ",isEasy4ipDevice:" + device.isEasy4ipDevice());
                    // true when the address came from p2p
                    boolean isP2P;
                    // isP2P records where the address came from, and is set before the server
                    // lookup so a server address is never marked as p2p.
                    if(rtspAddress == null) {
                        isP2P = false;
                        if(device.getStreamInfo() != null) {
                            LCLogger.d("LCLogger", "streamInfo = " + device.getStreamInfo().toString());
                            LCLogger.d("LCLogger", "getDeviceStatus, streamAddr: " + device.getStreamInfo().streamAddr + ", platform: " + device.getPlatForm() + ", channelId: " + device.getStreamInfo().channelId);
                            long requestApiBeginTime1 = System.currentTimeMillis();
                            rtspAddress = this.getRtspUrl(device, accessToken, did2, RunnableRest.createServerParam(device.getStreamInfo().streamAddr), linkType,imageSize);
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - requestApiBeginTime1);
                        } else {
                            // Path example: channel 0, main stream, encrypted, non-RTSV, no TCM
                            // gives "/real/0/0/encrypt/assistStream"; "/assistStream" is appended
                            // in every case.
                            String requestPath = "/real/" + cid + "/" + streamId;
                            if(device.isEncrypt()) {
                                requestPath = requestPath + "/encrypt";
                            }

                            if(device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) {
                                requestPath = requestPath + "/RTSV1";
                            }

                            if(device.getAbility().contains("TCM")) {
                                requestPath = requestPath + "/TCM";
                            }

                            requestPath = requestPath + "/assistStream";
                            long beginTime = System.currentTimeMillis();
                            rtspAddress = this.getPlayAddress(device, requestPath, accessToken, did2, false, linkType,imageSize,device.getProductId());
                            LCSDK_MediaPlayWindow.this.analysisData.setApicost(System.currentTimeMillis() - beginTime);
                        }
                    } else {
                        isP2P = true;
                    }
                    LCLogger.d("playOPSDStream","rtspAddress: " + rtspAddress + ",device.platForm:" + device.getPlatForm());
                    if(rtspAddress != null) {

                        // Same password derivation as the playback paths: a platform 2 secret key,
                        // or for platforms 3 and 4 either an MD5 or the device id, chosen by the
                        // device's encrypt mode.
                        if(device.getPlatForm() == 2) {
                            try {
                                String key3 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                Encrypter encrypter = new Encrypter();
                                encrypter.initEncrypter(0);
                                int[] lenHolder = new int[1];
                                lenHolder[0] = 1024;
                                byte[] secretKey = new byte[lenHolder[0]];
                                if(!encrypter.computeSecretKey(key3, secretKey, lenHolder)) {
                                    LCLogger.e("key", "computeSecretKey failed");
                                    return;
                                }

                                encrypter.destroyEncrypter();
                                int keyLen = lenHolder[0];
                                byte[] secretMD5 = new byte[keyLen];
                                System.arraycopy(secretKey, 0, secretMD5, 0, keyLen);
                                String key2 = new String(secretMD5);
                                appPassword = key2;
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        } else if (device.getPlatForm() == 3 || device.getPlatForm() == 4){
                            if(device.getEncryptMode() == 1){
                                try {
                                    String passwordMd5 = MD5Utils.getMD5(appPassword).toLowerCase(Locale.getDefault());
                                    appPassword = passwordMd5;
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                appPassword = deviceID;
                            }
                        }

                        // Optional p2p extra info is built from the RTSV flag, link type, channel,
                        // stream id, encrypt mode and image size, and is passed to every RTSP
                        // constructor and the "second" DHSP one.
                        String extraInfo = getOptionalP2PUri( (device.getAbility().contains("RTSV1") || device.ability.contains("RTSV2"))?1:0,linkType,cid,streamId,encryptMode,imageSize);
                        LOPlayerParam params;
                        if(!device.getAbility().contains("RTSV1") && !device.getAbility().contains("RTSV2")) {
                            LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("RTSP");
                            if(isP2P) {
                                LCSDK_MediaPlayWindow.this.isP2pBegin = true;
                                params = new LOPlayerParam(false, rtspAddress, device.getDevLoginName(), TextUtils.isEmpty(authPassword) ? device.getDevLoginPassword() : authPassword, encryptMode, appPassword, 0.0D, extraInfo, false);
                            } else {
                                LCSDK_MediaPlayWindow.this.isP2pBegin = false;
                                params = new LOPlayerParam(false, rtspAddress, encryptMode, appPassword, 0.0D, extraInfo, false,device.isTlsEnable());
                            }
                        } else {
                            LCSDK_MediaPlayWindow.this.analysisData.setStreamProtocol("DHSP");
                            LCSDK_MediaPlayWindow.this.isP2pBegin = isP2P;
                            // The "second" link adds the device id and channel joined by "+", plus
                            // the extra info and the sample configs. The "first" link passes empty
                            // values instead.
                            if(linkType.equals("second")) {
                                params = new LOPlayerParam(false, rtspAddress, device.getDevLoginName(), TextUtils.isEmpty(authPassword) ? device.getDevLoginPassword() : authPassword, encryptMode, appPassword, 0.0D, did2, "", 1, did2 + "+" + cid, device.isTlsEnable(),extraInfo,false,device.getSalt(),audioSampleCfg,videoSampleCfg);
                            } else {
                                params = new LOPlayerParam(false, rtspAddress, device.getDevLoginName(), TextUtils.isEmpty(authPassword) ? device.getDevLoginPassword() : authPassword, encryptMode, appPassword, 0.0D, did2, "", 0, "", device.isTlsEnable(), device.getSalt());
                            }
                        }
                        params.setContext(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID));
                        String param = params.toJsonString();
                        LCLogger.d("playOPSDStream", "param context:" + LCSDK_MediaPlayWindow.this.mUUID);
                        if (LCSDK_MediaPlayWindow.this.mPlayerManager != null) {
                            LCSDK_MediaPlayWindow.this.mPlayerManager.createPlayer(param);
                            LCSDK_MediaPlayWindow.this.mPlayerManager.playAsync();
                        } else {
                            LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                            LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                        }
                    } else {
                        // A null address after both attempts passes the stored error code to the
                        // listener with source 99.
                        LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + mErrorCode);
                        LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID), this.mErrorCode, 99);
                    }
                } else {
                    LCSDK_MediaPlayWindow.this.analysisData.setFailDesc("code is " + "-1");
                    LCSDK_MediaPlayWindow.this.mPlayListener.onPlayerResult(String.valueOf(LCSDK_MediaPlayWindow.this.mUUID),"-1003",99);
                }
            }
        };
        RunnableRest.addTask(runnableRest, playerHandle, 1, 0);
    }

    /**
     * LAN live play straight from the device's IP address with no lookup. The login observer is
     * registered after validation so a disconnect of that device can end the play.
     */
    public String playIPRTStream(String did, int channelId, LCSDK_StatusCode.STREAMMODE sm, String userName, String psw, String localIp, int localRtspPort, int localHttpPort, boolean isPrivate, boolean isTls) {
        this.mUUID = Utils.generateUUID();
        this.deleteLoginObserver();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(did, sm, userName, psw)) {
            LCLogger.d("LCSDK", "lCSDK_PlayWindow playDHRTStream error! param is null");
            return "-2";
        } else {
            this.mLoginObserver = new LoginObserver(new LoginHandler(this));
            LoginListener.getInstance().addObserver(this.mLoginObserver);
            int streamMode = sm.getValue();
            LCLogger.i("LCSDK", "LCSDK_PlayWindow playDHRTStream deviceSn,channelId,streamMode + username,passwd" + did + ":" + channelId + ":" + streamMode + ":" + userName + ":***");
            this.analysisData.startTime();
            this.analysisData.setDid(did);
            this.analysisData.setId("netsdkReal");
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setReported(true);
            this.analysisData.setVd(sm);
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveDHRTStreamParam(did, channelId, streamMode);
            PlayerParam params;
            if(isPrivate) {
                // The private form builds an HTTP URL with Utils.buildIPPrivateLiveUrl and uses
                // the password as the key with mode 3. The other form passes the RTSP and HTTP
                // ports with the channel increased by one, so channel 0 is sent as 1.
                params = new PlayerParam(false, Utils.buildIPPrivateLiveUrl(localIp, localHttpPort, channelId, streamMode, 3), "", userName, psw, 3, psw, 0.0D, did, "", 0, "", isTls, "", "",0);
            } else {
                params = new PlayerParam(localIp, localRtspPort, localHttpPort, userName, psw, did, channelId + 1, streamMode, isTls);
            }

            this.playInsideByParam(params);
            return "0";
        }
    }

    /**
     * LAN playback of a recording between startTime and endTime. It follows the same private and
     * port-based choice as playIPRTStream, and only the port-based form passes the timeout.
     */
    public String playIPRecordStream(String did, int channelId, LCSDK_StatusCode.STREAMMODE sm, String userName, String psw, String localIp, int localRtspPort, int localHttpPort, boolean isPrivate, boolean isTls, long startTime, long endTime, int timeout) {
        this.mUUID = Utils.generateUUID();
        this.deleteLoginObserver();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(did, sm, userName, psw)) {
            LCLogger.d("LCSDK", "lCSDK_PlayWindow playDHRTStream error! param is null");
            return "-2";
        } else {
            this.mLoginObserver = new LoginObserver(new LoginHandler(this));
            LoginListener.getInstance().addObserver(this.mLoginObserver);
            int streamMode = sm.getValue();
            LCLogger.i("LCSDK", "LCSDK_PlayWindow playDHRTStream deviceSn,channelId,streamMode + username,passwd" + did + ":" + channelId + ":" + streamMode + ":" + userName + ":***");
            this.analysisData.startTime();
            this.analysisData.setDid(did);
            this.analysisData.setId("netsdkReal");
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setReported(true);
            this.analysisData.setVd(sm);
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveDHRTStreamParam(did, channelId, streamMode);
            PlayerParam params;
            if(isPrivate) {
                params = new PlayerParam(true, Utils.buildIPPrivatePlaybackUrl(localIp, localHttpPort, did, channelId, streamMode, startTime, endTime, 3), "", userName, psw, 3, psw, 0.0D, did, "", 0, "", isTls, "", "",0);
            } else {
                params = new PlayerParam(localIp, localRtspPort, localHttpPort, userName, psw, did, channelId + 1, streamMode, isTls, startTime, endTime, timeout);
            }

            this.playInsideByParam(params);
            return "0";
        }
    }

    /**
     * Handle-based record playback. The lookup reply reaches handleDHPlay, and because the saved
     * parameters are marked as playback it continues with playDHDevRecordStreamInside.
     */
    public String playDHDevRecordStream(final String did, final int channelId, final LCSDK_StatusCode.STREAMMODE sm, final long startTime, final long endTime, final int recordType, final String userName, final String psw, final String devP2PAk, final String devP2PSk) {
        this.cancelTask();
        this.mUUID = Utils.generateUUID();
        LCLogger.d("LOG_PLAY_STEP", this.mUUID + "_PlayBegin_" + System.currentTimeMillis());
        if(Utils.checkNUll(did, sm, userName, psw)) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow playDHDevRecrodStream error! param is null");
            return "-2";
        } else {
            // Unlike the other entries this one does not use sm.getValue(): main maps to 1 and
            // every other mode to 2.
            final int streamMode = sm.equals(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN) ? 1 : 2;
            LCLogger.i("LCSDK", "LCSDK_PlayWindow playDHDevRecordStream" + did + channelId + streamMode + startTime + endTime + recordType + userName + "***");
            this.analysisData.startTime();
            this.analysisData.setId("getNetsdkPlayBack");
            this.analysisData.setDid(did);
            this.analysisData.setCid(String.valueOf(channelId));
            this.analysisData.setReported(true);
            this.analysisData.setVd(sm);
            ++this.mPlayReqTag;
            this.mVideoParam = new VideoPlayParameter();
            this.mVideoParam.saveDHDevRecordStreamParam(did, channelId, streamMode, startTime, endTime, recordType);
            this.future = PlayWindowUtils.getDHHandle(did, channelId, userName, psw, this.mLoginType.toString(), this.mPlayReqTag, this.mUUID, this.mHandler,devP2PAk,devP2PSk);
            return "0";
        }
    }

    /**
     * Stops asynchronously. The tag is bumped before anything else so a lookup reply still in
     * flight is ignored. Analytics are finished and reported, and mUUID is zeroed last so the
     * retry paths can save it before calling a stop.
     */
    public void stopAsync() {
        this.mIsRequestAssistFrame = 0;
        this.m_isThrowP2pAuthErr = true;
        ++this.mPlayReqTag;
        super.stopAsync();
        if(this.mLoginObserver != null) {
            LCLogger.d("LCSDK", "LCSDK_PlayWindow deleteObserver");
            LoginListener.getInstance().deleteObserver(this.mLoginObserver);
            this.mLoginObserver = null;
        }
        this.analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        this.analysisData.endView();
        this.reportAnalysisData();
        mUUID = 0;
    }

    /**
     * Same cleanup as stopAsync, but the synchronous stop of the base player runs last and its
     * return value is passed back.
     */
    public int stop() {
        this.mIsRequestAssistFrame = 0;
        this.m_isThrowP2pAuthErr = true;
        ++this.mPlayReqTag;
        if(this.mLoginObserver != null) {
            LoginListener.getInstance().deleteObserver(this.mLoginObserver);
            this.mLoginObserver = null;
        }
        this.analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        this.analysisData.endView();
        this.reportAnalysisData();
        mUUID = 0;
        return super.stop();
    }

    /**
     * Variant used by the retry paths; keepLastFrame goes unchanged to the base player, and the
     * cleanup order matches stopAsync. Callers that want to keep the id restore mUUID afterwards.
     */
    public void stopAsyncEx(boolean keepLastFrame) {
        this.mIsRequestAssistFrame = 0;
        this.m_isThrowP2pAuthErr = true;
        ++this.mPlayReqTag;
        if(this.mLoginObserver != null) {
            LoginListener.getInstance().deleteObserver(this.mLoginObserver);
            this.mLoginObserver = null;
        }
        this.analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
        this.analysisData.endView();
        this.reportAnalysisData();
        mUUID = 0;
        super.stopAsyncEx(keepLastFrame);
    }

    /**
     * Lets the listener adapter record an outcome, which the next reportAnalysisData sends unless
     * the result is still empty.
     */
    public void setResult(AnalysisData.PullStreamResult res) {
        LCLogger.i(tag, "setResult pullStreamResult:" + res);
        if(this.analysisData != null) {
            this.analysisData.setRes(res);
        }
    }

    /**
     * Refreshes the reported stream mode and forwards the result to the listener. Without a
     * listener the result is only logged.
     */
    private void onPlayResult(String context, String errorCode, int resultSource) {

        if(mPlayerManager != null){
            mCurStreamMode = mPlayerManager.getStreamMode_2();
        }
        if(mPlayListener == null){
            LCLogger.i(tag, "for getting more information,please set listener");
        } else {
            mPlayListener.onPlayerResult(context, errorCode, resultSource);
        }
    }

    /**
     * Lists the codes that allow one switch between p2p and MTS, by source: source 5 and source 0
     * have separate lists and any other source never qualifies. For example "408000" qualifies
     * from source 5 but not from source 0.
     */
    private boolean isNeedRetry(String errorCode, int resultSource) {

        if(resultSource == 5) {
            switch(errorCode) {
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
                default:
                    return false;
            }
        } else if(resultSource == 0) {
            switch(errorCode) {
                case "0":
                case "1":
                case "-1":
                case "10":
                case "11":
                case "408001":
                case "408002":
                case "504008":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Returns true to swallow a player result, usually after posting a retry. The checks run in
     * order: duplicate suppression, the p2p-to-MTS fallback, unpacking large RTSP codes, one retry
     * between p2p and MTS, a secondary encryption attempt, then one device-password retry.
     * Returning false lets the result reach the listener.
     */
    @Override
    public boolean isInterceptOnPlayerResult(String errorCode, int resultSource) {
        LCLogger.d(tag,"onPlayerResult: isP2pBegin : "+this.isP2pBegin+ " code: "+errorCode+" type: "+resultSource);
        if(mPlayerManager != null){
            mCurStreamMode = mPlayerManager.getStreamMode_2();
        }
        // Example: the previous result was "503007_2" and "503001" now arrives on window 2. It is
        // swallowed and the latest entry becomes "503001_2".
        if(this.mLatestErrorAndWinIndex.equals("503007_" + this.getIndex()) && errorCode.equals("503001")) {
            this.mLatestErrorAndWinIndex = errorCode + "_" + this.getIndex();
            return true;
        } else {
            boolean P2P_ERROR = false;
            if(errorCode.equals("503001")) {
                // "503001" is normalised to "503000" before it is recorded and checked, so later
                // comparisons never see the original code.
                errorCode = "503000";
            }

            this.mLatestErrorAndWinIndex = errorCode + "_" + this.getIndex();
            if(errorCode.equals("99") || errorCode.equals("503007")) {
                P2P_ERROR = true;
            }
            LCLogger.d(tag,"onPlayerResult: isP2pErr : "+P2P_ERROR +" m_isThrowP2pAuthErr: " + m_isThrowP2pAuthErr);

            // Auth codes follow the flag: with m_isThrowP2pAuthErr false, "3" or "401000" counts
            // as a p2p error; with it true, they are not.
            if(errorCode.equals("3") || errorCode.equals("401000")) {
                P2P_ERROR = !m_isThrowP2pAuthErr;
            }

            LCLogger.d("LCSDK", "isP2pBegin " + this.isP2pBegin + " resultSource " + resultSource + " isP2pErr " + P2P_ERROR + " code " + errorCode);
            // The fallback to MTS here has no retry limit and does not look at isPlaying. It needs
            // a p2p attempt, source 0 or 5, and a p2p error; it reports analytics and posts
            // message 4.
            if(this.isP2pBegin && (resultSource == 0 || resultSource == 5) && P2P_ERROR) {
                LCLogger.d(tag, "p2p error ! run MTS now");
                this.isP2pBegin = false;
                this.analysisData.setRes(AnalysisData.PullStreamResult.retrytomts);
                this.analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
                this.analysisData.endView();
                this.analysisData.setStreamCodeInfo(LCSDK_Utils.isNumeric(errorCode)?Integer.valueOf(errorCode).intValue():-1000);
                this.analysisData.setStopdesc(""+errorCode);
                this.reportAnalysisData();
                this.mHandler.sendEmptyMessage(4);
                return true;
            } else {

                boolean Err = false;
                int codeValue = 0;
                try {
                    codeValue = Integer.parseInt(errorCode);
                    // large RTSP codes carry the real error in their low 20 bits
                    if(resultSource == 0 && codeValue >= 134217728) {
                        // Values of 2^27 and above are masked to their low 20 bits. Only 408001,
                        // 408002 and 504008 survive; other low values become "1". Example:
                        // 134625729 is 134217728 plus 408001 and keeps "408001". A non-numeric
                        // code makes parseInt throw and leaves codeValue at 0.
                        int lowCode = codeValue & 1048575;
                        errorCode = Integer.toString(lowCode);
                        if(errorCode.equals("408001") || errorCode.equals("408002") || errorCode.equals("504008")) {
                            errorCode = Integer.toString(lowCode);
                        } else {
                            errorCode = "1";
                        }
                        codeValue = lowCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(this.isNeedRetry(errorCode, resultSource) && !this.isPlaying)
                {
                    LCLogger.d(tag,"retry code" + errorCode);
                    // The flag is flipped before the count check, so the direction changes even
                    // when no retry is sent.
                    if(this.isP2pBegin) {
                        LCLogger.d(tag, "p2p error:" + errorCode + " ! run MTS now");
                        this.isP2pBegin = false;
                        if(this.mVideoParam == null) {
                            LCLogger.d(tag, "mVideoParam = null");
                            return false;
                        } else {
                            this.mVideoParam.addRetryCount();
                            // The count is incremented first, so only the first retry of a play
                            // passes with a count of 1, and a second failure gets 2 and continues
                            // below. The counter lives on mVideoParam, which each public play
                            // entry replaces.
                            if(this.mVideoParam.getRetryCount() <= 1) {
                                this.analysisData.setRes(AnalysisData.PullStreamResult.retrytomts);
                                this.analysisData.setStreamCodeInfo(codeValue);
                                this.analysisData.setStopdesc(""+errorCode);
                                this.reportAnalysisData();
                                this.mHandler.sendEmptyMessage(4);
                                LCLogger.d(tag, "retry mts code = " + errorCode +" request id = " + this.mVideoParam.getRequestId());
                                return true;
                            }
                        }
                    } else {
                        LCLogger.d(tag, "mts error :" + errorCode + "  ! run p2p now");
                        this.isP2pBegin = true;
                        if(this.mVideoParam == null) {
                            LCLogger.d(tag, "mVideoParam = null");
                            return false;
                        } else {
                            this.mVideoParam.addRetryCount();
                            if(this.mVideoParam.getRetryCount() <= 1) {
                                this.analysisData.setRes(AnalysisData.PullStreamResult.retrytop2p);
                                this.analysisData.setStreamCodeInfo(LCSDK_Utils.isNumeric(errorCode)?Integer.valueOf(errorCode).intValue():-1000);
                                this.analysisData.setStopdesc(""+errorCode);
                                this.reportAnalysisData();
                                this.mHandler.sendEmptyMessage(7);
                                LCLogger.d(tag, "retry p2p code = " + errorCode +" request id = " + this.mVideoParam.getRequestId());
                                return true;
                            }
                        }
                    }
                }

                // With encryption mode 4, these four codes switch to the secondary encryption mode
                // and replay through message 7, as long as video has not started.
                if(errorCode.equals("130000")|| errorCode.equals("120000") || errorCode.equals("602019") || errorCode.equals("602017")){
                    if(this.mVideoParam != null && this.mVideoParam.getEncryptMode() == 4)
                    {
                        if(!this.isPlaying)
                        {
                            LCLogger.d(tag,"Encrypt failed, retry code" + errorCode);
                            if(this.mVideoParam == null) {
                                LCLogger.d(tag, "mVideoParam = null");
                                return false;
                            }
                            this.analysisData.setRes(AnalysisData.PullStreamResult.retrytop2p);
                            this.analysisData.setStreamCodeInfo(LCSDK_Utils.isNumeric(errorCode)?Integer.valueOf(errorCode).intValue():-1000);
                            this.analysisData.setStopdesc(""+errorCode);
                            this.reportAnalysisData();
                            this.mVideoParam.useSecondaryEncryptMode();
                            this.mHandler.sendEmptyMessage(7);
                            return true;
                        }
                    }
                }


                // Credential failures on non-open plays are code "3" from source 0, "401000" from
                // source 5, or, in encryption mode 3, "1000005" or "7". The first one per play
                // posts -101 to fetch a device password and retry.
                if(this.mVideoParam != null && !this.mVideoParam.isOpenMedia()) {
                    if((errorCode.equals("3") && resultSource == 0 ) || (errorCode.equals("401000") && resultSource == 5)) {
                        Err = true;
                    } else if(this.mVideoParam != null && this.mVideoParam.getEncryptMode() == 3 ) {
                        if(errorCode.equals("1000005") || errorCode.equals("7")) {
                            Err = true;
                        }
                    }

                    if(Err) {
                        if (this.mVideoParam == null) {
                            LCLogger.d(tag, "mVideoParam = null");
                            return false;
                        }

                        // Playback entries reset this count to 0, and PlayHandler's -100 branch
                        // also increments it when a password fetch starts.
                        if(this.mVideoParam.getRetryDevPswCount() < 1) {
                            this.mVideoParam.addRetryDevPswCount();
                            this.analysisData.setRes(AnalysisData.PullStreamResult.retrytop2p);
                            this.analysisData.setStreamCodeInfo(LCSDK_Utils.isNumeric(errorCode)?Integer.valueOf(errorCode).intValue():-1000);
                            this.analysisData.setStopdesc(""+errorCode);
                            this.reportAnalysisData();
                            this.mHandler.sendEmptyMessage(-101);
                            return true;
                        }
                    }
                }

                return false;
            }
        }
    }

    /**
     * Marks video as flowing: isPlaying blocks the retry logic from here on, and clearing
     * isP2pBegin stops later errors from being treated as a p2p fallback. The pull cost is
     * recorded and the result set to success.
     */
    public void onPlayBegan() {
        this.isP2pBegin = false;
        this.isPlaying = true;
        this.mCurStreamMode = mPlayerManager.getStreamMode_2();
        this.analysisData.costTime();
        this.analysisData.setRes(AnalysisData.PullStreamResult.success);
    }

    @Override
    public void setRenderPrivateData(boolean bRealTime) {
        LCLogger.d(tag,"call function setRenderPrivateData, the parameter bEnable is: " + bRealTime);
        super.setRenderPrivateData(bRealTime);
    }

    @Override
    public void setViewProportion(boolean bEnable) {
        LCLogger.d(tag,"call function setViewProportion, the parameter bEnable is: " + bEnable);
        super.setViewProportion(bEnable);
    }
    @Override
    public void onViewSizeChange(int width , int height) {
        LCLogger.d(tag,"call function setRenderPrivateData, the parameter height is: " + height);
        super.onViewSizeChange(width,height);
    }

    protected void finalize()throws Throwable{
        super.finalize();
    }

    /**
     * Takes effect on the next handle-based lookup, which passes the mode as a string to
     * getDHHandle.
     */
    public void setDHPlayerConnectMode(LCSDK_StatusCode.DHSTREAM_HANDLER_MODE type) {
        this.mLoginType = type;
    }

    /**
     * Read when the next live lookup or builder runs; a stop resets it to 0.
     */
    public void requestRTStreamAssistFrame(int isEnable) {
        LCLogger.d(tag,"requestRTStreamAssistFrame" + isEnable);
        this.mIsRequestAssistFrame = isEnable;
    }

    /**
     * Delegates to the base window, which fills streamPort and returns the handle.
     */
    public long getStreamHandle(long[] streamPort) {
        return super.getStreamHandle(streamPort);
    }

    /**
     * Returns 0 when no player manager exists.
     */
    public int getCurrentEncryptMode() {
        return this.mPlayerManager != null ? this.mPlayerManager.getEncryptMode() : 0;
    }

    /**
     * Reports analytics at most once per play. The lock makes checking and setting isReported a
     * single step, so a stop racing with a result callback cannot report twice. Plays marked
     * reported up front and handle-key plays never report. An empty result is reported as
     * canceled.
     */
    private void reportAnalysisData(){
        synchronized(this.analysisData){
            if(!this.analysisData.isReported() && !this.analysisData.isPullStreamByHandle()){
                if(this.analysisData.getRes().isEmpty())
                {
                    this.analysisData.setRes(AnalysisData.PullStreamResult.canceled);
                }
                this.analysisData.setReported(true);
                if(this.mPlayListener != null) {
                    // The report carries the window index from the listener adapter and the
                    // analytics JSON; without a listener nothing is sent, but the play still
                    // counts as reported.
                    this.mPlayListener.onDataAnalysis(this.getIndex(),this.analysisData.jsonString());
                }
            }
        }
    }

    /**
     * Delivers disconnect notices from the login layer to the window through a weak reference, so
     * a pending message does not keep a discarded window alive.
     */
    private static class LoginHandler extends Handler{
       private WeakReference<LCSDK_MediaPlayWindow> mWeakPlayWindow;
        public LoginHandler(LCSDK_MediaPlayWindow playWindow){
            mWeakPlayWindow = new WeakReference<LCSDK_MediaPlayWindow>(playWindow);
        }

        @Override
        public void handleMessage(Message msg) {
            LCLogger.d(tag,"LCSDK_PlayWindow receive netsdk disconnect callback");
            LCSDK_MediaPlayWindow playWindow;
            playWindow = this.mWeakPlayWindow.get();

            if(playWindow != null) {
                // Open-platform plays fail with "4" and source 99 on any disconnect notice,
                // without comparing device serials.
                if(playWindow.mVideoParam != null && playWindow.mVideoParam.isOpenMedia()){
                    playWindow.onPlayResult(""+playWindow.mUUID,"4",99);
                    return;
                }
                // Other plays react only when the stream came from a handle (protocol type 3) and
                // the message's serial matches the saved one; the failure is "-1" with source 3.
                if(playWindow != null && playWindow.mCurPlayProtocolType == 3) {
                    String deviceSn = (String)msg.obj;
                    if(playWindow.mVideoParam.getDeviceSn().equals(deviceSn)) {
                        playWindow.onPlayResult(""+playWindow.mUUID, "-1", 3);
                    }
                }
            }
        }
    }

    /**
     * Routes messages for the window: retry commands first, then progress events, then lookup
     * replies that pass the tag check. A weak reference means messages for a discarded window are
     * only logged.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<LCSDK_MediaPlayWindow> mWeakPlayWindow;

        public PlayHandler(LCSDK_MediaPlayWindow playWindow){
            mWeakPlayWindow = new WeakReference<LCSDK_MediaPlayWindow>(playWindow);
        }

        public void handleMessage(Message msg) {
            LCSDK_MediaPlayWindow playWindow = this.mWeakPlayWindow.get();

            if(playWindow == null) {
                LCLogger.d("LCSDK", "LCSDK_PlayWindow object is null");
            } else {
                LCSDK_StatusCode.LogEventStatus[] values;
                // The retry commands -101, 4 and 7 come from isInterceptOnPlayerResult and run
                // without a tag check.
                if(msg.what == -101) {
                    playWindow.retryDevPassword();
                } else if(msg.what == 4) {
                    playWindow.rePlayByMts(true);
                }
                else if(msg.what == 7) {
                    playWindow.rePlayByMts(false);
                } else if(msg.what >= LCSDK_StatusCode.LogEventStatus.Start.getValue()) {
                    values = LCSDK_StatusCode.LogEventStatus.values();
                    int length = values.length;
                    String logMsg = "";
                    for (int i = 0; i < length; i++) {
                        if (values[i].getValue() == msg.what) {
                            logMsg = values[i].getMsg();
                            break;
                        }
                    }
                    long currentTime = System.currentTimeMillis();
                    String param = null;
                    // A Long object replaces the event time and a String becomes the event
                    // parameter. URLData triggers a timing event with its SSL and total times,
                    // which are also stored in analytics, and then returns.
                    if(msg.obj != null) {
                        if(msg.obj instanceof Long) {
                            currentTime = (long) msg.obj;
                        } else if(msg.obj instanceof String) {
                            param = (String) msg.obj;
                        } else if(msg.obj instanceof URLData) {
                            currentTime = ((URLData) msg.obj).getCurrentTime();
                            if(playWindow.mPlayListener != null) {
                                playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID), LogEvent.getLogJson(logMsg, playWindow.mRequestId, currentTime, null, ((URLData) msg.obj).getSslTime(), (int) ((URLData) msg.obj).getTotalTime()));
                            }
                            playWindow.analysisData.setSslcost(((URLData) msg.obj).getSslTime());
                            playWindow.analysisData.setApicost(((URLData) msg.obj).getTotalTime());
                            playWindow.analysisData.setAliveUseType(((URLData)msg.obj).getAliveUseType());

                            return;
                        }
                    }

                    if(playWindow.mPlayListener != null) {
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID), LogEvent.getLogJson(logMsg, playWindow.mRequestId, currentTime, param));
                    }
                } else if(playWindow.mPlayReqTag != msg.arg2) {
                    LCLogger.d("LCSDK", "LCSDK_PlayWindow playReqTag is not match: playReqTag = " + playWindow.mPlayReqTag);
                } else {
                    switch(msg.what) {
                        case 0:
                            // For lookup replies arg1 tells whether the address came from p2p
                            // (non-zero) or from the server (0).
                            handleRTPlay(playWindow, msg.obj, msg.arg1);
                            break;
                        case 1:
                            handleDevRecordPlay(playWindow, msg.obj, msg.arg1);
                            break;
                        case 2:
                            handleCloudPlay(playWindow, msg.obj);
                            break;
                        case 3:
                            handleDHPlay(playWindow, msg.arg1, msg.obj);
                            break;
                        case 5:
                            handleDHHTTPPlay(playWindow, msg.obj, msg.arg1);
                            break;
                        case 6:
                            handleDHHTTPDevRecordPlay(playWindow, msg.obj, msg.arg1);
                            break;
                        case 8:
                            handleCloudDiskPlay(playWindow, msg.obj);
                            break;
                        // Start of a device password fetch: the password retry count is increased
                        // and the listener is told.
                        case -100:
                            // device password query started
                            playWindow.mVideoParam.addRetryDevPswCount();
                            playWindow.mPlayListener.onDevPasswordStart(String.valueOf(playWindow.mUUID));
                            break;
                        // A DevPasswordResponse is decoded with the SDK IV and the device serial,
                        // stored for the retried lookup and passed to the listener. Any other
                        // object is taken as an error code string and reported with source 99.
                        case -102:
                            // device password query result, or an error code
                            if (msg.obj instanceof DevPasswordAPI.DevPasswordResponse) {
                                DevPasswordAPI.DevPasswordResponse devPswReponse = (DevPasswordAPI.DevPasswordResponse) msg.obj;
                                String pwd = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), devPswReponse.getDevicePassword(), playWindow.mVideoParam.getDeviceSn());
                                String userName = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), devPswReponse.getDeviceUsername(), playWindow.mVideoParam.getDeviceSn());
                                playWindow.mVideoParam.setUserNameAndPsw(userName, pwd);
                                playWindow.mPlayListener.onDevPassword(String.valueOf(playWindow.mUUID), pwd, userName);
                            } else {
                                playWindow.mPlayListener.onPlayerResult(String.valueOf(playWindow.mUUID), (String) msg.obj, 99);
                            }
                            break;
                    }

                    super.handleMessage(msg);
                }
            }
        }

        /**
         * Handles a live lookup reply. A server reply may be URLData or a plain string. An
         * all-digit, possibly negative string is an error code rather than an address. A valid
         * address sets the protocol type and starts playRTStreamInside.
         */
        private void handleRTPlay(LCSDK_MediaPlayWindow playWindow, Object obj, int isUsedP2P){
            String playAddress = "";
            if(isUsedP2P == 0) {
                String playUrl = null;
                String playUrlV6 = null;
                if(obj instanceof URLData){
                    playUrl = ((URLData)obj).getUrl();
                    playUrlV6 = ((URLData)obj).getUrlV6();
                } else {
                    playUrl =  (String)obj;
                    playUrlV6 = "";
                }
                if(playUrl != null) {
                    // Negative codes other than -2 are collapsed to "-1" for the listener, while
                    // analytics keep the raw value. For example "-5" is reported as "-1", while
                    // "-2" and "404" pass unchanged.
                    if(playUrl.matches("^-?\\d+$")){ //判断全部是数字
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(playUrl).setRequestid(playWindow.mRequestId).setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(logEvent));
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(playUrl));
                        int errorCode = Integer.parseInt(playUrl);
                        if(errorCode < 0) {
                            if(errorCode != -2)
                                playUrl = "-1";
                        }
                        playWindow.onPlayResult("" + playWindow.mUUID, playUrl, 99);
                        return;
                    }

                    playWindow.mCurPlayProtocolType = 1;
                    playWindow.playRTStreamInside(playUrl, playUrlV6, false);
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(),playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                }
            } else {
                // A p2p reply is always a plain string; a numeric one fails with source 99, and an
                // address sets protocol type 5 and isP2pBegin.
                playAddress = (String) obj;
                if(playAddress.matches("^-?\\d+$")) {
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult("" + playWindow.mUUID, playAddress, 99);
                    return;
                }

                playWindow.mCurPlayProtocolType = 5;
                playWindow.isP2pBegin = true;
                playWindow.playRTStreamInside(playAddress, "", true);
            }
        }

        /**
         * DHHTTP version of handleRTPlay. URLData also supplies QUIC addresses, and a plain string
         * leaves them null.
         */
        private void handleDHHTTPPlay(LCSDK_MediaPlayWindow playWindow, Object obj, int isUsedP2P){
            String playAddress = "";
            if(isUsedP2P == 0) {
                String playUrl = null;
                String playUrlV6 = null;
                String quicUrl =null;
                String quicUrlV6 =null;
                if(obj instanceof URLData){
                    playUrl = ((URLData)obj).getUrl();
                    quicUrl = ((URLData)obj).getQuic_url();
                    playUrlV6 = ((URLData)obj).getUrlV6();
                    quicUrlV6 = ((URLData)obj).getQuic_urlV6();
                } else {
                    playUrl = (String)obj;
                    playUrlV6 = "";
                }

                if(playUrl != null) {
                    if(playUrl.matches("^-?\\d+$")) {
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(playUrl));
                        int errorCode = Integer.parseInt(playUrl);
                        if(errorCode < 0) {
                            if(errorCode != -2) {
                                playUrl = "-1";
                            }
                        }
                        playWindow.onPlayResult("" + playWindow.mUUID, playUrl, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(playUrl).setRequestid(playWindow.mRequestId).setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(logEvent));
                        return;
                    }

                    playWindow.mCurPlayProtocolType = 1;
                    playWindow.playDHHTTPStreamInside(playUrl, quicUrl, playUrlV6, quicUrlV6, false);
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(),playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                }
            } else {
                playAddress = (String) obj;
                if(playAddress.matches("^-?\\d+$")) {
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    // A numeric p2p reply here is reported with source 5, whereas handleRTPlay
                    // uses 99.
                    playWindow.onPlayResult("" + playWindow.mUUID, playAddress, 5);
                    return;
                }

                playWindow.mCurPlayProtocolType = 5;
                playWindow.isP2pBegin = true;
                playWindow.playDHHTTPStreamInside(playAddress, "", "", "", true);
            }
        }

        /**
         * Record-playback version of handleRTPlay for server replies. A p2p reply is used directly
         * as the address.
         */
        private void handleDevRecordPlay(LCSDK_MediaPlayWindow playWindow, Object obj, int isUsedP2P) {
            String playAddress = "";
            if(isUsedP2P == 0) {
                String playUrl = null;
                String playUrlV6 = null;
                if(obj instanceof URLData){
                    playUrl = ((URLData)obj).getUrl();
                    playUrlV6 = ((URLData)obj).getUrlV6();
                } else {
                    playUrl =  (String)obj;
                    playUrlV6 = "";
                }
                if(playUrl != null) {
                    if(playUrl.matches("^-?\\d+$")) {
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(playUrl));
                        int errorCode = Integer.parseInt(playUrl);
                        if(errorCode < 0) {
                            if(errorCode != -2) {
                                playUrl = "-1";
                            }
                        }
                        playWindow.onPlayResult("" + playWindow.mUUID, playUrl, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(playUrl).setRequestid(playWindow.mRequestId).setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(logEvent));
                        return;
                    }
                    playWindow.mCurPlayProtocolType = 1;
                    playWindow.playDevRecordStreamInside(playUrl, playUrlV6, false);
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(),playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                }
            } else {
                playAddress = (String)obj;
                playWindow.mCurPlayProtocolType = 5;
                playWindow.isP2pBegin = true;
                playWindow.playDevRecordStreamInside(playAddress, "", true);
            }
        }

        /**
         * Server replies are read as URLData whenever non-null, and a null reply fails with "-1"
         * source 99. A p2p reply is used directly as the address.
         */
        private void handleDHHTTPDevRecordPlay(LCSDK_MediaPlayWindow playWindow, Object obj, int isUsedP2P){
            String playAddress = "";
            if(isUsedP2P == 0) {
                String playUrl = null;
                String playUrlV6 = null;
                String quicUrl = null;
                String quicUrlV6 = null;
                if(obj != null){
                    playUrl = ((URLData)obj).getUrl();
                    quicUrl = ((URLData)obj).getQuic_url();
                    playUrlV6 = ((URLData)obj).getUrlV6();
                    quicUrlV6 = ((URLData)obj).getQuic_urlV6();
                }

                if(playUrl != null) {
                    if(playUrl.matches("^-?\\d+$")) {
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(playUrl));
                        int errorCode = Integer.parseInt(playUrl);
                        if(errorCode < 0) {
                            if(errorCode != -2) {
                                playUrl = "-1";
                            }
                        }
                        playWindow.onPlayResult("" + playWindow.mUUID, playUrl, 99);
                        LogEvent logEvent = new LogEvent();
                        logEvent.setType(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg());
                        logEvent.getLog().setErrCode(playUrl).setRequestid(playWindow.mRequestId).setDesc("saas errcode");
                        playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(logEvent));
                        return;
                    }
                    playWindow.mCurPlayProtocolType = 1;
                    playWindow.playDHHTTPDevRecordStreamInside(playUrl, quicUrl, playUrlV6, quicUrlV6, false);
                } else {
                    playWindow.mPlayListener.onProgressStatus(String.valueOf(playWindow.mUUID),LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.getMsg(),playWindow.mRequestId));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                }
            } else {
                playAddress = (String)obj;
                playWindow.mCurPlayProtocolType = 5;
                playWindow.isP2pBegin = true;
                playWindow.playDHHTTPDevRecordStreamInside(playAddress, "", "", "", true);
            }
        }

        /**
         * Handles the cloud record URL query. A numeric URL is an error code, with negatives other
         * than -2 collapsed to "-1". An empty URL fails with "-1". Otherwise the response's URL
         * and token start playCloudRecordStreamInside with protocol type 2.
         */
        private void handleCloudPlay(LCSDK_MediaPlayWindow playWindow, Object obj){
            GenerateRecordUrlById_inside.ResponseData reponseData = (GenerateRecordUrlById_inside.ResponseData) obj;
            if(reponseData != null) {
                if(reponseData.url.matches("^-?\\d+$")) {
                    playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(reponseData.url));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    int errorCode = Integer.parseInt(reponseData.url);
                    if(errorCode < 0){
                        if(errorCode != -2) {
                            reponseData.url = "-1";
                        }
                    }
                    playWindow.onPlayResult("" + playWindow.mUUID, reponseData.url, 99);
                } else {
                    if (reponseData.url.isEmpty()){
                        playWindow.analysisData.setMtsInfoStatCode(-1);
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                        return;
                    }
                    playWindow.analysisData.setMtsInfoStatCode(0);
                    playWindow.mCurPlayProtocolType = 2;
                    playWindow.playCloudRecordStreamInside(reponseData.url, reponseData.token);
                }
            } else {
                playWindow.analysisData.setMtsInfoStatCode(-1);
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
            }

        }

        /**
         * Same rules as handleCloudPlay for cloud-disk replies, except that a successful URL sets
         * protocol type 8.
         */
        private void handleCloudDiskPlay(LCSDK_MediaPlayWindow playWindow, Object obj){
            GetCloudDiskUrlById_inside.ResponseData reponseData = (GetCloudDiskUrlById_inside.ResponseData) obj;
            if(reponseData != null) {
                if(reponseData.url.matches("^-?\\d+$")) {
                    playWindow.analysisData.setMtsInfoStatCode(Integer.valueOf(reponseData.url));
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    int errorCode = Integer.parseInt(reponseData.url);
                    if(errorCode < 0){
                        if(errorCode != -2) {
                            reponseData.url = "-1";
                        }
                    }
                    playWindow.onPlayResult("" + playWindow.mUUID, reponseData.url, 99);
                } else {
                    if (reponseData.url.isEmpty()){
                        playWindow.analysisData.setMtsInfoStatCode(-1);
                        playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                        playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
                        return;
                    }
                    playWindow.analysisData.setMtsInfoStatCode(0);
                    playWindow.mCurPlayProtocolType = 8;
                    playWindow.playCloudRecordStreamInside(reponseData.url, reponseData.token);
                }
            } else {
                playWindow.analysisData.setMtsInfoStatCode(-1);
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult("" + playWindow.mUUID, "-1", 99);
            }

        }

        /**
         * The reply holds a stream handle; 0 means the login failed, and arg1 is then reported as
         * the error code with source 3. A non-zero handle continues through playDHStreamInside
         * with protocol type 3.
         */
        private void handleDHPlay(LCSDK_MediaPlayWindow playWindow, int errorCode, Object obj ){
            long streamHandle = (long)obj;
            if(streamHandle != 0L) {
                playWindow.mCurPlayProtocolType = 3;
                playWindow.playDHStreamInside(streamHandle);
            } else {
                playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                playWindow.onPlayResult("" + playWindow.mUUID, String.valueOf(errorCode), 3);
            }
        }
    }
}
