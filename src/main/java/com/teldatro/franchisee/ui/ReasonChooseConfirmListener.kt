/*
 * Sends a confirmed reason choice to the clue detail screen's recycleBin.
 */
package com.teldatro.franchisee.ui

import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.franchisee.widget.DialogDeleteReasonChoose

class ReasonChooseConfirmListener(private val activity: ClueDetailNewActivity) : DialogDeleteReasonChoose.OnConfirmClickListener {

    override fun onConfirm(model: MutableList<ReasonModel>) {
        // Only the first chosen reason's id is used; the list is expected to hold at least one
        // item.
        activity.recycleBin(model[0].id)
    }
}
