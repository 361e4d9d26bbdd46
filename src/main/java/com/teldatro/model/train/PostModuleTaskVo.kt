/*
 * Records, for one task type, how many tasks exist, how many are finished, and the finish rate.
 */
package com.teldatro.model.train

data class PostModuleTaskVo(
    val taskType: Int,
    val taskNum: Int,
    val taskFinishNum: Int,
    val taskFinishRate: Double
)
