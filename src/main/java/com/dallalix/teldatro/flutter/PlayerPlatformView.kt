/*
 * Embeds a native video player in Flutter as a platform view and drives it over a method channel
 * whose name ends with the view id. Construction wires the player callback, optionally starts
 * playback from the creation params "url" and "autoPlay", and opens the channel if a Flutter
 * engine exists. Dart then sends "init" to store the device config in rvcVo, and "play" or
 * "playBack" to set the sound flag and pick a URL. rvcVo, startTime, endTime and isSoundOn persist
 * between channel calls and are read by play(), so "init" must come first for the device-based URL
 * fallback and third-party parameters. Player outcomes return to Dart as onPlaySucceed,
 * onPlayError and onPlayStateChanged events carrying viewId.
 */
package com.dallalix.teldatro.flutter

import android.content.Context
import android.view.View
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.widget.FlutterVideoPlayView
import com.dallalix.teldatro.BaseApplication
import com.lorreno.opensdk.api.InitParams
import com.lorreno.opensdk.api.LCOpenSDK_Api
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.GsonUtils
import com.videogo.openapi.EZOpenSDK
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.concurrent.thread

class PlayerPlatformView(
    private val ctx: Context,
    private val id: Int,
    private val params: Map<*, *>?,
) : PlatformView {
    private val videoView: FlutterVideoPlayView = FlutterVideoPlayView(ctx)
    private var isSoundOn: Boolean = true
    private var startTime: String? = null
    private var endTime: String? = null
    private var channel: MethodChannel? = null
    private var rvcVo: RvcVo? = null
    /**
     * Last applied key and token; initYSOpenSDK compares against them so repeated callbacks with
     * the same values skip re-initialising.
     */
    private var ezopen_app_key = ""
    private var ezopen_app_token = ""
    private var lcHost = "openapi.lorreno.cn:443"
    /**
     * Set on every play() call even when the URL is blank, and echoed back in onPlaySucceed.
     */
    private var currentUrl: String? = null

    init {
        videoView.setVideoViewCallback(object : OnVideoViewPlayCallback{
            override fun onInfo(what: Int, extra: Int) {
            }

            override fun onEvent(event: Int) {
                super.onEvent(event)
            }

            override fun onLiveMediaResult(success: Boolean): Boolean {
                return super.onLiveMediaResult(success);
            }

            override fun onPlayCost(success: Boolean) {
                super.onPlayCost(success)
            }

            override fun onStopRecordFinished() {
                super.onStopRecordFinished()
            }

            override fun onStopRecordFinished(result: Int) {
                super.onStopRecordFinished(result)
            }

            // The sound setting from the latest play or playBack call is applied only once the
            // stream is running.
            override fun onPlaySuccess() {
                sendEvent("onPlaySucceed", mapOf("viewId" to id, "url" to currentUrl))
                videoView.openVolumeLocal(isSoundOn)
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                // errorCode is sent as a string, and a null message becomes "play failed".
                sendEvent("onPlayError", mapOf("viewId" to id, "errorCode" to errorCode.toString(), "errorMsg" to (errorMsg ?: "play failed")))
            }

            override fun onPlayFinish() {
                // Sends the same playState value 2 that stop() sends.
                sendEvent("onPlayStateChanged", mapOf("viewId" to id, "playState" to 2))
            }

            override fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
                initYSOpenSDK(ysAppKey, token)
            }

            override fun OnInitLcOpenSDK(token: String?) {
                initLCOpenSdk(token)
            }
        })

        val autoPlay: Boolean = (params?.get("autoPlay") as? Boolean) ?: false

        val url: String? = params?.get("url") as? String
        // Runs before the channel assignment below, so an event sent during this call goes through
        // sendEvent's lazy channel creation.
        if (autoPlay) {
            play(url)
        }

        val engine = BaseApplication.getFlutterEngine()
        if (engine != null) {
            // The view id suffix gives each view its own channel, and the Dart side must open the
            // same name.
            channel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.teldatro.flutter/native_player_$id")
            channel?.setMethodCallHandler { call, result -> handleMethodCall(call, result) }
        }
    }

    override fun getView(): View = videoView

    /**
     * The handler is detached first so no Dart call arrives mid-teardown; stop() still sends a
     * final state event.
     */
    override fun dispose() {
        channel?.setMethodCallHandler(null)
        stop()
        videoView.onDestroy()
        RtspPlayerRegistry.unregister(id)
    }

    /**
     * The "play" call uses the default videoFlag 2, while "playBack" passes 1.
     */
    fun play(url: String?, videoFlag: Int = 2, skipQueryToken: Boolean = false) {
        currentUrl = url
        if (url.isNullOrBlank()) {
            return
        }
        // The check is case-insensitive, so "clip.MP4" also goes to startPlay2 and ignores rvcVo,
        // startTime and endTime.
        if (url.lowercase().endsWith(".mp4")) {
            videoView.startPlay2(videoFlag, url, 1, 0, "")
            return
        }
        try {
            // Without a prior "init", rvcVo is null, which gives an empty thirdPartType, channel
            // id "" and stream type 0.
            val thirdPartType = rvcVo?.thirdPartType ?: ""
            val channelId = rvcVo?.device?.id ?: ""
            val streamType = rvcVo?.device?.isSlave ?: 0
            videoView.startPlay(ctx, videoFlag, url, thirdPartType, channelId.toString(), streamType, true, startTime, endTime, rvcVo, skipQueryToken)
        } catch (e: Exception) {
            sendEvent("onPlayError", mapOf("viewId" to id, "errorMsg" to (e.message ?: "play error")))
        }
    }

    /**
     * Errors from stopPlay are swallowed so the state event is always sent.
     */
    fun stop() {
        try {
            videoView.stopPlay(2)
        } catch (_: Throwable) {
        }
        sendEvent("onPlayStateChanged", mapOf("viewId" to id, "playState" to 2))
    }

    private fun sendEvent(method: String, arguments: Map<String, Any?>) {
        // Reuses the channel or creates it lazily; with no engine the event is dropped without
        // notice.
        val ch = channel ?: run {
            val engine = BaseApplication.getFlutterEngine()
            if (engine == null) return
            channel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.teldatro.flutter/native_player_$id")
            channel
        } ?: return
        ch.invokeMethod(method, arguments)
    }

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            when (call.method) {
                "init" -> {
                    val dataMapAny = (call.arguments as? Map<*, *>)?.get("data") as Map<*, *>
                    rvcVo = parseRvcVo(dataMapAny)
                    result.success(1)
                }
                "play" -> {
                    val dataMap = (call.arguments as? Map<*, *>)?.get("data") as? Map<*, *>
                    val playerConfig = (call.arguments as? Map<*, *>)?.get("player_config") as Map<*, *>
                    isSoundOn = playerConfig.get("isSoundOn") as Boolean
                    val aenabled = dataMap?.get("aenabled") as? Boolean ?: false

                    // URL priority is tlsflv, then url only when tlsflv is absent, then the
                    // device's thirdpartDevId when the result is blank. For example, tlsflv "" is
                    // not null, so url is skipped, and the blank value falls through to
                    // thirdpartDevId.
                    var url = dataMap?.get("tlsflv") as? String
                    if(url == null){
                        url = dataMap?.get("url") as? String

                    }
                    if(url.isNullOrBlank()){
                        url = rvcVo?.device?.thirdpartDevId

                    }

                    // aenabled is passed through as skipQueryToken and defaults to false when
                    // absent.
                    play(url, skipQueryToken= aenabled)
                    result.success(1)
                }
                "playBack" -> {
                    val dataMap = (call.arguments as? Map<*, *>)?.get("data") as? Map<*, *>
                    val playerConfig = (call.arguments as? Map<*, *>)?.get("player_config") as Map<*, *>
                    isSoundOn = playerConfig.get("isSoundOn") as Boolean
                    // These stay set after playback, so a later "play" call also passes them to
                    // startPlay.
                    startTime = dataMap?.get("startTime") as? String
                    endTime = dataMap?.get("endTime") as? String

                    var url = dataMap?.get("tlsflv") as? String
                    if(url == null){
                        url = dataMap?.get("url") as? String

                    }
                    if(url.isNullOrBlank()){
                        url = rvcVo?.device?.thirdpartDevId

                    }

                    // Playback uses videoFlag 1 and always passes skipQueryToken false.
                    play(url, 1)
                    result.success(1)
                }
                "openSound" -> {
                    videoView.openVolumeLocal(true)
                    result.success(1)
                }
                "closeSound" -> {
                    videoView.openVolumeLocal(false)
                    result.success(1)
                }
                "stop" -> {
                    stop()
                    result.success(1)
                }
                "pause" -> {
                    // A failure is reported as success(0) rather than as a channel error.
                    try {
                        videoView.pause()
                        result.success(1)
                    } catch (e: Throwable) {
                        result.success(0)
                    }
                }
                "dispose" -> {
                    // Same teardown as dispose(), except that the channel handler stays attached.
                    try {
                        stop()
                        videoView.onDestroy()
                        RtspPlayerRegistry.unregister(id)
                        result.success(1)
                    } catch (e: Throwable) {
                        result.success(0)
                    }
                }
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // Any Exception thrown in a branch, such as a failed cast of the arguments, is
            // returned to Dart under this code.
            result.error("PLAYER_CHANNEL_ERROR", e.message, null)
        }
    }

    /**
     * Converts the map to JSON and then into RvcVo; it returns null for null input or when parsing
     * throws.
     */
    private fun parseRvcVo(args: Map<*, *>?): RvcVo? {
        if (args == null) return null
        try {
            val json: String = GsonUtils.toJson(args)
            return GsonUtils.fromJson(json, RvcVo::class.java)
        } catch (e: Exception) {
            return null
        }
    }
    private fun initYSOpenSDK(appKey: String?, token: String?) {//初始萤石SDK
        if (appKey == null) return
        // Runs on a new thread, and the lock on this makes each compare-and-update of the cached
        // key and token atomic. A null token leaves the current token unchanged.
        thread {
            synchronized(this) {
            if (appKey != ezopen_app_key) {
                ezopen_app_key = appKey
                EZOpenSDK.initLib(AppDataAttach.sApplication, ezopen_app_key)
            }
            if (token != null && token != ezopen_app_token) {
                ezopen_app_token = token.toString()
                EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
            }
            }
        }
    }

    private fun initLCOpenSdk(accessToken: String?) {//初始化乐橙open SDK
        // Re-initialises on every callback with no caching, using ctx and lcHost.
        LCOpenSDK_Api.initOpenApi(InitParams(ctx, lcHost, accessToken))
    }
}
