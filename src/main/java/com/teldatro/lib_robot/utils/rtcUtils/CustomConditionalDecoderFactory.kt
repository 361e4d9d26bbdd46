package com.teldatro.lib_robot.utils.rtcUtils

import android.util.Log

import org.webrtc.EglBase
import org.webrtc.HardwareVideoDecoderFactory
import org.webrtc.PlatformSoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoDecoder
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoDecoderFallback

/**
 * A custom VideoDecoderFactory that implements the following logic:
 * - Default: Prefers using the available hardware decoder.
 * - CPU Rule: If the current CPU matches a rule in `ForcedSoftwareDecodeCpu`,
 *   it wraps the hardware decoder in a proxy that forces software fallback for large
 *   resolutions, while still allowing other formats to use hardware.
 * - Fallback: If any step fails or no hardware decoder is available, it gracefully
 *   falls back to using the software decoder.
 */
class CustomConditionalDecoderFactory(eglContext: EglBase.Context?) : VideoDecoderFactory {

    // These factories are instantiated once and reused.
    private val hardwareVideoDecoderFactory: VideoDecoderFactory = HardwareVideoDecoderFactory(eglContext)
    private val softwareVideoDecoderFactory: VideoDecoderFactory = SoftwareVideoDecoderFactory()
    private val platformSoftwareVideoDecoderFactory: VideoDecoderFactory? = PlatformSoftwareVideoDecoderFactory(eglContext)

    /**
     * Creates a decoder based on the defined hybrid strategy.
     */
    override fun createDecoder(codecInfo: VideoCodecInfo): VideoDecoder? {
        // --- Define the decoders ---
        val softwareDecoder = platformSoftwareVideoDecoderFactory?.createDecoder(codecInfo)
            ?: softwareVideoDecoderFactory.createDecoder(codecInfo)

        // The platform software factory is tried before the plain software one. Both decoders are
        // built on every call, and either may be null. When one is null, the other is returned
        // alone.
        val hardwareDecoder = hardwareVideoDecoderFactory.createDecoder(codecInfo)

        // 使用 CpuUtils 获取匹配的规则
        val matchedRule = CpuUtils.matchedRule

        // --- Apply the Hybrid Strategy ---

        // 1. If a special CPU rule is matched and the hardware decoder is available...
        if (matchedRule != null && hardwareDecoder != null && softwareDecoder != null) {
            // The proxy is the primary decoder. When it rejects a resolution with
            // FALLBACK_SOFTWARE, the software decoder takes over. A rule is only applied when both
            // decoders exist.
            Log.d("CustomFactory", "CPU rule '${matchedRule.name}' found. Wrapping hardware decoder with a proxy inside a Fallback.")
            // Return our special Fallback mechanism with the software decoder and the resolution-aware proxy.
            return VideoDecoderFallback(
                softwareDecoder,
                HardwareProxyDecoder(hardwareDecoder, matchedRule)
            )
        }

        // 2. Default Strategy: If no special rule, prefer a standard Fallback.
        // This uses the hardware decoder but has a software fallback for runtime errors.
        if (hardwareDecoder != null && softwareDecoder != null) {
            Log.d("CustomFactory", "No applicable CPU rule. Using standard VideoDecoderFallback.")
            // The software decoder is the fallback argument and the hardware decoder the primary,
            // so hardware runtime errors switch this stream to software.
            return VideoDecoderFallback(softwareDecoder, hardwareDecoder)
        }

        // 3. Graceful Fallback: If one of the decoders is unavailable, use the one that is available.
        return hardwareDecoder ?: softwareDecoder
    }

    /**
     * Returns a merged list of all supported codecs from both hardware and software factories.
     */
    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        // Duplicates are removed by VideoCodecInfo equality. mutableSetOf keeps insertion order,
        // so software codecs come first, and a repeat from a later factory keeps its earlier
        // position.
        val allCodecs = mutableSetOf<VideoCodecInfo>() // Use a Set to avoid duplicates

        allCodecs.addAll(softwareVideoDecoderFactory.supportedCodecs.toList())
        allCodecs.addAll(hardwareVideoDecoderFactory.supportedCodecs.toList())
        platformSoftwareVideoDecoderFactory?.let {
            allCodecs.addAll(it.supportedCodecs.toList())
        }

        return allCodecs.toTypedArray()
    }
}
