/*
 * Wraps a lambda as a CruiseDetailNewConfig.OnPageChangedListener, passing each page number
 * straight to it.
 */
package com.teldatro.lib_patrol_shop.configs

/**
 * 页面变化监听器
 */
class CruiseDetailNewConfigPageChangedListener(
    private val listener: (Int) -> Unit
) : CruiseDetailNewConfig.OnPageChangedListener {

    override fun onPageChanged(page: Int) {
        listener(page)
    }
}
