/*
 * Callback contract that receives an id and a warning text to act on.
 */
package com.teldatro.lib_graffiti.event

interface WarnRecordInterface {
    fun toHandle(id: String, warnInfo: String)
}
