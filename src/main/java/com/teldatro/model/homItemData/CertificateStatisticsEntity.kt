package com.teldatro.model.homItemData

import java.io.Serializable

/**
 *@ClassName:CertificateStatisticsEntity
 */
data class CertificateStatisticsEntity(
    var fieldId: Int?=null,// 23
    var certificateName: String?=null,// 消防通道
    var isExamine: Int?=null,// 0
    var total: Int?=null,// 2
    var normal: Int?=null,// 1
    var advent: Int?=null,// 0
    var expire: Int?=null,// 1
    var hiatus: Int?=null,// 1
    var reviewed: Int?=null// 0
):Serializable
