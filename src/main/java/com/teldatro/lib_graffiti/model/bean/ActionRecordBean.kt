/*
 * Wraps a list of records whose fields all start as null.
 */
package com.teldatro.lib_graffiti.model.bean

class ActionRecordBean {
    /**
     * Starts as an empty list, so it is never null unless reassigned.
     */
    var list: List<ActionRecord> = ArrayList()

    class ActionRecord {
        var id: Int? = null
        var operationStr: String? = null
        var sourceStr: String? = null
        var deviceId: Int? = null
        var type: Int? = null
        var recordTime: Long? = null
    }
}
