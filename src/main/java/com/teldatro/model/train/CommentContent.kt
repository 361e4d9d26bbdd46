/*
 * Serializable comment that nests replies of its own type in commentList; only isLike and
 * likesCount can change after construction, and every other field is read-only.
 */
package com.teldatro.model.train

import java.io.Serializable

data class CommentContent(
        val content: String,
        val organizeName: String,
        val createTime: Long,
        val id: Int,
        val userImageUrl: String,
        val userName: String,
        val stars: Float,
        val userId: Int,
        var isLike: Int,
        var likesCount: Int,
        val commentList: MutableList<CommentContent>
) : Serializable
