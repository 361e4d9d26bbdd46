/*
 * Starts, stops and tunes two-way audio talk sessions on one shared AudioTalker, from a device
 * serial, a direct URL, a NetSDK login handle, a play token or a shared-link handle key. The
 * device-serial paths save their arguments in mTalkParam and ask TalkUtils for a talk URL; the URL
 * then comes back as a Message to mHandler, which builds the TalkerParam and starts the talker.
 * The direct-URL and handle-key paths start it at once, while the NetSDK and play-token paths do
 * their work on a background thread or RunnableRest task. Every path reports through mListener,
 * records timing and identifiers in the talker's analysis data, and reapplies the stored software
 * AEC and speech-change settings. isInterceptOnTalkResult retries a failed session from the saved
 * parameters with the secondary encryption mode.
 */
package com.lorreno.lcsdk

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.lc.lib.http.bean.IotManager
import com.lc.media.components.talk.listener.LCTalkListener
import com.lc.media.components.talk.observer.LCTalkObserver
import com.lorreno.common.ShareMediaLink.NativeShareLink
import com.lorreno.common.crypt.Encrypter
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lc_common.talk.AudioTalker
import com.lorreno.lc_common.talk.TalkerParam
import com.lorreno.lc_common.talk.VideoSampleCfg
import com.lorreno.lcsdk.Data.AnalysisData
import com.lorreno.lcsdk.Data.LogEvent
import com.lorreno.lcsdk.Data.TalkParameter
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.login.Login
import com.lorreno.lcsdk.utils.TalkUtils
import com.lorreno.lcsdk.utils.Utils
import com.lorreno.opensdk.media.LCOpenSDK_Strore
import com.lorreno.open_sdk.utils.LCOpenSDKUtils
import com.lorreno.opensdk.media.rest.RunnableRest
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util
import com.lorreno.opensdk.utils.MD5Utils
import java.security.NoSuchAlgorithmException
import java.util.Locale

object LCSDK_Talk {

    private val tag = "LCSDK"
    /**
     * Set to a fresh Utils.generateUUID() value by each private start method, and passed with the
     * request to TalkUtils and into the saved talk parameters. The startTalk(url) overload,
     * startDHTalk, startOPSDTalk and startTalkByHandleKey leave it unchanged.
     */
    var mUUID = 0L         //取流唯一标识区分码
    /**
     * mbStart, mscEffect and mscTsm hold the last values given to setSpeechChange, so each
     * successful start can reapply them through setSpeechChangeInside. mscEffect is also written
     * as the voice type when a session is stopped or fails.
     */
    private var mbStart = false
    private var mscEffect = 0
    private var mscTsm = 0f
    /**
     * Matches a string made only of digits, with an optional leading minus, such as "-1" or
     * "404000". mHandler uses it to tell a returned error code from a real URL.
     */
    private val NUMBER_MATCHES = "^-?\\d+$"
    /**
     * Set on each start: 1 or 6 for a URL fetched over RTSP or the HTTP protocol, 5 for a handler
     * message whose what is not 0, 3 for a NetSDK handle talk, 6 for a handle-key talk, and 1 for
     * a direct URL. curStreamMode reads it.
     */
    private var  mCurTalkProtocolType=0
    /**
     * One talker instance serves every session: stopTalk stops and destroys its current session,
     * and the next start calls create on the same object again.
     */
    val mAudioTalker: AudioTalker by lazy {
        AudioTalker()
    }
    /**
     * Holds the arguments of the last device-serial start. mHandler reads it to build the
     * TalkerParam after the URL arrives, and isInterceptOnTalkResult reads it to retry.
     */
    private val mTalkParam:TalkParameter by lazy {
        TalkParameter()
    }
    /**
     * The observable listener passed to the talker on every start; addListener and deleteListener
     * manage the observers that receive its callbacks.
     */
    internal val mListener:LCTalkListener by lazy {
        LCTalkListener()
    }
    /**
     * Set only by setRequestId and copied into analysis data, log events and saved parameters, so
     * it should be set before a start call.
     */
    private var mRequestId=""
    /**
     * Remembered by setSoftwareAecEnable and reapplied after each create, so the choice carries
     * into later sessions.
     */
    var mIsEnableSoftwareAEC = false
    fun addListener(observer: LCTalkObserver) {
        mListener.addObserver(observer)
    }

    fun deleteListener(observer: LCTalkObserver) {
        mListener.deleteObserver(observer)
    }

