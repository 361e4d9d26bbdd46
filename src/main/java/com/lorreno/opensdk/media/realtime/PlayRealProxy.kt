/*
 * Drives live playback for one PlayWindow. playRtspReal saves the request, opens a report record
 * and queues PlayRealRunnableEx, which resolves device info, picks a P2P or server stream address,
 * derives the decrypt key and starts the player. Player events come back through update, move to
 * the main thread and go out to the LCOpenSDK_PlayRealListener. On a failed result, onPlayerResult
 * either retries from the saved mRealParameter (without P2P, or through one of the two replay
 * runnables) or reports onPlayFail. Queued work uses the window handle plus "PlayWindow" as its
 * task key, and the runnables read and write the proxy's mRealParameter, p2pTag, realPlayData and
 * loginObserver.
 */
package com.lorreno.opensdk.media.realtime

import android.os.Looper
import android.text.TextUtils
import com.lorreno.common.crypt.Encrypter
import com.lorreno.common.log.LCLogger
import com.lorreno.common.login.LoginManager
import com.lorreno.common.play.PlayManager
import com.lorreno.common.play.PlayWindow
import com.lorreno.common.play.PlayerParam
import com.lorreno.opensdk.base.BasePlayProxy
import com.lorreno.opensdk.base.event.AssistFrameInfoEvent
import com.lorreno.opensdk.base.event.ConnectInfoConfigEvent
import com.lorreno.opensdk.base.event.IVSInfoEvent
import com.lorreno.opensdk.base.event.PlayBeganEvent
import com.lorreno.opensdk.base.event.PlayerResultEvent
import com.lorreno.opensdk.base.event.ProgressStatusEvent
import com.lorreno.opensdk.base.event.ReceiveDataEvent
import com.lorreno.opensdk.base.event.RecordStopEvent
import com.lorreno.opensdk.base.event.ResolutionChangedEvent
import com.lorreno.opensdk.base.event.StreamCallbackEvent
import com.lorreno.opensdk.base.event.StreamLogInfoEvent
import com.lorreno.opensdk.data.Call
import com.lorreno.opensdk.data.ClientInfo
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.data.RealPlayData
import com.lorreno.opensdk.data.TalkSampleParams
import com.lorreno.opensdk.media.Device
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal
import com.lorreno.opensdk.media.LCOpenSDK_Strore
import com.lorreno.opensdk.media.LoginListener
import com.lorreno.opensdk.media.ModifyPTZControllerInfo
import com.lorreno.opensdk.media.PTZControllerInfo
import com.lorreno.lc_common.talk.VideoSampleCfg
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener
import com.lorreno.opensdk.media.rest.RunnableRest
import com.lorreno.opensdk.runnable.StopAsyncTask
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util
import com.lorreno.opensdk.utils.MD5Utils
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlin.text.Charsets

/**
 * Proxy bound to one window and window ID. It observes player events and keeps the parameters of
 * the current live session, so a failed play can be retried without the caller sending them again.
 */
class PlayRealProxy(playWindow: PlayWindow, winID: Int) : BasePlayProxy<LCOpenSDK_PlayRealListener>(playWindow, winID), IPlayRealProxy, Observer {

    /**
     * Set only by RePlayEasy4ipRunnable after a replay starts. onPlayFail and stopRtspReal
     * unsubscribe and clear it, so a later disconnect callback does not report a failure for a
     * session that has already ended.
     */
    private var loginObserver: LoginListener.ILoginObserver? = null
    /**
     * Its linkCatchUpCost and streamSourceSwitchCost are copied into the report record, both on
     * success and on failure.
     */
    private val mPlayManager: PlayManager

    /**
     * Parameters of the current session, saved by playRtspReal and read by every retry path; while
     * it is null, onPlayerResult takes no retry branch. The server fallback without streamInfo
     * clears it, and so does the end of RePlayLorrenoRunnable, which stops any later retry from
     * those points.
     */
    private var mRealParameter: RealPlayParameter? = null

    /**
     * Whether the running stream was started over P2P. PlayRealRunnableEx writes it, and isP2PMax
     * reads it to decide whether a failure is retried without P2P.
     */
    private var p2pTag: Boolean = false
    override fun isP2P(): Boolean {
        return p2pTag
    }

    /**
     * Set when the P2P config fetch succeeds for an isEasy4ipDevice device. RePlayEasy4ipRunnable
     * requires it and resets it, so each successful fetch allows one replay attempt.
     */
    private var hasGetP2PPortSuccess: Boolean = false

    private var isTCM: Boolean = false
    /**
     * Report record of the current play attempt. playRtspReal creates it, and it is completed and
     * saved when the play begins or fails.
     */
    private var realPlayData: RealPlayData? = null

    init {
        mPlayManager = PlayManager()
    }

