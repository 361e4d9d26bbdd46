package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ViewWebRtcPlayBinding
import com.teldatro.lib_robot.model.ChannelDataInfo
import com.teldatro.lib_robot.model.VideoPlayWebRtcNoticeInfo
import com.teldatro.lib_robot.model.VideoPlayWebRtcRegisterInfo
import com.teldatro.lib_robot.model.WebRtcPlayInfo
import com.teldatro.lib_robot.model.WsCmd
import com.teldatro.lib_robot.utils.Utils
import com.teldatro.lib_robot.utils.rtcUtils.CustomConditionalDecoderFactory
import com.teldatro.lib_robot.utils.setOnSlowClickListener
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import java.nio.ByteBuffer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.webrtc.AddIceObserver
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.WdzDefaultVideoEncoderFactory
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Implements LifecycleEventObserver so it can be added to the lifecycle owner carried by
 * WebRtcPlayInfo; initWebRtcVideo does that registration.
 */
class WebRtcSfuPlayView : ConstraintLayout, LifecycleEventObserver {

    /**
     * Set by initView in every constructor, so it exists before any other member runs.
     */
    private lateinit var binding: ViewWebRtcPlayBinding

    /**
     * Signaling socket of the current connection. closeConnect sets it to null before
     * setupWebSocket assigns the new one; while it is null, getTrackVideoAudio and
     * stopTrackVideoAudio skip their notice.
     */
    private var webSocket: WebSocket? = null


    /**
     * lateinit; first taken from the URL's client_id parameter, then overwritten by registerack
     * clients that have an SDP and by new_publish notices. Several methods check isInitialized
     * before reading it.
     */
    private lateinit var remoteClientId: String
    /**
     * Random 5-character id from Utils.getRandomString, regenerated by each initWebRtcVideo call
     * with a non-empty URL. It is sent in register and used as src of data channel messages.
     */
    private lateinit var clientId: String

    /**
     * PeerConnection of the current subscription; subscribeVideoPlay closes the previous one
     * before assigning a new one.
     */
    private var mPeerConnection: PeerConnection? = null

    /**
     * Snapshot taken by closeConnect, so the old socket can be shut down after a delay while
     * webSocket already points at a new one.
     */
    private var lastWebSocket: WebSocket? = null

    /**
     * Snapshot of mPeerConnection taken by closeConnect. It is closed by forceCloseWebSocket and
     * also by the socket listener's onClosing.
     */
    private var lastPeerConnection: PeerConnection? = null

    /**
     * Connection parameters, empty strings until set. wsUri and roomId come from the URL in
     * initWebRtcVideo; the three ICE fields come from registerack's turn_info.
     */
    private var wsUri: String = ""
    private var iceServer: String = ""
    private var iceUsername: String = ""
    private var iceCredential: String = ""
    private var roomId: String = ""

    /**
     * Channel descriptors from addDataChannel; connectDataChannel creates one channel per entry
     * for each new PeerConnection.
     */
    private var listRtcDataChannelManager: List<RtcDataChannelManager>? = null

    /**
     * Open data channels keyed by label, filled on the main thread when a channel reaches OPEN and
     * read by sendMsg. A later channel with the same label replaces the earlier entry.
     */
    private var dcNewList: MutableMap<String, DataChannel>? = LinkedHashMap()

    /**
     * closeConnect assigns dcNewList here, so both names refer to the same map object, not to a
     * copy.
     */
    private var lastDcNewList: MutableMap<String, DataChannel>? = LinkedHashMap()

    /**
     * Supplied by setWebRtcUrl. Holds the URL, the lifecycle owner, the needTrackFirst flag and
     * the overlay views this class adds to its layout.
     */
    private lateinit var webRtcPlayInfo: WebRtcPlayInfo


    /**
     * Remote candidates received before the remote description exists. Both adding and flushing
     * run in runnables posted to the main thread, so the list is touched from one thread.
     */
    private val pendingRemoteCandidates = mutableListOf<IceCandidate>()

    /**
     * All three constructors inflate the binding the same way, so a view built from XML and one
     * built in code behave alike.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Becomes true when a rendered frame arrives after onTrack or after a resume.
     * stopTrackVideoAudio and closeConnect set it to false.
     */
    var isVideoPlay:Boolean = false

