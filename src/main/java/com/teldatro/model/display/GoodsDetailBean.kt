package com.teldatro.model.display

import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * @param id 商品id
 * @param createTime 创建时间
 * @param goodsName 商品名称
 * @param status 是否上架
 * @param skuValue  商品规格
 * @param skuUnit  商品规格单位
 * @param brandName  商品品牌
 * @param firstCate  商品一级分类ID
 * @param firstCateName  商品一级分类名称
 * @param secondCateName  商品二级分类名称
 * @param packingType 包装类型
 * @param packingTypeName 包装类型名称
 * @param goodsImgList 商品图片列表
 *
 */
data class GoodsDetailBean(
    val brandName:String?,
    val createTime: String,
    val firstCate:Int,
    val firstCateName:String,
    val goodsImgList:List<CruiseShopParentListPic>,
    val goodsName: String,
    val id: Int,
    val packingType:Int?,
    val packingTypeName:String?,
    val secondCateName:String,
    val skuUnit:String?,
    val skuValue:Int?,
    val status: Int

)
