package com.teldatro.model.cruise

import java.io.Serializable

/**
 * A picture or video of a checked item as sent with the inspection result (attaches of
 * CruiseItemBean), copied from a CruiseShopParentListPic: attachType ("0" picture, "1" video), name
 * (the picture's tag), url, thumbUrl, deviceId, videoTime, size, snapshotTime, startTime / endTime of
 * a recorded clip, deptId and downloadReq (the download key of a device recording).
 */
class AttachBean : Serializable {
    var attachType: String? = null
    var name: String? = null
    var url: String? = null
    var thumbUrl: String? = null
    var deviceId: String? = null
    var videoTime: String? = null
    var size: String? = null
    var snapshotTime: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var deptId: Int? = null
    var downloadReq: String? = null
}
