/*
 * Holds one content item's display data (media thumbnails, text, author, like state) plus its
 * numeric id.
 */
package com.teldatro.zeropage.model

data class ZeroContentModel(
    var thumbUrl: String?,
    var videoThumbUrl: String?,
    var title: String,
    var content: String,
    var createTime: String,
    var userThumbUrl: String?,
    var userName: String,
    var hasLike: Boolean,
    var likeCount: Int,
    /** 资讯id*/
    var id: Int
)
