/*
 * Callback contract for acting on one comment: like, reply, delete, or show more.
 */
package com.teldatro.train.ui.material.adapter

import com.teldatro.model.train.CommentContent

interface OnCallBack {
    fun like(model: CommentContent)
    fun reply(model: CommentContent)
    fun delete(model: CommentContent)
    fun watchMore(model: CommentContent)
}
