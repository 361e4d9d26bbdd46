package com.teldatro.model.handover

/**
 * The project-hours field of a work-circle form, stored as JSON in the sub item: the user, the
 * chosen projects and the hours of each (same order), and the day they were entered (yyyy-MM-dd).
 */
data class UpdateProjectTimeBean(
    var userId: Int?,
    var projectIds: List<String>,
    var hours: List<String>,
    var updateProjectDate: String
)
