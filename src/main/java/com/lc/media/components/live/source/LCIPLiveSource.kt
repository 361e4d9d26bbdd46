/*
 * Real-source variant holding a local IP, RTSP and HTTP ports, and private and TLS flags.
 */
package com.lc.media.components.live.source

class LCIPLiveSource : LCRealSource() {
    var localIP: String = ""
    var localRtspPort: Int = 0
    var localHttpPort: Int = 0
    var isPrivate: Boolean = false
    var isTls: Boolean = false
}
