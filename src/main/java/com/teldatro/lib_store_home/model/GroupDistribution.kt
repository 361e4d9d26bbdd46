/*
 * Bundles age and gender distribution lists, and either list may be null.
 */
package com.teldatro.lib_store_home.model

data class GroupDistribution(
    // 客流年龄分布
    val ageDistribution: List<AgeDistributionModel>?,
    // 客流性别分布
    val genderDistribution: List<GenderDistribution>?
)
