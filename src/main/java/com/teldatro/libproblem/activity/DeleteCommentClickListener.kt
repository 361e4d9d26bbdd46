/*
 * Deletes a comment on click, updating the list and title before the presenter call.
 */
package com.teldatro.libproblem.activity

import android.view.View

class DeleteCommentClickListener (val activity:ProblemDetailNewActivity, val position: Int, val id: Int): View.OnClickListener{


    override fun onClick(v: View) {
        activity.dialog?.dismiss()
        activity.commentAdapter.removeList(position)
        activity.updateCommentTitle()
        // A null problem id is passed as -1.
        activity.presenter.deleteProblemComment(activity, id,activity.mProblemId?.toInt()?:-1)
    }
}
