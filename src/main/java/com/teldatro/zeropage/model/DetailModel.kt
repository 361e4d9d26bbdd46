/*
 * One post's text, author and like details, bundled with its attached media and its comments
 * block.
 */
package com.teldatro.zeropage.model

data class DetailModel(
    var id: Int,
    var userId: Int,
    var title: String?,
    var content: String?,
    var createTime: String?,
    var thumbUrl: String,
    var userName: String?,
    var userThumbUrl: String?,
    var likeCount: Int?,
    var hasLike: Boolean?,//是否已点赞
    var attaches: MutableList<ImageModel>,
    var comments: Comments
)
