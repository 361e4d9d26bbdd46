package com.teldatro.model.train

/**
 * Whether the user has joined the team study of a material (answer data of the join check; no
 * caller reads its members yet).
 */
class TeamStudyStatusModel {
    var isJoin: Boolean = false
}
