/*
 * Joins a live-stream player with two-way talk that also sends camera video. Camera preview frames
 * come in through onPreview and go to a VideoEncoder, whose output is pushed into an LCTalkPlugin;
 * talk audio, state queries and observers are handed to that talk plugin. openCamera sets the
 * encoder size from the camera's preview size and then starts encoding, and closeCamera stops
 * both. Camera status strings go to every registered callback.
 */
package com.lc.media.components.live

import android.content.Context
import android.view.Surface

import com.lc.media.components.camera.Camera2Listener
import com.lc.media.components.camera.LCCameraManager
import com.lc.media.components.live.encoder.VideoEncoder
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.source.BaseTalkSource
import com.lc.media.components.talk.LCTalkPlugin
import com.lc.media.components.talk.observer.LCTalkObserver
import com.lc.media.components.talk.source.LCTalkSource
import com.lorreno.lc_common.talk.AudioSampleCfg
import com.lorreno.lc_common.talk.VideoSampleCfg
import com.lc.media.components.utils.ex.HandlerUtils

class LCVideoTalkPlugin(
    context: Context,
    val softEncodeMode: Boolean,
    val width: Int = 240,
    val height: Int = 320,
    val encodingChanged: (Boolean) -> Unit = {},
) : LCLivePlugin(context), ILCVideoTalkPlugin, Camera2Listener {
    private val talkPlugin by lazy { LCTalkPlugin() }
    // The encoder receives a talking check, a sink that hands each encoded buffer and its dts to
    // the talk plugin, and a Boolean callback that is posted to the main thread before being
    // logged and passed to encodingChanged.
    private val videoEncoder by lazy {
        VideoEncoder(
            softEncodeMode,
            { talkPlugin.isTalking() },
            { dts, array, from -> talkPlugin.pushMediaData(dts, array, from) },
            {
                HandlerUtils.switchMainThread(handler) {
                    LCMediaLogger.log(4, TAG, "hardToSoft")
                    encodingChanged(it)
                }
            }
        )
    }
    private val cameraManager by lazy { LCCameraManager(context, this, width, height) }
    // Filled by cameraCallback; duplicates are kept, and each one is called in the order it was
    // added.
    private val cameraStatusCallbacks = arrayListOf<(status: String) -> Unit>()

    override fun addObserver(observer: LCTalkObserver) = talkPlugin.addObserver(observer)

    override fun cameraCallback(cameraCallback: (status: String) -> Unit) {
        cameraStatusCallbacks.add(cameraCallback)
    }

    // Registers the status handler when the plugin is constructed, which also creates the camera
    // manager at that point.
    init {
        cameraManager.setCameraCallback {
            LCMediaLogger.log(4, TAG, "cameraCallback:$it")
            if (it == "OPENING") {
                // Flags the encoder to produce a keyframe.
                videoEncoder.isKeyframe = true
            }
            cameraStatusCallbacks.forEach { callback -> callback.invoke(it) }
        }
    }

    // Only an LCLiveSource gets sample configs; any other source, or null, is passed to the parent
    // unchanged.
    override fun playDeviceRTStream(realSource: LCRealSource?) {
        (realSource as? LCLiveSource)?.let {
            it.audioSampleCfg = AudioSampleCfg()
            // The preview height is passed where the width goes and the width where the height
            // goes, the same swap used for the encoder size in openCamera.
            it.videoSampleCfg = VideoSampleCfg(
                cameraManager.mPreviewSize.height,
                cameraManager.mPreviewSize.width,
                2,
                2,
                15,
                cameraManager.isOpenCamera
            )
        }
        super.playDeviceRTStream(realSource)
    }

    override fun setVideoRecordPath(path: String) {
        videoEncoder.setVideoRecordPath(path)
    }

    // Left empty: audio recording is not handled here.
    override fun setAudioRecordPath(path: String) {}

    override fun startTalk(talkSource: LCTalkSource) {
        // isOpenCamera is read when the talk starts, so a camera opened later does not change this
        // config.
        talkSource.videoSampleCfg = VideoSampleCfg(
            cameraManager.mPreviewSize.height,
            cameraManager.mPreviewSize.width,
            2,
            2,
            15,
            cameraManager.isOpenCamera
        )
        // Throws ClassCastException if the source is not a BaseTalkSource.
        talkPlugin.startTalk(talkSource as BaseTalkSource)
    }

    override fun isP2PTalk() = talkPlugin.isP2PTalk()

    override fun getStreamMode() = talkPlugin.getStreamMode()

    override fun getTalkState(did: String, cid: Int, pid: String) =
        talkPlugin.getTalkState(did, cid, pid)

    override fun isTalking() = talkPlugin.isTalking()

    override fun stopTalk() = talkPlugin.stopTalk()

    override fun openCamera(surface: Surface?) {
        cameraManager.openCamera(surface)
        // Reads the preview size after openCamera so the encoder uses the size the camera chose,
        // swapped in the same way as the sample configs.
        videoEncoder.codeWidth = cameraManager.mPreviewSize.height
        videoEncoder.codeHeight = cameraManager.mPreviewSize.width
        videoEncoder.startEncode()
        talkPlugin.enableTalkVideo(true)
    }

    override fun isOpenCamera() = cameraManager.isOpenCamera

    override fun closeCamera() {
        cameraManager.closeCamera()
        videoEncoder.stopEncode()
        talkPlugin.enableTalkVideo(false)
    }

    override fun startAudioCapture() {
        talkPlugin.setSampleAudio(true)
    }

    override fun setSound(isOpen: Boolean) = talkPlugin.setSound(isOpen)

    override fun stopAudioCapture() {
        talkPlugin.setSampleAudio(false)
    }

    override fun cameraFliping() = cameraManager.cameraFliping()

    @Throws(InterruptedException::class)
    override fun onPreview(data: ByteArray) {
        videoEncoder.putYUVData(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The steps share one runCatching, so a failure in release skips the remaining steps; the
        // error is printed rather than rethrown.
        runCatching {
            videoEncoder.release()
            cameraManager.closeCamera()
            talkPlugin.onDestory()
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        private const val TAG = "LCVideoTalkPlugin"
    }
}
