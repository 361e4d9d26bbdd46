/*
 * Holds distance, duration and taxi-fee totals from the amap and baidumap sources; each is
 * nullable and defaults to 0.
 */
package com.teldatro.model.approve

import java.io.Serializable

data class JourneyObject(
    var amapDistanceSum :Int? = 0,
    val baidumapDurationSum :Int? = 0,
    var amapDurationSum :Int? = 0,
    var baidumapDistanceSum :Int? = 0,
    var amapTaxiFeeSum :Int? = 0,
    var baidumapTaxiFeeSum :Int? = 0
) : Serializable
