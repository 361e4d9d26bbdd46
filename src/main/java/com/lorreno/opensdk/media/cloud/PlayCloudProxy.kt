/*
 * Plays cloud recordings in a PlayWindow and forwards the player's events to an
 * LCOpenSDK_PlayBackListener. playCloud starts a report entry in cloudRecordData, stores a
 * CloudPlayParameter and queues a PlayCloudRunnableEx. That task gets device info, either from the
 * play token or from a REST lookup, then fetches the cloud play address, picks an encryption mode
 * and passes a JSON PlayerParam to the window. Player events come in through Observer.update and
 * are passed to the listener on the main thread; the first PlayBeganEvent closes and saves the
 * report entry. Pause, resume, seek and stop queue window calls through RunnableRest, and the
 * isSeek and isResume flags stop a later begin event from producing a second report.
 */
package com.lorreno.opensdk.media.cloud

import android.os.Looper
import android.text.TextUtils
import com.lorreno.common.log.LCLogger
import com.lorreno.common.play.PlayManager
import com.lorreno.common.play.PlayWindow
import com.lorreno.common.play.PlayerParam
import com.lorreno.opensdk.base.BasePlayProxy
import com.lorreno.opensdk.base.event.ConnectInfoConfigEvent
import com.lorreno.opensdk.base.event.PlayBeganEvent
import com.lorreno.opensdk.base.event.PlayFinishedEvent
import com.lorreno.opensdk.base.event.PlayerResultEvent
import com.lorreno.opensdk.base.event.PlayerTimeEvent
import com.lorreno.opensdk.base.event.ProgressStatusEvent
import com.lorreno.opensdk.base.event.ReceiveDataEvent
import com.lorreno.opensdk.base.event.RecordStopEvent
import com.lorreno.opensdk.base.event.ResolutionChangedEvent
import com.lorreno.opensdk.base.event.StreamCallbackEvent
import com.lorreno.opensdk.base.event.StreamLogInfoEvent
import com.lorreno.opensdk.data.Call
import com.lorreno.opensdk.data.CloudRecordData
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.data.ClientInfo
import com.lorreno.opensdk.media.Device
import com.lorreno.opensdk.media.LCOpenSDK_ParamCloudRecord
import com.lorreno.opensdk.media.LCOpenSDK_Strore
import com.lorreno.opensdk.media.cloud.listener.IPlayCloudProxy
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.rest.RunnableRest
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

/**
 * Proxy for one play window, identified by winID. It holds the window and the listener through
 * BasePlayProxy, and it owns the report entry for the current cloud playback.
 */
