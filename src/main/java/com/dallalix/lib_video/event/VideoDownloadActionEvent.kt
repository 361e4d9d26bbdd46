package com.dallalix.lib_video.event

/**
 * Download progress posted on the EventBus: progress 0..99 while downloading, 100 when done
 * (videoPath holds the saved file), a negative value on failure.
 * Each constructor sets only its own fields; the others keep their defaults.
 */
class VideoDownloadActionEvent {

    constructor(progress: Int, isBackground: Boolean) {
        this.progress = progress
        this.isBackground = isBackground
    }

    constructor(progress: Int, videoPath: String?, isBackground: Boolean) {
        this.progress = progress
        this.videoPath = videoPath
        this.isBackground = isBackground
    }

    constructor(progress: Int, isTransCode: Boolean, isBackground: Boolean) {
        this.progress = progress
        this.isTransCode = isTransCode
        this.isBackground = isBackground
    }

    constructor(progress: Int, videoPath: String?, isBackground: Boolean, startTime: String?, endTime: String?) {
        this.progress = progress
        this.videoPath = videoPath
        this.isBackground = isBackground
        this.startTime = startTime
        this.endTime = endTime
    }

    var progress = 0
    var videoPath: String? = null
    var isBackground = false
    var isTransCode = false
    var startTime: String? = null
    var endTime: String? = null

    /**
     * 1 when the saved video was made from pictures or transcoded, else 0.
     */
    var flag = 0
}
