/*
 * Pairs a numeric id with a sequence name as an immutable, Serializable value.
 */
package com.teldatro.model.train

import java.io.Serializable

data class SequenceListModel(
    val id: Int,
    val sequenceName: String
) : Serializable
