package com.teldatro.model.cruise.video

import java.io.Serializable

/**
 * Serializable link from a device id to its RecordTimeConfig, which starts as null.
 */
class RecordTimeSetting : Serializable {
    var deviceId: Int? = 0
    var taskConfig: RecordTimeConfig? = null
}