class PlayCloudProxy(playWindow: PlayWindow, winID: Int) : BasePlayProxy<LCOpenSDK_PlayBackListener>(playWindow, winID),
    IPlayCloudProxy, Observer {

    /**
     * Entry point for Observable notifications. If the call comes in on another thread, the event
     * is posted to handler, so every listener callback below runs on the main thread.
     */
    override fun update(o: Observable, arg: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            switchMainThread(arg)
        } else {
            handler.post { switchMainThread(arg) }
        }
    }

    /**
     * Matches the event to its listener callback by its runtime type. If no listener is set, the
     * event is dropped, and event types not listed here are ignored.
     */
    private fun switchMainThread(o: Any?) {
        if (playListener != null) {
            if (o is PlayerResultEvent) {
                val obj = o
                val context = obj.context
                val code = obj.code
                onPlayerResult(context, code, obj.resultSource)
            } else if (o is ResolutionChangedEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onResolutionChanged(winID, obj.width, obj.height)
                }
            } else if (o is PlayBeganEvent) {
                // The report is finished before the state becomes PLAYING. The report step reads
                // isSeek and isResume before clearing them, so a begin event after a seek or
                // resume saves no new entry.
                onPlayerResultSuccessForReport()
                playState = "PLAYING"
                if (playListener != null) {
                    playListener!!.onPlayBegin(winID, o.context)
                }
            } else if (o is RecordStopEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onRecordStop(winID, obj.context, obj.error)
                }
            } else if (o is ReceiveDataEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onReceiveData(winID, obj.context, obj.len)
                }
            } else if (o is StreamCallbackEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onStreamCallback(winID, obj.context, obj.data, obj.len)
                }
            } else if (o is ProgressStatusEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onProgressStatus(winID, obj.context, obj.logMessage)
                }
            } else if (o is StreamLogInfoEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onStreamLogInfo(winID, obj.context, obj.logMessage)
                }
            } else if (o is ConnectInfoConfigEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onConnectInfoConfig(
                        winID,
                        obj.context,
                        obj.requestId,
                        obj.ip,
                        obj.localPort,
                        obj.remotePort
                    )
                }
            } else if (o is PlayFinishedEvent) {
                if (playListener != null) {
                    playListener!!.onPlayFinished(winID, o.context)
                }
            } else if (o is PlayerTimeEvent) {
                if (playListener != null) {
                    val obj = o
                    playListener!!.onPlayTime(winID, obj.context, obj.playTime)
                }
            }
        }
    }

    /**
     * Closes the report entry that playCloud opened, but only on the first start. Consume is end
     * time minus begin time in milliseconds: begin "1000" and end "1350" give "350".
     */
    private fun onPlayerResultSuccessForReport() {
        LCLogger.d("logitem", "========>onPlayerResultSuccessForReport")
        if (cloudRecordData != null && !isSeek && !isResume) {
            cloudRecordData?.setEndTime(System.currentTimeMillis().toString())
            cloudRecordData?.setCode("Success")
            val consume =
                cloudRecordData?.getEndTime()?.toLong()!! - cloudRecordData?.getBeginTime()?.toLong()!!
            cloudRecordData?.setConsume(consume.toString())

            // The cost figures from mPlayManager are added only while the window is still
            // reachable.
            if (weakPlayWindow?.get() != null) {
                cloudRecordData?.setLinkCatchUpCost(mPlayManager.getLinkCatchUpCost())
                cloudRecordData?.setStreamSourceSwitchCost(mPlayManager.getStreamSourceSwitchCost())
            }
            RunnableRest.ReportDataList.getInstance().saveData(cloudRecordData)
        }
        // The flags are cleared on every begin event that has a report entry, so only the begin
        // that directly follows a seek or resume is skipped.
        if (cloudRecordData != null) {
            isSeek = false
            isResume = false
        }
    }

    /**
     * Only failures are reported here. Any code not listed for source 1 is ignored; for example,
     * "4" calls onPlayFail("4", …, 1), while "5" does nothing. Every code from source 99 is
     * treated as a failure.
     */
    private fun onPlayerResult(context: String, code: String, resultSource: Int) {
        LCLogger.d(TAG, "onPlayerResult code:$code,resultSource:$resultSource")
        // 1: hls, 99: open platform
        if (resultSource == 1) {
            when (code) {
                "0" -> onPlayFail(code, "hls错误", resultSource)
                "4" -> onPlayFail(code, "hls错误", resultSource)
                "7" -> onPlayFail(code, "hls错误", resultSource)
                "11" -> onPlayFail(code, "hls错误", resultSource)
                "13" -> onPlayFail(code, "hls错误", resultSource)
                "14" -> onPlayFail(code, "hls错误", resultSource)
                "15" -> onPlayFail(code, "hls错误", resultSource)
            }
        } else if (resultSource == 99) {
            onPlayFail(code, "开放平台错误", resultSource)
        }
    }

    /**
     * Marks the playback STOPPED at once, then calls the listener. It is called directly on the
     * main thread and posted from any other thread, including from PlayCloudRunnableEx.
     */
    override fun onPlayFail(code: String?, msg: String?, type: Int) {
        playState = "STOPPED"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (playListener != null) {
                playListener!!.onPlayFail(winID, code, msg, type)
            }
        } else {
            handler.post {
                if (playListener != null) {
                    playListener!!.onPlayFail(winID, code, msg, type)
                }
            }
        }
    }

    /**
     * Read only for the link catch-up and stream-source-switch costs that go into report entries.
     */
    var mPlayManager = PlayManager()

    /**
     * Report entry for the latest playCloud call. It is shared with the queued task, which writes
     * failure results into it.
     */
    private var cloudRecordData: CloudRecordData? = null

    /**
     * Set by resume and cleared by the next begin event that finds a report entry.
     */
    private var isResume = false

    /**
     * Set by seek and cleared the same way as isResume.
     */
    private var isSeek = false

    /**
     * 设置播放速度
     *
     * @param playSpeed 播放速度
     */
    override fun setPlaySpeed(playSpeed: Float) {
        // Every window operation does nothing once the weakly held window has been collected.
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        InterfaceStatisticsData.getInstance().setCalls(Call("setPlaySpeed"))
        playWindow.setPlaySpeed(playSpeed)
    }

    /**
     * Sets LOADING and tells the listener. PlayCloudRunnableEx calls this before doing any lookup.
     */
    override fun onPlayLoading() {
        playState = "LOADING"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (playListener != null) {
                playListener!!.onPlayLoading(winID)
            }
        } else {
            handler.post {
                if (playListener != null) {
                    playListener!!.onPlayLoading(winID)
                }
            }
        }
    }

    /**
     * A new mContext is created before the stop is queued. Hiding the render happens right away on
     * the calling thread, while stopAsyncEx runs later as a queued task.
     */
    override fun stopCloud(isKeepLastFrame: Boolean) {
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        // The state changes when the request is made, not when the window actually stops.
        playState = "STOPPED"
        mContext = generateContext()
        RunnableRest.addTask(
            object : RunnableRest() {
                override fun run(time: Long) {
                    playWindow.stopAsyncEx(isKeepLastFrame)
                }
            },
            playWindow.handle.toString() + "PlayWindow",
            2,
            0
        )
        if (!isKeepLastFrame) {
            playWindow.hidePlayRander()
        }
    }

    /**
     * PAUSE is set before the queued pause runs. isAsync chooses between pauseAsync and pause,
     * both in the call-statistics name and in the window call.
     */
    override fun pause(isAsync: Boolean) {
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        playState = "PAUSE"
        InterfaceStatisticsData.getInstance()
            .setCalls(Call(if (isAsync) "pauseAsync" else "pause"))
        RunnableRest.addTask(
            object : RunnableRest() {
                override fun run(time: Long) {
                    if (isAsync) {
                        playWindow.pauseAsync()
                    } else {
                        playWindow.pause()
                    }
                }
            },
            playWindow.handle.toString() + "PlayWindow",
            5,
            0
        )
    }

    /**
     * Leaves playState as it is and only sets isResume, so the next PlayBeganEvent neither saves a
     * report nor has to wait for one.
     */
    override fun resume(isAsync: Boolean) {
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        isResume = true
        InterfaceStatisticsData.getInstance()
            .setCalls(Call(if (isAsync) "resumeAsync" else "resume"))
        RunnableRest.addTask(
            object : RunnableRest() {
                override fun run(time: Long) {
                    if (isAsync) {
                        playWindow.resumeAsync()
                    } else {
                        playWindow.resume()
                    }
                }
            },
            playWindow.handle.toString() + "PlayWindow",
            4,
            0
        )
    }

    /**
     * 拖动播放进度
     *
     * @param seekSeconds 秒数
     */
    override fun seek(seekSeconds: Long, isAsync: Boolean) {
        // isSeek is set before the seek is queued, so the begin event the seek triggers will not
        // save a second report entry.
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "seekAsync" else "seek"))
        isSeek = true
        RunnableRest.addTask(
            object : RunnableRest() {
                override fun run(time: Long) {
                    if (isAsync) {
                        playWindow.seekAsync(seekSeconds)
                    } else {
                        playWindow.seek(seekSeconds)
                    }
                }
            },
            playWindow.handle.toString() + "PlayWindow",
            3,
            0
        )
    }

    /**
     * Built by playCloud. The task reads productId and isReplay from it when it runs.
     */
    private var cloudPlayParameter: CloudPlayParameter? = null
    /**
     * Opens a new report entry and queues the task that resolves and starts the stream; the result
     * comes back later through listener callbacks.
     */
    override fun playCloud(
        paramCloudRecord: LCOpenSDK_ParamCloudRecord,
        interfaceName: String?
    ) {
        val playWindow = weakPlayWindow!!.get()
        if (playWindow == null) {
            return
        }
        InterfaceStatisticsData.getInstance().setCalls(Call(interfaceName))
        cloudPlayParameter = CloudPlayParameter()
        // isReplay is copied at this point, so setReplay has to be called before playCloud for the
        // value to apply to this run.
        cloudPlayParameter?.setToken(paramCloudRecord.accessToken)
            ?.setDeviceID(paramCloudRecord.deviceID)
            ?.setChannelID(paramCloudRecord.channelId)
            ?.setDecryptKey(paramCloudRecord.psk)
            ?.setRecordRegionId(paramCloudRecord.recordRegionId)
            ?.setRecordType(paramCloudRecord.recordType)
            ?.setStartTime(paramCloudRecord.offsetTime)
            ?.setTimeout(paramCloudRecord.timeout)
            ?.setProductId(paramCloudRecord.productId)
            ?.setReplay(isReplay)
            ?.setPlayToken(paramCloudRecord.playToken)
        // The context is created here and read again by the task at run time, so a stopCloud that
        // runs in between changes the context the player receives.
        mContext = generateContext()
        playWindow.showPlayRander()
        // Any previous entry is replaced, so getDeviceId and getChannelId always return values
        // from the latest call.
        cloudRecordData = CloudRecordData()
        cloudRecordData!!.setBeginTime(System.currentTimeMillis().toString())
        cloudRecordData!!.setDid(paramCloudRecord.deviceID)
        cloudRecordData!!.setCid(paramCloudRecord.channelId)
        cloudRecordData!!.setRecordId(paramCloudRecord.recordRegionId)
        cloudRecordData!!.setClientNetworkType(ClientInfo.getInstance().clientNetworkType)
        cloudRecordData!!.setMobileVersion(ClientInfo.getInstance().mobileVersion)
        // The task is queued under a key made of the window handle followed by "PlayWindow", the
        // same key that pause, resume, seek and stop use.
        RunnableRest.addTask(
            PlayCloudRunnableEx(
                this, playWindow, paramCloudRecord.accessToken,
                paramCloudRecord.deviceID,
                paramCloudRecord.channelId,
                paramCloudRecord.psk,
                paramCloudRecord.recordRegionId,
                paramCloudRecord.recordType,
                paramCloudRecord.offsetTime,
                paramCloudRecord.timeout,
                paramCloudRecord.playToken
            ),
            playWindow.handle.toString() + "PlayWindow",
            1,
            0
        )
    }

    override fun setPlayListener(playListener: LCOpenSDK_PlayBackListener) {
        this.playListener = playListener
    }

    private var isReplay: Boolean = false

    /**
     * Takes effect only on the next playCloud call, because that is where the value is copied into
     * cloudPlayParameter.
     */
    fun setReplay(b: Boolean) {
        isReplay = b
    }

    private var isTCM: Boolean = false

    /**
     * Background task that turns the request into a PlayerParam for the window. The window is held
     * through a WeakReference, so a task still in the queue does not keep it reachable, and the
     * task does nothing if the window is already gone.
     */
    private class PlayCloudRunnableEx(
        cloudProxy: PlayCloudProxy,
        window: PlayWindow,
        token: String,
        deviceID: String,
        channelID: Int,
        decryptKey: String,
        recordRegionId: String,
        recordType: Int,
        startTime: Int,
        timeout: Int,
        playToken: String?
    ) : RunnableRest() {
        private val weak = WeakReference(window)
        private val cloudProxy: PlayCloudProxy
        val token: String
        val deviceID: String
        val channelID: Int
        var decryptKey: String
        val recordRegionId: String
        val recordType: Int
        var startTime = 0
        val timeout: Int
        var playToken: String? = null

        init {
            this.cloudProxy = cloudProxy
            this.token = token
            this.deviceID = deviceID
            this.channelID = channelID
            this.decryptKey = decryptKey
            this.recordRegionId = recordRegionId
            this.recordType = recordType
            this.startTime = startTime
            this.timeout = timeout
            this.playToken = playToken
        }

        /**
         * Order of steps: report loading, resolve the device, fetch the play address, build the
         * slice URL prefix, choose the encryption mode, and play. Each failure stops the chain
         * after reporting through onPlayFail with source 99.
         */
        override fun run(time: Long) {
            val playWindow = weak.get()
            if (playWindow != null) {
                cloudProxy.onPlayLoading()
                var device: Device? = null
                // The play token is used only when it is non-empty, checkPlayTokenKey() passes and
                // the store holds a non-empty key; in every other case device stays null and the
                // REST lookup below runs.
                if (playToken != null && playToken!!.length > 0 && checkPlayTokenKey()) {
                    val storeKey = LCOpenSDK_Strore.getInstance().getKey()
                    if (storeKey != null && storeKey.length > 0) {
                        device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken!!, deviceID, storeKey)
                    }
                }
                // When the device comes from the token, it is marked encrypted exactly when its
                // ability string contains "HSEncrypt".
                if (device != null) { //playToken 优化路由获取
                    LCLogger.d(TAG, "PlayCloud routing new optimize...")
                    val ability: String = device.ability
                    val isEncryptModeType: Boolean = ability.contains("HSEncrypt")
                    device.isEncrypt = isEncryptModeType
                } else {
                    device = getDeviceStatus(token, deviceID, "")
                    // Returns without any report or callback when getBreakPoint(time) is true.
                    if (getBreakPoint(time)) {
                        return
                    }
                    // Any mErrorCode other than "0" counts as a failed lookup. The report entry is
                    // closed with that code before the listener is told. A missing time is read as
                    // "0".
                    if (mErrorCode != "0") {
                        LCLogger.e(
                            TAG,
                            "PlayCloudRunnableEx get DeviceInfo failed"
                        )
                        cloudProxy.cloudRecordData?.setEndTime(System.currentTimeMillis().toString())
                        cloudProxy.cloudRecordData?.setCode(mErrorCode)
                        val consume = (cloudProxy.cloudRecordData?.getEndTime() ?: "0")
                            .toLong() - (cloudProxy.cloudRecordData?.getBeginTime() ?: "0").toLong()
                        cloudProxy.cloudRecordData?.setConsume(consume.toString())

                        if (cloudProxy.weakPlayWindow?.get() != null) {
                            cloudProxy.cloudRecordData?.setLinkCatchUpCost(cloudProxy.mPlayManager.linkCatchUpCost)
                            cloudProxy.cloudRecordData?.setStreamSourceSwitchCost(cloudProxy.mPlayManager.streamSourceSwitchCost)
                        }
                        RunnableRest.ReportDataList.getInstance().saveData(cloudProxy.cloudRecordData)
                        cloudProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                        return
                    }
                }

                // productId is always replaced with the value from the request parameter, and it
                // becomes null if that parameter is missing.
                if (device != null) {
                    device.productId = cloudProxy.cloudPlayParameter?.getProductId()
                }

                val cloudPlayAddress = getCloudPlayAddress(
                    token,
                    deviceID,
                    channelID,
                    recordRegionId,
                    recordType,
                    device?.productId
                )

                if (getBreakPoint(time)) {
                    return
                }
                // A null or empty address counts as a failure. When the REST code was still "0",
                // the listener gets "-999" instead; for example, an empty address with code "0" is
                // reported as "-999", and an empty address with code "12" stays "12".
                if (mErrorCode != "0" || TextUtils.isEmpty(cloudPlayAddress)) {
                    LCLogger.e(
                        TAG,
                        "PlayCloudRunnableEx get cloud play address failed"
                    )

                    cloudProxy.cloudRecordData?.setEndTime(System.currentTimeMillis().toString())
                    cloudProxy.cloudRecordData?.setCode(mErrorCode)
                    val consume = (cloudProxy.cloudRecordData?.getEndTime() ?: "0")
                        .toLong() - (cloudProxy.cloudRecordData?.getBeginTime() ?: "0").toLong()
                    cloudProxy.cloudRecordData?.setConsume(consume.toString())

                    if (cloudProxy.weakPlayWindow?.get() != null) {
                        cloudProxy.cloudRecordData?.setLinkCatchUpCost(cloudProxy.mPlayManager.linkCatchUpCost)
                        cloudProxy.cloudRecordData?.setStreamSourceSwitchCost(cloudProxy.mPlayManager.streamSourceSwitchCost)
                    }

                    RunnableRest.ReportDataList.getInstance().saveData(
                        cloudProxy.cloudRecordData
                    )

                    cloudProxy.onPlayFail(
                        if (TextUtils.isEmpty(cloudPlayAddress) && mErrorCode == "0") "-999" else mErrorCode,
                        mErrorMsg,
                        99
                    )
                    return
                }

                // Narrows cloudPlayAddress to a non-null value for the startsWith check below.
                if (cloudPlayAddress == null) {
                    LCLogger.e(TAG, " cloudPlayAddress is null...")
                    cloudProxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                    return
                }

                var sliceUrlPrefix: String?
                if (cloudPlayAddress.startsWith("https")) { //启用https域名
                    sliceUrlPrefix =
                        (getCloudRecordEncryptDomain(token)
                                + "/openapi/generateDavUrlByPath?" + "deviceId="
                                + deviceID + "&channelId=" + channelID + "&token=" + token)
                    sliceUrlPrefix += "&productId=" + device?.productId
                } else {
                    sliceUrlPrefix = (getCloudRecordDomain(token)
                            + "/openapi/generateDavUrlByPath?" + "deviceId=" + deviceID
                            + "&channelId=" + channelID + "&token=" + token)
                    sliceUrlPrefix += "&productId=" + device?.productId
                }
                // the token is left out of the log
                LCLogger.e(
                    TAG,
                    " slicePrefix :: ${sliceUrlPrefix.substringBefore("&token=")}"
                )

                var encryptModeType: Int = 0
                var devLoginPassword = device?.devLoginPassword
                // Mode 1 is used for a device marked encrypted or for one where isEasy4ipDevice()
                // is true; in all other cases the mode stays 0.
                if (device != null && device.isEncrypt || device != null && device.isEasy4ipDevice()) {
                    cloudProxy.cloudRecordData?.setEncryptMode(1.toString())
                    encryptModeType = 1
                }
                // A "TCM" ability overrides mode 1 with mode 3. In a replay, the login password is
                // replaced with decryptKey.
                if (device?.ability?.contains("TCM") == true) {
                    cloudProxy.cloudRecordData?.setEncryptMode(3.toString())
                    encryptModeType = 3
                    if (cloudProxy.cloudPlayParameter != null && cloudProxy.cloudPlayParameter!!.isReplay()) {
                        devLoginPassword = decryptKey
                    }
                }
                cloudProxy.isTCM = encryptModeType == 3

                val sliceUrl: String? = cloudPlayAddress

                // Arguments are positional, so their order has to match the PlayerParam
                // constructor. decryptKey, the device login name and password, and the mode all go
                // to the player.
                val myPlayerParam = PlayerParam(
                    sliceUrl,
                    sliceUrlPrefix,
                    decryptKey,
                    encryptModeType,
                    startTime, timeout, 0, device?.devLoginName,
                    devLoginPassword,
                    deviceID,
                    device?.productId
                )
                // Reads cloudProxy.mContext now, at run time, not the value it had when the task
                // was queued.
                myPlayerParam.setContext(cloudProxy.mContext)
                // the parameters carry keys and passwords, so only the mode is logged
                LCLogger.d(TAG, "PlayCloudRunnableEx params: encryptMode=$encryptModeType")
                playWindow.play(myPlayerParam.toJsonString())
            }
        }
    }

    /**
     * Returns null until the first playCloud call, and after that the device ID of the latest
     * call.
     */
    override fun getDeviceId(): String? {
        if (cloudRecordData != null) {
            return cloudRecordData!!.getDid()
        }
        return null
    }

    /**
     * Returns null until the first playCloud call, and after that the channel ID of the latest
     * call.
     */
    override fun getChannelId(): Int? {
        if (cloudRecordData != null) {
            return cloudRecordData!!.getCid()
        }
        return null
    }

    companion object {
        private const val TAG = "LCOpenSDK_PlayCloudProxy"
    }
}
