package com.teldatro.zeropage.model

/**
 * One comment of a post. A first-level comment carries its replies in subComments; a reply names
 * the user it answers in replyName.
 */
data class CommentModel(
    var id: Int,
    var userId: Int,
    var userName: String?,
    var userThumbUrl: String?,
    var content: String?,
    var createTime: String?,
    var likeCount: Int?,
    var hasLike: Boolean?,//是否已点赞
    var replyName: String?,
    var subComments: Comments?
)
