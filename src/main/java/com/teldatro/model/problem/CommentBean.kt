/*
 * Holds one comment's id, text, username, display time and pictures.
 */
package com.teldatro.model.problem

data class CommentBean(
    var id: Int, var content: String?,
    var username: String?, var showCreateTime: String?,
    var pictureInfoDos: List<PictureInfoDo>?
)
