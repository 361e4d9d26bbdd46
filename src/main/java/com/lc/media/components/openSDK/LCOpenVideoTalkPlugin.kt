/*
 * Joins a live-playback plugin, a talk plugin, the device camera and a video encoder behind
 * ILCOpenVideoTalkPlugin. Camera preview frames go from LCCameraManager through onPreview into
 * VideoEncoder, whose output is pushed into the talk plugin as media data; the encoder's first
 * callback checks the talk plugin's isTalking. Playback and gesture events from LCLivePlugin pass
 * through two internal observers to caller-registered LCOpenLiveObserver and LCOpenGestureObserver
 * lists, and camera status strings fan out to registered lambdas. Because the init block wires all
 * of this, the camera manager, talk plugin and live plugin are built during construction rather
 * than on first use. openCamera sizes and starts the encoder; closeCamera and uninitPlayWindow
 * shut the pieces down.
 */
package com.lc.media.components.openSDK

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.camera.Camera2Listener
import com.lc.media.components.camera.LCCameraManager
import com.lc.media.components.live.LCLivePlugin
import com.lc.media.components.live.encoder.VideoEncoder
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.openSDK.observer.LCOpenGestureObserver
import com.lc.media.components.openSDK.observer.LCOpenLiveObserver
import com.lc.media.components.openSDK.observer.LCOpenTalkObserver
import com.lc.media.components.talk.source.LCOpenTalkSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lc.media.components.utils.ex.HandlerUtils
import com.lorreno.lc_common.talk.AudioSampleCfg
import com.lorreno.lc_common.talk.VideoSampleCfg

/**
 * softEncodeMode goes to VideoEncoder, and width and height go to LCCameraManager. encodingChanged
 * receives the encoder's isSoft value when the encoder fires its fourth callback. configFilePath
 * maps the current play source's did and cid to a snapshot path. configVideoPath maps them to an
 * array whose first two elements are passed to startRecord, so it must return at least two
 * entries.
 */
