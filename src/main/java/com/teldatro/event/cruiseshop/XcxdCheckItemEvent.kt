/*
 * Wraps a cruise shop record with two nullable flags that are set after construction and default
 * to false and true.
 */
package com.teldatro.event.cruiseshop

import com.teldatro.model.cruise.CruiseShopDBviewListObj

data class XcxdCheckItemEvent(var cruiseShop: CruiseShopDBviewListObj){

    var allowCase: Boolean? = false //是否现场新增问题

    var allowExternalSharing: Boolean? = true //允许外部分享
}
