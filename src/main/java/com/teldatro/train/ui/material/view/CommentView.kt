/*
 * Declares comment callbacks: a page of comments with its total count, the result of starring a
 * comment, and a refresh signal saying whether it was a deletion and which id it concerned.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.CommentContent
import com.teldatro.ui.base.mvp.view.MvpView

interface CommentView : MvpView {
    /**
     * 获取评论
     */
    fun getComment(totalCount: Int, modelBeans: MutableList<CommentContent>?)

    /**
     * 评论标记星级
     */
    fun getCommentStarSuccess(isSuccess: Boolean, haveComment: Boolean, commentId: Int?)

    /**
     * 刷新评论列表
     */
    fun refreshComment(isSuccess: Boolean, isDelete: Boolean, id: Int?)
}
