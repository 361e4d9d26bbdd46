/*
 * Picture record with id, device id, path and URLs; every field has a default, so it can be built
 * empty.
 */
package com.teldatro.model.problem

data class PictureInfoDosBean(
    var departmentDo: Any? = null,
    var deviceDo: Any? = null,
    var deviceId: Int = 0,
    var id: Int = 0,
    var isOverdue: Int = 0,
    var path: String? = null,
    var picUrl: String? =null,
    var thumbUrl: String?=null
)