class LCOpenVideoTalkPlugin (
    context: Context,
    private val softEncodeMode: Boolean,
    private val width: Int = 240,
    private val height: Int = 320,
    private val encodingChanged: (Boolean) -> Unit = {},
    private val configFilePath: (String,Int) -> String = { serialNo,channelId -> "" },
    private val configVideoPath: (String,Int) -> Array<String> = { serialNo,channelId -> arrayOf("","") },
): ILCOpenVideoTalkPlugin {
    companion object{
        private const val TAG = "ILCOpenVideoTalkPlugin------------"
    }
    // 对讲 插件
    private val talkPlugin:  LCOpenTalkPlugin by lazy { LCOpenTalkPlugin() }
    // Although lazy, this is created during construction, because the init block registers
    // observers on it.
    private val livePlugin: LCLivePlugin by lazy { LCLivePlugin(context) }

    // 编码器
    private val videoEncoder: VideoEncoder by lazy {
        // Built on first access, which can happen during construction if the camera reports
        // OPENING or a talk succeeds. Otherwise it happens at the first preview frame or at
        // openCamera. The lambdas link the encoder back to the talk plugin: one reports whether a
        // talk is active, and one receives each encoded chunk with its type and key-frame flag.
        VideoEncoder(softEncodeMode,{
            // The encoder asks this on each use, so it sees the talk plugin's current state rather
            // than a value captured once.
            talkPlugin.isTalking()
        },{ type, data, isKeyFrame ->
            talkPlugin.pushMediaData(type, data, isKeyFrame)
        },{
            // Runs when the encoder reports a change of encoding mode; isSoft is passed through
            // unchanged to the host's encodingChanged.
            isSoft ->
            // 混合编码 模式 运行异常 回调切换软编模式吧
            HandlerUtils.switchMainThread(livePlugin.handler) {
                LCMediaLogger.log(Log.INFO,TAG, "hardToSoft")
                encodingChanged(isSoft)
            }
        })
    }

    // 摄像头 管理器
    private val cameraManager by lazy { LCCameraManager(context,
        object : Camera2Listener {
            override fun onPreview(data: ByteArray) {
                // Each raw preview buffer from the camera goes straight into the encoder; this is
                // the only place frames enter it.
                videoEncoder.putYUVData(data)
            }
        }, width, height) }

    // Not lazy and declared before the init block, so it already exists when the camera callback
    // is installed there. Callbacks are only added and run in insertion order.
    private val cameraStatusCallbacks =  ArrayList<(String?) -> Unit>()

    // Filled by addLiveObserver; each event from the live plugin is replayed to every entry in
    // insertion order.
    private val openLiveSources:ArrayList<LCOpenLiveObserver> by lazy { ArrayList() }

    // Filled by addWindowObserver; each gesture from the live plugin's window is replayed here
    // under the LCOpenGestureObserver method names.
    private val playWindowObservers:ArrayList<LCOpenGestureObserver> by lazy { ArrayList() }

    init {
        // 设置摄像头回调
        cameraManager.setCameraCallback { cameraStatus ->
            LCMediaLogger.log(Log.INFO, TAG, "cameraCallback:$cameraStatus")
            // Only the exact status string OPENING raises the encoder's isKeyframe flag. All
            // statuses, including null, still reach every registered callback below.
            if (cameraStatus == "OPENING") {
                videoEncoder.isKeyframe = true
            }
            // Runs for every status after the key-frame check, so callbacks see a status only
            // after the encoder flag is already set.
            cameraStatusCallbacks.forEach {
                it(cameraStatus)
            }
        }
        // 设置 对讲回调
        talkPlugin.addTalkObserver(object: LCOpenTalkObserver(){
            override fun onTalkSuccess() {
                super.onTalkSuccess()
                // Sets the same isKeyframe flag as a camera OPENING status, right after a talk
                // connects.
                videoEncoder.isKeyframe = true
            }
        })
        // 设置 播放回调
        livePlugin.addObserver(object : LCLiveObserver() {
            // Each override calls super first, then forwards the same arguments to every
            // registered live observer.
            override fun onStreamInfo(winId: Int, code: Int, info: String?) {
                super.onStreamInfo(winId, code, info)
                openLiveSources.forEach {
                    it.onStreamInfo(winId,code,info)
                }
            }

            override fun onReceiveData(winId: Int, len: Int) {
                super.onReceiveData(winId, len)
                openLiveSources.forEach {
                    it.onReceiveData(winId,len)
                }
            }

            override fun onSnapPicFail(winId: Int) {
                super.onSnapPicFail(winId)
                openLiveSources.forEach {
                    it.onSnapPicFail(winId)
                }
            }

            override fun onSnapPicSuccess(winId: Int, filePath: String) {
                super.onSnapPicSuccess(winId, filePath)
                openLiveSources.forEach {
                    it.onSnapPicSuccess(winId,filePath)
                }
            }

            override fun onPlayLoading(windowId: Int) {
                super.onPlayLoading(windowId)
                openLiveSources.forEach {
                    it.onPlayLoading(windowId)
                }
            }

            override fun onPlaySuccess(windowId: Int) {
                super.onPlaySuccess(windowId)
                openLiveSources.forEach {
                    it.onPlaySuccess(windowId)
                }
            }

            // The info string is not passed on; listeners receive only windowId, code and type.
            override fun onPlayFailure(windowId: Int, code: String, type: Int, info: String?) {
                super.onPlayFailure(windowId, code, type, info)
                openLiveSources.forEach {
                    it.onPlayFailure(windowId,code,type)
                }
            }

            override fun onPlayStop(windowId: Int) {
                super.onPlayStop(windowId);
                openLiveSources.forEach {
                    it.onPlayStop(windowId)
                }
            }

            override fun onPtzAngleChanged(winId: Int, typeofRotation: Int, horizontalAngle: Double, verticalAngle: Double) {
                super.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
                openLiveSources.forEach {
                    it.onPtzAngleChanged(winId,typeofRotation,horizontalAngle,verticalAngle)
                }
            }

            override fun onSoundChanged(windowId: Int, isOpened: Boolean) {
                super.onSoundChanged(windowId, isOpened)
                openLiveSources.forEach {
                    it.onSoundChanged(windowId,isOpened)
                }
            }

            // A successful recording from the live plugin reaches listeners as onRecordStart, not
            // under a success name.
            override fun onRecordSuccess(windowId: Int) {
                super.onRecordSuccess(windowId)
                openLiveSources.forEach {
                    it.onRecordStart(windowId)
                }
            }

            override fun onRecordFail(windowId: Int) {
                super.onRecordFail(windowId)
                openLiveSources.forEach {
                    it.onRecordFail(windowId)
                }
            }

            override fun onRecordFinish(windowId: Int, fileName: String, duration: Int) {
                super.onRecordFinish(windowId, fileName, duration)
                openLiveSources.forEach {
                    it.onRecordFinish(windowId,fileName,duration)
                }
            }

            override fun onIVSInfo(windowId: Int, direction: Int) {
                super.onIVSInfo(windowId, direction)
                openLiveSources.forEach {
                    it.onIVSInfo(windowId,direction)
                }
            }

            override fun onNetStatus(winId: Int, msg: String?, mode: Int) {
                super.onNetStatus(winId, msg, mode)
                openLiveSources.forEach {
                    it.onNetStatus(winId,msg,mode)
                }
            }

            override fun onProgressStatus(winId: Int, msg: String?) {
                super.onProgressStatus(winId, msg)
                openLiveSources.forEach {
                    it.onProgressStatus(winId,msg)
                }
            }

            override fun onAssistFrameInfo(winId: Int, baseFrame: BaseFrame?) {
                super.onAssistFrameInfo(winId, baseFrame)
                openLiveSources.forEach {
                    it.onAssistFrameInfo(winId,baseFrame)
                }
            }

            override fun onStreamSourceSwitch(winId: Int) {
                super.onStreamSourceSwitch(winId)
                openLiveSources.forEach {
                    it.onStreamSourceSwitch(winId)
                }
            }
        })
        // 设置手势回调
        livePlugin.addWindowObserver(object :LCPlayWindowObserver(){
            // Each override calls super first, then forwards the gesture to every registered
            // gesture observer.
            override fun onLongClick(windowId: Int) {
                super.onLongClick(windowId)
                playWindowObservers.forEach {
                    it.onLongClick(windowId)
                }
            }

            // A window selection is delivered to listeners as a single click.
            override fun onWindowSelected(windowId: Int) {
                super.onWindowSelected(windowId)
                playWindowObservers.forEach {
                    it.onSingleClick(windowId)
                }
            }

            // onSlideLastPage is delivered as onLeftSwipe, and onSlideNextPage below as
            // onRightSwipe.
            override fun onSlideLastPage(windowId: Int) {
                super.onSlideLastPage(windowId)
                playWindowObservers.forEach {
                    it.onLeftSwipe(windowId)
                }
            }

            override fun onSlideNextPage(windowId: Int) {
                super.onSlideNextPage(windowId)
                playWindowObservers.forEach {
                    it.onRightSwipe(windowId)
                }
            }

            override fun onSlideUpPage(windowId: Int) {
                super.onSlideUpPage(windowId)
                playWindowObservers.forEach {
                    it.onUpSwipe(windowId)
                }
            }

            override fun onSlideDownPage(windowId: Int) {
                super.onSlideDownPage(windowId)
                playWindowObservers.forEach {
                    it.onDownSwipe(windowId)
                }
            }

            // Translate begin, move and end map to processPanBegin, processPan and processPanEnd.
            // The x and y values pass through untouched.
            override fun onTranslate(windowId: Int, x: Float, y: Float) {
                super.onTranslate(windowId, x, y)
                playWindowObservers.forEach {
                    it.processPan(windowId,x,y)
                }
            }

            override fun onTranslateBegin(windowId: Int) {
                super.onTranslateBegin(windowId)
                playWindowObservers.forEach {
                    it.processPanBegin(windowId)
                }
            }

            override fun onTranslateEnd(windowId: Int) {
                super.onTranslateEnd(windowId)
                playWindowObservers.forEach {
                    it.processPanEnd(windowId)
                }
            }

            override fun onLongUpClick(windowId: Int) {
                super.onLongUpClick(windowId)
                playWindowObservers.forEach {
                    it.onLongUpClick(windowId)
                }
            }

            override fun onDoubleClick(windowId: Int) {
                super.onDoubleClick(windowId)
                playWindowObservers.forEach {
                    it.onDoubleClick(windowId)
                }
            }

            override fun onEZoomChanged(windowId: Int, EZoomScale: Float) {
                super.onEZoomChanged(windowId, EZoomScale)
                playWindowObservers.forEach {
                    it.onEZoomChanged(windowId,EZoomScale)
                }
            }

            override fun onPTZZoomEndEvent(windowId: Int, zoomType: String) {
                super.onPTZZoomEndEvent(windowId, zoomType)
                playWindowObservers.forEach {
                    it.onPTZZoomEndEvent(windowId,zoomType)
                }
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup,): View {
        // The whole view comes from the live plugin, with 0 as the third argument.
        return livePlugin.onCreateView(inflater,container,0)
    }

    override fun addTalkObserver(observer: LCOpenTalkObserver) {
        talkPlugin.addTalkObserver(observer)
    }

    override fun addLiveObserver(observer: LCOpenLiveObserver) {
        openLiveSources.add(observer)
    }

    override fun addWindowObserver(observer: LCOpenGestureObserver) {
        playWindowObservers.add(observer)
    }

    override fun cameraCallback(cameraCallback: (String?) -> Unit) {
       cameraStatusCallbacks.add(cameraCallback)
    }

    // For a non-null source, sets a fresh AudioSampleCfg and a VideoSampleCfg built from the
    // preview size and whether the camera is open at this moment. The preview height is passed
    // before the width, as in openCamera. A null source skips the setup but is still handed to
    // playDeviceRTStream.
    override  fun playRtspReal(openLiveSource: LCOpenLiveSource?) {
        openLiveSource?.apply {
            audioSampleCfg = AudioSampleCfg()
            videoSampleCfg = VideoSampleCfg(
                cameraManager.mPreviewSize.height,
                cameraManager.mPreviewSize.width,
                2,
                2,
                15,
                cameraManager.isOpenCamera()
            )
        }
        livePlugin.playDeviceRTStream(openLiveSource)
    }

    override fun stopRtspReal(isKeepLastFrame: Boolean) {
        livePlugin.playStop (isKeepLastFrame)
    }

    override    fun setAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>) {
        livePlugin.setAdapter(coverViewAdapter)
    }

    // Uses the same VideoSampleCfg construction as playRtspReal, so the talk source records the
    // camera's open state and preview size when the talk begins, not later.
    override fun startTalk(talkSource: LCOpenTalkSource) {
        talkSource.videoSampleCfg = VideoSampleCfg(
                cameraManager.mPreviewSize.height,
                cameraManager.mPreviewSize.width,
                2,
                2,
                15,
                cameraManager.isOpenCamera()
            )
        talkPlugin.startTalk(talkSource)
    }

    override fun getTalkState(): String {
        return talkPlugin.getTalkState()
    }

    override fun getPlayState(): String {
        return livePlugin.getPlayState()
    }

    override fun recoverEZoom() {
        livePlugin.recoverEZoom()
    }

    override fun getEZoomScale(): Float {
        return livePlugin.getEZoomScale()
    }

    // Returns false without snapping when the live plugin has no play source. Otherwise it returns
    // snapPic's result for the path that configFilePath builds from the source's did and cid.
    override fun snapShot(isCallback: Boolean): Boolean {
        livePlugin.getPlaySource()?.apply {
            return livePlugin.snapPic(configFilePath(did,cid),isCallback)
        }
        return false
    }

    // Does nothing when there is no play source. Otherwise element 0 and element 1 of
    // configVideoPath's result are passed to startRecord in that order.
    override fun startRecord() {
        livePlugin.getPlaySource()?.apply {
            val paths = configVideoPath(did,cid)
            livePlugin.startRecord(paths[0],paths[1])
        }
    }

    override fun stopRecord() {
        livePlugin.stopRecord()
    }

    override fun isRecording(): Boolean {
        return livePlugin.isRecording()
    }

    override fun stopTalk() {
        talkPlugin.stopTalk()
    }

    override fun renderVideo(bEnable: Boolean) {
        livePlugin.renderVideo(bEnable)
    }

    // The encoder size is read after openCamera, from whatever preview size the manager then
    // holds, with the axes swapped. For example, a 320 by 240 preview gives codeWidth 240 and
    // codeHeight 320. Encoding starts before talk video is enabled.
    override fun openCamera(surface: Surface?) {
        cameraManager.openCamera(surface)
        videoEncoder.codeWidth = cameraManager.mPreviewSize.height
        videoEncoder.codeHeight = cameraManager.mPreviewSize.width
        videoEncoder.startEncode()
        talkPlugin.enableTalkVideo(true)
    }

    override fun isOpenCamera() :Boolean {
        return cameraManager.isOpenCamera()
    }

    // Reverses openCamera: the camera closes first, then encoding stops and talk video is turned
    // off.
    override fun closeCamera() {
        cameraManager.closeCamera()
        videoEncoder.stopEncode()
        talkPlugin.enableTalkVideo(false)
    }

    override fun startAudioCapture() {
        talkPlugin.startSampleAudio()
    }

    override fun playAudio(): Boolean {
        return talkPlugin.playAudio()
    }

    override fun stopAudio(): Boolean {
        return talkPlugin.stopAudio()
    }

    override fun stopAudioCapture() {
        talkPlugin.stopSampleAudio()
    }

    override fun toggleCamera() {
        cameraManager.cameraFliping()
    }

    // Returns the presenter's link type for the current source's did and pid. It returns an empty
    // string when there is no play source or the presenter yields null.
    override fun getCurrentStreamMode(): String {
        livePlugin.getPlaySource()?.apply {
            livePlugin.presenter.getPlayLinkType(did,pid)?.let {
                return it
            }
        }
        return ""
    }

    // Inside the try, the encoder is released first, then playback, camera and talk are torn down.
    // A Throwable from any step is printed, and the steps after it are skipped.
    override fun uninitPlayWindow() {
        livePlugin.onDestroy()
        try {
            videoEncoder.release()
            livePlugin.onDestroy()
            cameraManager.closeCamera()
            talkPlugin.onDestory()
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }
}
