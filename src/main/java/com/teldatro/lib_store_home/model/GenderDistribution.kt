/*
 * Gives one gender group as an Int code, its head count and percentage.
 */
package com.teldatro.lib_store_home.model

data class GenderDistribution(
    val gender: Int,
    val peopleNum: Int,
    val percentage: Float
)
