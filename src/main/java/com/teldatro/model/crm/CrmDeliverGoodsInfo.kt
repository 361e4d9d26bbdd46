/*
 * Holds one serializable goods line of a contract, with product, type, pricing and quantity data
 * plus boolean flags; fields default to zero, empty strings or false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmDeliverGoodsInfo : Serializable {
    var id = 0
    var contractId = 0
    var productId = 0

    var nums = 0
    var topType = 0
    var firstType = 0
    var sencondType = 0
    var canAdd = 0
    var unitPrice = 0f
    var productName = ""
    var materialCoding = ""
    var spec = ""
    var description = ""
    var unit = ""
    var remark = ""
    /**
     * discount is a Double while the price fields are Float.
     */
    var discount = 0.0
    var discountPrice = 0f
    var salePrice = 0f
    var isTitle = false
    var select = false
    var selectAll = false
    var titleName = ""
    var years = 0f
}
