/*
 * Serializable label pairing a name with an integer status and a string.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class Label (
    val labelName: String,
    val labelStatus: Int,
    val labelStr: String
): Serializable
