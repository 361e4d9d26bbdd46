/*
 * Pairs a user id with a display name that may be null.
 */
package com.teldatro.model.rewardpunishment

data class RPCopyUser(
    val id: Int,
    val showName: String?
){
}
