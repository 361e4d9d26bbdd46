/*
 * Pairs a group name with a closed flag that defaults to false.
 */
package com.dallalix.teldatro.model

data class FloatWindowBean(
    var groupName: String,
    var isClose: Boolean = false
)
