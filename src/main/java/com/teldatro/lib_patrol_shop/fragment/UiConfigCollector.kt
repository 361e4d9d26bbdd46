/*
 * Collects each CruiseUIConfig emission and assigns value.copy() to the fragment's uiState,
 * replacing the earlier configuration.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruiseUIConfig

import kotlinx.coroutines.flow.FlowCollector

internal class UiConfigCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseUIConfig> {
    override suspend fun emit(value: CruiseUIConfig) {
        fragment.uiState = value.copy()
    }
}
