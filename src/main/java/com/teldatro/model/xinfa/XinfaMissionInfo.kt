package com.teldatro.model.xinfa

import java.io.Serializable

/**
 * A playback task of a device. A row is known by id, or by missionId where id is 0; the name
 * comes as mission_name or missionName depending on the list. selected is the screen's own flag.
 */
class XinfaMissionInfo : Serializable {
    var id: Int = 0
    var missionId: Int = 0
    var mission_name: String? = null
    var missionName: String? = null
    var typeName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var taskStatus: Int? = null // 0 in progress, 1 not started, 2 ended
    var selected: Boolean = false
}