    /**
     * Receives the results of the URL requests that TalkUtils starts, since mHandler is passed as
     * the callback there. A what value at or above LogEventStatus.Start is a log step. Any other
     * message carries a talk URL or an error code, and the handler builds and starts the talker
     * from it.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Looks up the step text whose status value equals msg.what; if none matches, step
            // stays empty.
            if (msg.what >= LCSDK_StatusCode.LogEventStatus.Start.value) {
                var step = ""
                for (status in LCSDK_StatusCode.LogEventStatus.values()) {
                    if (status.value == msg.what) {
                        step = status.msg
                        break
                    }
                }
                var time = System.currentTimeMillis()
                var msgStr: String? = null
                // A Long payload replaces the event time, and a String payload becomes the log
                // message. A URLData payload logs its own time with its SSL and total durations,
                // records both as costs, and returns early.
                if (msg.obj != null) {
                    if (msg.obj is Long) {
                        time = msg.obj as Long
                    } else if (msg.obj is String) {
                        msgStr = msg.obj as String
                    } else if (msg.obj is URLData) {
                        var time = (msg.obj as URLData).currentTime
                        mAudioTalker.onTalkLogMessage(LogEvent.getLogJson(step, mRequestId, time, null, (msg.obj as URLData).sslTime, (msg.obj as URLData).totalTime))
                        mAudioTalker.getAnalysisData().setSslcost((msg.obj as URLData).sslTime)
                        mAudioTalker.getAnalysisData().setApicost((msg.obj as URLData).totalTime)
                        return
                    }
                }
                mAudioTalker.onTalkLogMessage(LogEvent.getLogJson(step, mRequestId, time, msgStr))
                return
            }
            // For a URL message the payload is either a URLData with IPv4, IPv6 and QUIC variants,
            // or a bare String. Any other payload leaves url null and is reported as "-1".
            var url: String? = null
            var quic_url: String? = null
            var urlV6: String? = null
            var quic_urlV6: String? = null
            if (msg.obj is URLData) {
                url = (msg.obj as URLData).url
                quic_url = (msg.obj as URLData).quic_url
                urlV6 = (msg.obj as URLData).urlV6
                quic_urlV6 = (msg.obj as URLData).quic_urlV6
            } else {
                url = msg.obj as? String
            }
            if (url != null) {
                // A numeric payload is an error code from the URL request, not a URL. For example,
                // "404000" goes to onTalkResult with source 99, and no talker is created.
                if (url.matches(NUMBER_MATCHES.toRegex())) {
                    mAudioTalker.onTalkResult(url, 99)
                    return
                } else {
                    // arg1 carries the ordinal of the TalkProType that was requested. RTSP uses
                    // the shorter TalkerParam with the plain and IPv6 URLs. DHHTTP also passes the
                    // QUIC URLs, the shared-link mode, the handle key, the WSSE key and the video
                    // sample config saved in mTalkParam. Both set the same audio format values.
                    if (msg.arg1 == TalkUtils.TalkProType.RTSP.ordinal) {
                        val talkerParam = TalkerParam(
                            url, urlV6, mTalkParam.getEncryptMode(),
                            mTalkParam.getPSK(), mTalkParam.getUserName(), mTalkParam.getPsw(), mTalkParam.isTls(), mTalkParam.getRequestId(), mTalkParam.getDeviceSn()
                        )
                        talkerParam.sampleRate = 8000
                        talkerParam.sampleDepth = 16
                        talkerParam.packType = 0
                        talkerParam.encodeType = 14
                        mAudioTalker.create(talkerParam)

                    } else if (msg.arg1 == TalkUtils.TalkProType.DHHTTP.ordinal) {
                        val talkerParam = TalkerParam(
                            url, quic_url, urlV6, quic_urlV6, mTalkParam.getEncryptMode(),
                            mTalkParam.getPSK(), mTalkParam.getUserName(), mTalkParam.getPsw(),mTalkParam.getSharedLinkMode(),mTalkParam.getHandleKey(),
                            mTalkParam.isTls(),mTalkParam.getRequestId(),
                            mTalkParam.getDeviceSn(),mTalkParam.wsseKey,mTalkParam.videoSampleCfg
                        )
                        talkerParam.sampleRate = 8000
                        talkerParam.sampleDepth = 16
                        talkerParam.packType = 0
                        talkerParam.encodeType = 14
                        mAudioTalker.create(talkerParam)

                    }
                    initAceDebugSavePath()
                    // Records the protocol type for curStreamMode. With what 0, RTSP gives 1 and
                    // DHHTTP gives 6; any other what gives 5, whatever arg1 is.
                    if (msg.what==0){
                        if (msg.arg1 == TalkUtils.TalkProType.RTSP.ordinal) {
                            mCurTalkProtocolType=1
                        }else if (msg.arg1 == TalkUtils.TalkProType.DHHTTP.ordinal){
                            mCurTalkProtocolType=6
                        }
                    }else{
                        mCurTalkProtocolType=5
                    }
                    // The listener and AEC flag are set after create so that they apply to the new
                    // session. A startTalk result of 1 counts as success and reapplies the stored
                    // speech-change settings; any other result reports "-1" with source 99.
                    mAudioTalker.setListener(mListener)
                    setSoftwareAecEnable(mIsEnableSoftwareAEC)
                    var ret = mAudioTalker.startTalk()
                    if(ret==1){
                        //开启播放对讲语音倍变速
                        setSpeechChangeInside()
                    }else{
                        mAudioTalker.onTalkResult("-1", 99)
                    }

                    return
                }
            } else {
                mAudioTalker.onTalkResult("-1", 99)
            }
        }

    }

    /**
     * Stops any running session without a stop callback, then sends isOPT 1 to the HTTP flow and
     * any other value to the RTSP flow, with empty bind ids and a bind channel of 0. The HTTP flow
     * is always given isAssistInfo false and no video sample config. The return value is "-2" for
     * a null argument and otherwise "0", which means only that the URL request was sent; the talk
     * result comes later through the listener.
     */
    fun startTalk(
        deviceSn: String, channelId: Int, userName: String, psw: String, subType: Int,
        isEncrypt: Int, PSK: String, forceMts: Boolean, deviceType: String, talkType: String,
        isOPT:Int, sharedLinkMode:Int, isAudioEncode:Boolean, isTls: Boolean, severParameter: ProxySeverParameter?, wsseKey:String, isAssistInfo: Boolean
    ):String {
        mListener.onTalkLogMessage(LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.msg, mRequestId, 0, ""))
        stopTalk(false)
        if (isOPT==1){
            return startDHHttpTalk(
                deviceSn, channelId,"","",0,userName, psw, subType,
                isEncrypt, PSK, forceMts, deviceType, talkType, sharedLinkMode, isAudioEncode, isTls, severParameter, wsseKey, isAssistInfo = false, videoSampleCfg = null
            )
        }else{
            return startRtspTalk(
                deviceSn, channelId, "","",0,userName, psw, subType, isEncrypt,
                PSK, forceMts, deviceType, talkType, isAudioEncode, isTls, severParameter, isAssistInfo
            )
        }
    }

    /**
     * Same dispatch as startTalk, but the bind ids, the encryption modes and the product id come
     * from streamParam. iotManager, quic and videoSampleCfg are passed on to the HTTP flow. The
     * HTTP flow again receives isAssistInfo false whatever is passed.
     */
    @JvmOverloads
    fun startMediaTalk(
        streamParam: LCSDK_TalkStreamParam,deviceSn: String, channelId: Int, userName: String?, psw: String?, subType: Int,
        PSK: String, forceMts: Boolean, deviceType: String, talkType: String,
        isOPT:Int, sharedLinkMode:Int, isAudioEncode:Boolean, isTls: Boolean, severParameter: ProxySeverParameter?, wsseKey:String?, isAssistInfo: Boolean, iotManager: IotManager? = null,quic: String, videoSampleCfg: VideoSampleCfg?
    ):String {
        mListener.onTalkLogMessage(LogEvent.getLogJson(LCSDK_StatusCode.LogEventStatus.Start.msg, mRequestId, 0, ""))
        stopTalk(false)
        if (isOPT==1){
            return startDHHttpTalk(
                streamParam,deviceSn, channelId, userName, psw, subType, PSK, forceMts, deviceType, talkType,
                sharedLinkMode, isAudioEncode, isTls, severParameter, wsseKey, false, streamParam.devicePid, iotManager,quic, videoSampleCfg = videoSampleCfg
            )
        }else{
            return startRtspTalk(
                streamParam, deviceSn, channelId, userName, psw, subType,PSK,
                forceMts, deviceType, talkType, isAudioEncode, isTls, severParameter, isAssistInfo, streamParam.devicePid, iotManager)

        }
    }
    /**
     * Starts synchronously on a URL the caller already has, skipping the URL request and
     * mTalkParam. It returns "-2" when the URL is null or no listener is set, "0" when the
     * talker's startTalk returns 1, and "-1" otherwise.
     */
    fun startTalk(
        url: String, encryptMode: Int,
        psk: String
    ):String {
        stopTalk(false)
        if (Utils.checkNUll(url, mListener)) {
            LCLogger.d(tag, "LCSDK_Talk error ! param is null or not set listener")
            return "-2"
        }
        LCLogger.d(tag, "LCSDK_Talk startTalk + url:" + url + "  isEncrypt" + encryptMode)
        val talkerParam = TalkerParam(url, "", encryptMode, psk)
        talkerParam.sampleRate = 8000
        talkerParam.sampleDepth = 16
        talkerParam.packType = 0
        talkerParam.encodeType = 14
        mAudioTalker.create(talkerParam)
        setSoftwareAecEnable(mIsEnableSoftwareAEC)
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().requestid = mRequestId
        mCurTalkProtocolType=1
        // Unlike the handler path, this path does not reapply the speech-change settings or set
        // the debug save path after a successful start.
        return  if (mAudioTalker.startTalk()==1) "0" else "-1"
    }

    /**
     * With isCallback true, listeners are told before the session ends. Every start method calls
     * it with false first, so starting a new talk silently replaces the old one. Event type 1 and
     * the current voice type are written to the analysis data before the talker is stopped, and
     * the talker is stopped before it is destroyed.
     */
    @JvmStatic
    @JvmOverloads
    fun stopTalk(isCallback: Boolean = true) {
        if (isCallback){
            mListener.stopTalk()
        }
        mAudioTalker.getAnalysisData().setEventType(1)
        mAudioTalker.getAnalysisData().setVoiceType(mscEffect)
        mAudioTalker.stopTalk()
        mAudioTalker.destroy()
    }

    /**
     * Returns the talker's own code; the start methods in this object treat 1 as success.
     */
    fun playSound(): Int {
        return mAudioTalker.playSound()
    }

    /**
     * 数据传输：音视频数据
     *
     * @param type       媒体类型
     * @param data       数据
     * @param softEncode 是否软编码
     * @return 是否传输成功
     */
    fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean {
        return mAudioTalker.pushMediaData(type, data, softEncode)
    }

    /**
     * @desc: 开启或关闭对讲视频
     * @param isEnable true:enable video. fasle:disable video
     * @return true:operator OK, else fasle
     */

    fun enableTalkVideo(isEnable:Boolean):Boolean{
       return  mAudioTalker.enableTalkVideo(isEnable)
    }

    /**
     * @desc: mute 麦克风数据
     * @param isEnable true:muet talk audio data.  false:unmute talk audio data
     * @return true:operation OK, else false:
     */
    fun enableTalkMute(isEnable:Boolean):Boolean{
        return  mAudioTalker.enableTalkMute(isEnable)
    }
    /**
     * 关闭声音播放
     * return 结果
     */
    @JvmStatic
    fun stopSound(): Int {
        return mAudioTalker.stopSound()
    }

    /**
     * 开启设备音频采样
     * return 结果
     */
    fun startSampleAudio(): Int {
        return mAudioTalker.startSampleAudio()
    }

    /**
     * 关闭设备音频采样
     * return 结果
     */
    @JvmStatic
    fun stopSampleAudio(): Int {
        return mAudioTalker.stopSampleAudio()
    }

    /**
     * @param handleKey 共享链接的key
     * @return true为有效，false为无效
     */
    @JvmStatic
    fun isOptHandleOK(handleKey: String?): Boolean {
        // Checks the key with NativeShareLink.isOptHandleOKEx, passing a fixed second argument of
        // 1.
        return NativeShareLink.isOptHandleOKEx(handleKey, 1)
    }
    /**
     * Passes the ratio straight to the talker; no range is checked here.
     */
    fun setAudioRecScaling(ratio:Float):Boolean{
        return  mAudioTalker.setAudioRecScaling(ratio)
    }
    /**
     * 设置对讲语音变速
     *
     * @param bStart   设置开始或结束变倍
     * @param scEffect 变速效果
     * @param scTsm    变倍参数
     * @return boolean
     */
    @JvmStatic
    fun setSpeechChange(bStart: Boolean, scEffect: Int, scTsm: Float):Boolean{
        // The values are stored before they are applied, so they are reapplied on each later
        // successful start through setSpeechChangeInside, even when the talker rejects them now.
        mbStart = bStart
        mscEffect = scEffect
        mscTsm = scTsm
        return setSpeechChangeInside()
    }

    /**
     * Stores the flag first, so a call made between sessions still takes effect when the next
     * session is created.
     */
    fun setSoftwareAecEnable(isEnable: Boolean): Boolean {
        mIsEnableSoftwareAEC = isEnable
        return mAudioTalker.setSoftWareAecEnable(isEnable)
    }


    /**
     * First step of the HTTP-protocol talk. It makes a new session id, fills the analysis data,
     * saves every argument in mTalkParam and asks TalkUtils for the URL, which comes back through
     * mHandler. It returns "-2" when the serial, user name, password or listener is null, and "0"
     * once the request is sent. Empty, as opposed to null, credentials are replaced by fixed
     * defaults before saving.
     */
    private fun startDHHttpTalk(
            deviceSn: String, channelId: Int, bindDid:String, bindPid:String, bindCid:Int, userName: String?, psw: String?,
        subType: Int, encryptMode: Int,
        psk: String?, forceMts: Boolean, deviceType: String, talkType: String, sharedLinkMode:Int, isAudioEncode:Boolean,
        isTls: Boolean, severParameter: ProxySeverParameter?, wsseKey: String?, isAssistInfo: Boolean,videoSampleCfg: VideoSampleCfg?
    ):String {
       mUUID = Utils.generateUUID()
        LCLogger.d("LOG_TALK_STEP", "$mUUID" + "_TalkBegin_" + System.currentTimeMillis())
        if (Utils.checkNUll(deviceSn, userName, psw, mListener)) {
            LCLogger.e(tag, "LCSDK_Talk startDHHttpTalk error ! param is null or not set listener")
            return "-2"
        }
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().cid = channelId.toString()
        mAudioTalker.getAnalysisData().did = deviceSn
        mAudioTalker.getAnalysisData().shareLink = 0
        mAudioTalker.getAnalysisData().requestid = mRequestId
        var name = userName
        var pwd = psw
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            name = "lorreno"
            pwd = "lc2014"
        }
        LCLogger.d(tag, "startDHHttpTalk + deviceSn:" + deviceSn + ",channelId:" + channelId + ",userName:" + name + ",subType:" + subType + ",isEncrypt:" + encryptMode + ",forceMts:" + forceMts + ",deviceType:" + deviceType + ",talkType:" + talkType + ",context:" + mUUID + ",sharedLinkMode : " + sharedLinkMode + " isAudioEncode: " + isAudioEncode + " isTls :" + isTls)
        // key is built but not read in this method.
        val key = deviceSn + "+" + channelId
        // Any non-zero sharedLinkMode counts as a shared link; for example 2 gives true and 0
        // gives false.
        val bShartLink = sharedLinkMode != 0
        // The same encryptMode is saved as both the primary and the secondary mode, so a later
        // retry through isInterceptOnTalkResult switches to the value it already had.
        mTalkParam.saveDHHTTPTalkParameter(
            deviceSn, channelId, bindDid, bindPid, bindCid, name, pwd, deviceType, talkType, subType, encryptMode, encryptMode, psk, forceMts, mUUID,
            sharedLinkMode, isTls, mRequestId, isAudioEncode, wsseKey, severParameter, isAssistInfo,"",null,null,videoSampleCfg
        )
        TalkUtils.getDHHTTPTalkUrl(
            deviceSn, channelId, bindDid, bindPid, bindCid, subType, encryptMode, forceMts, deviceType, talkType, mUUID, mHandler,
            TalkUtils.TalkProType.DHHTTP,
            bShartLink, isAudioEncode, isTls, mRequestId, severParameter, mAudioTalker, isAssistInfo,"",null,null
        )
        return "0"
    }

    /**
     * Same flow as the other HTTP overload, but the bind ids and both encryption modes come from
     * streamParam, and the product id and the iotManager go into the analysis data and the
     * request. The encryption mode and shared-link flag for the request are read back from
     * mTalkParam after saving, rather than taken from the arguments.
     */
    private fun startDHHttpTalk(
        streamParam: LCSDK_TalkStreamParam,deviceSn: String, channelId: Int, userName: String?, psw: String?,
        subType: Int,
        psk: String?, forceMts: Boolean, deviceType: String, talkType: String,  sharedLinkMode:Int,isAudioEncode:Boolean,
        isTls: Boolean, severParameter: ProxySeverParameter?, wsseKey: String?, isAssistInfo: Boolean,devicePid:String, iotManager: IotManager?,quic:String, videoSampleCfg: VideoSampleCfg?
    ):String {
        mUUID = Utils.generateUUID()
        LCLogger.d("LOG_TALK_STEP", "$mUUID" + "_TalkBegin_" + System.currentTimeMillis())
        if (Utils.checkNUll(deviceSn, userName, psw, mListener)) {
            LCLogger.e(tag, "LCSDK_Talk startDHHttpTalk error ! param is null or not set listener")
            return "-2"
        }
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().cid = channelId.toString()
        mAudioTalker.getAnalysisData().did = deviceSn
        mAudioTalker.getAnalysisData().pid = devicePid
        mAudioTalker.getAnalysisData().shareLink = 0
        mAudioTalker.getAnalysisData().requestid = mRequestId
        var name = userName
        var pwd = psw
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            name = "lorreno"
            pwd = "lc2014"
        }
        LCLogger.d(tag, "startDHHttpTalk streamParam:"+ streamParam+" ,deviceSn:" + deviceSn + ",channelId:" + channelId + ",userName:" + name + ",subType:" + subType + ",forceMts:" + forceMts + ",deviceType:" + deviceType + ",talkType:" + talkType + ",context:" + mUUID + ",sharedLinkMode : " + sharedLinkMode + " isAudioEncode: " + isAudioEncode + " isTls :" + isTls)
        mTalkParam.saveDHHTTPTalkParameter(
            deviceSn, channelId, streamParam.bindDid, streamParam.bindPid, streamParam.bindCid, name, pwd, deviceType, talkType, subType, streamParam.encryptMode_1, streamParam.encryptMode_2, psk, forceMts, mUUID,
            sharedLinkMode, isTls, mRequestId, isAudioEncode, wsseKey, severParameter, isAssistInfo,devicePid,iotManager,quic,videoSampleCfg
        )
        TalkUtils.getDHHTTPTalkUrl(
            deviceSn, channelId, streamParam.bindDid, streamParam.bindPid, streamParam.bindCid,subType, mTalkParam.getEncryptMode(), forceMts, deviceType, talkType, mUUID, mHandler,
            TalkUtils.TalkProType.DHHTTP,mTalkParam.isSharedLink(), isAudioEncode, isTls, mRequestId, severParameter, mAudioTalker, isAssistInfo,devicePid,iotManager,quic
        )
        return "0"
    }
    /**
     * RTSP version of the flow: new session id, null check, analysis data, default credentials for
     * empty ones, saved parameters, then an RTSP URL request whose answer arrives through
     * mHandler. It returns "-2" or "0" in the same way as the HTTP flow. No shared-link mode, WSSE
     * key or video sample config is saved on this path.
     */
    private fun startRtspTalk(
        deviceSn: String, channelId: Int, bindDid:String, bindPid:String, bindCid:Int, userName: String?, psw: String?,
        subType: Int, encryptMode: Int,
        psk: String?, forceMts: Boolean, deviceType: String, talkType: String,  isAudioEncode:Boolean,
        isTls: Boolean, severParameter: ProxySeverParameter?, isAssistInfo: Boolean
    ):String {
        mUUID = Utils.generateUUID()
        LCLogger.d("LOG_TALK_STEP", "$mUUID" + "_TalkBegin_" + System.currentTimeMillis())
        if (Utils.checkNUll(deviceSn, userName, psw, mListener)) {
            LCLogger.d(tag, "LCSDK_Talk startTalk error ! param is null or not set listener")
            return "-2"
        }
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().cid = channelId.toString()
        mAudioTalker.getAnalysisData().did = deviceSn
        mAudioTalker.getAnalysisData().shareLink = 0
        mAudioTalker.getAnalysisData().requestid = mRequestId
        var name = userName
        var pwd = psw
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            name = "lorreno"
            pwd = "lc2014"
        }
        LCLogger.d(tag, "startRtspTalk + deviceSn:" + deviceSn + ",channelId:" + channelId + ",userName:" + name + ",subType:" + subType + ",isEncrypt:" + encryptMode + ",forceMts:" + forceMts + ",deviceType:" + deviceType + ",talkType:" + talkType + ",context:" + mUUID+ " isAudioEncode: " + isAudioEncode + " isTls :" + isTls)
        mTalkParam.saveRTSPTalkParameter(
            deviceSn, channelId, bindDid, bindPid, bindCid, name, pwd,
            deviceType, talkType, isAudioEncode,subType, encryptMode,
            psk, forceMts, mUUID, isTls, mRequestId, isAssistInfo,"",null)
        TalkUtils.getRTSPTalkUrl(
            deviceSn, channelId, bindDid,bindPid, bindCid, subType, encryptMode, forceMts,
            deviceType, talkType, mUUID, mHandler, isAudioEncode, isTls, mRequestId,
            severParameter, mAudioTalker, isAssistInfo,"",null)
        return "0"
    }

    /**
     * Same as the other RTSP overload, but takes the bind ids and the primary encryption mode from
     * streamParam, and adds the product id and the iotManager. The secondary mode in streamParam
     * is not used here.
     */
    private fun startRtspTalk(
        streamParam: LCSDK_TalkStreamParam,deviceSn: String, channelId: Int, userName: String?, psw: String?, subType: Int,
        psk: String?, forceMts: Boolean, deviceType: String, talkType: String,  isAudioEncode:Boolean,
        isTls: Boolean, severParameter: ProxySeverParameter?, isAssistInfo: Boolean,devicePid: String, iotManager: IotManager?
    ):String {
        mUUID = Utils.generateUUID()
        LCLogger.d("LOG_TALK_STEP", "$mUUID" + "_TalkBegin_" + System.currentTimeMillis())
        if (Utils.checkNUll(deviceSn, userName, psw, mListener)) {
            LCLogger.d(tag, "LCSDK_Talk startTalk error ! param is null or not set listener")
            return "-2"
        }
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().cid = channelId.toString()
        mAudioTalker.getAnalysisData().did = deviceSn
        mAudioTalker.getAnalysisData().pid = devicePid
        mAudioTalker.getAnalysisData().shareLink = 0
        mAudioTalker.getAnalysisData().requestid = mRequestId
        var name = userName
        var pwd = psw
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            name = "lorreno"
            pwd = "lc2014"
        }
        LCLogger.d(tag, "startRtspTalk + deviceSn:" + deviceSn + ",channelId:" + channelId + ",userName:" + name + ",subType:" + subType + ",isEncrypt:" + streamParam.encryptMode_1 + ",forceMts:" + forceMts + ",deviceType:" + deviceType + ",talkType:" + talkType + ",context:" + mUUID+ " isAudioEncode: " + isAudioEncode + " isTls :" + isTls)
        mTalkParam.saveRTSPTalkParameter(
            deviceSn, channelId, streamParam.bindDid, streamParam.bindPid, streamParam.bindCid, name, pwd,
            deviceType, talkType, isAudioEncode,subType, streamParam.encryptMode_1,
            psk, forceMts, mUUID, isTls, mRequestId, isAssistInfo,devicePid,iotManager)
        TalkUtils.getRTSPTalkUrl(
            deviceSn, channelId, streamParam.bindDid,streamParam.bindPid, streamParam.bindCid, subType, streamParam.encryptMode_1, forceMts,
            deviceType, talkType, mUUID, mHandler, isAudioEncode, isTls, mRequestId,
            severParameter, mAudioTalker, isAssistInfo,devicePid,iotManager)
        return "0"
    }
    /**
     * Applies the values stored by setSpeechChange; before any call to it they are false, 0 and
     * 0f.
     */
    private fun setSpeechChangeInside():Boolean{
        //开启播放对讲语音倍变速
        return mAudioTalker.setSpeechChange(mbStart, mscEffect, mscTsm)
    }
    fun getCurrentEncryptMode():Int{
        return mTalkParam.getEncryptMode()
    }
    @JvmStatic
    fun setRequestId(requestId:String){
        mRequestId=requestId
    }

    /**
     * The stored mode goes into the login JSON that startDHTalk builds, so it must be set before
     * that call to take effect.
     */
    fun setDHPlayerConnectMode(code: LCSDK_StatusCode.DHSTREAM_HANDLER_MODE) {
        mLoginType = code
    }

    /**
     * 对讲结果拦截：加密模式为4且返回指定错误码时，切换到备用加密模式重新发起对讲
     * @return true表示已拦截
     */
    @JvmStatic
    fun isInterceptOnTalkResult(code: String, resultSource: Int): Boolean {
        // Only applies when the current encryption mode is 4 and the code is one of the six
        // listed. The retry runs on a new thread: it stops the session without a callback,
        // switches mTalkParam to its secondary mode, copies both modes into a fresh stream param,
        // and restarts the same protocol from the saved arguments. The bind ids of the new stream
        // param are not copied from the saved ones. A true return tells the caller that the result
        // was handled. Any other failure, as judged by AnalysisData.isFaile, marks event type 1
        // and the voice type and returns false.
        if ((code == "130000" || code == "120000" || code == "602019" || code == "602017" || code == "404000" || code == "1")
            && mTalkParam.getEncryptMode() == 4) {
            Thread {
                stopTalk(false)
                val streamParam = LCSDK_TalkStreamParam()
                mTalkParam.useSecondaryEncryptMode()
                streamParam.encryptMode_1 = mTalkParam.getEncryptMode()
                streamParam.encryptMode_2 = mTalkParam.getEncryptMode_2()
                // The retry always passes isAssistInfo false to the HTTP flow, and passes the
                // saved flag only to the RTSP flow.
                if (mTalkParam.isOPT()) {
                    startDHHttpTalk(
                        streamParam, mTalkParam.getDeviceSn(), mTalkParam.getChannelId(), mTalkParam.getUserName(), mTalkParam.getPsw(),
                        mTalkParam.getSubType(), mTalkParam.getPSK(), mTalkParam.getForceMts(), mTalkParam.getDeviceType(), mTalkParam.getTalkType(),
                        mTalkParam.getSharedLinkMode(), mTalkParam.isAudioEncode(), mTalkParam.isTls(), mTalkParam.getServerParameter(),
                        mTalkParam.getWsseKey(), false, mTalkParam.devicePid(), mTalkParam.getIotManager(), mTalkParam.getQuic(),
                        mTalkParam.getVideoSampleCfg()
                    )
                } else {
                    startRtspTalk(
                        streamParam, mTalkParam.getDeviceSn(), mTalkParam.getChannelId(), mTalkParam.getUserName(), mTalkParam.getPsw(),
                        mTalkParam.getSubType(), mTalkParam.getPSK(), mTalkParam.getForceMts(), mTalkParam.getDeviceType(), mTalkParam.getTalkType(),
                        mTalkParam.isAudioEncode(), mTalkParam.isTls(), mTalkParam.getServerParameter(), mTalkParam.isAssistInfo(),
                        mTalkParam.devicePid(), mTalkParam.getIotManager()
                    )
                }
            }.start()
            return true
        }
        if (AnalysisData.isFaile(resultSource, code)) {
            mAudioTalker.getAnalysisData().setEventType(1)
            mAudioTalker.getAnalysisData().setVoiceType(mscEffect)
        }
        return false
    }

    /**
     * Returns false without touching the talker when LCSDK_Utils has no context. Otherwise it
     * takes the path returned by configAudioFrameworkParam and hands it to the talker.
     */
    fun initAceDebugSavePath():Boolean{
        if(LCSDK_Utils.getContext()!=null){
            val sPath: String = LCSDK_Utils.configAudioFrameworkParam()
            LCLogger.d(tag, "initAceDebugSavePath: $sPath")
            return setAceDebugSavePath(sPath)
        }else{
            LCLogger.d(tag, "Function called, but Context is NULL")
            return false
        }

    }

    fun setAceDebugSavePath(AceDebugSavePath:String):Boolean{
        LCLogger.d(tag, "setAceDebugSavePath:$AceDebugSavePath")
       return mAudioTalker.setAceDebugSavePath(AceDebugSavePath)
    }

    /**
     * Returns 0 when the last start set the protocol type to 5 or 3, and -1 for any other value,
     * including before any start.
     */
    @JvmStatic
    val curStreamMode: Int
        get() = if (mCurTalkProtocolType != 5 && mCurTalkProtocolType != 3) -1 else 0

    /**
     * 通过NetSDK登录句柄单独开启对讲
     */
    @JvmStatic
    fun startDHTalk(
        deviceSn: String, channelId: Int,isTalkWithChannel:Boolean,isAutoDecideParam:Boolean
    ):String {
        stopTalk(false)
        if (Utils.checkNUll(deviceSn, mListener)) {
            LCLogger.d(tag, "LCSDK_Talk playDHRTStream error! param is null")
            return "-2"
        }
        Thread {
            // The login request is a JSON string with the serial, empty credentials, zero type and
            // port, and the current mLoginType, with a timeout argument of 15000. A handle of 0
            // means the login failed and is reported as "-1".
            val netSdkHandler = Login.getInstance().getNetSDKHandler(
                "{\"Sn\":\"$deviceSn\",\"Type\":0, \"Port\":0,\"User\":\"\",\"Pwd\":\"\",\"LoginType\":$mLoginType}", 15000, false
            )
            LCLogger.d(tag, "LCSDK_Talk netSdkHandler is : $netSdkHandler")
            if (netSdkHandler != 0L) {
                val talkerParam = TalkerParam(netSdkHandler, isTalkWithChannel, channelId,isAutoDecideParam)
                // The four format fields are set to 0, unlike the URL paths, which set fixed
                // values.
                talkerParam.sampleRate = 0
                talkerParam.sampleDepth = 0
                talkerParam.packType = 0
                talkerParam.encodeType = 0
                mCurTalkProtocolType=3
                mAudioTalker.create(talkerParam)
                setSoftwareAecEnable(mIsEnableSoftwareAEC)
                mAudioTalker.setListener(mListener)
                mAudioTalker.getAnalysisData().startTime()
                mAudioTalker.getAnalysisData().requestid = mRequestId
                mAudioTalker.getAnalysisData().cid = channelId.toString()
                mAudioTalker.getAnalysisData().did = deviceSn
                var result = mAudioTalker.startTalk()
                if (result == 1) {
                    mAudioTalker.onTalkResult("0", 3)
                } else {
                    mAudioTalker.onTalkResult("-1", 3)
                }
            } else {
                mAudioTalker.onTalkResult("-1", 3)
            }
        }.start()
        return "0"
    }

    /**
     * Defaults to the compatibility mode until setDHPlayerConnectMode changes it; startDHTalk is
     * the only reader.
     */
    var mLoginType = LCSDK_StatusCode.DHSTREAM_HANDLER_MODE.DHHANDLER_COMPAT//添加设备的登陆方式 大华对讲

    /**
     * 通过playToken解析设备信息并开启对讲
     */
    fun startOPSDTalk(
        did: String,
        cid: Int,
        pid: String,
        isTls: Boolean,
        accessToken: String,
        playToken: String,
        playTokenKey: String,
        psk: String,
        talkType: String,
        videoSampleCfg: VideoSampleCfg?
    ) {
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().cid = cid.toString()
        mAudioTalker.getAnalysisData().did = did
        mAudioTalker.getAnalysisData().pid = pid
        RunnableRest.addTask(object : RunnableRest() {

            override fun run(thread: Long) {
                var key: String? = ""
                // An empty playTokenKey falls back to the key held by LCOpenSDK_Strore. A token
                // that cannot be parsed ends the task with "-1003".
                key = if (TextUtils.isEmpty(playTokenKey)) {
                    LCOpenSDK_Strore.getInstance().key
                } else {
                    playTokenKey
                }
                val device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, did, key)
                if (device == null) {
                    mListener.onTalkResult("-1003", 99)
                    return
                }
                device.productId=pid;
                device.setTlsEnable(isTls)

                LCLogger.d("startOPSDTalk", "PlayTalk PlayTalkRunnable...$device")
                // Stream encryption is set in order: HSEncrypt gives "1", TSV1 or TSV2 gives type
                // RTSV1 with "2", and TCM gives "3". A later match overrides an earlier one, so a
                // device with HSEncrypt and TCM ends with "3".
                if (device.streamInfo != null) {
                    if (device.ability.contains("HSEncrypt")) {
                        device.streamInfo.encrypt = "1"
                        device.isEncrypt = true
                    } else {
                        device.isEncrypt = false
                    }
                    if (LCOpenSDKUtils.hasOneOfAbilitys(device.ability, "TSV1", "TSV2")) {
                        device.streamInfo.type = "RTSV1"
                        device.streamInfo.encrypt = "2"
                    }
                    if (device.ability.contains("TCM")) {
                        device.streamInfo.encrypt = "3"
                    }
                    // Only an NVR with a real channel is addressed as a channel. For example, an
                    // NVR with cid 2 gets channel "2", while any other device, or cid -1, gets
                    // "device" with channel "-1".
                    if (device.deviceCatalog == "NVR" && cid != -1) {
                        device.streamInfo.deviceType = "channel"
                        device.streamInfo.channelId = "" + cid
                    } else {
                        device.streamInfo.deviceType = "device"
                        device.streamInfo.channelId = "-1"
                    }
                    device.streamInfo.streamId = "5"
                }
                // NetSDK devices skip the link and URL logic. The sample, play and start steps
                // each report "-1" on failure without stopping the later ones, so a startTalk
                // failure still reports "0" only if it returns 1 and can be followed by further
                // "-1" results.
                if (device.isEasy4ipDevice) {
                    LCLogger.d("startOPSDTalk", "netsdk talk...")
                    val netsdk = getNetsdk(accessToken, did, 0)
                    LCLogger.d("startOPSDTalk", "handle：$netsdk")
                    if (netsdk != 0L) {
                        val talkerParam = TalkerParam(netsdk, false, 0, true)
                        talkerParam.sampleDepth = 16
                        talkerParam.packType = 0
                        talkerParam.encodeType = 14
                        try {
                            mAudioTalker.create(talkerParam.toJsonString())
                            mAudioTalker.setListener(mListener)
                            initAceDebugSavePath()
                            setSoftwareAecEnable(mIsEnableSoftwareAEC)
                            var result = mAudioTalker.startTalk()
                            if (result == 1) {
                                mListener.onTalkResult("0", 3)
                            } else {
                                mAudioTalker.getAnalysisData().failDesc = "code is -1"
                                mListener.onTalkResult("-1", 99)
                            }
                            result = mAudioTalker.startSampleAudio()
                            if (result != 1) {
                                mAudioTalker.getAnalysisData().failDesc = "code is -1"
                                mListener.onTalkResult("-1", 99)
                            }
                            result = mAudioTalker.playSound()
                            if (result != 1) {
                                mAudioTalker.getAnalysisData().failDesc = "code is -1"
                                mListener.onTalkResult("-1", 99)
                            }
                        } catch (e: Exception) {
                            LCLogger.e("startOPSDTalk", e.toString())
                            mAudioTalker.getAnalysisData().failDesc = "code is -1"
                            mListener.onTalkResult("-1", 99)
                        }
                    } else {
                        mAudioTalker.getAnalysisData().failDesc = "code is -1"
                        mListener.onTalkResult("-1", 99)
                    }
                    return
                }
                //判断是否走多路复用
                var linkType: String? = "first"
                //NVR时不走多路复用
                if (device.ability.contains("TSVS") && device.deviceCatalog != "NVR") {
                    linkType = "second"
                } else {
                    linkType = "first"
                }
                LCLogger.e("startOPSDTalk", "000000000linkType: $linkType")
                // For a device with RTSV1 or RTSV2 and no TSVO, the link is "second" only when it
                // has TSV1 or TSV2 and the shared handle for "did+cid" is valid, with cid -1
                // mapped to 0. Otherwise it is "first".
                if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                    if (!device.ability.contains("TSVO")) {
                        val optHandleOK = NativeShareLink.isOptHandleOK(
                            did + "+" + if (cid == -1) 0 else cid
                        )
                        linkType = if (LCOpenSDKUtils.hasOneOfAbilitys(device.ability, "TSV1", "TSV2") && optHandleOK) "second" else "first"
                    }
                }
                LCLogger.e("startOPSDTalk", "1111111linkType: $linkType  ,talkType:$talkType")

                // The mode starts as 0 (plain) and becomes 1 for an encrypted or NetSDK device;
                // TCM overrides both with 3.
                var descripyMode = 0 //是否加密，0为不加密，1为加密
                if (device.isEncrypt || device.isEasy4ipDevice) descripyMode = 1
                if (device.ability.contains("TCM")) {
                    descripyMode = 3
                }

                var audioRtspUrl: String? = null
                // Only the "first" link fetches an address, and the time the fetch takes is stored
                // as the API cost. With stream info the address comes from its server; without it,
                // a path is built instead.
                if (TextUtils.equals("second", linkType)) {
                    //第二条路的时候不需要取地址
                    audioRtspUrl = null
                } else {
                    if (device.streamInfo != null) {
                        val startTime_0 = System.currentTimeMillis()
                        audioRtspUrl = getAudioRtspUrl(
                            device, accessToken, did,
                            RunnableRest.createServerParam(device.streamInfo.streamAddr), linkType, talkType
                        )
                        mAudioTalker.getAnalysisData().setApicost(System.currentTimeMillis() - startTime_0)
                    } else {
                        LCLogger.e("startOPSDTalk", "11111111111111")
                        // The path grows in steps. For example, an encrypted TCM device with cid 2
                        // gives "/talk/encrypt/2/TCM", and an unencrypted one with cid -1 gives
                        // "/talk".
                        var path = "/talk"
                        if (device.isEncrypt) {
                            path = "/talk/encrypt"
                        }
                        if (-1 != cid) {
                            path = "$path/$cid"
                        }
                        if (device.ability.contains("TCM")) {
                            path = "$path/TCM"
                        }
                        val startTime_0 = System.currentTimeMillis()
                        audioRtspUrl = getPlayAudioAddress(
                            device, path, accessToken, did, false, linkType, talkType, device.productId
                        )
                        mAudioTalker.getAnalysisData().setApicost(System.currentTimeMillis() - startTime_0)
                    }
                    // Stops quietly, with no callback, when the task's break point is set while
                    // the address was being fetched.
                    if (RunnableRest.getBreakPoint(thread)) {
                        return
                    }
                    if (mErrorCode != "0") {
                        LCLogger.e("startOPSDTalk", "get talk address failed")
                        mAudioTalker.getAnalysisData().failDesc = "code is $mErrorCode"
                        mListener.onTalkResult(mErrorCode, 99)
                        return
                    }
                }
                // A "first" link with no address fails with the stored error code, or with "-1"
                // when that code is still "0".
                if (TextUtils.equals("first", linkType) && null == audioRtspUrl) {
                    LCLogger.e("startOPSDTalk", "talk routing unshared link, but the rtspAddress == null !!!")
                    val code = if (mErrorCode == "0") "-1" else mErrorCode
                    mAudioTalker.getAnalysisData().failDesc = "code is $code"
                    mListener.onTalkResult(code, 99)
                    return
                }
                var encryptKey: String? = ""
                // Platform 2 feeds the lowercase MD5 of the PSK into Encrypter.computeSecretKey.
                // The output is copied to its reported length out of the 1024-byte buffer and
                // decoded as UTF-8. Platforms 3 and 4 use the device serial as the key unless the
                // encryption mode is 1, in which case they use the lowercase MD5 of the PSK. Any
                // other platform uses an empty key.
                if (device.platForm == 2) {
                    try {
                        encryptKey = MD5Utils.getMD5(psk).lowercase(Locale.getDefault())
                        val encrypter = Encrypter()
                        encrypter.initEncrypter(0)
                        val outDataBuf = ByteArray(1024)
                        val outDataBufLen = intArrayOf(1024)
                        if (!encrypter.computeSecretKey(encryptKey, outDataBuf, outDataBufLen)) {
                            LCLogger.e("key", "computeSecretKey failed")
                            // The encrypter is destroyed on both the failure and the success
                            // branch, before the result is used.
                            encrypter.destroyEncrypter()
                            mAudioTalker.getAnalysisData().failDesc = "code is -1"
                            mListener.onTalkResult("-1", 99)
                            return
                        }
                        encrypter.destroyEncrypter()
                        val outDatamac = ByteArray(outDataBufLen[0])
                        System.arraycopy(
                            outDataBuf, 0, outDatamac, 0, outDataBufLen[0]
                        )
                        encryptKey = String(outDatamac, Charsets.UTF_8)
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                } else if (device.platForm == 3 || device.platForm == 4) {
                    if (device.encryptMode != 1) {
                        encryptKey = did
                    } else {
                        try {
                            encryptKey = MD5Utils.getMD5(psk).lowercase(Locale.getDefault())
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    encryptKey = ""
                }
                val talkerParam: TalkerParam
                if (TextUtils.equals("second", linkType)) {
                    // The shared link is keyed by "serial+channel" with -1 mapped to 0, for
                    // example "SN1+0", and the analysis data records a shared DHSP stream. Without
                    // a video config the talk type is fixed to "talk"; with one, the given
                    // talkType is used and the config is passed as a new copy.
                    val sharedLink = did + "+" + if (cid == -1) 0 else cid
                    mAudioTalker.getAnalysisData().shareLink = 1
                    mAudioTalker.getAnalysisData().setStreamProtocol("DHSP")
                    if (videoSampleCfg == null) {
                        talkerParam = TalkerParam(
                            "",descripyMode, encryptKey, device.devLoginName, device.devLoginPassword, 2,sharedLink,device.tlsEnable, "",
                            did,"","talk"
                        )
                    } else {
                        //回显参数
                        val cfg=VideoSampleCfg(videoSampleCfg.width,videoSampleCfg.height,videoSampleCfg.I_frame_interval,videoSampleCfg.encodeType,videoSampleCfg.frameRate,videoSampleCfg.cameraStatus)
                        talkerParam = TalkerParam(
                            "",descripyMode, encryptKey, device.devLoginName, device.devLoginPassword, 2,sharedLink,device.tlsEnable, "",
                            did,"",talkType,"",cfg
                        )
                    }
                }else {
                    // On the separate-address link, TSV1 or TSV2 devices use the DHSP form of
                    // TalkerParam, which starts with true. Other devices use the RTSP form. Both
                    // carry the fetched address.
                    mAudioTalker.getAnalysisData().shareLink = 0
                    if (LCOpenSDKUtils.hasOneOfAbilitys(device.ability, "TSV1", "TSV2")) {
                        mAudioTalker.getAnalysisData().setStreamProtocol("DHSP")
                        talkerParam = TalkerParam(
                            true,
                            audioRtspUrl,
                            descripyMode,
                            encryptKey,
                            did,
                            device.devLoginName,
                            device.devLoginPassword,
                            device.tlsEnable
                        )
                    } else {
                        mAudioTalker.getAnalysisData().setStreamProtocol("RTSP")
                        talkerParam = TalkerParam(
                            audioRtspUrl,
                            descripyMode,
                            encryptKey,
                            did,
                            device.devLoginName,
                            device.devLoginPassword,
                            device.tlsEnable
                        )
                    }
                }
                talkerParam.sampleDepth = 16
                talkerParam.packType = 0
                talkerParam.encodeType = 14
                // Failures are reported with separate codes: "-2000" when startTalk fails, which
                // ends the task; "-4000" when sampling or playback fails, and playback is not
                // tried after a sampling failure; "-5000" for any exception thrown while creating
                // or starting.
                try {
                    mAudioTalker.create(talkerParam.toJsonString())
                    mAudioTalker.setListener(mListener)
                    initAceDebugSavePath()
                    setSoftwareAecEnable(mIsEnableSoftwareAEC)
                    var result = mAudioTalker.startTalk()
                    if (result != 1) {
                        LCLogger.e("startOPSDTalk", "startTalk  error")
                        mAudioTalker.getAnalysisData().failDesc = "code is -2000"
                        mListener.onTalkResult("-2000", 99)
                        return
                    }
                    result = mAudioTalker.startSampleAudio()
                    if (result == 1) result = mAudioTalker.playSound()
                    if (result != 1) {
                        LCLogger.e("startOPSDTalk", "startSampleAudio or playSound  error")
                        mAudioTalker.getAnalysisData().failDesc = "code is -4000"
                        mListener.onTalkResult("-4000", 99)
                    }
                } catch (e: Exception) {
                    LCLogger.e("startOPSDTalk", e.toString())
                    mAudioTalker.getAnalysisData().failDesc = "code is -5000"
                    mListener.onTalkResult("-5000", 99)
                }
            }
        }, mAudioTalker.getTalkHandle().toString() + " talk", 1, 0)
    }
    /**
     * @brief    共享链接形式
     * @param    [handleKey,talkType]
     * @return    0表示为有效，负数表示无效
     */
    @JvmStatic
    fun startTalkByHandleKey(
            handleKey: String?,
            talkType:String,
            did: String,
            cid:String,
            pid:String,
            videoSampleCfg: VideoSampleCfg?
    ):String {
        stopTalk(false)
        if (handleKey==null||handleKey.length==0) {
            LCLogger.e(tag, "startDHHttpTalkByHandleKey: ! handleKey  is not right")
            mListener.onTalkResult("-1",5)
            return "-1"
        }
        // The leading 2 is the same value the shared-link constructors in startOPSDTalk pass in
        // this position.
        val talkerParam = TalkerParam(2, handleKey,talkType,videoSampleCfg)
        mAudioTalker.create(talkerParam)
        initAceDebugSavePath()
        setSoftwareAecEnable(mIsEnableSoftwareAEC)
        mAudioTalker.setListener(mListener)
        mAudioTalker.getAnalysisData().startTime()
        mAudioTalker.getAnalysisData().pid = pid
        mAudioTalker.getAnalysisData().did = did
        mAudioTalker.getAnalysisData().cid = cid
        mAudioTalker.getAnalysisData().shareLink = 1
        // The analysis data marks the stream as a shared link, with isPullStreamByHandle set to
        // false.
        mAudioTalker.getAnalysisData().isPullStreamByHandle = false
        mAudioTalker.getAnalysisData().requestid = mRequestId
        initAceDebugSavePath()
        mCurTalkProtocolType=6
        LCLogger.d(tag, "startDHHttpTalkByHandleKey: ! handleKey : $handleKey  talkType : $talkType")
        if (mAudioTalker.startTalk()==1){
            setSpeechChangeInside()
            return "0"
        }else{
            mAudioTalker.onTalkResult("-1", 99)
            return "-1"
        }
    }
}
