/*
 * Holds one attached file's name, URL, creator, creation time and optional size.
 */
package com.teldatro.lib_store_home.model

data class OpenShopAttachment(
        var fileName: String,
        var fileUrl: String,
        var createTime: Long,
        var creatorName: String,
        var fileSize: Long?,
        var id: Int
)
