/*
 * Holds one goods record as a flat set of mutable, non-nullable properties: identifiers, store and
 * product text, seven Float prices, and time, phone and remark values kept as String. The class
 * has no behaviour of its own; Kotlin's data class machinery derives equals, hashCode, toString,
 * copy and componentN from every constructor property. Because every property is a var, any holder
 * of an instance can change it in place. A changed instance no longer hashes the same, so one
 * stored in a HashSet or used as a HashMap key may stop being found.
 */
package com.teldatro.model.electronictag

/**
 * No parameter has a default, so every call must pass all values, and positional calls and
 * destructuring depend on declaration order: goodsInfoId is component1, and inserting a field
 * shifts the componentN of every field after it and breaks positional callers. The types are
 * non-null, so a Java caller passing null for any of them gets a NullPointerException at
 * construction. The Float prices are 32-bit binary values, so a price such as 0.1f is stored
 * approximately, and two prices that differ in the last bit make otherwise equal records compare
 * unequal. Times and grouppurchasePrice are plain Strings, so no parsing or checking happens here.
 */
data class GoodInfo(
        /**
         * 商品信息表id
         */
        var goodsInfoId: String,
        /**
         * 所属门店名
         */
        var storeName: String,
        /**
         * 商品名
         */
        var goodsName: String,
        /**
         * 商品价格
         */
        var goodsPrice: Float,
        /**
         * 会员专享价
         */
        var memberPrice: Float,
        /**
         * 促销价
         */
        var promotionPrice: Float,
        /**
         * 折扣价
         */
        var discountPrice: Float,
        /**
         * 商品编码	手填
         */
        var goodsCode: String,
        /**
         * 商品条形码
         */
        var goodsBarcode: String,
        /**
         * 商品二维码
         */
        var goodsQrcode: String,
        /**
         * 商品规格（商品大小、重量、电量）	手填
         */
        var goodsSpecifications: String,
        /**
         * 商品参数
         */
        var goodsPlace: String,
        /**
         * 单位
         */
        var unit: String,
        /**
         * 生产批号
         */
        var number: String,
        /**
         * 酒精度数
         */
        var alcoholicStrength: String,
        /**
         * 商品等级
         */
        var level: String,
        /**
         * 活动结束时间
         */
        var endTime: String,
        /**
         * 活动开始时间
         */
        var startTime: String,
        /**
         * 商品库存
         */
        var stock: String,
        /**
         * 商品创建人id
         */
        var createUserId: String,
        /**
         * 创建时间
         */
        var createTime: String,
        /**
         * 修改人id
         */
        var updateUserId: String,
        /**
         * 修改时间
         */
        var updateTime: String,
        /**
         * 状态
         */
        var isEffect: String,
        /**
         * 商品品牌
         */
        var brand: String,
        /**
         * 团购价
         */
        var grouppurchasePrice: String,
        /**
         * 监督电话
         */
        var supervisePhone: String,
        /**
         * 报价电话
         */
        var priceReportPhone: String,
        /**
         * 保质期
         */
        var preservation: String,
        /**
         * 商品特价
         */
        var specialPrice: Float,
        /**
         * 商品市场价
         */
        var marketPrice: Float,
        /**
         * 描述
         */
        var promotionTime: String,
        /**
         * 商品归属商圈	连接store表
         */
        var sid: String,
        /**
         * VIP开始时间
         */
        var vipBgnTime: String,
        /**
         * VIP结束时间
         */
        var vipEndTime: String,
        /**
         * 会员开始时间
         */
        var memBgnTime: String,
        /**
         * 会员结束时间
         */
        var memEndTime: String,
        /**
         * VIP价格
         */
        var vipPrice: Float,
        /**
         * 商品出处	产地备注等
         */
        var wayStore: String,
        /**
         * 备注1
         */
        var remarkOne: String,
        /**
         * 备注2
         */
        var remarkTwo: String,
        /**
         * 备注3
         */
        var remarkThree: String,
        /**
         * 备注4
         */
        var remarkFour: String,
        /**
         * 备注5
         */
        var remarkFive: String,
        /**
         * 备注6
         */
        var remarkSix: String,
        /**
         * 备注7
         */
        var remarkSeven: String,
        /**
         * 备注8
         */
        var remarkEight: String,
        /**
         * 备注9
         */
        var remarkNine: String,
        /**
         * 备注10
         */
        var remarkTen: String,
        /**
         * 对应关系id
         */
        var templateInfoId: String,
        /**
         * 商品类型id
         */
        var goodsTypeId: String
)
