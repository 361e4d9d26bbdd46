// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static Builder builder() { return new Builder(); }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public static class Builder {
        private VideoEncoderFactory encoderFactory;
        private VideoDecoderFactory decoderFactory;
        private AudioDeviceModule audioDeviceModule;

        public Builder setVideoEncoderFactory(VideoEncoderFactory f) { encoderFactory = f; return this; }
        public Builder setVideoDecoderFactory(VideoDecoderFactory f) { decoderFactory = f; return this; }
        public Builder setAudioDeviceModule(AudioDeviceModule m) { audioDeviceModule = m; return this; }
        public PeerConnectionFactory createPeerConnectionFactory() { return new PeerConnectionFactory(); }
    }
}
