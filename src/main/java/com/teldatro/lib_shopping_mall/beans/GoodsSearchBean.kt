/*
 * Mutable data class whose only nullable field, sku_detail, holds ProductSkuBean entries.
 */
package com.teldatro.lib_shopping_mall.beans

data class GoodsSearchBean(
  var id: Int,
  var enterpriseGoodsId: Int,
  var name: String,
  var img: String,
  var price: Double,
  var stock: Int,
  var isSku: Boolean,
  var skuId: Int,
  var sku_detail: List<ProductSkuBean>?
)
