package com.teldatro.model.homItemData

/**
 *@ClassName:Content7
 */
data class Content7(
    var id: Int?=null,// 1
    var name: String?=null,
    var finishCount: Int?=null,// 0
    var totalCount: Int?=null,// 0
    var finishRate: Float?=null// 0.0
)
