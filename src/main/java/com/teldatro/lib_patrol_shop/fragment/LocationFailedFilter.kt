/*
 * Wraps an observer so it receives only LocationFailed events; every other CruiseEvent passed to
 * invoke is silently dropped.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.event.CruiseEvent

internal class LocationFailedFilter(private val observer: (CruiseEvent) -> Unit) : (CruiseEvent) -> Unit {
    override fun invoke(event: CruiseEvent) {
        if (event is CruiseEvent.LocationFailed) {
            observer(event)
        }
    }
}
