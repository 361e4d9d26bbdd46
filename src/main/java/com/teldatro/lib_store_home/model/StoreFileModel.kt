package com.teldatro.lib_store_home.model

/**
 * @description: 门店档案 Model
 */
data class StoreFileModel(
    var isVirtual: Boolean = false,
    var panType: String,
    val fileLevelId: Int,
    var fileLevelName: String?,
    var departmentFileCreateTime: String,
    var fileLevelCreateTime: String,
    var url: String,
    var departmentFileName: String,
    var fileLevelType: String,
    var showName: String,
    var departmentFileId: Int
)
