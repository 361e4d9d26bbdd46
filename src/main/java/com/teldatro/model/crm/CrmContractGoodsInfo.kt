/*
 * Holds one goods line of a contract: its product, category ids, quantities, prices, discounts and
 * the accessory lines nested under it. Every non-null field starts at zero, an empty string or an
 * empty list, so an object built without some keys still holds usable values.
 */
package com.teldatro.model.crm

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class CrmContractGoodsInfo : Serializable {
    var id = 0
    var parentId = 0
    var productName = ""
    var productStatus = ""
    var productType = ""
    var materialCoding = ""
    var remark = ""
    var spec = ""
    var description = ""
    /**
     * years starts at 1.0 rather than zero.
     */
    var years =1.0
    var salePrice = 0.0
    var totalPrice = 0.0
    var unit = ""
    var fileurl = ""
    /**
     * Starts as an empty mutable list, so callers can add accessories without a null check.
     */
    var accessories: MutableList<CrmContractGoodsPartsInfo> = ArrayList()
    var sencondType = 0
    var topType = 0
    var firstType = 0
    var productId = 0
    var nums = 0
    var discount = 0.0
    /**
     * These nullable prices and strategy fields stay null when unset, which keeps them apart from
     * a real zero.
     */
    var productLimitPrice: Double? = null
    var minimumPrice: Double? = null
    var strategyId:Int? = null
    var strategyName:String? = null
    var minimumPriceType: String? = null
    var unitName: String = ""
    var unitPrice: Double = 0.0
    var includeNums: Int =0 // 包含商品数量
    var performanceMethod: Int? = null
    var serviceTotalMoney: Float = 0f
    var firstMoney: Float = 0f
    var secondMoney: Float = 0f
    var thirdMoney: Float = 0f
    var settlementPrice: Float = 0f // 结算价格
    var packageOriginalPrice: Double? = null
    var packageParentId: Int? = null
    var salesModel: String = ""
    var tagIdList: List<String>? = null
    var discountTiersList: List<CrmContractDiscountTiersInfo>? = null
    var discountPrice: Float = 0f // 优惠的差价

    var select : Boolean = false
    var discountExpired: Boolean? = null
    var parentProductType: String = ""
    /**
     * Maps the JSON key "isUseCustomer" to this property when fastjson reads or writes it.
     */
    @JSONField(name = "isUseCustomer")
    var useCustomer: Boolean? = false
    var storeQty: Int? = 0 // 单店可用数量
}
