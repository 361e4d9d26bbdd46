/*
 * Holds the detail of one product as mutable properties with defaults, with inner classes for
 * carousel images, detail blocks and an activity record. No methods are defined, so values are
 * only set and read from outside, and most fields are nullable so an absent value can stay null.
 */
package com.teldatro.lib_shopping_mall.beans

import java.util.Objects

class ProductDetailBean {
    var id: Int = 0
    var name: String=""
    var description: String=""
    /**
     * Stock is nullable while soldStock is not, so any code comparing the two must handle a null
     * stock.
     */
    var stock: Int? = 0
    var soldStock: Int = 0
    var shipping: Objects? = null
    var price: Double? = 0.0
    var originalPrice: Double? = 0.0
    var carousels: ArrayList<Carousels>? = null
    var goodsDetails: ArrayList<GoodsDetails>? = null
    var isDelivery: Boolean? = false
    var activityGoodsDetail: ActivityGoodsDetail? = null /*活动详情*/
    var goodsType: Int = 0
    var enterpriseId: Int = 0
    /**
     * These store flags start as null rather than false, so an unset value stays distinct from
     * false.
     */
    var storeIsSellOut: Boolean? = null
    var storeIsGrounding: Boolean? = null
    var enterpriseGoodsId: Int? = 0
    var storeId: Int? = 0
    var img: String? = ""/*商品默认图片*/
    var video: String? = ""
    var skuId: Int? = 0
    var storeIsDel: Boolean? = null
    var deliveryPrice: Int? = 0
    var theoreticalRebate: Double? = 0.0
    var isLimitPurchases: Boolean? = false
    var limitPurchasesType: Int? = 0 /*1=按周期限购  2=按终身限购*/
    var limitPurchasesCycle: Int? = 0 /*1=半月  2=月 3=季度  4=半年 5=年*/
    var limitPurchasesMaxQuantity: Int? = 0 /*限购数量*/
    var isSellOut: Boolean? = false
    var isDel: Boolean? = false
    var isGrounding: Boolean? = false
    var isSku: Boolean = false

    /**
     * Each entry carries its own sort value, but nothing here sorts the list, so it keeps the
     * order it was filled in.
     */
    class Carousels {
        var id: Int? = 0
        var isMain: Boolean? = null
        var enterpriseGoodsId: Int? = 0
        var img: String? = ""
        var createTime: String? = ""
        var isDel: Boolean? = false
        var ts: String? = ""
        var sort: Int? = 0
    }

    class GoodsDetails {
        var id: Int? = 0
        var enterpriseGoodsId: Int? = 0
        var img: String? = ""
        var video: String? = ""
        var goodsDescription: String? = ""
        var createTime: String? = ""
        var isDel: Boolean? = false
        var ts: String? = ""
        var sort: Int? = 0
    }

    class ActivityGoodsDetail {
        var goodsId: Int? = 0
        var goodsType: Int? = 0
        var activityPreferentialSetting: Objects? = null//优惠券详情
        var limitedTimeDiscount: Objects? = null
    }
}
