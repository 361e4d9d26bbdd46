/*
 * Choice question entry; only choiceStatus is mutable, and serial may be null.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class Subject(val choiceQuestionDescr: String,
                   val choiceQuestionMark: String,
                   var choiceStatus: Boolean,
                   val serial: String?) : Serializable
