/*
 * Plays back recordings stored on a device into one PlayWindow and forwards player events to an
 * LCOpenSDK_PlayBackListener. playDevRecord stores the request and queues PlaybackRunnableEx under
 * the window's task key. That runnable resolves a Device, either from a play token or from a
 * device-status query, and then queues PlaybackByFileRunnable or PlaybackByTimeRunnable. Those
 * pick a P2P or server address, derive the decrypt key, build a PlayerParam and start the window.
 * Player events reach update and are moved to the main thread; P2P failures re-queue the first
 * stage with forceMts set, and DeviceRecordData collects timing and outcome for ReportDataList.
 */
package com.lorreno.opensdk.media.dev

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
import com.lorreno.opensdk.data.ClientInfo
import com.lorreno.opensdk.data.DeviceRecordData
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.media.Device
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord
import com.lorreno.opensdk.media.LCOpenSDK_Strore
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.dev.listener.IPlayDevProxy
import com.lorreno.opensdk.media.rest.RunnableRest
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util
import com.lorreno.opensdk.utils.MD5Utils
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * 功能描述：媒体库代理类，主要用于封装各接口调用细节，对外隐藏媒体库使用相关的逻辑
 */
class PlayDevProxy(playWindow: PlayWindow,winID: Int) :
    BasePlayProxy<LCOpenSDK_PlayBackListener>(
        playWindow,winID
    ), IPlayDevProxy,
    Observer {

    /**
     * TAG is shared by the proxy and its nested runnables, which reach it through the companion
     * without a qualifier.
     */
    companion object{
        private const val TAG = "LCOpenSDK_PlayDevProxy"
    }

    /**
     * Stores the listener in the base-class field. Every callback below casts that field to
     * LCOpenSDK_PlayBackListener before calling it.
     */
    override fun setPlayListener(playListener: LCOpenSDK_PlayBackListener) {
        super.playListener = playListener
    }

    /**
     * Snapshot of the last playDevRecord request. handlePlayResult rebuilds the first-stage
     * runnable from it on P2P fallback, and the runnables read its isTlsEnable, productId and
     * isReplay. Both runnables set it to null when they fall back to getPlayAddress without stream
     * info; after that, fallback is skipped, TLS reads as false and the replay password override
     * no longer applies.
     */
    private var devicePlayParameter: DevicePlayParameter? = null
    /**
     * Copied into DevicePlayParameter only when playDevRecord runs, so setReplay must be called
     * before that call. When true, the runnables pass decryptKey as the player password instead of
     * the device login password.
     */
    private var replay = false
    /**
     * seekPending and resuming are set by seek and resume. reportPlaySuccess clears both on every
     * PlayBeganEvent, so only a PlayBegan that follows neither is saved as a successful start.
     */
    private var seekPending: Boolean = false
    private var resuming: Boolean = false
    /**
     * Statistics record for the current playback, created fresh by each playDevRecord. getDeviceId
     * and getChannelId read their values from it, so both return null before the first request.
     */
    private var deviceRecordData: DeviceRecordData? = null
    /**
     * Written by the by-file and by-time runnables just before the player starts. isP2P returns
     * it, and isP2pFallbackCode requires it to be true before it re-queues playback over MTS.
     */
    private var isP2p: Boolean = false
    /**
     * Set by both runnables to whether the resolved encrypt mode was 3, the TCM case.
     */
    private var tcmEncrypt: Boolean = false
    /**
     * Set to true only by PlaybackByTimeRunnable, when an Easy4ip P2P address was obtained.
     */
    private var easy4ipP2p: Boolean = false
    /**
     * Only queried for link catch-up cost and stream-source switch cost when a report is saved.
     */
    private val playManager = PlayManager()
    /**
     * Marks the proxy STOPPED, then calls the listener on the main thread. The call is made
     * directly if already on the main looper; otherwise it is posted to handler. type identifies
     * the error source: 99 for the platform and address failures raised here, and 0, 3 or 5 from
     * handlePlayResult.
     */
    override fun onPlayFail(code: String?, msg: String?, type: Int) {
        playState = "STOPPED"
        if (Looper.getMainLooper() === Looper.myLooper()) {
            (playListener as LCOpenSDK_PlayBackListener?)?.onPlayFail(
                winID,
                code,
                msg,
                type
            )
        } else {
            // The listener is read when the posted runnable runs, not when the failure happens, so
            // a listener replaced in between receives the callback.
            handler.post(Runnable {
                notifyPlayFail(this,code,msg,type)
            })
        }
    }

    /**
     * Null-safe delivery target for the posted failure; winID is read from the proxy at delivery
     * time.
     */
    private fun notifyPlayFail(playProxy:PlayDevProxy?,code: String?, msg: String?, type: Int) {
        playProxy?.let {
            (playProxy.playListener as LCOpenSDK_PlayBackListener?)?.onPlayFail(
                playProxy.winID,
                code,
                msg,
                type
            )
        }
    }

    /**
     * Same threading rule as onPlayFail: state becomes LOADING at once, and the listener call is
     * made inline on the main looper or posted otherwise.
     */
    override fun onPlayLoading() {
        playState = "LOADING"
        if (Looper.getMainLooper() === Looper.myLooper()) {
            (playListener as LCOpenSDK_PlayBackListener?)?.onPlayLoading(winID)
        } else {
            handler.post(Runnable {
                notifyPlayLoading(this)
            })
        }
    }
    /**
     * Posted half of onPlayLoading; does nothing when given no proxy.
     */
    private fun notifyPlayLoading(playProxy: PlayDevProxy?) {
        playProxy?.let {
            (playProxy.playListener as LCOpenSDK_PlayBackListener?)?.onPlayLoading(
                playProxy.winID
            )
        }
    }

    /**
     * Returns without any callback if the window has been collected. Otherwise it records the call
     * statistic, snapshots every request field together with the current replay flag, and creates
     * a new playback context. It resets the statistics record, shows the renderer and queues the
     * first stage. All network work happens on the queued task, not on the caller's thread.
     */
    override fun playDevRecord(paramDeviceRecord: LCOpenSDK_ParamDeviceRecord, interfaceName: String?) {
        val playWindow = weakPlayWindow?.get() ?: return

        InterfaceStatisticsData.getInstance().setCalls(Call(interfaceName))

        devicePlayParameter = DevicePlayParameter()
            .setToken(paramDeviceRecord.accessToken)
            .setDeviceID(paramDeviceRecord.deviceID)
            .setDecryptKey(paramDeviceRecord.psk)
            .setChannelID(paramDeviceRecord.channelId)
            .setFileId(paramDeviceRecord.fileId)
            .setStartTime(paramDeviceRecord.startTime)
            .setEndTime(paramDeviceRecord.endTime)
            .setOffsetTime(paramDeviceRecord.offsetTime)
            .setDefinitionMode(paramDeviceRecord.definitionMode)
            .setOpt(paramDeviceRecord.isOpt)
            .setPlayToken(paramDeviceRecord.playToken)
            .setProductId(paramDeviceRecord.productId)
            .setTlsEnable(paramDeviceRecord.isTlsEnable)
            .setReplay(replay)

        // A fresh context per request; the runnables attach it to the PlayerParam through
        // setContext before the player starts.
        mContext = generateContext()

        // The renderer is shown at once, before any address is resolved, so the view is visible
        // while the queued work runs.
        playWindow.showPlayRander()
        // beginTime is stored as epoch milliseconds in a String. Every later consume value is
        // endTime minus this value, parsed back to Long.
        deviceRecordData = DeviceRecordData()
        deviceRecordData?.beginTime = System.currentTimeMillis().toString()
        deviceRecordData?.did = paramDeviceRecord.deviceID
        deviceRecordData?.cid = paramDeviceRecord.channelId
        deviceRecordData?.setMultiFlag(paramDeviceRecord.isMultiFlag)
        deviceRecordData?.setClientNetworkType(ClientInfo.getInstance().getClientNetworkType())
        deviceRecordData?.setMobileVersion(ClientInfo.getInstance().getMobileVersion())
        // forceMts is false here, so the P2P address is tried first. The task key is the window
        // handle plus "PlayWindow", the same key that stop, pause, resume and seek use for this
        // window.
        RunnableRest.addTask(PlaybackRunnableEx(this,playWindow,paramDeviceRecord.accessToken,paramDeviceRecord.deviceID,paramDeviceRecord.channelId,paramDeviceRecord.psk,paramDeviceRecord.fileId,paramDeviceRecord.startTime,paramDeviceRecord.endTime,paramDeviceRecord.offsetTime,paramDeviceRecord.definitionMode,paramDeviceRecord.isOpt,paramDeviceRecord.playToken,false), playWindow.handle + "PlayWindow", 1 ,0)
    }

    /**
     * First stage: resolves the Device and decides between file-based and time-based playback. It
     * is an inner class, so it uses the proxy's deviceRecordData and playManager directly. The
     * window is held through a WeakReference, so the queued task alone does not keep it reachable.
     */
    private inner class PlaybackRunnableEx(private val deviceProxy: PlayDevProxy,
                                           window: PlayWindow,
                                           val token: String,
                                           val deviceId: String,
                                           val channelId: Int,
                                           var decryptKey: String,
                                           val fileId: String,
                                           val startTime: Long,
                                           val endTime: Long,
                                           val offsetTime: Int,
                                           val definitionMode: Int,
                                           val isOpt: Boolean,
                                           val playToken: String?,
                                           val forceMts: Boolean
    ) : RunnableRest() {
        private val windowRef = WeakReference(window)

        /**
         * thread is passed to getBreakPoint after each network call. A true result ends the task
         * without any callback or report.
         */
        override fun run(thread: Long) {
            val window = windowRef.get() ?: return

            var device: Device? = null
            // The play-token route needs a non-empty token, checkPlayTokenKey returning true, and
            // a non-empty key from LCOpenSDK_Strore. If any of these fails, device stays null and
            // the status query below is used instead.
            if (playToken != null && playToken.isNotEmpty() && checkPlayTokenKey()) {
                val key = LCOpenSDK_Strore.getInstance().getKey()
                if (key != null && key.isNotEmpty()) {
                    device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(
                        playToken,
                        deviceId,
                        key
                    )
                }
            }
            // A token that yields stream info is patched with this request's values as decimal
            // strings; for example, definitionMode 1 becomes streamId "1" and channelId 2 becomes
            // "2".
            if (device != null && device.streamInfo != null) {
                LCLogger.d(TAG, "PlayBack routing new optimize...")
                device.streamInfo.channelId = Integer.toString(channelId)
                device.streamInfo.streamId = Integer.toString(definitionMode)
                device.streamInfo.startTime = java.lang.Long.toString(startTime)
                device.streamInfo.endTime = java.lang.Long.toString(endTime)
            } else {
                // Queries device status with an empty state path. mErrorCode "0" means success;
                // any other value ends playback.
                device = getDeviceStatus(token, deviceId, "")
                if (getBreakPoint(thread)) return
                if (mErrorCode != "0") {
                    LCLogger.e(TAG, "PlayBackRunnableEx get DeviceInfo failed")
                    deviceRecordData?.setEndTime(System.currentTimeMillis().toString())
                    deviceRecordData?.setCode(mErrorCode)
                    // consume is end minus begin in milliseconds, with "0" substituted for a
                    // missing time. For example, a begin of 1000 and an end of 1450 give "450".
                    deviceRecordData?.setConsume(((deviceRecordData?.getEndTime() ?: "0").toLong() - (deviceRecordData?.getBeginTime() ?: "0").toLong()).toString())
                    // Link and switch costs are added only while the proxy's window reference is
                    // still live.
                    if (weakPlayWindow?.get() != null){
                        deviceRecordData!!.setLinkCatchUpCost(playManager.getLinkCatchUpCost())
                        deviceRecordData!!.setStreamSourceSwitchCost(playManager.getStreamSourceSwitchCost())
                    }
                    RunnableRest.ReportDataList.getInstance().saveData(deviceRecordData)
                    // Type 99 is reported for every failure of this resolution step.
                    onPlayFail(mErrorCode, mErrorMsg, 99)
                    return
                }
            }

            // If devicePlayParameter was nulled by an earlier run, productId becomes null and
            // isTlsEnable false.
            device!!.productId = deviceProxy.devicePlayParameter?.productId
            device.isTlsEnable = deviceProxy.devicePlayParameter?.isTlsEnable == true

            // Devices that are not Easy4ip and have no multi flag play by record file. Easy4ip or
            // multi-flag devices play by time range. Either way, the second stage is queued under
            // the same window key rather than run inline.
            if (!device.isEasy4ipDevice && deviceProxy.deviceRecordData?.isMultiFlag != true) {
                val playbackByFileRunnable = PlaybackByFileRunnable(
                    deviceProxy,
                    deviceRecordData,
                    window,
                    token,
                    deviceId,
                    decryptKey,
                    channelId,
                    fileId,
                    offsetTime.toDouble(),
                    isOpt,
                    forceMts,
                    playToken,
                    device,
                    startTime,
                    endTime
                )
                run { addTask(playbackByFileRunnable, window.handle + "PlayWindow", 1,0) }
            } else {
                run {
                    addTask(
                        PlaybackByTimeRunnable(
                            deviceProxy,
                            deviceRecordData,
                            window,
                            token,
                            deviceId,
                            decryptKey,
                            channelId,
                            startTime,
                            endTime,
                            definitionMode,
                            isOpt,
                            forceMts,
                            playToken,
                            device
                        ), window.handle + "PlayWindow", 1,0
                    )
                }
            }
        }
    }

    /**
     * Second stage for playback by record file. It is a nested class without inner, so it reaches
     * proxy state only through proxy, and its statistics through recordData. Flow: fill stream
     * info, choose the encrypt mode, try P2P, fall back to a server address, derive the key, build
     * the PlayerParam, then playAsync.
     */
    private class PlaybackByFileRunnable(private val proxy: PlayDevProxy,
                                         private val recordData: DeviceRecordData?,
                                         window: PlayWindow,
                                         val token: String,
                                         val deviceId: String,
                                         var decryptKey: String,
                                         var channelId: Int,
                                         val fileId: String,
                                         var offsetTime: Double,
                                         val isOpt: Boolean,
                                         var forceMts: Boolean,
                                         var playToken: String?,
                                         var device: Device,
                                         val startTime: Long,
                                         val endTime: Long
    ) : RunnableRest() {
        private val windowRef = WeakReference(window)
        /**
         * Stops silently if the window is gone. The record type "file" and the fileId are written
         * to the report before any address work.
         */
        override fun run(thread: Long) {
            val window = windowRef.get() ?: return
            recordData?.setRecordType("file")
            recordData?.setRecordId(fileId)
            LCLogger.d(TAG, "PlayBackByFile device:$device")
            // When the resolved device carries stream info, initStreamInfo turns it into a
            // record-id request and recomputes isEncrypt from the HSEncrypt ability.
            if (device != null) {
                if (device.streamInfo != null) {
                    initStreamInfo()
                }
            } else {
                if (playToken != null) {
                    if (playToken!!.isNotEmpty() && checkPlayTokenKey()) {
                        val key: String? = LCOpenSDK_Strore.getInstance().getKey()
                        if (key != null && key.isNotEmpty()) {
                            device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, deviceId, key)
                        }
                    }
                }
                if (device != null && device.streamInfo != null) {
                    initStreamInfo()
                } else {
                    val devState = if (isOpt) "/playback/$fileId" else ""
                    device = getDeviceStatus(token, deviceId, devState)
                    if (getBreakPoint(thread)) return
                    if (mErrorCode != "0") {
                        LCLogger.e(TAG, "PlayBackByFileRunnable get DeviceInfo failed")
                        recordData?.setEndTime(System.currentTimeMillis().toString())
                        recordData?.setCode(mErrorCode)
                        recordData?.setConsume(((recordData?.getEndTime() ?: "0").toLong() - (recordData?.getBeginTime() ?: "0").toLong()).toString())
                        if (proxy.weakPlayWindow?.get() != null){
                            recordData!!.setLinkCatchUpCost(proxy.playManager.getLinkCatchUpCost())
                            recordData!!.setStreamSourceSwitchCost(proxy.playManager.getStreamSourceSwitchCost())
                        }
                        RunnableRest.ReportDataList.getInstance().saveData(recordData)
                        proxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                        return
                    }
                    if (device.streamInfo != null) device.streamInfo.channelId = Integer.toString(channelId)
                }
            }
            // Encrypt mode starts at 0, becomes 1 for encrypted or Easy4ip devices, and TCM
            // overrides either to 3. For example, an encrypted device whose ability contains "TCM"
            // goes 1 then 3, and the report shows "3".
            var encrypt = 0 // 0不加密 1加密
            recordData?.setEncryptMode("0") // 0不加密

            if (device.isEncrypt || device.isEasy4ipDevice) {
                encrypt = 1 // 1弱加密
                recordData?.setEncryptMode("1") // 1弱加密
            } else {
                encrypt = 0
            }

            if (device.ability.contains("TCM")) {
                encrypt = 3 //3TCM加密
                recordData?.setEncryptMode("3") // 3TCM加密
            }
            proxy.tcmEncrypt = (encrypt == 3)
            // TLS is taken again from the stored request, replacing the value set in the first
            // stage.
            device.isTlsEnable = proxy.devicePlayParameter?.isTlsEnable == true
            LCLogger.d(TAG, "PlayBackByFileRunnable forceMts:$forceMts")
            var rtspAddress: String? = null
            var isP2p = false
            // Unless forced onto MTS, a P2P address is requested first. The auth argument is 1
            // when the ability holds PBSV1 or PBSV2, and isP2p is true exactly when an address
            // came back.
            if (!forceMts) {
                val isAuth = device.ability.contains("PBSV1") || device.ability.contains("PBSV2")
                rtspAddress = getP2PPlayAddress(token, deviceId, encrypt, fileId, if (isAuth) 1 else 0, device)
                isP2p = rtspAddress != null
            }
            if (getBreakPoint(thread)) return
            LCLogger.d(TAG, "PlayBackByFileRunnable rtspAddress:$rtspAddress  ,platForm" + device.platForm)
            // Without a P2P address there are two fallbacks. Stream info, when present, gives an
            // RTSP URL built from its streamAddr. Otherwise a device-state path is built for
            // getPlayAddress.
            if (rtspAddress == null) {
                if (device.streamInfo != null) {
                    recordData?.setOptimize(true)
                    rtspAddress = getRtspUrl(device, token, deviceId, createServerParam(device.streamInfo.streamAddr), "first", -1)
                } else {
                    recordData?.setOptimize(false)
                    // Clearing the stored request here turns off later P2P fallback and the replay
                    // password check for this playback.
                    proxy.devicePlayParameter = null
                    var devState: String?
                    if (TextUtils.isEmpty(fileId)) {
                        // SimpleDateFormat.format receives the Long millisecond values directly
                        // and formats them in the default time zone.
                        val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
                        val start = sdf.format(startTime)
                        val end = sdf.format(endTime)
                        devState = "/playback/$channelId/$start-$end"
                    } else {
                        devState = "/playback/$fileId"
                    }
                    if (device.isEncrypt) devState += "/encrypt"
                    if (device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) devState += "/PBSV1"
                    if (device.ability.contains("TCM")) devState += "/TCM"

                    rtspAddress = getPlayAddress(device, devState, token, deviceId, false, "first", -1, device.productId)
                    isP2p = false
                }

                if (getBreakPoint(thread)) return

                // Fails on a non-zero error code or an empty address. When the address is empty
                // but mErrorCode is "0", the code "-999" is reported instead. The report marks the
                // stream as MTS and flags it private when PBSV1 or PBSV2 is present.
                if (mErrorCode != "0" || TextUtils.isEmpty(rtspAddress)) {
                    LCLogger.e(TAG, "PlayBackByFileRunnable get playBack address failed")
                    recordData?.setEndTime(System.currentTimeMillis().toString())
                    recordData?.setCode(mErrorCode)
                    recordData?.setConsume(((recordData?.getEndTime() ?: "0").toLong() - (recordData?.getBeginTime() ?: "0").toLong()).toString())
                    recordData?.setPrivate(device.ability.contains("PBSV1") || device.ability.contains("PBSV2"))
                    recordData?.setStreamType("MTS")
                    if (proxy.weakPlayWindow?.get() != null){
                        recordData!!.setLinkCatchUpCost(proxy.playManager.getLinkCatchUpCost())
                        recordData!!.setStreamSourceSwitchCost(proxy.playManager.getStreamSourceSwitchCost())
                    }
                    RunnableRest.ReportDataList.getInstance().saveData(recordData)
                    proxy.onPlayFail(if (TextUtils.isEmpty(rtspAddress) && mErrorCode == "0") "-999" else mErrorCode, mErrorMsg, 99)
                    return
                }
            }

            // The password is chosen before the key is derived. In replay mode it therefore gets
            // the caller's raw decryptKey, not the derived one.
            var password: String? = device.devLoginPassword
            if (proxy.devicePlayParameter?.isReplay == true)
                password = decryptKey
            if (rtspAddress != null) {
                // For platForm 2, the lowercase MD5 hex of decryptKey goes to
                // Encrypter.computeSecretKey with a 1024-byte buffer. nArrayLenth[0] is then read
                // as the number of bytes to keep, and those bytes become the new key String in the
                // default charset. If computeSecretKey fails, "-999" is reported; on
                // NoSuchAlgorithmException, the key stays unchanged.
                if (device.platForm == 2) {
                    try {
                        val md5key =
                            MD5Utils.getMD5(decryptKey).lowercase(Locale.getDefault())

                        val nArrayLenth = intArrayOf(1024)
                        val keyBytes = ByteArray(1024)
                        val scramble2 = Encrypter()
                        scramble2.initEncrypter(0)
                        val result: Boolean = scramble2.computeSecretKey(md5key, keyBytes, nArrayLenth)
                        if (!result) {
                            LCLogger.e("key", "computeSecretKey failed")
                            scramble2.destroyEncrypter()
                            proxy.onPlayFail("-999", mErrorMsg, 99)
                            return
                        }
                        scramble2.destroyEncrypter()
                        val newKeyBytes = ByteArray(nArrayLenth[0])
                        System.arraycopy(keyBytes, 0, newKeyBytes, 0, nArrayLenth[0])
                        decryptKey= String(newKeyBytes)
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                } else if (device.platForm == 3 || device.platForm == 4) {
                    if (device.encryptMode == 1 /*弱加密*/) {
                        try {
                            decryptKey = MD5Utils.getMD5(decryptKey).lowercase(Locale.getDefault())
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                    } else {
                        //不加密
                        decryptKey = deviceId
                    }
                }

                // Without PBSV1 or PBSV2, a P2P player also gets the login name and password,
                // while MTS gets only the address, mode, key and offset. With either ability, P2P
                // and MTS get the same arguments, including deviceId, TLS flag and salt; only the
                // recorded stream type differs.
                val playerParam: PlayerParam
                if (!device.ability.contains("PBSV1") &&
                    !device.ability.contains("PBSV2")) {
                    recordData?.setPrivate(false)
                    if (isP2p) {
                        recordData?.setStreamType("P2P")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            offsetTime)
                    } else {
                        recordData?.setStreamType("MTS")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            encrypt,
                            decryptKey,
                            offsetTime)
                    }
                } else {
                    recordData?.setPrivate(true)
                    if (isP2p) {
                        recordData?.setStreamType("P2P")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            offsetTime,
                            deviceId,
                            "",
                            0,
                            "",
                            device.isTlsEnable,
                            device.salt)
                    } else {
                        recordData?.setStreamType("MTS")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            offsetTime,
                            deviceId,
                            "",
                            0,
                            "",
                            device.isTlsEnable,
                            device.salt)
                    }
                }
                // isP2p is stored on the proxy before playback starts, so a later player result is
                // judged against the path actually used. This runnable starts the player with
                // playAsync.
                playerParam.setContext(proxy.mContext)
                proxy.isP2p = isP2p
                LCLogger.d(TAG, "playerparam prepared, isP2p:$isP2p")
                window.playAsync(playerParam.toJsonString())
            } else {
                proxy.onPlayFail(mErrorCode, mErrorMsg, 99)
            }
        }

        /**
         * Makes the stream info a record-id request. HSEncrypt sets encrypt "1" and isEncrypt, and
         * its absence clears isEncrypt, which changes the encrypt mode chosen later. PBSV1 and
         * PBSV2 both set type "PBSV1" with encrypt "2". TCM sets "3" last, so it wins; for
         * example, HSEncrypt plus TCM ends with "3" and isEncrypt true.
         */
        private fun initStreamInfo() {
            LCLogger.d(TAG, "PlayBackByFile initStreamInfo")
            if (device.streamInfo != null) {
                device.streamInfo.requestType = "playbackByRecordId"
                device.streamInfo.recordId = fileId
                device.streamInfo.channelId = Integer.toString(channelId)
                if (device.ability.contains("HSEncrypt")) {
                    device.streamInfo.encrypt = "1"
                    device.isEncrypt = true
                } else {
                    device.isEncrypt = false
                }
                if (device.ability.contains("PBSV1")) {
                    device.streamInfo.type = "PBSV1"
                    device.streamInfo.encrypt = "2"
                } else if (device.ability.contains("PBSV2")) {
                    device.streamInfo.type = "PBSV1"
                    device.streamInfo.encrypt = "2"
                }
                if (device.ability.contains("TCM")) device.streamInfo.encrypt = "3"
            }
        }
    }

    /**
     * Second stage for playback by time range; its steps mirror PlaybackByFileRunnable.
     * Differences: an Easy4ip-only P2P branch, a zero player offset, the password chosen after the
     * key is derived, and a synchronous window.play.
     */
    private class PlaybackByTimeRunnable(private val proxy: PlayDevProxy,
                                         private val recordData: DeviceRecordData?,
                                         window: PlayWindow,
                                         private val token: String,
                                         private val deviceId: String,
                                         private var decryptKey: String,
                                         private val channelId: Int,
                                         private val startTime: Long,
                                         private val endTime: Long,
                                         private val definitionMode: Int,
                                         private val isOpt: Boolean,
                                         private val forceMts: Boolean,
                                         private val playToken: String?,
                                         private var device: Device) : RunnableRest() {
        private val windowRef = WeakReference(window)

        override fun run(thread: Long) {

            // Start and end are formatted once as yyyy_MM_dd_HH_mm_ss in the default locale. The
            // same strings serve as the report's record id ("start-end"), the stream-info times
            // and the device-state path.
            val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
            val start = sdf.format(startTime)
            val end = sdf.format(endTime)
            val window = windowRef.get() ?: return
            recordData?.setRecordType("time")
            recordData?.setRecordId("$start-$end")
            LCLogger.d(TAG, "PlayBackByTime  startTime:$startTime  start:$start device:$device")
            // When stream info is present, initStreamInfo turns it into a time-range request for
            // this channel and definition.
            if (device != null) {
                if (device.streamInfo != null) {
                    initStreamInfo(start, end)
                }
            } else {
                if (playToken != null && playToken.isNotEmpty() && checkPlayTokenKey()) {
                    val key: String? = LCOpenSDK_Strore.getInstance().getKey()
                    if (key != null && key.isNotEmpty()) {
                        device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, deviceId, key)
                    }
                }
                if (device != null && device.streamInfo != null) {
                    initStreamInfo(start, end)
                } else {
                    val devState = if (isOpt) "/playback/$channelId/$start-$end" else ""
                    device = getDeviceStatus(token, deviceId, devState)
                    if (getBreakPoint(thread)) return
                    if (mErrorCode != "0") {
                        LCLogger.e(TAG, "PlayBackByTimeRunnable get DeviceInfo failed")
                        recordData?.setEndTime(System.currentTimeMillis().toString())
                        recordData?.setCode(mErrorCode)
                        recordData?.setConsume(((recordData?.getEndTime() ?: "0").toLong() - (recordData?.getBeginTime() ?: "0").toLong()).toString())
                        if (proxy.weakPlayWindow?.get() != null){
                            recordData!!.setLinkCatchUpCost(proxy.playManager.getLinkCatchUpCost())
                            recordData!!.setStreamSourceSwitchCost(proxy.playManager.getStreamSourceSwitchCost())
                        }
                        RunnableRest.ReportDataList.getInstance().saveData(recordData)
                        proxy.onPlayFail(mErrorCode, mErrorMsg, 99)
                        return
                    }
                    if (device.streamInfo != null) device.streamInfo.streamId = java.lang.Long.toString(definitionMode.toLong())
                }
            }
            // Same mode selection as the file runnable: 0 by default, 1 for encrypted or Easy4ip
            // devices, and 3 when the ability contains TCM.
            var encrypt = 0 // 0不加密 1加密
            recordData?.setEncryptMode("0") // 0不加密

            if (device.isEncrypt || device.isEasy4ipDevice) {
                encrypt = 1 // 1弱加密
                recordData?.setEncryptMode("1") // 1弱加密
            } else {
                encrypt = 0
            }

            if (device.ability.contains("TCM")) {
                encrypt = 3 //3TCM加密
                recordData?.setEncryptMode("3") // 3TCM加密
            }
            proxy.tcmEncrypt = (encrypt == 3)

            // TLS is taken again from the stored request, which reads as false once that request
            // has been cleared.
            device.isTlsEnable = proxy.devicePlayParameter?.isTlsEnable == true
            LCLogger.d(TAG, "PlayBackByTime forceMts:$forceMts")
            var rtspAddress: String? = null
            var isP2p = false
            if (!forceMts) {
                // For Easy4ip only the Easy4ip P2P address is tried. If it is null, the server
                // fallback below is skipped for these devices, so playback ends through the final
                // onPlayFail branch with the current mErrorCode.
                if (device.isEasy4ipDevice) {
                    // For Easy4ip the returned address becomes rtspAddress and sets the P2P flags.
                    val streamAddr = getEasy4ipP2pPlayAddress(token, deviceId, channelId, start, end, device)
                    if (streamAddr != null) {
                        rtspAddress = streamAddr
                        proxy.easy4ipP2p = true
                        isP2p = true
                    }
                } else {
                    val isAuth = device.ability.contains("PBSV1") || device.ability.contains("PBSV2")
                    // For other devices, P2P is requested with channel, encryption, definition and
                    // the formatted range; the auth argument is 1 for PBSV1 or PBSV2.
                    rtspAddress = getP2PPlayAddress(token, deviceId, channelId, device.isEncrypt, false, encrypt, definitionMode, start, end, if (isAuth) 1 else 0, device)
                    isP2p = rtspAddress != null
                }
            }
            if (getBreakPoint(thread)) {
                return
            }
            LCLogger.d(TAG, "PlayBackByTime rtspAddress00000:$rtspAddress   ,platForm" + device.platForm)
            // Server fallback applies only to devices that are not Easy4ip and have no P2P
            // address. It uses stream info when present, otherwise a device-state path.
            if (rtspAddress == null && (!device.isEasy4ipDevice)) {
                if (device.streamInfo != null) {
                    recordData?.setOptimize(true)
                    rtspAddress = getRtspUrl(device, token, deviceId, createServerParam(device.streamInfo.streamAddr), "first", -1)
                } else {
                    recordData?.setOptimize(false)
                    proxy.devicePlayParameter = null
                    // For example, channel 1 on an encrypted PBSV2 device gives
                    // /playback/1/<start>-<end>/encrypt/PBSV1.
                    var devState = "/playback/$channelId/$start-$end"
                    if (device.isEncrypt) devState += "/encrypt"
                    if (device.ability.contains("PBSV1") || device.ability.contains("PBSV2")) devState += "/PBSV1"
                    if (device.ability.contains("TCM")) devState += "/TCM"
                    rtspAddress = getPlayAddress(device, devState, token, deviceId, false, "first", -1, device.productId)
                    isP2p = false
                }

                if (getBreakPoint(thread)) return

                // An empty address with mErrorCode "0" is reported as "-999"; otherwise the
                // server's error code is passed on with type 99.
                if (mErrorCode != "0" || TextUtils.isEmpty(rtspAddress)) {
                    LCLogger.e(TAG, "PlayBackByTimeRunnable get play address failed")
                    recordData?.setEndTime(System.currentTimeMillis().toString())
                    recordData?.setCode(mErrorCode)
                    recordData?.setConsume(((recordData?.getEndTime() ?: "0").toLong() - (recordData?.getBeginTime() ?: "0").toLong()).toString())
                    recordData?.setPrivate(device.ability.contains("PBSV1") ||
                            device.ability.contains("PBSV2"))
                    recordData?.setStreamType("MTS")
                    if (proxy.weakPlayWindow?.get() != null){
                        recordData!!.setLinkCatchUpCost(proxy.playManager.getLinkCatchUpCost())
                        recordData!!.setStreamSourceSwitchCost(proxy.playManager.getStreamSourceSwitchCost())
                    }
                    RunnableRest.ReportDataList.getInstance().saveData(recordData)
                    proxy.onPlayFail(if (TextUtils.isEmpty(rtspAddress) && mErrorCode == "0") "-999" else mErrorCode,
                        mErrorMsg,
                        99
                    )
                    return
                }
            }
            LCLogger.d(TAG, "PlayBackByTime rtspAddress11111:$rtspAddress   ,platForm" + device.platForm)
            if (rtspAddress != null) {
                // Key derivation follows the same platForm rules as the file runnable: Encrypter
                // output for 2; MD5 or deviceId for 3 and 4.
                if (device.platForm == 2) {
                    try {
                        val md5key =
                            MD5Utils.getMD5(decryptKey).lowercase(Locale.getDefault())

                        val nArrayLenth = intArrayOf(1024)
                        val keyBytes = ByteArray(1024)
                        val scramble2 = Encrypter()
                        scramble2.initEncrypter(0)
                        val result: Boolean = scramble2.computeSecretKey(md5key, keyBytes, nArrayLenth)
                        if (!result) {
                            LCLogger.e("key", "computeSecretKey failed")
                            scramble2.destroyEncrypter()
                            proxy.onPlayFail("-999", mErrorMsg, 99)
                            return
                        }
                        scramble2.destroyEncrypter()
                        val newKeyBytes = ByteArray(nArrayLenth[0])
                        System.arraycopy(keyBytes, 0, newKeyBytes, 0, nArrayLenth[0])
                        decryptKey= String(newKeyBytes)
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                } else if (device.platForm == 3 || device.platForm == 4) {
                    if (device.encryptMode == 1 /*弱加密*/) {
                        try {
                            decryptKey = MD5Utils.getMD5(decryptKey).lowercase(Locale.getDefault())
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                    } else {
                        //不加密
                        decryptKey = deviceId
                    }
                }
                // Chosen after key derivation, so in replay mode the password is the derived key.
                var password: String? = device.devLoginPassword
                if (proxy.devicePlayParameter?.isReplay == true)
                    password = decryptKey
                val playerParam: PlayerParam
                // Time-range playback always starts at offset 0.0; PBSV abilities decide between
                // the short and the full PlayerParam form.
                if(!device.ability.contains("PBSV1") && !device.ability.contains("PBSV2")){
                    recordData?.setPrivate(false)
                    if (isP2p) {
                        recordData?.setStreamType("P2P")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            0.0)
                    } else {
                        recordData?.setStreamType("MTS")
                        playerParam = PlayerParam(true, rtspAddress, encrypt, decryptKey, 0.0)
                    }
                }else {
                    recordData?.setPrivate(true)
                    if (isP2p) {
                        recordData?.setStreamType("P2P")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            0.0,
                            deviceId,
                            "",
                            0,
                            "",
                            device.isTlsEnable,
                            device.salt)
                    } else {
                        recordData?.setStreamType("MTS")
                        playerParam = PlayerParam(true,
                            rtspAddress,
                            device.devLoginName,
                            password,
                            encrypt,
                            decryptKey,
                            0.0,
                            deviceId,
                            "",
                            0,
                            "",
                            device.isTlsEnable,
                            device.salt)
                    }
                }

                // Here the player is started with window.play, not playAsync.
                proxy.isP2p = isP2p
                playerParam.setContext(proxy.mContext)
                LCLogger.d(TAG, "isP2p:$isP2p")
                window.play(playerParam.toJsonString())
            } else {
                proxy.onPlayFail(mErrorCode, mErrorMsg, 99)
            }
        }

        /**
         * Fills stream info for a playbackByTime request with the formatted range, definitionMode
         * as streamId and the channel. HSEncrypt sets encrypt "1" and isEncrypt, and its absence
         * clears isEncrypt. PBSV1 and PBSV2 both set type "PBSV1" with encrypt "2", and TCM sets
         * "3" last.
         */
        private fun initStreamInfo(start: String, end: String) {
            LCLogger.d(TAG, "PlayBackByTime initStreamInfo")
            if (device.streamInfo != null) {
                device.streamInfo.requestType = "playbackByTime"
                device.streamInfo.startTime = start
                device.streamInfo.endTime = end
                device.streamInfo.streamId = Integer.toString(definitionMode)
                device.streamInfo.channelId = Integer.toString(channelId)
                if (device.ability.contains("HSEncrypt")) {
                    device.streamInfo.encrypt = "1"
                    device.isEncrypt = true
                } else {
                    device.isEncrypt = false
                }
                if (device.ability.contains("PBSV1")) {
                    device.streamInfo.type = "PBSV1"
                    device.streamInfo.encrypt = "2"
                } else if (device.ability.contains("PBSV2")) {
                    device.streamInfo.type = "PBSV1"
                    device.streamInfo.encrypt = "2"
                }
                if (device.ability.contains("TCM")) device.streamInfo.encrypt = "3"
            }
        }
    }

    /**
     * State and context change at once, and the stop runs as a queued task under the window key.
     * Unless the last frame is kept, the renderer is hidden on the caller's thread right away,
     * without waiting for that task.
     */
    override fun stopDevRecord(isKeepLastFrame: Boolean) {
        val playWindow = weakPlayWindow?.get() ?: return
        playState = "STOPPED"
        mContext = generateContext()
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                playWindow.stopAsyncEx(isKeepLastFrame)
            }
        }, playWindow.handle + "PlayWindow", 2,0)
        if (!isKeepLastFrame) {
            playWindow.hidePlayRander()
        }
    }

    /**
     * Reflects the path chosen by the most recent second-stage runnable.
     */
    override fun isP2P(): Boolean {
        return isP2p
    }

    /**
     * playState becomes PAUSE at once. The call statistic is named after the variant, and the
     * chosen pause call runs as a queued task.
     */
    override fun pause(isAsync: Boolean) {
        val playWindow = weakPlayWindow?.get() ?: return
        playState = "PAUSE"
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "pauseAsync" else "pause"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                if (isAsync) playWindow.pauseAsync() else playWindow.pause()
            }
        }, playWindow.handle + "PlayWindow", 5,0)
    }

    /**
     * Leaves playState unchanged; within this class it becomes PLAYING only on a PlayBeganEvent.
     * resuming keeps the PlayBegan that follows from being reported as a new successful start.
     */
    override fun resume(isAsync: Boolean) {
        val playWindow = weakPlayWindow?.get() ?: return
        resuming = true
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "resumeAsync" else "resume"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                if (isAsync) playWindow.resumeAsync() else playWindow.resume()
            }
        }, playWindow.handle + "PlayWindow", 4,0)
    }

    /**
     * Unlike the other controls, speed is applied directly on the caller's thread, not queued.
     */
    override fun setPlaySpeed(playSpeed: Float) {
        val playWindow = weakPlayWindow?.get() ?: return
        InterfaceStatisticsData.getInstance().setCalls(Call("setPlaySpeed"))
        playWindow.setPlaySpeed(playSpeed)
    }

    /**
     * Observer entry for player events. On the main looper the event is handled inline; otherwise
     * it is posted to handler so that listener calls always happen on the main thread.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (Looper.getMainLooper() === Looper.myLooper()) {
            handleEvent(arg)
        } else {
            handler.post(Runnable {
                this.dispatchEvent(this, arg)
            })
        }
    }
    private fun dispatchEvent(playDevProxy: PlayDevProxy,arg: Any?) {
        playDevProxy.handleEvent(arg)
    }
    /**
     * Nothing is forwarded while no listener is set. PlayerResultEvent goes to handlePlayResult.
     * PlayBeganEvent sets PLAYING and saves the success report before onPlayBegin. Every other
     * listed type maps one-to-one onto a listener method with winID, and unknown types are
     * ignored.
     */
    private fun handleEvent(arg: Any?){
        if (playListener == null) return
        if (arg is PlayerResultEvent) {
            val playerResultEvent = arg
            handlePlayResult(
                playerResultEvent.context,
                playerResultEvent.code,
                playerResultEvent.resultSource
            )
        } else if (arg is ResolutionChangedEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onResolutionChanged(
                winID,
                arg.width,
                arg.height
            )
        } else if (arg is PlayBeganEvent) {
            playState = "PLAYING"
            reportPlaySuccess()
            (playListener as LCOpenSDK_PlayBackListener?)?.onPlayBegin(
                winID,
                arg.context
            )
        } else if (arg is RecordStopEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onRecordStop(
                winID,
                arg.context,
                arg.error
            )
        } else if (arg is ReceiveDataEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onReceiveData(
                winID,
                arg.context,
                arg.len
            )
        } else if (arg is StreamCallbackEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onStreamCallback(
                winID,
                arg.context,
                arg.data,
                arg.len
            )
        } else if (arg is ProgressStatusEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onProgressStatus(
                winID,
                arg.context,
                arg.logMessage
            )
        } else if (arg is StreamLogInfoEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onStreamLogInfo(
                winID,
                arg.context,
                arg.logMessage
            )
        } else if (arg is ConnectInfoConfigEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onConnectInfoConfig(
                winID,
                arg.context,
                arg.requestId,
                arg.ip,
                arg.localPort,
                arg.remotePort
            )
        } else if (arg is PlayFinishedEvent) {
            (playListener as LCOpenSDK_PlayBackListener?)?.onPlayFinished(
                winID,
                arg.context
            )
        } else if (arg is PlayerTimeEvent) {
            (playListener as LCOpenSDK_PlayBackListener).onPlayTime(
                winID,
                arg.context,
                arg.playTime
            )
        } else if (arg is AssistFrameInfoEvent){
            (playListener as LCOpenSDK_PlayBackListener).onAssistFrameInfo(winID, arg.assistFrameInfo)
        }
    }

    /**
     * Saves the report only when a record exists and neither a seek nor a resume is pending. The
     * flags are cleared afterwards in every case, so each later PlayBegan is judged afresh.
     */
    private fun reportPlaySuccess() {
        LCLogger.d("logitem", "========>onPlayerResultSuccessForReport")
        // Only a first PlayBegan with no seek or resume pending is reported as success. The
        // pending flags are cleared on every PlayBegan.
        if (deviceRecordData != null && !seekPending
            && !resuming) {
            deviceRecordData?.setEndTime(System.currentTimeMillis().toString())
            deviceRecordData?.setCode("Success")
            // consume is the milliseconds from playDevRecord to this PlayBegan. On a fallback
            // replay, deviceRecordData is not recreated, so the time includes the failed P2P
            // attempt.
            deviceRecordData?.setConsume((deviceRecordData?.getEndTime()!!.toLong() - (deviceRecordData?.getBeginTime()!!).toLong()).toString())
            if (weakPlayWindow?.get() != null){
                deviceRecordData?.setLinkCatchUpCost(playManager.getLinkCatchUpCost())
                deviceRecordData?.setStreamSourceSwitchCost(playManager.getStreamSourceSwitchCost())
            }
            RunnableRest.ReportDataList.getInstance().saveData(deviceRecordData)
        }
        seekPending = false
        resuming = false
    }

    /**
     * True only while the current stream is P2P and the result is source 0 with code 3 or 99, or
     * source 5 with code 401000 or 503007. For example, source 5 with 503007 on P2P triggers
     * fallback, while the same result on MTS goes to the source 5 failure branch.
     */
    private fun isP2pFallbackCode(code: String?, resultSource: Int): Boolean {
        val bP2pPlayErrCode = resultSource == 0 &&
                ("3" == code || "99" == code)

        val bHttpPlayErrCode =
            resultSource == 5 && ("401000" == code || "503007" == code)

        return isP2P() && (bP2pPlayErrCode || bHttpPlayErrCode)
    }

    /**
     * Ignores results once the window is gone. A P2P fallback case with a stored request re-queues
     * playback; otherwise the result source selects a failure callback. Unlisted codes, and any
     * source other than 0, 3, 5 or 99, produce no callback.
     */
    private fun handlePlayResult(context: String?, code: String?, resultSource: Int) {
        LCLogger.d(TAG, "onPlayerResult code:$code,resultSource:$resultSource")
        val playWindow = weakPlayWindow?.get() ?: return
        // The stored request is replayed through the first stage with forceMts true, so the device
        // is resolved again and the P2P request is skipped. For an Easy4ip device this skips all
        // address attempts and ends in onPlayFail.
        if (isP2pFallbackCode(code, resultSource) && devicePlayParameter != null) {
            // P2P playback failed: start again with forceMts
            RunnableRest.addTask(PlaybackRunnableEx(this,
                playWindow,
                devicePlayParameter!!.token,
                devicePlayParameter!!.deviceID,
                devicePlayParameter!!.channelID,
                devicePlayParameter!!.decryptKey,
                devicePlayParameter!!.fileId,
                devicePlayParameter!!.startTime,
                devicePlayParameter!!.endTime,
                devicePlayParameter!!.offsetTime,
                devicePlayParameter!!.definitionMode,
                devicePlayParameter!!.isOpt,
                devicePlayParameter!!.playToken,
                true
            ), playWindow.handle + "PlayWindow", 1,0)
            return
        }
        // Source 0 fails with message "rtsp协议错误" only for codes -1, 99, 0, 1, 3, 7, 12 and 101.
        // Source 3 reports the error number from LoginManager for the stored device id, or for ""
        // once the request was cleared. Source 5 fails only for the listed codes, and source 99
        // fails for any code.
        when (resultSource) {
            0 -> {
                val error = "-1" == code
                if (error || "99" == code ||
                    "0" == code ||
                    "1" == code ||
                    "3" == code ||
                    "7" == code ||
                    "12" == code ||
                    "101" == code
                ) {
                    onPlayFail(
                        code,
                        "rtsp协议错误",
                        0
                    )
                }
            }

            3 ->{
                val info: String = LoginManager.getInstance()
                    .getErrNo(devicePlayParameter?.deviceID ?: "").toString()
                onPlayFail(
                    info,
                    "NetSDK错误",
                    3
                )
            }

            5 -> {
                if ("-1" == code ||
                    "400000" == code ||
                    "401000" == code ||
                    "403000" == code ||
                    "404000" == code ||
                    "408000" == code ||
                    "500000" == code ||
                    "503000" == code ||
                    "503001" == code ||
                    "503006" == code ||
                    "503007" == code ||
                    "504000" == code ||
                    "1000000" == code ||
                    "1000005" == code
                ) {
                    onPlayFail(
                        code,
                        "网络异常",
                        5
                    )
                }
            }

            99 -> {
                onPlayFail(
                    code,
                    "开放平台错误",
                    99
                )
            }
        }
    }

    /**
     * seekPending is set before the seek is queued, so the PlayBegan it produces is not saved as a
     * new start. The seek value is passed through to the window unchanged.
     */
    override fun seek(seekSeconds: Long, isAsync: Boolean) {
        val playWindow = weakPlayWindow?.get() ?: return
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "seekAsync" else "seek"))
        seekPending = true
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(thread: Long) {
                if (isAsync) playWindow.seekAsync(seekSeconds) else playWindow.seek(seekSeconds)
            }
        }, playWindow.handle + "PlayWindow", 3,0)
    }

    /**
     * Takes effect only on the next playDevRecord, which copies it into the stored request.
     */
    fun setReplay(replay: Boolean) {
        this.replay = replay
    }

    /**
     * Device and channel ids come from the current statistics record, not from the stored request,
     * so they stay available after that request is cleared.
     */
    override fun getDeviceId(): String? {
        return deviceRecordData?.did
    }

    override fun getChannelId(): Int? {
        return deviceRecordData?.cid
    }
}
