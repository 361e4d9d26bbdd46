/*
 * Mutable header holding a frame id, a sequence number and a Stamp, all null by default.
 */
package com.teldatro.model.robot

data class Header(
        var frame_id: String?=null,
        var seq: Int?=null,
        var stamp: Stamp?=null
)
