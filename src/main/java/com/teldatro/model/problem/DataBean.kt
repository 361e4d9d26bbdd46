/*
 * Wraps a ProblemBean list with count fields; every default allows no-argument construction.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class DataBean(
    var total: Int = 0,
    var reviewCount: Int = 0,
    var modifyCount: Int = 0,
    var complete: Int = 0,
    var all: Int = 0,
    var data: List<ProblemBean>? = null
) : Serializable
