package com.teldatro.model.crm

import com.teldatro.model.oss.OssFileModel

/**
 * 保存品牌参数模型
 */
data class SaveBrandModel(
    var brandName: String,
    var trade: String,
    var storeNumber: Int,
    var signAmount: String,
    var backAmount: String,
    var tradeName: String,
    var specificIndustry:String,
    var tagIds: String,
    var picList: List<OssFileModel>?,
    var customerId: String
)
