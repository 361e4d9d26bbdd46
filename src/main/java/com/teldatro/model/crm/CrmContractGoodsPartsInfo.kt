/*
 * Describes one accessory under a contract goods line, held in CrmContractGoodsInfo.accessories,
 * with its own pricing, categories and selection state.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractGoodsPartsInfo : Serializable {
    var id = 0
    var accessoryId = 0
    var parentId = 0
    var isBarcode = ""
    var isStock = ""
    var lockPrice = 0f
    var productId = 0
    var productName = ""
    var productStatus = ""
    var productType = ""
    var materialCoding = ""
    var secondType = 0
    var topType = 0
    var firstType = 0
    var typeName = ""
    var unit = ""
    var unitName = ""
    var unitPrice = 0.0
    var restrictPrice = 0f
    var quantity = ""
    var select = false
    var nums =0
    var parentProductType: String = ""
    /**
     * discount and salePrice start at -1.0, so an unset value differs from a price of zero.
     */
    var discount = -1.0
    var salePrice = -1.0
}
