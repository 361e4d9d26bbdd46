/*
 * Pairs a modifier with a modification time, both stored as plain strings.
 */
package com.teldatro.model.electronictag

/**
 * No time format is checked, so any string is accepted.
 */
data class ModifyBean(
    var modifier:String,//修改人
    var ModificationTime:String,//修改时间
)
