// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

public interface VideoEncoderFactory {
}
