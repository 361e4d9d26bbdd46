/*
 * Pairs an order name with a mutable selection flag, and the pair is serializable.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class ProblemOrderBean(val orderName: String, var isSelect: Boolean = false) : Serializable
