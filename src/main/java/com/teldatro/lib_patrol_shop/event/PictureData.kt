/*
 * Describes one picture by its url and attach type, plus optional ids, timing and AI-analysis
 * fields.
 */
package com.teldatro.lib_patrol_shop.event

import java.io.Serializable

/**
 * Serializable works here because every property is a String or Int.
 */
data class PictureData (
    val url: String = "",
    val attachType: String = "0",
    val id : String? = null,
    val snapshotTime: String? = null,
    val deviceId: String? = null,
    val aiDescription: String? = null,
    val mediaAnalyzeResultId: String? = null,
    val aiStatus: String? = null,
    val position: Int? = null,
) : Serializable {

}
