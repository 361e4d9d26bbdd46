/*
 * Mutable holder for integer counts and names, with equals, hashCode and copy generated by the
 * data class.
 */
package com.teldatro.model.train

data class PlanBanner(
    var mapId: Int,
    var status: Int,
    var mapName: String,
    var jobNumber: Int,
    var peopleNumber: Int,
    var finishNumber: Int,
    var finishCount: Int,
    var joinNumber: Int,
    var postName: String,
    var taskCount: Int,
    var upperMapName: String
)
