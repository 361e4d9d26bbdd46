package com.teldatro.supplychain.model

/**
 * 供应链行业分类
 */
data class SupplyChainModel(
    var name: String,
    var logo: String,
    var code: String,
    var children: List<SupplyChainModel>,
)
