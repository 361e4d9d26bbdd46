/*
 * Callbacks from a work-circle comment view: opening images from a PicBo list or a URL list at the
 * tapped index, picking a user name, tapping the comment text, deleting the comment view, tapping
 * a user's image, and hiding or showing a comment.
 */
package com.teldatro.listener

import android.view.View

import com.teldatro.model.handover.PicBo
import com.teldatro.widget.workcircle.WorkCircleCommentView

interface OnWorkCircleCommentSelectedListener {
    fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?)
    fun OnImageClickedUrl(picBos: List<String>?, index: Int, view: View?)
    fun OnUserNameSelected(
        userName: String?,
        userId: Int,
        index: Int,
        position: Int,
        commentId: Int
    )

    fun onCommentLayoutClicked(content: String?)
    fun OnCommentDelete(workCircleCommentView: WorkCircleCommentView?)
    fun onUserImageClicked(userId: Int)
    fun onHideOrShowComment(index: Int, position: Int, commentId: Int, isHide: Int)
}
