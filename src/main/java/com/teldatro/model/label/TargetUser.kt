/*
 * Describes a target user by ids and names, and is Serializable; only roleNames is reassignable.
 */
package com.teldatro.model.label

import java.io.Serializable

data class TargetUser(
    val id: Int,
    val userId: Int,
    val userName: String,
    val showName: String,
    val shortName: String,
    val picture: String?,
    var roleNames: String?
) : Serializable
