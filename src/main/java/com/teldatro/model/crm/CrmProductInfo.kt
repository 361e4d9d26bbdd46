package com.teldatro.model.crm

import java.io.Serializable

class CrmProductInfo : Serializable {


    var productName: String = ""//商品名字
    var spec: String = ""//规格
    var description: String = ""//商品描述
    var unit: String = ""//单位
    var remark: String = ""
    var salesModel: String = ""//销售模式

    var id = 0//ID
    var nums = 0//购买数量
    var contractId = 0//合同Id
    var discountPrice = 0f//折扣价

    var firstType = 0//套餐一级分类
    var sencondType = 0//套餐二级分类
    var topType = 0//套餐顶级分类

    var productId = 0//产品id
    var remainAmount1 = 0f//剩余数量1
    var remainAmount2 = 0f
    var salePrice = 0f//售价
    var unitPrice = 0f//原价
    var useAmount = 0f//数量

    var discount = 0.0//折扣（1：无折扣）（0.9：9折）（-0.9：-9折）
    /**
     * Null until set. Each entry carries its own discount, sale and unit price.
     */
    var spiltModelList: List<CrmProductPriceInfo>? = null


    /**
     * Defaults to -1, not 0 like the other Int fields.
     */
    var productType: Int = -1// 商品类型
}
