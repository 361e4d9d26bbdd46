package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A remote patrol video download kept on the device (the check screen's video download list,
 * RecordBean): its record id, video address, start and end time, the check item it was taken
 * for, its download request and its finish state ("0" while the download still runs).
 */
@Entity
class RecordVideo(
    var id: String?,
    var url: String?,
    var startTS: String?,
    var endTS: String?
) {
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0
    var inspectionItemName: String? = null
    var createTime: String? = null
    var downloadReq: String? = null
    var finish: String? = null
}
