/*
 * Pairs one GoodInfo record with a mutable list of FieldBean entries and an integer maxChoiseNum.
 * Being a data class with var properties, its equality, hash code and copy cover all three values,
 * and each may be reassigned after construction.
 */
package com.teldatro.model.electronictag

/**
 * None of the three properties is nullable or has a default, so callers must pass maxChoiseNum
 * explicitly even though the sample above leaves it out.
 */
data class GoodInfoConfigResponse(
        /**
         * goodsInfo : {"memberPrice":"","promotionPrice":"","discount":"","goodsCode":"","specification":"","goodsName":"","goodsPrice":"19.90","goodsSpec":"","goodsSeries":"","goodsSort":"","userId":"2092","id":"207030"}
         * fieldList : [{"code":"#1","fieldName":"商品名称","discount":"","goodsCode":"","promotionPrice":"","memberPrice":"","goodsPrice":"","goodsSeries":"","goodsSort":"","firstLine":"","secondLine":"","thirdLine":""},{"code":"#2","fieldName":"专柜价格","discount":"","goodsCode":"","promotionPrice":"","memberPrice":"","goodsPrice":"","goodsSeries":"","goodsSort":"","firstLine":"","secondLine":"","thirdLine":""},{"code":"#3","fieldName":"订货码","discount":"","goodsCode":"","promotionPrice":"","memberPrice":"","goodsPrice":"","goodsSeries":"","goodsSort":"","firstLine":"","secondLine":"","thirdLine":""},{"code":"#7","fieldName":"商品货号","discount":"","goodsCode":"","promotionPrice":"","memberPrice":"","goodsPrice":"","goodsSeries":"","goodsSort":"","firstLine":"","secondLine":"","thirdLine":""}]
         */

        var maxChoiseNum: Int,
        var goodsInfo: GoodInfo,
        var fieldList: MutableList<FieldBean>
)
