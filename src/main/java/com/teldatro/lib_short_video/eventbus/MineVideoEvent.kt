/*
 * Serializable event carrying one flag, isHasRecords, set from its constructor.
 */
package com.teldatro.lib_short_video.eventbus

import java.io.Serializable

class MineVideoEvent : Serializable {
    constructor(hasRecords: Boolean) {
        isHasRecords = hasRecords
    }

    var isHasRecords = false
}
