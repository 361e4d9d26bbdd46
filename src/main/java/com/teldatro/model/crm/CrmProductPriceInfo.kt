package com.teldatro.model.crm

import java.io.Serializable

// 其中一个数据 又有优惠价 又有售价
class CrmProductPriceInfo : Serializable {
    var discountPrice = 0f//折扣价
    var salePrice = 0f//售价
    var unitPrice = 0f//原价
    /**
     * Here productId is a String, but in CrmProductInfo it is an Int.
     */
    var productId: String = ""
}
