/*
 * Sends the stage info confirmed in the edit dialog, with the current clue id, to the presenter to
 * change the clue's stage; nothing happens while the presenter is null.
 */
package com.teldatro.crm.activity

import com.teldatro.crm.widgets.CrmClueStageInfoEditDialog
import com.teldatro.model.crm.CrmClueStageInfo

class ClueStageEditCallback(private val detailActivity: ClueDetailActivity) : CrmClueStageInfoEditDialog.ICallBack {
    override fun onConfirm(saveData: CrmClueStageInfo) {
        if (detailActivity.getPresenter() != null) {
            detailActivity.getPresenter()!!.changeClueStage(detailActivity, detailActivity, saveData, detailActivity.mCluingId)
        }
    }
}
