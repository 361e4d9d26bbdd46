/*
 * Carries one nullable Boolean, so it can be true, false or null.
 */
package com.teldatro.lib_store_home.model

data class CommentModel(
    var shopTodoStatusComment: Boolean?
)
