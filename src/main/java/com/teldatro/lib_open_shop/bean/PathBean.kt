package com.teldatro.lib_open_shop.bean

/**
 *
 *
 * @description:地址实体
 */
data class PathBean(
    //文件名称
    var fileName: String,
    //层级
    var level: Int = -1,
    //id
    var id: Int = -1,
)
