/*
 * Holds one shared instance, created lazily under synchronization on first access, that carries a
 * nullable history list for callers to read and assign.
 */
package com.teldatro.shopreport.cache

import com.teldatro.model.shopreport.ShopReportHistoryBean

class ShopReportCache private constructor() {

    var historyList: MutableList<ShopReportHistoryBean>? = null

    companion object {

        @JvmStatic
        val instance: ShopReportCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShopReportCache()
        }
    }
}
