/*
 * Callbacks from a task-detail comment view: opening images as PicBo objects or URL strings at an
 * index, picking a user name in a comment, deleting a WorkCircleCommentView, tapping a user's
 * image, hiding or showing a comment, and tapping the comment area with its TaskCommentVo.
 */
package com.teldatro.listener

import android.view.View

import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.handover.PicBo
import com.teldatro.widget.workcircle.WorkCircleCommentView

interface OnTaskDetailCommentListener {
    fun OnImageClicked(picBos: MutableList<out PicBo?>?, index: Int, view: View?)
    fun OnImageClickedUrl(picBos: MutableList<String?>?, index: Int, view: View?)
    fun OnUserNameSelected(
        userName: String?,
        userId: Int,
        index: Int,
        position: Int,
        commentId: Int
    )

    fun OnCommentDelete(workCircleCommentView: WorkCircleCommentView?)
    fun onUserImageClicked(userId: Int)
    fun onHideOrShowComment(
        index: Int,
        position: Int,
        commentId: Int,
        isHide: Int
    )

    fun onCommentLayoutClicked(taskCommentVo: TaskCommentVo?)
}
