// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

/** No codec is available in the stand-in: no decoder is made and none is listed. */
public class PlatformSoftwareVideoDecoderFactory implements VideoDecoderFactory {
    public PlatformSoftwareVideoDecoderFactory(EglBase.Context sharedContext) { }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) { return null; }
}
