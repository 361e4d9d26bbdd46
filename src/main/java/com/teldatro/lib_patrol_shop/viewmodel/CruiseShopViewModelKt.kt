/*
 * Holds a private extension that turns a live-task creation result into a CruisePatrolCommon built
 * with its default constructor.
 */
@file:JvmName("CruiseShopViewModelKt")

package com.teldatro.lib_patrol_shop.viewmodel

import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruisePatrolCommon

/**
 * 将CruiseCreateLiveTaskResult转换为CruisePatrolCommon对象（当前返回默认对象）
 * @return CruisePatrolCommon对象
 */
private fun CruiseCreateLiveTaskResult.toCruisePatrolCommon(): CruisePatrolCommon {
    return CruisePatrolCommon()
}
