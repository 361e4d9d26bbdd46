package com.teldatro.lib_new_product.bean

/**
* @Description 文件夹路径bean
*/
data class PathBean (
    var fileName: String,
    var level: Int = -1,
    var id: Int = -1
        )
