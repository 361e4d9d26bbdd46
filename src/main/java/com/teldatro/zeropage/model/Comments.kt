/*
 * Holds a comment total together with a nullable list of comment entries.
 */
package com.teldatro.zeropage.model

data class Comments(
    var total: Int,
    var list: MutableList<CommentModel>?
)
