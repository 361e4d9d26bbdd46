/*
 * Flow collector that hands each emitted CruiseShopObj to the fragment's postDetailListSuccess,
 * logging under the fragment's TAG before every hand-off.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.model.cruise.CruiseShopObj
import com.socks.library.KLog

import kotlinx.coroutines.flow.FlowCollector

internal class TaskDetailCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseShopObj> {
    override suspend fun emit(value: CruiseShopObj) {
        KLog.i(fragment.TAG, "taskDetailLoaded collect -> postDetailListSuccess")
        fragment.postDetailListSuccess(value)
    }
}
