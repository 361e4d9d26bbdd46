/*
 * One problem, reform or help image with full and thumbnail URLs.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class AssistProblemImage(
    val url: String? = null,
    val attachType: Int? = null,
    val thumbUrl: String? = null,
) : Serializable
