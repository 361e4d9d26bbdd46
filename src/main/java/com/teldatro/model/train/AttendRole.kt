/*
 * Mutable data class holding a single role id.
 */
package com.teldatro.model.train

data class AttendRole(
    var roleId: Int
)
