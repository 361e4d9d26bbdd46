/*
 * Immutable Serializable holder of three integers: id, state and validateStatus.
 */
package com.teldatro.model.CheckCenter

import java.io.Serializable

data class CheckCenterJumpBean(
        val id: Int,
        val state: Int,
        val validateStatus: Int
) : Serializable
