/*
 * Collects error message strings; each non-empty one hides the fragment's loading view and is then
 * passed to postDetailListError.
 */
package com.teldatro.lib_patrol_shop.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class TaskErrorCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            fragment.hideLoadingView()
            fragment.postDetailListError(value)
        }
    }
}
