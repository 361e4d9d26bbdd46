package com.lc.media.components.dev.source

class LCIPDevSource : BaseDevSource() {
    var localHttpPort: Int = 0
    var localRtspPort: Int = 0
    var isTls = false
    var messageTimeout: Int = 0
    var isPrivate: Boolean = false
    var localIP = ""

    /**
     * True plays STREAM_MAIN. False plays STREAM_SUB1.
     */
    var isMainStream = true
}
