/*
 * Mutable serializable record of one user's finish and task counts for a map.
 */
package com.teldatro.lib_store_home.model

import java.io.Serializable

data class GrowthDataStaticModel(
    var finishNum: Int,
    var mapName: String,
    var showName: String,
    var taskNum: Int,
    var userId: Int,
    var thumbUrl: String,
    var mapId: Int
): Serializable