    /**
     * Posts to the main thread so it can be called from socket and WebRTC callback threads. It
     * reads webRtcPlayInfo, so setWebRtcUrl must have run.
     */
    private fun startLoading() {
        binding.root.post {
            webRtcPlayInfo.animView.visibility = View.VISIBLE
            webRtcPlayInfo.animView.startAnim()
        }
    }

    /**
     * Posted counterpart of startLoading; hides and stops the animation.
     */
    private fun stopLoading() {
        binding.root.post {
            webRtcPlayInfo.animView.visibility = View.GONE
            webRtcPlayInfo.animView.stopAnim()
        }
    }

    /**
     * attachToRoot is true, so the inflated root becomes a child of this layout, and overlay views
     * are later added to that root.
     */
    private fun initView(context: Context) {
        binding = ViewWebRtcPlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Entry point that can be called again. It removes the overlay views of any previous info,
     * ignoring removal errors, and adds the new ones full size and hidden. It then wires the track
     * view's click and reconnects through initWebRtcVideo.
     */
    fun setWebRtcUrl(webRtcPlayInfo: WebRtcPlayInfo) {
        if (::webRtcPlayInfo.isInitialized) {
            try {
                binding.root.removeView(this.webRtcPlayInfo.animView)
                binding.root.removeView(this.webRtcPlayInfo.failView)
                binding.root.removeView(this.webRtcPlayInfo.getVideoTrackView)
            } catch (e: Exception) {
            }
        }
        this.webRtcPlayInfo = webRtcPlayInfo
        // Views added later draw on top, so the order is animView, then failView, then the track
        // view.
        binding.root.addView(this.webRtcPlayInfo.animView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.webRtcPlayInfo.animView.visibility = View.GONE
        binding.root.addView(this.webRtcPlayInfo.failView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.webRtcPlayInfo.failView.visibility = View.GONE

        binding.root.addView(
            this.webRtcPlayInfo.getVideoTrackView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.webRtcPlayInfo.getVideoTrackView.visibility = View.GONE

        // Tapping the track view that stopTrackVideoAudio shows calls getTrackVideoAudio to
        // resume; 2000 is passed to setOnSlowClickListener.
        this.webRtcPlayInfo.getVideoTrackView.setOnSlowClickListener(2000) {
            getTrackVideoAudio()
        }

        this.initWebRtcVideo()
    }

    /**
     * Registers as a lifecycle observer before the URL check, so even an empty URL leaves
     * ON_DESTROY wired to closeConnect. With a URL, it derives new ids and parameters, tears down
     * the old connection, then opens a new socket.
     */
    private fun initWebRtcVideo() {
        webRtcPlayInfo.lifecycleOwner.lifecycle.addObserver(this)

        if (webRtcPlayInfo.url.isEmpty()) {

            return
        }
        clientId = Utils.getRandomString(5)


        wsUri = webRtcPlayInfo.url
            .split("?")[0]
            .replace("webrtc://", "wss://")

        roomId = Utils.getQueryParams(webRtcPlayInfo.url)["room_id"] ?: ""
        remoteClientId = Utils.getQueryParams(webRtcPlayInfo.url)["client_id"] ?: ""


        // Must run before setupWebSocket so the old socket and connection are captured into the
        // last* fields before webSocket is reassigned.
        closeConnect()

        setupWebSocket()
    }

    /**
     * Adapter that passes the observed channel into each callback, so subclasses get it as a
     * parameter.
     */
    abstract inner class CustomDataChannelObserver(val data: DataChannel) : DataChannel.Observer {
        override fun onBufferedAmountChange(previousAmount: Long) {
            onBufferedAmountChange(data, previousAmount)
        }

        override fun onStateChange() {
            onStateChange(data)
        }

        override fun onMessage(buffer: DataChannel.Buffer?) {
            onMessage(data, buffer)
        }

        abstract fun onBufferedAmountChange(data: DataChannel, previousAmount: Long)

        abstract fun onStateChange(data: DataChannel)

        abstract fun onMessage(data: DataChannel, buffer: DataChannel.Buffer?)
    }


    /**
     * Resumes playback. It sets needTrackFirst, hides the track view, calls
     * onTrackViewChange(true) and shows the loading view until the next rendered frame. After 200
     * ms it sends a publish_control notice with data resume to remoteClientId.
     */
    private fun getTrackVideoAudio() {
        if (::webRtcPlayInfo.isInitialized) webRtcPlayInfo.apply {
            this.needTrackFirst = true
            webRtcPlayInfo.getVideoTrackView.visibility = View.GONE
            webRtcPlayInfo.getVideoTrackView.onTrackViewChange.invoke(true)
            startLoading()
            this@WebRtcSfuPlayView.getBitmap {
                this@WebRtcSfuPlayView.stopLoading()
                this@WebRtcSfuPlayView.isVideoPlay = true
            }
        }

        // Skipped without a current socket or remote id. In that case the state set above is
        // applied later, when the registerack handler calls this again because needTrackFirst is
        // true.
        if (webSocket != null && ::remoteClientId.isInitialized) {
            binding.root.postDelayed({
                val `object` = JSONObject()
                `object`.put("cmd", "notice")
                `object`.put("type", "publish_control")
                `object`.put("client_id", remoteClientId)
                `object`.put(
                    "data", "resume"
                )


                val text = `object`.toString()
                Log.e(TAG, "onSend: $text")
                // webSocket is read when the delayed task runs, so the notice goes to whatever
                // socket is current then.
                this.webSocket?.send(text)
            }, 200)

        }
    }

    /**
     * Pauses playback, mirroring getTrackVideoAudio. It clears needTrackFirst, stops loading,
     * shows the track view so a tap can resume, calls onTrackViewChange(false) and sends
     * publish_control pause after 200 ms.
     */
    fun stopTrackVideoAudio() {
        if (::webRtcPlayInfo.isInitialized) webRtcPlayInfo.apply {
            this.needTrackFirst = false
            this@WebRtcSfuPlayView.stopLoading()
            webRtcPlayInfo.getVideoTrackView.visibility = View.VISIBLE
            webRtcPlayInfo.getVideoTrackView.onTrackViewChange.invoke(false)
            this@WebRtcSfuPlayView.isVideoPlay = false
        }

        if (webSocket != null && ::remoteClientId.isInitialized) {
            binding.root.postDelayed({
                val `object` = JSONObject()
                `object`.put("cmd", "notice")
                `object`.put("type", "publish_control")
                `object`.put("client_id", remoteClientId)
                `object`.put(
                    "data", "pause"
                )


                val text = `object`.toString()
                Log.e(TAG, "onSend: $text")
                this.webSocket?.send(text)
            }, 200)

        }
    }


    /**
     * Opens the socket with a new OkHttpClient on each call, and the listener drives the whole
     * negotiation. OkHttp calls the listener on its own threads, so view and connection changes
     * below are posted to the main thread.
     */
    private fun setupWebSocket() {

        startLoading()
        val client = OkHttpClient()
        Log.e(TAG, "wsUri: $wsUri")
        val request = Request.Builder().url(wsUri).build()


        val listener: WebSocketListener = object : WebSocketListener() {


            // After a 200 ms delay it sends register with the room, its own client id, trickle ICE
            // and broadcast enabled. It uses the socket passed to this callback, not the field.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.e(TAG, "onOpen: ")

                binding.root.postDelayed({
                    val `object` = JSONObject()
                    `object`.put("cmd", "register")
                    `object`.put("room_id", roomId)
                    `object`.put("client_id", clientId)
                    `object`.put("enable_trickle_ice", true)
                    `object`.put("broadcast", true)

                    val text = `object`.toString()
                    Log.e(TAG, "onSend: $text")
                    webSocket.send(text)

                }, 200)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.e(TAG, "onMessage: $text")

                // Each message is parsed once as WsCmd to read cmd, then again into the type that
                // command needs. Commands not listed here are ignored.
                when (GsonUtils.fromJson(text, WsCmd::class.java).cmd) {
                    "registerack" -> {
                        // ICE settings are stored, and room clients scanned, only when turn_info
                        // is present. Each client whose sdp is longer than 20 characters becomes
                        // remoteClientId and triggers subscribeVideoPlay. With several such
                        // clients each call replaces the previous connection, so the last one
                        // stays.
                        val registerInfo =
                            GsonUtils.fromJson(text, VideoPlayWebRtcRegisterInfo::class.java)

                        binding.root.postDelayed({
                            registerInfo.turn_info?.let {
                                iceServer = it.ice_server ?: ""
                                iceUsername = it.username ?: ""
                                iceCredential = it.credential ?: ""
                                registerInfo.room_info?.apply {
                                    clients_info?.forEach { clientsInfo ->
                                        clientsInfo?.sdp?.apply {
                                            if (this@apply.length > 20) {
                                                remoteClientId = clientsInfo.id ?: ""
                                                subscribeVideoPlay()
                                            }


                                        }
                                    }
                                }

                            }


                        }, 200)

                        // Posted with the same delay after the task above, so it runs after any
                        // subscribe starts. It reapplies the wanted state: resume when
                        // needTrackFirst is set, otherwise pause.
                        binding.root.postDelayed({
                            if (this@WebRtcSfuPlayView::webRtcPlayInfo.isInitialized){
                                if (webRtcPlayInfo.needTrackFirst) {
                                    getTrackVideoAudio()
                                } else {
                                    stopTrackVideoAudio()
                                }
                            }

                        }, 200)


                    }

                    "subscribeack" -> {
                        // The ack's sdp is applied as the ANSWER to the offer sent in subscribe,
                        // with a missing sdp becoming an empty string. On success the queued
                        // remote candidates are flushed on the main thread.
                        val registerInfo =
                            GsonUtils.fromJson(text, VideoPlayWebRtcRegisterInfo::class.java)
                        binding.root.post {
                            val description =
                                SessionDescription(SessionDescription.Type.ANSWER, registerInfo.sdp ?:"")
                            mPeerConnection?.setRemoteDescription(object : SdpObserver {
                                override fun onCreateSuccess(description: SessionDescription?) {
                                }

                                override fun onSetSuccess() {
                                    Log.e(TAG, "Remote description set successfully")
                                    // Now we can add any cached remote candidates
                                    binding.root.post {
                                        addPendingCandidates()
                                    }
                                }

                                override fun onCreateFailure(error: String?) {

                                }

                                override fun onSetFailure(error: String?) {
                                    Log.e(TAG, "setRemoteDescription failed: $error")
                                }
                            }, description)

                        }
                    }
                    "icecandidate" -> {
                        // The candidate text gets a candidate: prefix added. A missing mid becomes
                        // an empty string and a missing line index becomes 0.
                        val registerInfo =
                            GsonUtils.fromJson(text, VideoPlayWebRtcRegisterInfo::class.java)
                        binding.root.post {
                            Log.e(TAG, "Received ICE candidate from remote")
                            val remoteCandidate = IceCandidate(
                                registerInfo.data?.sdp_mid ?: "",
                                registerInfo.data?.sdp_mlineindex ?: 0,
                                "candidate:" + (registerInfo.data?.candidate ?: "")
                            )
                            addRemoteIceCandidate(remoteCandidate)

                        }
                    }
                    "notice" -> {
                        // new_publish switches remoteClientId to the publishing client and
                        // subscribes again after 200 ms. error_msg shows the fail view, and other
                        // notice types are ignored.
                        val noticeInfo =
                            GsonUtils.fromJson(text, VideoPlayWebRtcNoticeInfo::class.java)
                        if (noticeInfo.type == "new_publish") {
                            binding.root.postDelayed({
                                remoteClientId = noticeInfo.client_id ?: ""
                                subscribeVideoPlay()

                            }, 200)


                        } else if (noticeInfo.type == "error_msg") {
                            binding.root.post {
                                webRtcPlayInfo.failView.visibility = View.VISIBLE
                            }


                        }

                    }


                }


            }

            // Closes lastPeerConnection, which closeConnect set to the connection that was current
            // when this socket was shut down.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e(TAG, "websocket connection onClosing ($code)")
                lastPeerConnection?.close()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Log.e(TAG, "websocket connection onClosed ($code)")
            }


            // Shows the fail view only when ICE is not CONNECTED, so a socket failure does not
            // cover a stream that is still flowing. With no connection the state reads as null and
            // the view is shown.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e(TAG, "onFailure:${t.message}")
                binding.root.post {
                    if (mPeerConnection?.iceConnectionState()!=PeerConnection.IceConnectionState.CONNECTED){
                        webRtcPlayInfo.failView.visibility = View.VISIBLE
                    }
                }
            }


        }


        webSocket = client.newWebSocket(request, listener)


    }

    /**
     * Runs on the main thread, since every caller posts to it. Each call builds a new audio
     * module, EGL context, factory and PeerConnection, adds audio and video transceivers, and
     * sends the offer as subscribe once the local description is set.
     */
    private fun subscribeVideoPlay() {
        // Shows a toast and stops if no remote id was ever assigned. An empty id still passes this
        // check.
        if (!::remoteClientId.isInitialized) {
            ToastUtil.showToast(
                context, context.getString(
                    R.string.error_str_null
                )
            )
            return
        }

        // Hardware echo cancelling and noise suppression are off. All error and state callbacks
        // are empty, so audio device problems are not reported.
        val audioDeviceModule = JavaAudioDeviceModule.builder(
            AppDataAttach.getApplicationContext()
        ).setUseHardwareAcousticEchoCanceler(false).setUseHardwareNoiseSuppressor(false)
            .setAudioRecordErrorCallback(object : JavaAudioDeviceModule.AudioRecordErrorCallback {
                override fun onWebRtcAudioRecordInitError(errorMessage: String?) {
                }

                override fun onWebRtcAudioRecordStartError(
                    errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode?, errorMessage: String?
                ) {
                }

                override fun onWebRtcAudioRecordError(errorMessage: String?) {
                }
            }).setAudioTrackErrorCallback(object : JavaAudioDeviceModule.AudioTrackErrorCallback {
                override fun onWebRtcAudioTrackInitError(errorMessage: String?) {
                }

                override fun onWebRtcAudioTrackStartError(
                    errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode?, errorMessage: String?
                ) {
                }

                override fun onWebRtcAudioTrackError(errorMessage: String?) {
                }
            }).setAudioRecordStateCallback(object : JavaAudioDeviceModule.AudioRecordStateCallback {
                override fun onWebRtcAudioRecordStart() {

                }

                override fun onWebRtcAudioRecordStop() {
                }
            }).setAudioTrackStateCallback(object : JavaAudioDeviceModule.AudioTrackStateCallback {
                override fun onWebRtcAudioTrackStart() {

                }

                override fun onWebRtcAudioTrackStop() {
                }

            })


            .createAudioDeviceModule()

        // A new EglBase per subscribe; its context is shared by the renderer and by the encoder
        // and decoder factories below.
        val eglBaseContext: EglBase = EglBase.create()
        // The renderer is released and initialised again on every subscribe; closeConnect also releases it.
        binding.videoPlPlayView.release()
        binding.videoPlPlayView.init(eglBaseContext.eglBaseContext, null)
        // Balanced aspect scaling, no mirroring and no hardware scaler on the renderer.
        binding.videoPlPlayView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED)
        binding.videoPlPlayView.setMirror(false)
        binding.videoPlPlayView.setEnableHardwareScaler(false)



        // Encoding uses WdzDefaultVideoEncoderFactory with the flags false and true, and decoding
        // uses CustomConditionalDecoderFactory, both on the renderer's EGL context.
        val peerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoEncoderFactory(
                WdzDefaultVideoEncoderFactory(
                    eglBaseContext.eglBaseContext, false, true
                )
            )
            .setVideoDecoderFactory(
                CustomConditionalDecoderFactory(
                    eglBaseContext.eglBaseContext
                )
            )
            .setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()

        // A single ICE server built from registerack's turn_info; if none arrived, its URL,
        // username and password are all empty strings.
        val iceServerList = ArrayList<PeerConnection.IceServer>()

        val iceServerBuilder = PeerConnection.IceServer.builder(iceServer)
            .setUsername(iceUsername)
            .setPassword(iceCredential)
            .createIceServer()
        iceServerList.add(iceServerBuilder)

        val rtcConfiguration = PeerConnection.RTCConfiguration(iceServerList)

        rtcConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED //TCP候选策略

        rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE //多媒体捆绑策略

        rtcConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE //RTCP多路复用策略

        rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY //持续聚集策略


        // Lets up to 5 candidates be gathered ahead of the offer.
        rtcConfiguration.iceCandidatePoolSize = 5

        rtcConfiguration.keyType = PeerConnection.KeyType.ECDSA


        // Unified plan is what addTransceiver and the onTrack callback below rely on.
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        rtcConfiguration.iceTransportsType = PeerConnection.IceTransportsType.ALL

        // No candidates are gathered on IPv6 over Wi-Fi; candidates from all network types are
        // allowed otherwise.
        rtcConfiguration.disableIPv6OnWifi = true

        rtcConfiguration.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.ALL

        // WebRTC calls this observer on its own thread, which is why each view change inside it is
        // posted.
        val observer: PeerConnection.Observer = object : PeerConnection.Observer {
            override fun onSignalingChange(newState: PeerConnection.SignalingState?) {}
            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
                Log.e(TAG, "onIceConnectionChange: $newState")
                // FAILED shows the fail view and CONNECTED hides it. Other states leave it
                // unchanged.
                if (newState == PeerConnection.IceConnectionState.FAILED) {
                    binding.root.post {
                        webRtcPlayInfo.failView.visibility = View.VISIBLE
                    }
                }
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    binding.root.post {
                        webRtcPlayInfo.failView.visibility = View.GONE
                    }
                }
            }

