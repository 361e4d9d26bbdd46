package com.teldatro.scan.multiple.model

/**
 * A photo taken in the scan view's photo mode, posted on EventBus: one camera preview frame in
 * NV21 (YUV420SP) form, width x height pixels as the camera delivered it (not yet turned upright).
 */
class ShotEvent(val data: ByteArray, val width: Int, val height: Int)
