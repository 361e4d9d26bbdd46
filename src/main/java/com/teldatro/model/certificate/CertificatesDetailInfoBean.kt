/*
 * Serializable description of one field, holding its type id, name, content and type, reminder day
 * count and end time.
 */
package com.teldatro.model.certificate

import java.io.Serializable

data class CertificatesDetailInfoBean(
    var id: Int,


    var certificateTypeId: Int,

    var fieldName: String,

    var content: String,

    var fieldType: String,

    var dueDays: Int,//到期提醒时间

    var endTime: String,
    var isMultipleSelected: Int,
    var isRemind: Int
) : Serializable
