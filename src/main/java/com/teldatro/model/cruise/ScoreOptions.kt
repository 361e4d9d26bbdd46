/*
 * Serializable option under ruleId whose score is text; only selected can change.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class ScoreOptions(
    val id: Int,
    val name: String,
    val ruleId: Int,
    val score: String,
    var selected:Boolean,
    val seq: Int,
    val status: Int
) : Serializable
