package com.teldatro.compress.model

/**
 * One file handed to CompressImageManager: its original path, whether it is a video, and after
 * compressing, the compressed path and whether compressing succeeded. duration: a video's length in ms.
 */
class CompressImageModel(var originalPath: String?) {
    var compressPath: String? = null
    var isCompressed: Boolean = false
    var isVideo: Boolean = false
    var duration: Long = 0
}
