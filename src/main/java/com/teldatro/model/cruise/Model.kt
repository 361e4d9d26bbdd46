package com.teldatro.model.cruise

/**
 * 电商模块
 */

data class Model(
    //创建时间
    val createTime: String?,
    //创建者
    val creater: Int?,
    //店铺选择,店铺Id
    val dbviewshopId: Int,
    //企业ID
    val enterpriseId: Int?,
    //customer 表主键ID
    val id: Int?,
    //该选择物料类型为上级类型值时，则为物料Id。否则为0
    val materialId: String?,
    //该选择物料类型为上级类型值时，则为物料名称。否则为空
    val materialName: String?,
    //双火双标准选择 1:双火 2:双标准
    val standardType: Int,
    //关联门店信息
    val shopId: String?,
    //域名
    val domainName: String?,
    //外链链接
    val externalLinkUrl: String?,
    //外链名称
    val externalLinkName: String?
)
