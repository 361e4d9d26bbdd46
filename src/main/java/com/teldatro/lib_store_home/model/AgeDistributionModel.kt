package com.teldatro.lib_store_home.model

/**
 * @Description: //年龄分布
 */
data class AgeDistributionModel(
        val ageDivisionType: Int,
        val name: String?,
        val peopleNum: Int,
        val percentage: Float
)
