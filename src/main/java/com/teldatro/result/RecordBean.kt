package com.teldatro.result

import java.io.Serializable

/**
 * A patrol video to fetch from a camera: the attachment id and url (or video id), the recorded
 * span (startTS..endTS), the check item it belongs to and when it starts, the camera download
 * request (downloadReq) and finish ("0" still downloading, "1" done).
 */
class RecordBean(
    var id: String?,
    var url: String?,
    var startTS: String?,
    var endTS: String?
) : Serializable {
    var inspectionItemName: String? = null
    var inspectionItemId: String? = null
    var alias: String? = null
    var createTime: String? = null
    var downloadReq: String? = null
    var finish: String? = null
    var fileLocalPath: String? = null
    var downloadLocalPath: MutableList<String>? = null
    var fileIsDownloaded = false
}
