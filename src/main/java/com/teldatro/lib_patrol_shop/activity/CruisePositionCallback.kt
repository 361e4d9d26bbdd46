/*
 * Position fragment callback whose close does nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.fragment.PositionFragment

class CruisePositionCallback : PositionFragment.IPositionCallback {
    override fun close() {
    }
}
