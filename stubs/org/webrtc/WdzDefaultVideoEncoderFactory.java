// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

/** The app build's encoder factory (hardware with software fallback); no encoder exists in the stand-in. */
public class WdzDefaultVideoEncoderFactory implements VideoEncoderFactory {
    public WdzDefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) { }
}
