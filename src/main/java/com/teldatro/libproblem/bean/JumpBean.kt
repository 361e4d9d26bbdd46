package com.teldatro.libproblem.bean

import java.io.Serializable

/**
 * One problem in the queue the detail screens step through ("data" extra): its id and its
 * source type (10 and 11 are AI checks).
 */
data class JumpBean(
    var id: String,
    var sourceType: Int
) : Serializable
