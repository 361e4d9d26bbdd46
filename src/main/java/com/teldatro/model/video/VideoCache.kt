package com.teldatro.model.video

/**
 * The size of a local video file as the media store knows it; both stay 0 when it is not known.
 */
class VideoCache {
    var width: Int = 0
    var height: Int = 0
}
