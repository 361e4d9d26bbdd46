/*
 * Carries a choice question's settings: type, subjects, marks and scoring options.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Every field defaults to null; mark, totalMark, step and customMark hold Doubles, so fractional
 * scores fit.
 */
data class Option(
        val choiceQuestionType: Int? = null,
        val editable: Boolean? = null,
        var mark: Double? = null,
        val subject: List<Subject>? = null,
        var totalMark: Double? = null,
        var scoreType: Int? = null,
        var customMark :  MutableList<Double>? = null,
        var step :Double? = null
): Serializable
