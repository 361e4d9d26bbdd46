/*
 * Carries a data string from a source to a list of destinations; the destination list defaults to
 * empty and the other fields to null.
 */
package com.teldatro.lib_robot.model

data class ChannelDataInfo(
    var data: String? = null,
    var dst: MutableList<String>? = mutableListOf(),
    var src: String? = null
)
