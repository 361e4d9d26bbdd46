/*
 * Shared string keys for POS data, shop ID and shop name values.
 */
package com.teldatro.lib_pos.common

object PosConstant {

    const val POS_DATA = "POS_DATA"

    const val SHOP_ID = "SHOP_ID"

    const val SHOP_NAME = "SHOP_NAME"
}
