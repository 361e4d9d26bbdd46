/*
 * Serializable holder of four nullable strings, all defaulting to null: question, answer, isNull
 * and tips.
 */
package com.teldatro.model.storehome

import java.io.Serializable

data class SummaryBean(
    var answer: String? = null,
    var question: String? = null,
    var isNull: String? = null,
    var tips: String? = null
) : Serializable
