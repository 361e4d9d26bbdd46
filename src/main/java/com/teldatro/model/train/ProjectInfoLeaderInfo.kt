/*
 * Wraps the display name for one entry in a project's leader or manager list.
 */
package com.teldatro.model.train

data class ProjectInfoLeaderInfo(
    var showName: String
)
