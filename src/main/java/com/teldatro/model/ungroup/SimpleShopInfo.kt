/*
 * Light shop record; openStatus defaults to 1 and timeZone to 8.
 */
package com.teldatro.model.ungroup

class SimpleShopInfo {
    var id: Int = 0
    var name: String = ""
    var openStatus: Int? = 1
    var timeZone : Int?=8
    var originalId : String =""
}
