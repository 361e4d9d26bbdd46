/*
 * Describes a project: leader and manager lists, description, and certificate name and path, all
 * of which may be null, plus non-null certificate id, study values, pass rate and total score.
 */
package com.teldatro.model.train

data class ProjectInfo(
    var leaderList: MutableList<ProjectInfoLeaderInfo>?,
    var description: String?,
    var certificateName: String?,
    var certificatePath: String?,
    var certificateId: Int,
    var managerList: MutableList<ProjectInfoLeaderInfo>?,
    var isStudy: Int,
    var passRate: Int,
    var studyType: Int,
    var totalScore: Double
)
