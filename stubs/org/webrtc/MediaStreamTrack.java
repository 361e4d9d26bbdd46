// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

public class MediaStreamTrack {
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private boolean enabled = true;

    public boolean enabled() { return enabled; }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