            override fun onIceConnectionReceivingChange(receiving: Boolean) {}

            override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {}
            // Sends each locally gathered candidate as an icecandidate message with its sdp, mid
            // and line index, addressed to remoteClientId.
            override fun onIceCandidate(candidate: IceCandidate?) {
                binding.root.post {
                    val `object` = JSONObject()
                    `object`.put("cmd", "icecandidate")
                    `object`.put(
                        "data", JSONObject().apply {
                            put("client_id", remoteClientId)
                            put("candidate", candidate?.sdp)
                            put("sdp_mid", candidate?.sdpMid)
                            put("sdp_mlineindex", candidate?.sdpMLineIndex)
                        })

                    val text = `object`.toString()
                    Log.e(TAG, "onSend: $text")
                    webSocket?.send(text)

                }
            }

            override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>?) {
            }

            override fun onAddStream(stream: MediaStream?) {}

            override fun onRemoveStream(stream: MediaStream?) {}

            override fun onDataChannel(dataChannel: DataChannel?) {}

            override fun onRenegotiationNeeded() {}

            override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<MediaStream>?) {}
            // The video track is attached to the renderer, and the next rendered frame stops
            // loading and sets isVideoPlay. The audio track is stored and disabled, so sound stays
            // off until changeAudioTrackStatus.
            override fun onTrack(transceiver: RtpTransceiver?) {
                super.onTrack(transceiver)

                if (transceiver != null) {
                    Log.d(TAG, "Track received: ${transceiver.mediaType}")
                    when (transceiver.mediaType) {
                        MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                            // Casts the video receiver's track to VideoTrack, so a different track
                            // type would throw here.
                            transceiver.receiver.track().let { track ->
                                (track as VideoTrack).apply {
                                    binding.root.post {
                                        addSink(binding.videoPlPlayView)
                                        this@WebRtcSfuPlayView.getBitmap{
                                            this@WebRtcSfuPlayView.stopLoading()
                                            this@WebRtcSfuPlayView.isVideoPlay = true

                                        }
                                    }
                                }
                            }
                        }

                        MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                            this@WebRtcSfuPlayView.audioTrack = (transceiver.receiver.track() as AudioTrack).apply {
                                binding.root.post{
                                    setEnabled(false)
                                }
                            }

                        }
                    }
                }
            }
        }

        // Step 1: 创建 PeerConnection（带本地 SDP offer）

        mPeerConnection?.close()
        // The old connection was closed just above. Data channels are created before the offer so
        // they are included in it.
        mPeerConnection = peerConnectionFactory.createPeerConnection(rtcConfiguration, observer)
        connectDataChannel()


        // Audio then video transceivers give the offer its two media sections in that order.
        mPeerConnection?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)

        mPeerConnection?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO)

        // The created offer is set as local description, and only after that succeeds is the same
        // SDP sent as subscribe, on the main thread. Failures are only logged.
        mPeerConnection?.createOffer(object : SdpObserver {
            override fun onCreateSuccess(description: SessionDescription?) {
                Log.e(TAG, "createOffer:onCreateSuccess+++++")
                mPeerConnection?.setLocalDescription(object : SdpObserver {
                    override fun onCreateSuccess(p0: SessionDescription?) {
                        Log.e(TAG, "setLocalDescription:onCreateSuccess+++++")
                    }

                    override fun onSetSuccess() {
                        binding.root.post {
                            val `object` = JSONObject()
                            `object`.put("cmd", "subscribe")
                            `object`.put("client_id", remoteClientId)
                            `object`.put("sdp", description?.description)

                            val text = `object`.toString()
                            Log.e(TAG, "onSend: $text")
                            webSocket?.send(text)
                        }
                    }

                    override fun onCreateFailure(p0: String?) {
                        Log.e(TAG, "setLocalDescription onCreateFailure: $p0")
                    }

                    override fun onSetFailure(p0: String?) {
                        Log.e(TAG, "setLocalDescription onSetFailure: $p0")
                    }

                }, description)

            }

            override fun onSetSuccess() {
                Log.e(TAG, "createOffer:onSetSuccess------")
            }

            override fun onCreateFailure(p0: String?) {
                Log.e(TAG, "createOffer:onCreateFailure: $p0")
            }

            override fun onSetFailure(p0: String?) {
                Log.e(TAG, "createOffer:onSetFailure: $p0")
            }

        }, MediaConstraints().apply {
            // Receive constraints for audio and video, passed to createOffer alongside the
            // transceivers.
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        })
    }


    /**
     * Candidates can arrive before the subscribe answer. They are added directly only when a
     * remote description exists; otherwise they are queued. With no connection, remoteDescription
     * reads null and the candidate is queued.
     */
    private fun addRemoteIceCandidate(candidate: IceCandidate) {
        if (mPeerConnection?.remoteDescription != null) {
            // 如果 remote description 已设置，直接添加候选
            mPeerConnection?.addIceCandidate(candidate, object : AddIceObserver {
                override fun onAddSuccess() {
                    Log.e("WebRtcPlayView", "Added remote candidate directly")
                }

                override fun onAddFailure(error: String?) {
                    Log.e("WebRtcPlayView", "Added remote candidate directly fail")
                }
            })
        } else {
            // 否则先缓存起来
            pendingRemoteCandidates.add(candidate)
            Log.e("WebRtcPlayView", "Cached remote candidate (${pendingRemoteCandidates.size} pending)")
        }
    }

    /**
     * Adds queued candidates to the current connection in arrival order, then empties the queue.
     * Failures are only logged.
     */
    private fun addPendingCandidates() {
        Log.e("WebRtcPlayView", "Adding ${pendingRemoteCandidates.size} pending candidates")
        pendingRemoteCandidates.forEach { candidate ->
            mPeerConnection?.addIceCandidate(candidate, object : AddIceObserver {
                override fun onAddSuccess() {
                    Log.e("WebRtcPlayView", "Added remote candidate directly")
                }

                override fun onAddFailure(error: String?) {
                    Log.e("WebRtcPlayView", "Added remote candidate directly fail")
                }
            })
        }
        pendingRemoteCandidates.clear()
    }


    /**
     * Only stores the list; the channels are created by the next subscribeVideoPlay, not on an
     * existing connection.
     */
    fun addDataChannel(listRtcDataChannelManager: List<RtcDataChannelManager>) {
        this.listRtcDataChannelManager = listRtcDataChannelManager
    }

    /**
     * Creates one channel per manager with a default Init. On OPEN, each onStateChangeMessage
     * string is sent as UTF-8 JSON with dst remoteClientId and src clientId, and the channel is
     * stored in dcNewList. Incoming messages go to the manager's onReceiveMsg with the channel
     * label.
     */
    private fun connectDataChannel() {
        listRtcDataChannelManager?.forEach { it ->
            val dataChannel: DataChannel? =
                mPeerConnection?.createDataChannel(it.channelName, DataChannel.Init())

            dataChannel?.registerObserver(object : CustomDataChannelObserver(dataChannel) {
                override fun onStateChange(data: DataChannel) {
                    if (data.state() == DataChannel.State.OPEN) {
                        it.onStateChangeMessage.forEach { message ->
                            val channelDataInfo = ChannelDataInfo()
                            channelDataInfo.data = message
                            channelDataInfo.dst!!.add(remoteClientId)
                            channelDataInfo.src = clientId
                            val byteArray =
                                GsonUtils.toJson(channelDataInfo).toByteArray(Charsets.UTF_8)
                            val mBuffer = DataChannel.Buffer(
                                ByteBuffer.wrap(byteArray), false
                            )
                            data.send(mBuffer)
                        }

                        // The map update is posted, so dcNewList is changed on the main thread
                        // only.
                        binding.root.post { dcNewList?.put(data.label(), data) }
                    }
                }

                override fun onMessage(data: DataChannel, buffer: DataChannel.Buffer?) {
                    it.onReceiveMsg(data.label(), buffer)
                }

                override fun onBufferedAmountChange(data: DataChannel, previousAmount: Long) {
                }
            })


        }

    }

    /**
     * Wraps data the same way as the open messages and sends it as UTF-8 JSON on the channel
     * stored under channelName. Nothing is sent if the remote id is unset or that channel has not
     * opened.
     */
    fun sendMsg(channelName: String, data: String) {
        if (::remoteClientId.isInitialized) {
            var dataChannel: DataChannel?
            val channelDataInfo = ChannelDataInfo()
            channelDataInfo.data = data
            channelDataInfo.dst?.add(remoteClientId)
            channelDataInfo.src = clientId
            Log.e(TAG, GsonUtils.toJson(channelDataInfo))

            dcNewList?.apply {
                dataChannel = this[channelName]
                dataChannel?.let { dc ->
                    val byteArray = GsonUtils.toJson(channelDataInfo).toByteArray(Charsets.UTF_8)
                    val mBuffer: DataChannel.Buffer = DataChannel.Buffer(
                        ByteBuffer.wrap(byteArray), false
                    )
                    dc.send(mBuffer)
                }
            }

        }
    }

    /**
     * Moves the current socket, connection and channel map into the last* fields and nulls
     * webSocket. It releases the renderer, closes every channel and requests a normal close (code
     * 1000) on the old socket. One second later forceCloseWebSocket cancels that socket and closes
     * the old connection, whether or not the close handshake finished.
     */
    private fun closeConnect() {
        isVideoPlay = false
        lastDcNewList = dcNewList
        lastPeerConnection = mPeerConnection
        lastWebSocket = webSocket
        webSocket = null
        binding.videoPlPlayView.release()

        lastDcNewList?.forEach {
            it.value.close()
        }

        if (lastWebSocket != null) {
            lastWebSocket?.close(
                1000,
                "close"
            )
        }
        binding.root.postDelayed({
            forceCloseWebSocket()
        },1000)


    }

    /**
     * Reads the last* fields as they are when it runs, one second after closeConnect posted it.
     */
    private fun forceCloseWebSocket() {
        lastWebSocket?.cancel()
        lastPeerConnection?.close()
    }

    /**
     * Only ON_DESTROY has an effect: it tears down through closeConnect. All other events are
     * no-ops.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_DESTROY -> {
                closeConnect()
            }
            Lifecycle.Event.ON_ANY -> {}
        }
    }



    /**
     * Adds a frame listener at scale 1f. On a frame, it moves to the UI thread, passes the bitmap
     * to func and removes itself. The context is cast to Activity, so this view must live in one.
     */
    fun getBitmap(
        func: (bitmap: Bitmap?) -> Unit
    ) {
        val callback = object : EglRenderer.FrameListener {
            override fun onFrame(bitmap: Bitmap?) {
                (context as Activity).runOnUiThread {
                    func.invoke(bitmap)

                    binding.videoPlPlayView.removeFrameListener(this)
                }
            }

        }
        binding.videoPlPlayView.addFrameListener(
            callback, 1f
        )
    }

    /**
     * Assigned in onTrack for the audio transceiver; the two methods below throw if called before
     * any audio track arrived.
     */
    private lateinit var audioTrack: AudioTrack
    /**
     * Flips the enabled flag; onTrack starts the track disabled, so the first call turns sound on.
     */
    fun changeAudioTrackStatus() {
        this.audioTrack.setEnabled(!this.audioTrack.enabled())
    }

    fun getAudioTrackStatus() : Boolean {
        return this.audioTrack.enabled()
    }



    /**
     * Passes the same flag to both z-order setters of the renderer surface.
     */
    fun setSurfaceViewZIndex(
        orderMediaOverlay: Boolean
    ) {
        binding.videoPlPlayView.setZOrderOnTop(orderMediaOverlay)
        binding.videoPlPlayView.setZOrderMediaOverlay(orderMediaOverlay)
    }
    
    companion object {
        private const val TAG = "WebRtcPlayView"
    }


}
