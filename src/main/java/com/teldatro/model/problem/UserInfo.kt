/*
 * Serializable user record whose short and display names may be null.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class UserInfo(
        val id: Int,
        val shortName: String?,
        val showName: String?
): Serializable
