/*
 * Single click callback that tells the host which item was tapped, as an integer type.
 */
package com.teldatro.lib_store_home.callback

interface OpenShopJumpCallback {
    fun onItemClick(type: Int)
}
