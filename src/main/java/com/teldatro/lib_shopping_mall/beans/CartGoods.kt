package com.teldatro.lib_shopping_mall.beans

import java.io.Serializable

/**
 * Serializable without a serialVersionUID, so adding, removing or retyping a field breaks reading
 * back instances written earlier. Only productSpecs may be null.
 */
data class CartGoods(
        var goodsId: Int,           // 商品id
        var enterpriseGoodsId: Int, // 企业商品id
        var goodsName: String,      // 商品名称
        var picUrl: String,         // 商品图片
        var price: Double,          // 商品价格
        var quantity: Int,          // 购物车中商品数量
        var enterpriseSkuId: Int,   // 企业特有skuId
        var stock: Int,             // 库存
        var isSku: Boolean,         // 是否包含sku
        var skuId: Int,             // skuId
        var isChecked: Int,         // 是否被选中 1选中 0未选中
        var storeId: Int,           // 门店id
        var productSpecs: String?   // 商品规格属性
) : Serializable
