/*
 * Mutable data class holding a task map's status, progress counts, certificate names and paths,
 * and its list of MapTaskGroup stages.
 */
package com.teldatro.model.train

data class MapTaskMain(
        var passStatus: Int?,
        var status: Int,
        var certificationName: String,
        var goNum: Int,
        var taskCount: Int,
        var finishCount: Int,
        var path: String,
        var jobStageList: MutableList<MapTaskGroup>,
        var userCertificatePath: String,
        var certificateName: String
)
