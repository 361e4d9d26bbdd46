/*
 * On click, dismisses the activity's dialog, removes the assist row locally, refreshes the title,
 * then has the presenter delete record id.
 */
package com.teldatro.libproblem.activity

import android.view.View

class DeleteAssistClickListener(val activity: ProblemDetailNewActivity, val position: Int, val id: String): View.OnClickListener{
    override fun onClick(v: View) {
        activity.dialog?.dismiss()
        activity.assistAdapter.removeList(position)
        activity.updateAssistTitle()
        activity.presenter.deleteHelpRecord(activity,id)
    }
}
