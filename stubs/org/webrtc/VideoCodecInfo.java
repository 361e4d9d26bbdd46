// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

import java.util.Map;
import java.util.Objects;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoCodecInfo && Objects.equals(name, ((VideoCodecInfo) o).name)
                && Objects.equals(params, ((VideoCodecInfo) o).params);
    }

    @Override
    public int hashCode() { return Objects.hash(name, params); }
}