    /**
     * Observer callback for player events. It can arrive on any thread, so delivery is moved to
     * the main looper through handler before any listener call.
     */
    override fun update(o: Observable, arg: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            switchMainThread(arg)
        } else {
            handler.post { switchMainThread(arg) }
        }
    }

    /**
     * Dispatches one event by type to the listener and always passes winID. Events that arrive
     * while no listener is set are dropped, and unknown event types are ignored.
     */
    private fun switchMainThread(arg: Any) {
        if (playListener == null) {
            return
        }
        if (arg is PlayerResultEvent) {
            //播放结果回调事件
            val event: PlayerResultEvent = arg
            val context: String = event.context
            val code: String = event.code
            val resultSource: Int? = event.resultSource
            // resultSource is asserted non-null, so a PlayerResultEvent without one throws here.
            onPlayerResult(context, code, resultSource!!)
        } else if (arg is ResolutionChangedEvent) {
            //码流变更事件
            run {
                val event: ResolutionChangedEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onResolutionChanged(winID, event.width, event.height)
            }
        } else if (arg is PlayBeganEvent) {
            //播放开始事件
            playState = "PLAYING"
            // The report is completed before onPlayBegin is called, so the recorded endTime is
            // taken at the began event and not after the listener has run.
            onPlayerResultSuccessForReport()
            run {
                val event: PlayBeganEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onPlayBegin(winID, event.context)
            }
        } else if (arg is RecordStopEvent) {
            //录像停止事件
            run {
                val event: RecordStopEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onRecordStop(winID, event.context, event.error)
            }
        } else if (arg is ReceiveDataEvent) {
            //接受数据事件
            run {
                val event: ReceiveDataEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onReceiveData(winID, event.context, event.len)
            }
        } else if (arg is StreamCallbackEvent) {
            //流回调事件
            run {
                val event: StreamCallbackEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onStreamCallback(winID, event.context, event.data, event.len)
            }
        } else if (arg is IVSInfoEvent) {
            //IVS信息事件
            val event: IVSInfoEvent = arg
            val IVSInfo: String? = event.ivsInfo
            if (IVSInfo != null) {
                try {
                    if (IVSInfo.contains("PtzLimitStatus")) {
                        // Takes the text between the last '[' and the last ']'. Example: an info
                        // string ending in "PtzLimitStatus[1, -1]" yields "1, -1", which becomes
                        // type "1" and area "-1" once the spaces are removed.
                        val addr: String? = IVSInfo.substring(IVSInfo.lastIndexOf("[") + 1, IVSInfo.lastIndexOf("]"))
                        val tempValue: Array<String> = addr!!.replace(" ", "").split(",").toTypedArray()
                        if (tempValue.size == 2) {
                            val type = tempValue[0]
                            val area = tempValue[1]

                            // A type of "1" reports 2 and "-1" reports 3. Any other value, such as
                            // "0", sends nothing.
                            if ("1" == type || "-1" == type) {
                                if ("1" == type) {
                                    (playListener as LCOpenSDK_PlayRealListener).onIVSInfo(winID, 2)
                                } else {
                                    (playListener as LCOpenSDK_PlayRealListener).onIVSInfo(winID, 3)
                                }
                            }
                            // Area "1" reports 1 and "-1" reports 0, in a second call after the
                            // type call, so one info string can produce two onIVSInfo calls. With
                            // the example above, the listener receives 2 and then 0.
                            if ("1" == area || "-1" == area) {
                                if ("1" == area) {
                                    (playListener as LCOpenSDK_PlayRealListener).onIVSInfo(winID, 1)
                                } else {
                                    (playListener as LCOpenSDK_PlayRealListener).onIVSInfo(winID, 0)
                                }
                            }
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        } else if (arg is ProgressStatusEvent) {
            //日志状态进度事件
            run {
                val event: ProgressStatusEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onProgressStatus(winID, event.context, event.logMessage)
            }
        } else if (arg is StreamLogInfoEvent) {
            //流日志信息事件
            run {
                val event: StreamLogInfoEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onStreamLogInfo(winID, event.context, event.logMessage)
            }
        } else if (arg is ConnectInfoConfigEvent) {
            //连接信息配置事件
            run {
                val event: ConnectInfoConfigEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onConnectInfoConfig(winID, event.context, event.requestId, event.ip, event.localPort, event.remotePort)
            }
        } else if (arg is AssistFrameInfoEvent) {
            //视频辅助帧信息事件
            run {
                val event: AssistFrameInfoEvent = arg
                (playListener as LCOpenSDK_PlayRealListener).onAssistFrameInfo(winID, event.assistFrameInfo)
            }
        }
    }

    /**
     * Completes realPlayData as a success and hands it to the report list; with no record it
     * returns without saving. consume is endTime minus beginTime in milliseconds: a begin of
     * "1000" and an end of "1500" give "500".
     */
    private fun onPlayerResultSuccessForReport() {
        LCLogger.d(TAG, "========>onPlayerResultSuccessForReport")
        realPlayData = if (realPlayData == null) {
            return
        } else {
            realPlayData?.apply {
                endTime = System.currentTimeMillis().toString()
                code = "Success"
                consume = (endTime.toLong() - beginTime.toLong()).toString()
                val playWindow = weakPlayWindow?.get()
                if (playWindow != null) {
                    // The costs are copied only while the window is still alive.
                    linkCatchUpCost = mPlayManager.linkCatchUpCost
                    streamSourceSwitchCost = mPlayManager.streamSourceSwitchCost
                }
            }

        }
        RunnableRest.ReportDataList.getInstance().saveData(realPlayData)
    }


    /**
     * Handles a player result. It runs on the main thread when reached from update, but on the
     * worker thread when PlayRealRunnableEx calls it directly for isEasy4ipDevice devices.
     */
    private fun onPlayerResult(context: String, code: String, resultSource: Int) {
        LCLogger.d(TAG, "onPlayerResult code:$code  resultSource:$resultSource")
        val playWindow = weakPlayWindow.get() ?: return
        // The branch order matters. A P2P fallback is checked first, then a Lorreno replay, then
        // an Easy4ip replay. Only when none applies is the failure reported through onPlayFail.
        if (isP2PMax(code, resultSource) && mRealParameter != null) {
            // Retries the same stream through PlayRealRunnableEx with priorityP2P false and video
            // talk off, reusing the saved parameters, and queues it under the same window key.
            val token = mRealParameter!!.token
            val deviceID = mRealParameter!!.deviceID
            val decryptKey = mRealParameter!!.decryptKey
            val channelID = mRealParameter!!.channelID
            val bateMode = mRealParameter!!.bateMode
            val isOpt = mRealParameter!!.isOpt
            val playToken = mRealParameter!!.playToken
            val isOpenAudio = mRealParameter!!.isOpenAudio
            val imageSize = mRealParameter!!.imageSize
            val productId = mRealParameter!!.productId
            val tlsEnable = mRealParameter!!.isTlsEnable
            RunnableRest.addTask(PlayRealRunnableEx(this, playWindow, token, deviceID, decryptKey, channelID, bateMode, isOpt, false, playToken, isOpenAudio, imageSize, productId, tlsEnable), playWindow.handle.toString() + "PlayWindow", 1, 0)
        } else if (isReplayWithLorreno(code)) {
            // The current stream is stopped, without keeping the last frame, before the replay is
            // queued. The renderer is then shown again because stopRtspReal hides it.
            stopRtspReal(false)
            playWindow.showPlayRander()
            RunnableRest.addTask(RePlayLorrenoRunnable(this, playWindow), playWindow.handle.toString() + "PlayWindow", 1, 0)
        } else if (isReplayWithEasy4ip(code)) {
            playWindow.showPlayRander()
            RunnableRest.addTask(RePlayEasy4ipRunnable(this, playWindow), playWindow.handle.toString() + "PlayWindow", 1, 0)
        } else {
            // Only the listed codes are reported. For sources 0 and 5, any other code ends here
            // with no listener call, and sources other than 0, 3, 5 and 99 are never reported.
            val errorCode: String?
            val errorMsg: String?
            when (resultSource) {
                0 -> {  // rtsp协议错误
                    if (listOf("-1", "99", "0", "1", "3", "7", "12", "101").contains(code)) {
                        onPlayFail(code, "rtsp协议错误", resultSource)
                    }
                }
                3 -> {// 网络sdk错误
                    // The code passed on is not the player code but the login manager's last error
                    // for the saved device ID, or for an empty ID when no parameters are saved.
                    errorCode = LoginManager.getInstance().getErrNo(mRealParameter?.deviceID ?: "").toString()
                    errorMsg = "NetSDK错误"
                    onPlayFail(errorCode, errorMsg, resultSource)
                }
                5 -> { // 网络异常
                    errorMsg = "网络异常"
                    if (listOf<String>(
                            "-1", "400000", "401000", "403000", "404000", "408000", "500000", "503000",
                            "503001", "503006", "503007", "504000", "1000000", "1000005")
                            .contains(code)) {
                        onPlayFail(code, errorMsg, resultSource)
                    }
                }
                99 -> {
                    errorMsg = "开放平台错误"
                    onPlayFail(code, errorMsg, resultSource)
                }
            }
        }
    }

    /**
     * True only for a P2P session that fails with resultSource 0 and code "3" or "99", or with
     * resultSource 5 and code "401000" or "503007". For example, ("99", 0) with p2pTag set is
     * retried without P2P, while ("99", 5) is not.
     */
    private fun isP2PMax(code: String, resultSource: Int): Boolean {
        val rtspInvalid = resultSource == 0 && (code == "3" || code == "99")
        val netInvalid = resultSource == 5 && (code == "401000" || code == "503007")
        return isP2P() && (rtspInvalid || netInvalid)
    }

    /**
     * Requires platForm 2, 3 or 4, which PlayRealRunnableEx writes from the device info, and code
     * "3" or "99". It is false before that write or when no parameters are saved.
     */
    private fun isReplayWithLorreno(code: Any): Boolean {
        mRealParameter?.let {
            val isLorreno = it.platForm == 2 || it.platForm == 3 || it.platForm == 4
            if (isLorreno) {
                return listOf("3", "99").contains(code)
            } else {
                return false
            }
        }
        return false
    }

    /**
     * For platForm 0 or 1, every code except "4" and "1000" leads to a replay, so nearly every
     * failure that reaches this check is retried. The replay runnable reports its own failures
     * through onPlayFail, not through onPlayerResult.
     */
    private fun isReplayWithEasy4ip(code: Any): Boolean {
        mRealParameter?.let {
            val isEasy4ip = it.platForm == 0 || it.platForm == 1
            if (isEasy4ip) {
                return code != "4" && code != "1000"
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Ends the session as STOPPED and reports to the listener on the main thread, posting when
     * called from a worker. The listener is checked again when the post runs.
     */
    override fun onPlayFail(code: String?, msg: String?, type: Int) {
        if (loginObserver != null) {
            LoginListener.getInstance().unSubscribe(loginObserver)
            loginObserver = null
        }
        playState = "STOPPED"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (null != playListener) playListener!!.onPlayFail(winID, code, msg, type)
        } else {
            handler.post { if (null != playListener) playListener!!.onPlayFail(winID, code, msg, type) }
        }
    }

    /**
     * Marks LOADING and notifies the listener on the main thread. PlayRealRunnableEx calls it from
     * its worker thread at the start of every attempt.
     */
    override fun onPlayLoading() {
        playState = "LOADING"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (null != playListener) playListener!!.onPlayLoading(winID)
        } else {
            handler.post { if (null != playListener) playListener!!.onPlayLoading(winID) }
        }
    }

    /**
     * Acts only while the window is alive. The new mContext separates the stopped session from the
     * next one, and the login observer is dropped so no disconnect is reported. The stop task is
     * queued under the same window key as the play tasks, and the renderer is hidden unless the
     * last frame is kept.
     */
    override fun stopRtspReal(isKeepLastFrame: Boolean) {
        val playWindow = weakPlayWindow.get()
        playWindow?.apply {
            playState = "STOPPED"
            mContext = generateContext()
            if (loginObserver != null) {
                LoginListener.getInstance().unSubscribe(loginObserver)
                loginObserver = null
            }
            RunnableRest.addTask(StopAsyncTask(this, isKeepLastFrame), this.handle.toString() + "PlayWindow", 2, 0)
            if (!isKeepLastFrame) this.hidePlayRander()
        }
    }


    /**
     * Device and channel come from the report record, so they belong to the last playRtspReal
     * call.
     */
    override fun getDeviceId(): String? {
        return realPlayData?.did
    }

    /**
     * Throws if called before playRtspReal has created the record, because the channel is asserted
     * non-null.
     */
    override fun getChannelId(): Int {
        return realPlayData?.cid!!
    }

    /**
     * Starts a live play: it records the interface call, saves the parameters for retries, shows
     * the renderer, opens a report record with the begin time and queues PlayRealRunnableEx.
     * Nothing happens if the window has been collected. P2P priority is read from
     * RunnableRest.isSupportP2P at call time.
     */
    override fun playRtspReal(paramReal: LCOpenSDK_ParamReal, interfaceName: String) {

        val playWindow = weakPlayWindow.get()
        playWindow?.apply {
            InterfaceStatisticsData.getInstance().setCalls(Call(interfaceName))

            //保存播放参数，用于重新播放
            mRealParameter = RealPlayParameter()
                    .setToken(paramReal.accessToken)
                    .setDeviceID(paramReal.deviceID)
                    .setDecryptKey(paramReal.psk)
                    .setChannelID(paramReal.channelId)
                    .setBateMode(paramReal.bateMode)
                    .setIsOpt(paramReal.isOpt)
                    .setPlayToken(paramReal.playToken)
                    .setOpenAudio(paramReal.isOpenAudio)
                    .setImageSize(paramReal.imageSize)
                    .setProductId(paramReal.productId)
                    .setTlsEnable(paramReal.isTlsEnable)

            // mContext is renewed before the task is queued, so the PlayerParam that the task
            // builds carries this session's context.
            mContext = generateContext()
            //显示播放画面
            playWindow.showPlayRander()

            realPlayData = RealPlayData().apply {
                beginTime = System.currentTimeMillis().toString()
                cid= paramReal.channelId
                did = paramReal.deviceID
                clientNetworkType = ClientInfo.getInstance().getClientNetworkType()
                mobileVersion = ClientInfo.getInstance().getMobileVersion()

            }

            LCLogger.d(TAG, "playRtspReal ==== params:" + mRealParameter!!)
            RunnableRest.addTask(
                PlayRealRunnableEx(this@PlayRealProxy, playWindow, paramReal.accessToken, paramReal.deviceID, paramReal.psk, paramReal.channelId, paramReal.bateMode, paramReal.isOpt, RunnableRest.isSupportP2P, paramReal.playToken, paramReal.isOpenAudio, paramReal.imageSize, paramReal.productId, paramReal.isTlsEnable, paramReal.isSupportVideoTalk), this.handle.toString() + "PlayWindow", 1, 0)
        }

    }

    override fun setPlayListener(playListener: LCOpenSDK_PlayRealListener) {
        this.playListener = playListener

    }

    /**
     * Worker task that turns play arguments into a running stream. It resolves device info from
     * the play token or the server, derives the encryption type, P2P type and stream address,
     * computes the decrypt key per platForm, fills realPlayData and starts the window
     * asynchronously. decryptKey and priorityP2P are var because run rewrites them.
     */
    private class PlayRealRunnableEx constructor(private val realProxy: PlayRealProxy, window: PlayWindow, val token: String, val deviceID: String, var decryptKey: String, val channelID: Int, val bateMode: Int, val isOpt: Boolean, var priorityP2P: Boolean, val playToken: String?, val isOpenAudio: Boolean, private val imageSize: Int, private var productId: String, val tlsEnable: Boolean, val isSupportVideoTalk: Boolean? = false) : RunnableRest() {
        /**
         * The window is held weakly, so a queued task does not keep it alive; run returns early
         * once the window is gone.
         */
        private val weak: WeakReference<PlayWindow> = WeakReference(window)

        override fun run(thread: Long) {
            LCLogger.i(TAG, "==== optimaze getStream begain time : priorityP2P:" + priorityP2P)
            val playWindow = weak.get() ?: return

            var talkSampleParams: TalkSampleParams? = null
            var videoSampleCfg: VideoSampleCfg? = null
            // 是否按P2P方式拉流，视频对讲时不走P2P
            var useP2P = true
            // Video talk sets up sampling parameters and forces the server stream, which also
            // skips the P2P address lookup below.
            if (isSupportVideoTalk == true) {
                talkSampleParams = TalkSampleParams()
                videoSampleCfg = VideoSampleCfg(240, 320, 2, 2, 15, true)
                priorityP2P = false
                useP2P = false
            }

            realProxy.onPlayLoading()

            var device: Device? = null
            // A device decoded from the play token is used only when the token is non-empty,
            // RunnableRest.checkPlayTokenKey passes and a non-empty key is stored. Otherwise
            // device stays null.
            if (playToken != null && playToken.isNotEmpty()) {
                LCLogger.d(TAG, "PlayTokenToObject playToken is not null")
                if (RunnableRest.checkPlayTokenKey()) {
                    val playKey = LCOpenSDK_Strore.getInstance().key
                    if (playKey != null && playKey.isNotEmpty()) {
                        device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, deviceID, playKey)
                    }
                }
            }
            LCLogger.d(TAG, "PlayTokenToObject device:" + device)
            // With no token device, or one without streamInfo, the task falls back to
            // getDeviceStatus. The check path is sent only when isOpt is set; for example, channel
            // 1 with bateMode 0 gives "/real/1/0".
            if (device == null || device.streamInfo == null) {
                val checkOpt = if (isOpt) "/real/$channelID/$bateMode" else ""
                device = getDeviceStatus(token, deviceID, checkOpt)
                // getBreakPoint is checked after each blocking call, so a task cancelled in the
                // meantime stops without touching the player.
                if (RunnableRest.getBreakPoint(thread)) return

                // On a device lookup failure, the report is finished with mErrorCode as its code
                // and saved before onPlayFail is called with resultSource 99. A missing time
                // counts as "0".
                if (mErrorCode != "0") {
                    LCLogger.e(TAG, "playRtspReal get DeviceInfo failed ")
                    realProxy.realPlayData?.apply {
                        this.endTime = System.currentTimeMillis().toString()
                    }
                    realProxy.realPlayData?.apply { this.code = mErrorCode }
                    realProxy.realPlayData?.apply {
                        this.consume = (((this.endTime ?: "0").toLong()) - ((this.beginTime
                                ?: "0").toLong())).toString()
                    }
                    val playWindow = realProxy.weakPlayWindow?.get()
                    if (playWindow != null) {
                        realProxy.realPlayData!!.linkCatchUpCost = realProxy.mPlayManager.linkCatchUpCost
                        realProxy.realPlayData!!.streamSourceSwitchCost = realProxy.mPlayManager.streamSourceSwitchCost
                    }
                    RunnableRest.ReportDataList.getInstance().saveData(realProxy.realPlayData)
                    realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                    return
                }

            } else {
                LCLogger.d(TAG, "playReal routing new optimize...")
                // The token's streamInfo is filled for this request. encrypt is written in the
                // order HSEncrypt, RTSV, TCM, so the last matching ability wins: a device with
                // both HSEncrypt and TCM ends with "3".
                device.streamInfo.channelId = "" + channelID
                device.streamInfo.requestType = "real"
                device.streamInfo.streamId = "" + bateMode
                if (device.ability.contains("HSEncrypt")) {
                    device.streamInfo.encrypt = "1"
                    device.isEncrypt = true
                } else {
                    device.isEncrypt = false
                }
                if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                    device.streamInfo.type = "RTSV1"
                    device.streamInfo.encrypt = "2"
                }
                if (device.ability.contains("TCM")) {
                    device.streamInfo.encrypt = "3"
                }
            }
            LCLogger.d(TAG, "device.ability: " + device!!.ability)
            // The caller's productId and TLS setting replace the values from the device info.
            device.productId = productId
            device.setTlsEnable(tlsEnable)
            // The report's encryptMode follows the encryption type: 0 by default, 1 for encrypted
            // or isEasy4ipDevice devices, and 3 whenever TCM is present, because TCM replaces the
            // earlier value. An encrypted device with TCM therefore gives 3.
            realProxy.realPlayData?.encryptMode = 0
            val encryptType = if (device.isEncrypt || device.isEasy4ipDevice) {
                realProxy.realPlayData?.encryptMode = 1
                1
            } else {
                0
            }
            val encryptTypeAfterTcm = if (device.ability.contains("TCM")) {
                realProxy.realPlayData?.encryptMode = 3
                3
            } else {
                encryptType
            }
            realProxy.isTCM=encryptTypeAfterTcm==3

            // deviceP2PType is "second" for TSVS devices that are not NVR. For RTSV1 or RTSV2
            // devices without TSVO, it is recomputed from TSV1 or TSV2 alone, so an NVR with RTSV1
            // and TSV2 still gets "second".
            var deviceP2PType = if (device.ability.contains("TSVS") && device.deviceCatalog != "NVR") "second" else "first"
            LCLogger.d(TAG, "444444inkType: ${deviceP2PType}  $priorityP2P")

            if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                if (!device.ability.contains("TSVO")) {
                    deviceP2PType = if (device.hasOneOfAbilitys("TSV1", "TSV2")) "second" else "first"
                }
            }

            // onPlayerResult reads this platForm to choose between the Lorreno and Easy4ip replay
            // paths.
            realProxy.mRealParameter?.apply {
                this.setPlatForm(device.platForm)
            }

            var rtspAddress: String? = null
            // With P2P priority, isEasy4ipDevice devices get no address here. The task records
            // whether the P2P fetch worked, sets p2pTag and calls onPlayerResult with code "0" and
            // source 99; for platForm 0 or 1 that passes isReplayWithEasy4ip and queues
            // RePlayEasy4ipRunnable. Other devices request a P2P address, which may come back
            // null.
            if (priorityP2P) {
                LCLogger.e(TAG, "PlayRealRunnableEx p2p start")
                if (device.isEasy4ipDevice) {
                    val devP2PConfig = getEasy4ipP2PPlayAddress(token, deviceID, channelID, bateMode, device)
                    if (devP2PConfig != null) {
                        realProxy.hasGetP2PPortSuccess = true
                    }
                    realProxy.p2pTag = true
                    realProxy.onPlayerResult("", "0", 99)
                    return
                } else {
                    val isPrivate = device.ability.contains("RTSV1") || device.ability.contains("RTSV2")
                    rtspAddress = getP2PPlayAddress(token, deviceID, channelID, encryptTypeAfterTcm, bateMode, if (isPrivate) 1 else 0, device, deviceP2PType, imageSize)
                }
            }

            if (RunnableRest.getBreakPoint(thread)) return

            LCLogger.d(TAG, "rtspAddress: " + rtspAddress + ",isEasy4ipDevice:" + device.isEasy4ipDevice)
            // Server fallback, taken when a device that is not isEasy4ipDevice has no P2P address.
            // With streamInfo, the URL is built from its streamAddr. Without it, the path is built
            // by hand and the saved parameters are dropped, which turns off every retry in
            // onPlayerResult.
            if (rtspAddress == null && !device.isEasy4ipDevice) {
                if (device.streamInfo != null) {
                    realProxy.realPlayData?.isOptimize = true
                    LCLogger.d(TAG, "streamInfo = " + device.streamInfo)
                    LCLogger.d(TAG, "getDeviceStatus, streamAddrs: " + device.streamInfo.streamAddr + ", platform: " + device.platForm + ", channelId: " + device.streamInfo.channelId)
                    val createStreamParam = RunnableRest.createServerParam(device.streamInfo.streamAddr)
                    rtspAddress = getRtspUrl(device, token, deviceID, createStreamParam, deviceP2PType, imageSize)
                } else {
                    realProxy.realPlayData?.isOptimize = false

                    realProxy.mRealParameter = null
                    // Example: channel 1, bateMode 0 and an encrypted device with TCM give
                    // "/real/1/0/encrypt/TCM/assistStream".
                    var playUrl = "/real/$channelID/$bateMode"
                    if (device.isEncrypt) {
                        playUrl += "/encrypt"
                    }
                    if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                        playUrl += "/RTSV1"
                    }
                    if (device.ability.contains("TCM")) {
                        playUrl += "/TCM"
                    }
                    rtspAddress = getPlayAddress(device, "$playUrl/assistStream", token, deviceID, false, deviceP2PType, imageSize, device.productId)
                }
                LCLogger.e(TAG, "PlayRealRunnableEx MTS end:" + rtspAddress)

                if (RunnableRest.getBreakPoint(thread)) return

                // An empty address with mErrorCode "0" is reported as "-999", so a failure never
                // reaches the listener with code "0". The report is marked MTS and saved first.
                if (mErrorCode != "0" || TextUtils.isEmpty(rtspAddress)) {
                    LCLogger.e(TAG, "playRtspReal get play address failed")
                    realProxy.realPlayData?.endTime = System.currentTimeMillis().toString()
                    realProxy.realPlayData?.code = mErrorCode
                    realProxy.realPlayData?.consume = (((realProxy.realPlayData?.endTime
                            ?: "0").toLong()) - ((realProxy.realPlayData?.beginTime
                            ?: "0").toLong())).toString()
                    realProxy.realPlayData?.streamType = "MTS"
                    realProxy.realPlayData?.isPrivate = device.ability.contains("RTSV1") || device.ability.contains("RTSV2")
                    val refPlayWindow = realProxy.weakPlayWindow?.get()
                    refPlayWindow?.let {
                        realProxy.realPlayData!!.linkCatchUpCost = realProxy.mPlayManager.linkCatchUpCost
                        realProxy.realPlayData!!.streamSourceSwitchCost = realProxy.mPlayManager.streamSourceSwitchCost
                    }
                    RunnableRest.ReportDataList.getInstance().saveData(realProxy.realPlayData)
                    realProxy.onPlayFail(if (TextUtils.isEmpty(rtspAddress) && (mErrorCode == "0")) "-999" else mErrorCode, mErrorMsg, 99)
                    return
                }
                // Reaching this point means the stream comes from the server and not from P2P,
                // which decides streamType and p2pTag below.
                useP2P = false
            }
            LCLogger.d(TAG, "rtspAddress: " + rtspAddress + ",device.platForm:" + device.platForm)
            // The address is still null here only for an isEasy4ipDevice device without P2P
            // priority, because the fallback above skips those devices.
            if (rtspAddress == null) {
                realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                return
            }

            // The decrypt key depends on platForm. For 2, the MD5 hex of the key is turned into a
            // secret key through Encrypter. For 3 or 4, the lowercase MD5 hex is used when
            // encryptMode is 1 and the device ID otherwise. Any other platForm keeps the caller's
            // key.
            if (device.platForm == 2) {
                try {
                    val md5 = MD5Utils.getMD5(decryptKey)
                    val md5String = md5.lowercase(Locale.getDefault())
                    val pEncrypter = Encrypter()
                    pEncrypter.initEncrypter(0)
                    // date holds the buffer size on input and the key length on success, so only
                    // the first date[0] bytes are kept.
                    val secretKeyLocal = ByteArray(1024)
                    val date = IntArray(1)
                    date[0] = 1024
                    if (!pEncrypter.computeSecretKey(md5String, secretKeyLocal, date)) {
                        LCLogger.e(TAG, "computeSecretKey failed")
                        pEncrypter.destroyEncrypter()
                        realProxy.onPlayFail("-999", mErrorMsg, 99)
                        return
                    }
                    pEncrypter.destroyEncrypter()
                    val secretKey = ByteArray(date[0])
                    System.arraycopy(secretKeyLocal, 0, secretKey, 0, date[0])
                    decryptKey = String(secretKey, Charsets.UTF_8)
                } catch (e2: NoSuchAlgorithmException) {
                    e2.printStackTrace()
                }

            } else if (device.platForm == 3 || device.platForm == 4) {
                if (device.encryptMode == 1) {
                    try {
                        val md5 = MD5Utils.getMD5(decryptKey)
                        val md5String = md5.lowercase(Locale.getDefault())
                        decryptKey = md5String
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                } else {
                    decryptKey = deviceID
                }
            }


            // The PlayerParam overload depends on RTSV1/RTSV2 and deviceP2PType. Private "second"
            // devices pass deviceID+"+"+channelID with 1 (device "A" on channel 1 gives "A+1").
            // Private "first" devices pass an empty string with 0. Other devices use the
            // login-name overload for P2P or the TLS overload for the server stream.
            val isPrivate = device.ability.contains("RTSV1") || device.ability.contains("RTSV2")
            val optionalUri = getOptionalP2PUri(if (isPrivate) 1 else 0, deviceP2PType, channelID, bateMode, encryptTypeAfterTcm, imageSize)
            val p2pParam: PlayerParam
            if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                realProxy.realPlayData?.isPrivate = true
                if (deviceP2PType == "second") {
                    if (useP2P) {
                        realProxy.realPlayData?.streamType = "P2P"
                    } else {
                        realProxy.realPlayData?.streamType = "MTS"
                    }
                    p2pParam = PlayerParam(false, rtspAddress, device.devLoginName, device.devLoginPassword, encryptTypeAfterTcm, decryptKey, 0.0, deviceID, "", 1, deviceID + "+" + channelID, tlsEnable, optionalUri, false, device.salt, talkSampleParams, videoSampleCfg)
                } else {
                    if (useP2P) {
                        realProxy.realPlayData?.streamType = "P2P"
                    } else {
                        realProxy.realPlayData?.streamType = "MTS"
                    }
                    p2pParam = PlayerParam(false, rtspAddress, device.devLoginName, device.devLoginPassword, encryptTypeAfterTcm, decryptKey, 0.0, deviceID, "", 0, "", tlsEnable, optionalUri, false, device.salt, talkSampleParams, videoSampleCfg)
                }
            } else {
                realProxy.realPlayData?.isPrivate = false
                if (useP2P) {
                    realProxy.realPlayData?.streamType = "P2P"
                    p2pParam = PlayerParam(false, rtspAddress, device.devLoginName, device.devLoginPassword, encryptTypeAfterTcm, decryptKey, 0.0, optionalUri, false)
                } else {
                    realProxy.realPlayData?.streamType = "MTS"
                    p2pParam = PlayerParam(false, rtspAddress, encryptTypeAfterTcm, decryptKey, 0.0, optionalUri, false, tlsEnable)
                }
            }
            // p2pTag is set before the play starts, so isP2PMax sees this attempt's transport when
            // its result arrives.
            realProxy.p2pTag = useP2P
            // streamAddr is kept both globally and in the report; controlMovePTZ later reads it
            // from the report.
            RunnableRest.streamAddr = if (device.streamInfo != null) device.streamInfo.streamAddr else null
            realProxy.realPlayData?.streamAddr = if (device.streamInfo != null) device.streamInfo.streamAddr else null
            p2pParam.setContext(realProxy.mContext)

            LCLogger.d(TAG, "streamType:${realProxy.realPlayData?.streamType}   playerparam.toJsonString: ${p2pParam.toJsonString()}")
            // Playback starts asynchronously, so success or failure arrives later as events
            // through update. Audio is started right afterwards when it was requested.
            playWindow.playAsync(p2pParam.toJsonString())
            if (isOpenAudio) {
                playWindow.playAudio()
            }

        }

    }

    /**
     * Replay task for isReplayWithLorreno failures. It fetches device status again, rebuilds the
     * play path without the assist stream, and starts the window synchronously with the device ID
     * as decrypt key and P2P type "first". It runs once per set of saved parameters, because it
     * clears mRealParameter at the end whether the play started or failed.
     */
    private class RePlayLorrenoRunnable(realProxy: PlayRealProxy, window: PlayWindow) : RunnableRest() {
        private val realProxy: PlayRealProxy
        private val weak: WeakReference<PlayWindow>

        init {
            this.realProxy = realProxy
            this.weak = WeakReference(window)
        }

        override fun run(thread: Long) {
            val playWindow = weak.get() ?: return
            // With no saved parameters, for example after the server fallback cleared them, it
            // fails with the current error fields.
            if (realProxy.mRealParameter == null) {
                realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                return
            }
            val token = realProxy.mRealParameter!!.token
            val device = getDeviceStatus(token, realProxy.mRealParameter!!.deviceID, "")
            if (RunnableRest.getBreakPoint(thread)) return

            if (mErrorCode != "0") {
                realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                return
            }


            val channelID = realProxy.mRealParameter!!.channelID
            var playUrl = "/real/$channelID/" + realProxy.mRealParameter!!.bateMode

            if (device.isEncrypt) {
                playUrl += "/encrypt"
            }

            if (device.ability.contains("RTSV1") || device.ability.contains("RTSV2")) {
                playUrl += "/RTSV1"
            }
            if (device.ability.contains("TCM")) {
                playUrl += "/TCM"
            }
            device.setTlsEnable(realProxy.mRealParameter?.isTlsEnable ?: false)
            // imageSize -1 is passed here in place of the saved size; the saved size is used only
            // for the optional URI.
            val playAddress = getPlayAddress(device, playUrl, realProxy.mRealParameter!!.token, realProxy.mRealParameter!!.deviceID, false, "first", -1, device.productId)
            if (RunnableRest.getBreakPoint(thread)) return

            if (playAddress != null) {
                val encryptType = if (device.isEncrypt) 1 else 0
                val encryptTypeAfterTcm = if (device.ability.contains("TCM")) 3 else encryptType
                val isPrivate = device.ability.contains("RTSV1") || device.ability.contains("RTSV2")
                val optionalUri = getOptionalP2PUri(if (isPrivate) 1 else 0, "first", realProxy.mRealParameter!!
                        .channelID, realProxy.mRealParameter!!.bateMode, encryptTypeAfterTcm, realProxy.mRealParameter!!.imageSize)
                val p2pParam: PlayerParam
                // Devices with any PBSV or RTSV ability use the overload with salt and TLS; all
                // others use the short overload without TLS.
                if (device.ability.contains("PBSV1") || device.ability.contains("RTSV1")
                        || device.ability.contains("PBSV2") || device.ability.contains("RTSV2")) {
                    p2pParam = PlayerParam(false, playAddress, "", "", encryptTypeAfterTcm,
                            realProxy.mRealParameter!!.deviceID, 0.0, realProxy.mRealParameter!!.deviceID,
                            "", 0, "", realProxy.mRealParameter!!.isTlsEnable, optionalUri, false, device.salt)
                } else {
                    p2pParam = PlayerParam(false, playAddress, encryptTypeAfterTcm, realProxy.mRealParameter!!.deviceID, 0.0, optionalUri, false)
                }
                p2pParam.setContext(realProxy.mContext)
                RunnableRest.streamAddr = if (device.streamInfo != null) device.streamInfo.streamAddr else null
                realProxy.realPlayData?.streamAddr = if (device.streamInfo != null) device.streamInfo.streamAddr else null
                LCLogger.d(TAG, "RePlayLorrenoRunnable  " + p2pParam.toJsonString())
                playWindow.play(p2pParam.toJsonString())
            } else {
                realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
            }
            realProxy.mRealParameter = null
        }
    }

    /**
     * Replay task for isReplayWithEasy4ip failures. It needs saved parameters and a successful P2P
     * fetch, checks device status, obtains a netsdk handle and plays through it, then watches for
     * a NetSDK disconnect to report failure. Failures use code "4", or "3" when no handle is
     * returned.
     */
    private class RePlayEasy4ipRunnable(realProxy: PlayRealProxy, window: PlayWindow) : RunnableRest() {
        private val realProxy: PlayRealProxy
        private val weak: WeakReference<PlayWindow>

        init {
            this.realProxy = realProxy
            this.weak = WeakReference(window)
        }

        override fun run(thread: Long) {
            val playWindow = weak.get() ?: return
            if (realProxy.mRealParameter == null) {
                LCLogger.e(TAG, " RePlayEasy4ipRunnable, Replay failed:[The videoParameter is null]")
                realProxy.onPlayFail("4", mErrorMsg, 99)
                return
            }

            if (!realProxy.hasGetP2PPortSuccess) {
                LCLogger.e(TAG, " RePlayEasy4ipRunnable, Replay failed:[Get p2p Port failed]")
                realProxy.onPlayFail("4", mErrorMsg, 99)
                return
            }

            getDeviceStatus(realProxy.mRealParameter!!.token, realProxy.mRealParameter!!.deviceID, "")
            if (RunnableRest.getBreakPoint(thread)) return

            if (mErrorCode != "0") {
                realProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                return
            }

            val netsdk = getNetsdk(realProxy.mRealParameter!!.token, realProxy.mRealParameter!!.deviceID, 0)

            // The flag is reset before the handle is checked, so one P2P fetch allows one replay
            // attempt whatever its outcome.
            realProxy.hasGetP2PPortSuccess = false

            // A handle of 0 is treated as no handle, and a non-zero return from play is treated as
            // failure.
            if (netsdk != 0L) {
                val playParams = PlayerParam(realProxy.mRealParameter!!.channelID, realProxy.mRealParameter!!.bateMode, netsdk)
                playParams.setContext(realProxy.mContext)
                if (playWindow.play(playParams.toJsonString()) != 0) {
                    LCLogger.e(TAG, "RePlayEasy4ipRunnable, real rePlay failed")
                    realProxy.onPlayFail("4", mErrorMsg, 99)
                    return
                }
            } else {
                realProxy.onPlayFail("3", mErrorMsg, 99)
                return
            }

            // The observer is stored on the proxy so that onPlayFail and stopRtspReal can
            // unsubscribe it. Login results are ignored.
            realProxy.loginObserver = object : LoginListener.ILoginObserver {
                override fun onNetSDKDisconnect(deviceSn: String) {
                    realProxy.onPlayFail("4", mErrorMsg, 99)
                }

                override fun onLoginResult(type: Int, deviceSn: String, code: Int) {

                }
            }
            LoginListener.getInstance().subscribe(realProxy.loginObserver, realProxy.mRealParameter!!.deviceID)
        }
    }


    /**
     * Queues a PTZ command against the stream address recorded for the current play. If no play
     * has set that address yet, null is passed.
     */
    fun controlMovePTZ(ptzControllerInfo: PTZControllerInfo) {
        val playWindow: PlayWindow = weakPlayWindow?.get()?:return
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                ModifyPTZControllerInfo().actionPTZControl(realPlayData?.streamAddr, ptzControllerInfo);

            }
        }, playWindow.handle.toString() + "PlayWindow", 1, 0)

    }


    /**
     * @param isAsync true 异步 flase 同步
     */
    fun pause(isAsync: Boolean) {
        // Returns silently if the window is gone. Otherwise the call is counted in the interface
        // statistics and the pause is queued under the same window key as play and stop, with
        // argument 5.
        val playWindow = weakPlayWindow.get() ?: return
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "pauseAsync" else "pause"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                if (isAsync) {
                    playWindow.pauseAsync()
                } else {
                    playWindow.pause()
                }
            }
        }, playWindow.handle.toString() + "PlayWindow", 5, 0)
    }

    /**
     * 恢复播放
     *
     * @param isAsync true 异步 flase 同步
     */
    fun resume(isAsync: Boolean) {
        // Works the same way as pause, using the resume calls and argument 4; a collected window
        // makes it a no-op.
        val playWindow = weakPlayWindow.get() ?: return
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "resumeAsync" else "resume"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                if (isAsync) {
                    playWindow.resumeAsync()
                } else {
                    playWindow.resume()
                }
            }
        }, playWindow.handle.toString() + "PlayWindow", 4, 0)
    }


    companion object {
        /**
         * Log tag shared by the proxy and its nested tasks.
         */
        private const val TAG = "LCOpenSDK_PlayRealProxy"
    }
}
