// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

/** Uses the primary decoder, and the fallback once the primary asks for it or fails to start. */
public class VideoDecoderFallback implements VideoDecoder {
    private final VideoDecoder fallback;
    private final VideoDecoder primary;
    private VideoDecoder current;

    public VideoDecoderFallback(VideoDecoder fallback, VideoDecoder primary) {
        this.fallback = fallback;
        this.primary = primary;
        this.current = primary;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback callback) {
        VideoCodecStatus status = primary.initDecode(settings, callback);
        if (status == VideoCodecStatus.OK) {
            current = primary;
            return status;
        }
        current = fallback;
        return fallback.initDecode(settings, callback);
    }

    @Override
    public VideoCodecStatus release() { return current.release(); }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) { return current.decode(frame, info); }

    @Override
    public String getImplementationName() { return "VideoDecoderFallback(" + current.getImplementationName() + ")"; }
}
