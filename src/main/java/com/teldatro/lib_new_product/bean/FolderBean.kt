/*
 * Holds one entry's name, times, size, URL, path and selection flag in a mutable data class.
 */
package com.teldatro.lib_new_product.bean

/**
 * Every field has a default, so it can be built with no arguments; level starts at -1 and selected
 * at false.
 */
data class FolderBean (
    var fileName: String = "",
    var createTime: Long = 0,
    var level: Int = -1,
    var depName: String = "",
    var fileSize: Long = 0,
    var fileUrl: String = "",
    var selected: Boolean = false,
    var id: Int = 0,
    var path: String = "",
    var templateName: String = "",
    var projectName: String = "",
        )
