package com.teldatro.lib_store_home.model

/**
 * 说明： 备案信息
 */
data class StoreFileLevelModel(
    val fileLevelId: Int,
    var fileLevelName: String
)
