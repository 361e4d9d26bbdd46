/*
 * Holds one goods record with its ids, name, image, price, stock and SKU data.
 */
package com.teldatro.lib_shopping_mall.beans

/**
 * Equality and hashCode compare all eight properties.
 */
data class CategoryGoods(
        var id: Int,                    // 企业二级类目换成数据基类id
        var enterpriseGoodsId: Int,     // 企业类目商品关系表id
        var name: String,               // 商品名称
        var img: String,                // 图片
        var price: Double,              // 商品价格
        var stock: Int,                 // 库存
        var isSku: Boolean,             // 是否包含sku
        var skuId: Int                  // skuId
)
