package com.teldatro.model.train

/**
 * All four fields are non-null, and type names the category of the material at url.
 */
data class ScanResult(
    var businessId: Int,//培训ID
    var result: Boolean,//是否成功
    var type: String,//资料分类
    var url: String//资料URL
)
