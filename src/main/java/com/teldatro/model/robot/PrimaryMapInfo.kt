/*
 * Wraps a MapMsg together with nullable op, topic and map picture URL strings.
 */
package com.teldatro.model.robot

data class PrimaryMapInfo(
        var msg: MapMsg? = null,
        var op: String? = null,
        var topic: String? = null,
        var robotMapPicUrl: String? = null
)
