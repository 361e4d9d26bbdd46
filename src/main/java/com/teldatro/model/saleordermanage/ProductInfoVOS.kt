/*
 * Plain holder of one product spec name and its description text, both defaulting to empty.
 */
package com.teldatro.model.saleordermanage

class ProductInfoVOS {
    var specName = "" //商品规格
    var specValue = "" //规格描述
}
