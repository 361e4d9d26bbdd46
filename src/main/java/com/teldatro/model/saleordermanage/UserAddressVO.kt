/*
 * Mutable address record with coordinates, owner id and recipient contact fields, each starting at
 * a non-null default.
 */
package com.teldatro.model.saleordermanage

class UserAddressVO{
    var latitude : Float = 0f
    var longitude : Float = 0f
    var userId : Int = 0
    var name   : String = "" //收货人
    var phone  : String = ""
    var province : String = "" //省
    var city : String = "" //市
    var addressDetail : String = "" //详细地址
    var addressTitle : String = "" //地址标题

}
