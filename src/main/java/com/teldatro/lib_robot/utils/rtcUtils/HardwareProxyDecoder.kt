package com.teldatro.lib_robot.utils.rtcUtils

import android.util.Log

import org.webrtc.EncodedImage
import org.webrtc.VideoCodecStatus
import org.webrtc.VideoDecoder

/**
 * A Proxy Decoder that wraps the real hardware decoder.
 * Its primary job is to check the incoming video resolution. If the resolution
 * is larger than a predefined safe limit, it deliberately fails the `initDecode`
 * call with `FALLBACK_SOFTWARE`. This immediately signals WebRTC's Fallback
 * mechanism to switch to the software decoder for that stream.
 * For resolutions within the safe limit, it behaves exactly like a normal hardware decoder.
 */
class HardwareProxyDecoder(
    private val realHardwareDecoder: VideoDecoder,
    private val rule: ForcedSoftwareDecodeCpu
) : VideoDecoder {

    companion object {
        private const val TAG = "HardwareProxyDecoder"
    }

    override fun initDecode(settings: VideoDecoder.Settings, callback: VideoDecoder.Callback): VideoCodecStatus {
        val width = settings.width
        val height = settings.height

        // Both limits are inclusive. 1920x1080 goes to hardware, while 2560x1440 or portrait
        // 1080x1920 falls back because one side exceeds its limit.
        return if (width <= rule.maxHwWidth && height <= rule.maxHwHeight) {
            Log.d(TAG, "Resolution ${width}x$height is within limits. Delegating to real hardware decoder.")
            // Limits are only checked here. Decode passes frames through unchecked, so later size
            // changes are not re-tested by the proxy.
            realHardwareDecoder.initDecode(settings, callback)
        } else {
            Log.w(TAG, "Resolution ${width}x$height > ${rule.maxHwWidth}x${rule.maxHwHeight}. CPU rule '${rule.name}' matched. Signaling FALLBACK_SOFTWARE.")
            // On this path the real hardware decoder is never initialised. VideoDecoderFallback
            // then switches to its software decoder.
            VideoCodecStatus.FALLBACK_SOFTWARE
        }
    }

    /**
     * Delegate the release call to the real hardware decoder.
     */
    override fun release(): VideoCodecStatus = realHardwareDecoder.release()

    /**
     * Delegate the decode call to the real hardware decoder.
     */
    override fun decode(frame: EncodedImage, decodeInfo: VideoDecoder.DecodeInfo?): VideoCodecStatus =
        realHardwareDecoder.decode(frame, decodeInfo)
    override fun getImplementationName(): String = realHardwareDecoder.implementationName

}
