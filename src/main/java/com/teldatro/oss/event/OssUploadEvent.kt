package com.teldatro.oss.event

/**
 * Posted on EventBus when one upload ends: isSuccess, the object name it was stored under (built
 * from the item's tag), its url and the job id the upload service returned; errorMsg on failure.
 */
class OssUploadEvent @JvmOverloads constructor(
    val isSuccess: Boolean,
    var objectName: String? = null,
    var url: String? = null,
    var jobId: String? = null
) {
    var errorMsg: String? = null
    /** What was uploaded, as in the upload models: 0 a picture (this event's uploads are pictures). */
    var type: Int = 0
}
