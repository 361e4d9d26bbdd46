/*
 * Holds one attachment's name, URL, creator, creation time and optional size.
 */
package com.teldatro.lib_open_shop.bean

data class OpenShopAttachment(

    var fileName: String,
    var fileUrl: String,

    var createTime: Long,
    var creatorName: String,
    var fileSize: Long?,
    var id: Int,
) {
}
