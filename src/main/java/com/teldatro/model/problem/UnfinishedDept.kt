/*
 * Immutable id and name pair that supports Java object serialization.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class UnfinishedDept(
        val id: Int,
        val name: String
): Serializable
